/*
 * Screen for filling in a lottery coupon of one game type. It hosts a grid child fragment, a
 * coupon-duration spinner, and send and history buttons. The grid is created in onCreate and
 * attached in onCreateView; its pending action and the LottoSheetView.Listener callback keep the
 * send button in step with its readiness. Between onResume and onPause the fragment reloads the
 * grid on shakes and shows history items received by local broadcast. Send builds a Lotto from the
 * grid's sheets and passes it to the parent fragment for SMS confirmation.
 */
package com.talrimex.telenormywallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.melrebex.app.lotto.data.GameType;
import com.melrebex.app.lotto.data.Lotto;
import com.melrebex.app.lotto.data.LottoHistoryItem;
import com.melrebex.app.lotto.game.LotteryPeriodType;
import com.melrebex.app.main.MainActivity;
import com.melrebex.app.utils.PersistentStorage;
import androidx.annotation.Nullable;

public class LottoDetailFragment extends BaseFragment2 implements AdapterView.OnItemSelectedListener, LottoSheetView.Listener {
	/**
	 * Bundle key for the GameType; getGameType reads it back, so instances must be made through
	 * newInstance.
	 */
	public static final String ARG_GAME_TYPE = "GAME_TYPE";

	public SensorManager sensorManager;
	public Sensor accelerometer;
	public ShakeDetector shakeDetector;
	public GameFilter lottoRepository;
	public LottoBaseFragment gridFragment;
	public Button sendButton;
	public Spinner gameSpinner;
	public final long vibrateDurationMs = 300;
	/**
	 * Minimum time between two handled shakes, in milliseconds.
	 */
	public final long shakeCooldownMs = 1000;
	/**
	 * Mirrors setMenuVisibility; shakes are ignored while it is false.
	 */
	public boolean menuVisible = false;
	/**
	 * Holds the end of the current shake cooldown, not the time of the last shake.
	 */
	public long lastShakeTime = 0;

	private void onSendClicked(View v) {
		sendLotto();
	}

	/**
	 * The hosting activity must implement AppNavigator, or the cast throws ClassCastException.
	 */
	private void onHistoryClicked(View v) {
		((AppNavigator) getActivity()).showLottoHistory(getGameType());
		Metrics.getInstance().trackWithParams(R.string.metrics_key_lottery_open_history, Metrics.currentEvent()
				.putString(R.string.metrics_segmentation_key_lottery_type, getGameType().toString())
				.build());
	}

	public static LottoDetailFragment newInstance(GameType gameType) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(ARG_GAME_TYPE, gameType);
		LottoDetailFragment fragment = new LottoDetailFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Any game type other than the three listed gets the default key; the same holds in the other
	 * two mappings.
	 */
	public final int getSelectMetricKey(GameType game) {
		switch (game) {
			case HATOS:
				return R.string.metrics_key_select_hatos_othetes;
			case SKANDINAV:
				return R.string.metrics_key_select_skandinav_othetes;
			case EUROJACKPOT:
				return R.string.metrics_key_select_eurojackpot_othetes;
			default:
				return R.string.metrics_key_select_otos_othetes;
		}
	}

	/**
	 * Throws NullPointerException if the fragment has no arguments.
	 */
	public GameType getGameType() {
		return (GameType) getArguments().getSerializable(ARG_GAME_TYPE);
	}

	public final int getOpenMetricKey(GameType game) {
		switch (game) {
			case HATOS:
				return R.string.metrics_key_lottery_open_hatos;
			case SKANDINAV:
				return R.string.metrics_key_lottery_open_skandinav;
			case EUROJACKPOT:
				return R.string.metrics_key_lottery_open_jackpot;
			default:
				return R.string.metrics_key_lottery_open_otos;
		}
	}

	public final int getGameTitleRes(GameType game) {
		switch (game) {
			case HATOS:
				return R.string.lotto_game_type_6_45;
			case SKANDINAV:
				return R.string.lotto_game_type_7_35;
			case EUROJACKPOT:
				return R.string.lotto_game_type_eurojackpot;
			default:
				return R.string.lotto_game_type_5_90;
		}
	}

	/**
	 * Labels are taken from the string array by each period type's ordinal, so the array must
	 * cover every ordinal. For example, period types with ordinals 2 and 0 give the labels
	 * choices[2] and choices[0] at positions 0 and 1.
	 */
	public final void setupSpinner(Spinner spinner) {
		String[] choices = getResources().getStringArray(R.array.lotto_game_list_items);
		CharSequence[] filtered = new CharSequence[lottoRepository.getPeriodTypes().size()];
		for (int i = 0; i < lottoRepository.getPeriodTypes().size(); i++) {
			LotteryPeriodType value = lottoRepository.getPeriodTypes().get(i);
			filtered[i] = choices[value.ordinal()];
		}
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(
				getActivity(),
				R.layout.spinner_item_light,
				filtered
		);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinner.setAdapter(adapter);
		// The saved value is a spinner position as stored by onItemSelected, not an ordinal.
		int position = PersistentStorage.getCouponDuration(getGameType());
		spinner.setSelection(position);
		spinner.setOnItemSelectedListener(this);
	}

	/**
	 * Items for another game type, or items that arrive before the grid exists, are ignored.
	 */
	public final void showHistoryItem(LottoHistoryItem sheet) {
		if (gridFragment != null && sheet.mGameType.equals(getGameType()))
			gridFragment.selectHistoryItem(sheet);
	}

	/**
	 * Position 0 is logged as an open event, any other position as a selection event for the game.
	 */
	public final void trackSelection(int position, GameType game) {
		if (position == 0) {
			Metrics.getInstance().trackEvent(getOpenMetricKey(game));
		}
		else {
			Metrics.getInstance().trackEvent(getSelectMetricKey(game));
		}
	}

	/**
	 * Spinner position maps to weeks. For HATOS, 0, 1, 2 and 3 give 1, 2, 5 and 10; for other
	 * games, 0 and 1 give 1 and 5. Nothing is sent until the grid is ready, and the parent
	 * fragment must implement LottoActions.
	 */
	public void sendLotto() {
		GameType type = getGameType();
		// Stays 0 for any position not listed, such as position 2 for a non-HATOS game.
		int weeks = 0;
		if (type == GameType.HATOS) {
			int selected = gameSpinner.getSelectedItemPosition();
			if (selected == 0)
				weeks = 1;
			else if (selected == 1)
				weeks = 2;
			else if (selected == 2)
				weeks = 5;
			else if (selected == 3)
				weeks = 10;
		}
		else {
			int selected = gameSpinner.getSelectedItemPosition();
			if (selected == 0)
				weeks = 1;
			else if (selected == 1)
				weeks = 5;
		}
		if (gridFragment.isReady()) {
			Lotto lotto = new Lotto.LottoBuilder()
					.setGameType(type)
					.setWeeks(weeks)
					.setSheets(gridFragment.getSheets())
					.build();
			((LottoActions) getParentFragment()).confirmSms(lotto);
		}
	}

	@Override
	public void onSelectionChanged() {
		// Called by the grid through the listener, and once from the pending action set in
		// onCreate.
		sendButton.setEnabled(gridFragment.isReady());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Devices without an accelerometer get no detector; later code checks the accelerometer or
		// the detector before using it.
		if (accelerometer != null) {
			shakeDetector = new ShakeDetector();
		}
		lottoRepository = GameFilterFactory.create(getActivity(), getGameType());
		// Eurojackpot uses its own grid factory; all other game types share the general one.
		switch (getGameType()) {
			case EUROJACKPOT:
				gridFragment = EurojackpotFragmentFactory.create(getGameType());
				break;
			default:
				gridFragment = LottoFragmentFactory.create(getGameType());
		}
		// Deferred until the grid runs it. It first syncs the send button with the grid's
		// readiness and only then subscribes to selection changes.
		gridFragment.setPendingAction(new Runnable() {
			@Override
			public void run() {
				onSelectionChanged();
				gridFragment.addListener(LottoDetailFragment.this);
			}
		});
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.lotto_detail, menu);
		MenuItem spinnerItem = menu.findItem(R.id.spinner);
		// The spinner goes into the action bar only when the layout has no spinner of its own;
		// with no view yet, the menu item stays hidden.
		if (getView() != null && getView().findViewById(R.id.game_list_spinner) == null) {
			spinnerItem.setVisible(true);
			gameSpinner = (Spinner) spinnerItem.getActionView().findViewById(R.id.game_list_spinner);
			setupSpinner(gameSpinner);
		}
		else {
			spinnerItem.setVisible(false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final LottoDetailFragment me = this;
		View view = inflater.inflate(R.layout.lotto_detail, container, false);
		FontHelper.applyFontRecursively(view, getContext());

		Spinner spinner = (Spinner) view.findViewById(R.id.game_list_spinner);
		if (spinner != null) {
			gameSpinner = spinner;
			setupSpinner(spinner);
		}

		sendButton = (Button) view.findViewById(R.id.send_lotto_button);
		// Stays disabled until the grid reports readiness via onSelectionChanged.
		sendButton.setEnabled(false);
		sendButton.setOnClickListener(v -> me.onSendClicked(v));

		Button historyButton = (Button) view.findViewById(R.id.lotto_history_button);
		historyButton.setEnabled(true);
		historyButton.setOnClickListener(v -> me.onHistoryClicked(v));

		// Using replace swaps out any grid already in the container when the view is recreated.
		getChildFragmentManager().beginTransaction()
				.replace(R.id.lotto_grid_container, gridFragment)
				.commit();

		View shakeMessage = view.findViewById(R.id.shakeMessage);
		// The shake hint is shown only when a shake detector exists.
		shakeMessage.setVisibility(shakeDetector == null ? View.GONE : View.VISIBLE);

		return view;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Saved per game type so setupSpinner can restore it next time.
		PersistentStorage.setCouponDuration(position, getGameType());
		trackSelection(position, getGameType());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.clear_selection) {
			gridFragment.load();
			Metrics.getInstance().trackWithParams(R.string.metrics_key_lottery_clear_sheet, Metrics.currentEvent()
					.putString(R.string.metrics_segmentation_key_lottery_type, getGameType().toString())
					.build());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hiding the menu also clears menuVisible, so shakes are ignored while paused.
		setMenuVisibility(false);
		if (accelerometer != null) {
			sensorManager.unregisterListener(shakeDetector);
		}
		// Pairs with the registration in onResume.
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(historyReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		setMenuVisibility(true);
		if (accelerometer != null) {
			sensorManager.registerListener(this.shakeDetector, this.accelerometer, SensorManager.SENSOR_DELAY_GAME);
			shakeDetector.setListener(new ShakeDetector.OnShakeListener() {
				@Override
				public void onShake() {
					// Cooldown check: a shake handled at t=5000 ms sets lastShakeTime to 6000, so
					// shakes before 6000 are dropped.
					if (System.currentTimeMillis() < lastShakeTime) {
						return;
					}
					// Acts only while the menu is visible and this fragment's window has focus.
					if (menuVisible && getView() != null && getView().hasWindowFocus()) {
						gridFragment.reload();
						Metrics.getInstance().trackWithParams(R.string.metrics_key_lottery_shake, Metrics.currentEvent()
								.putString(R.string.metrics_segmentation_key_lottery_type, getGameType().toString())
								.build());
						Vibrator mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
						mVibrator.vibrate(LottoDetailFragment.this.vibrateDurationMs);
						lastShakeTime = System.currentTimeMillis() + LottoDetailFragment.this.shakeCooldownMs;
					}
				}
			});
			shakeDetector.reset();
		}
		// Senders must use this action and put the LottoHistoryItem under the "Item" extra.
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(historyReceiver,
				new IntentFilter("LottoHistoryItemSelected"));
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		MainActivity activity = (MainActivity) getActivity();
		// The host must be MainActivity; the title is chosen by game type.
		activity.setTitle(getString(getGameTitleRes(getGameType())));
	}

	@Override
	public void setMenuVisibility(final boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		// Kept so the shake listener can check visibility.
		this.menuVisible = menuVisible;
	}

	/**
	 * Registered only between onResume and onPause.
	 */
	public final BroadcastReceiver historyReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			LottoHistoryItem item = (LottoHistoryItem) intent.getSerializableExtra("Item");
			showHistoryItem(item);
		}
	};
}
