/*
 * Lists the stored addresses through a loader and opens the detail screen for a tapped or new
 * address. The loader is started when the activity is created and again on every resume. A
 * successful result is sorted by AddressOrder and replaces the contents of the list the adapter
 * shows; an error goes to the error handler. onStart hides the content behind a progress view
 * until a non-null result arrives. The hosting activity must implement PersonalDataNavigator.
 */
package com.melrebex.app.personaldata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrebex.app.personaldata.data.Address;
import com.melrebex.app.widget.FullScreenProgress;
import com.linearlistview.LinearListView;
import com.talrimex.telenormywallet.AddressAdapter;
import com.talrimex.telenormywallet.AddressData;
import com.talrimex.telenormywallet.AddressLoader;
import com.talrimex.telenormywallet.AddressOrder;
import com.talrimex.telenormywallet.BaseFragment2;
import com.talrimex.telenormywallet.ErrorHandler;
import com.talrimex.telenormywallet.Formatter;
import com.talrimex.telenormywallet.IdGenerator;
import com.talrimex.telenormywallet.LoaderHelper;
import com.talrimex.telenormywallet.LoadResult;
import com.talrimex.telenormywallet.Metrics;
import com.talrimex.telenormywallet.PersonalDataNavigator;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user a list of shipping addresses linked to the account.
 */
public class PersonalDataFragment extends BaseFragment2 implements LoaderManager.LoaderCallbacks<LoadResult<AddressData>> {

  /**
   * Taken from IdGenerator once, when the class loads; the same id starts and destroys the loader.
   */
  public static final int LOADER_ID = IdGenerator.nextId();

  @BindView(R.id.progress) FullScreenProgress progress;

  @BindView(R.id.contact_list) LinearListView mListView;

  /**
   * Wraps the final addresses list, which showAddresses refills in place before calling refresh.
   */
  public AddressAdapter adapter;

  /** List of addresses shown. */
  public final List<Address> addresses = new ArrayList<>();

  /** View binding instance for cleanup. */
  public Unbinder unbinder;

  public static PersonalDataFragment newInstance() {
    PersonalDataFragment fragment = new PersonalDataFragment();
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitleResource(R.string.personaldata_activity_title_personaldata);

    setHasOptionsMenu(true);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View root = inflater.inflate(R.layout.personal_data, container, false);
    unbinder = ButterKnife.bind(this, root);

    // The adapter is kept when the view is created again.
    if (adapter == null) {
      adapter = new AddressAdapter(getActivity(), addresses);
    }
    mListView.setAdapter(adapter);
    mListView.setOnItemClickListener(itemClickListener);

    return root;
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.personaldata, menu);
  }

  /**
   * Handles the add address action.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.add_address) {
      ((PersonalDataNavigator) getActivity()).showNewAddressDetail();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onDestroy() {
    super.onDestroy();

    // The loader is destroyed only when the fragment itself ends, not when just its view is
    // destroyed.
    getLoaderManager().destroyLoader(LOADER_ID);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    unbinder.unbind();
    mListView = null;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Called again in onResume, so the list is requested each time the screen comes back to the
    // front.
    LoaderHelper.startLoader(getLoaderManager(), LOADER_ID, null, this);
  }

  @Override public void onResume() {
    super.onResume();

    LoaderHelper.startLoader(getLoaderManager(), LOADER_ID, null, this);
  }

  @Override public Loader<LoadResult<AddressData>> onCreateLoader(int id, Bundle args) {
    // The loader gets the application context rather than the activity.
    return new AddressLoader(getActivity().getApplicationContext());
  }

  @Override public void onLoadFinished(Loader<LoadResult<AddressData>> loader,
      LoadResult<AddressData> result) {
    // An error result leaves the progress view showing and the old list unchanged.
    if (result.getException() != null) {
      ErrorHandler errorHandler = ((ErrorHandler) ServiceLocator.get("ErrorHandlerInstance"));
      errorHandler.get().handleError(result.getException());
    } else {
      showAddresses(result.getValue());
    }
  }

  @Override public void onLoaderReset(Loader<LoadResult<AddressData>> loader) {
    // Passing null returns early in showAddresses, so the list on screen stays as it was.
    showAddresses(null);
  }

  /** Show a list of addresses. */
  public final void showAddresses(AddressData data) {
    if (data == null) {
      return;
    }

    // A result that arrives while no view exists is dropped; the next onResume requests it again.
    if (getView() == null) {
      return;
    }

    setViewVisibilityById(com.google.android.material.R.id.content, true);
    progress.setVisible(false);

    // The sorted copy goes into the existing list rather than replacing it, because that list
    // instance was given to the adapter.
    List<Address> sorted = Formatter.sortedWith(data.addresses, AddressOrder.COMPARATOR);
    addresses.clear();
    addresses.addAll(sorted);
    adapter.refresh();

    // An empty result hides the list entirely with GONE.
    boolean isEmpty = sorted.size() == 0;
    mListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
  }

  @Override public void onStart() {
    super.onStart();

    // Each start shows progress and hides the content until showAddresses receives a result.
    setViewVisibilityById(com.google.android.material.R.id.content, false);
    progress.setVisible(true);
  }

  public final AddressClickListener itemClickListener = new AddressClickListener();

  /**
   * Opens the {@link AddressDetailFragment} for the given address id.
   */
  public class AddressClickListener implements
          LinearListView.OnItemClickListener {

    @Override public void onItemClick(LinearListView parent, View view, int position, long id) {
      // The row position indexes the adapter; metrics log it as a string, so the third row records
      // "2".
      Address address = (Address) getAdapter(PersonalDataFragment.this).getItem(position);

      ((PersonalDataNavigator) getActivity()).showAddressDetail(address);
      Metrics.getInstance()
          .trackWithParams(R.string.metrics_key_personaldata_list_open_editor, Metrics
              .currentEvent().putString(
                      R.string.metrics_segmentation_key_personaldata_list_open_editor_position,
                      position + "").build());
    }
  }

  public static AddressAdapter getAdapter(PersonalDataFragment fragment) {
    return fragment.adapter;
  }
}
