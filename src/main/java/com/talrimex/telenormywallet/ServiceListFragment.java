/*
 * The service type comes from the arguments set by newInstance, and only "topup" gets the list
 * layout and a loader. The loader starts in onActivityCreated and fetches the coupon card through
 * the session's TopupHandler in the background. onLoadFinished then either hands the failure to
 * the shared error handler or rebuilds the item views. Tapping an item runs a TopupTask off the
 * main thread. On success the task shows a confirmation, but only in a HostActivity.
 */
package com.talrimex.telenormywallet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.melrebex.sdk.core.engine.login.NoSessionException;

import java.math.BigDecimal;
import java.util.concurrent.ExecutionException;

/**
 * The list of services of one type ("topup" coupons, "parking") that MainScreenRouter
 * opens. The "topup" list shows the operator's coupons (TopupHandler, registered as
 * "TopupHandler" while a session is open): header, each coupon's amount, footer; choosing a
 * coupon requests its top-up. The other lists' content is not in the first commit: their page
 * holds only its type.
 */
public class ServiceListFragment extends BaseFragment2 implements LoaderManager.LoaderCallbacks<LoadResult<CouponCard>> {
    /**
     * Prefixed with the class name so the key stays apart from other classes' argument keys.
     */
    public static final String KEY_SERVICE_TYPE = ServiceListFragment.class.getName() + ".SERVICE_TYPE";
    public static final String TYPE_TOPUP = "topup";
    /**
     * Drawn once when the class loads, so every instance of this fragment uses the same loader id.
     */
    public static final int LOADER_ID = IdGenerator.nextId();

    public static ServiceListFragment newInstance(String serviceType) {
        ServiceListFragment fragment = new ServiceListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SERVICE_TYPE, serviceType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * requireArguments throws when the fragment was built without newInstance. A missing key gives
     * null, which leads to the placeholder page.
     */
    public String getServiceType() {
        return requireArguments().getString(KEY_SERVICE_TYPE);
    }

    /**
     * A null lookup becomes NoSessionException, so callers get a checked session failure instead
     * of a NullPointerException.
     */
    public static TopupHandler topupHandler() throws NoSessionException {
        TopupHandler handler = ServiceLocator.get(TopupSchema.SERVICE_NAME);
        if (handler == null) {
            throw new NoSessionException();
        }
        return handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (TYPE_TOPUP.equals(getServiceType())) {
            return inflater.inflate(R.layout.service_list, container, false);
        }
        return inflater.inflate(R.layout.fragment_placeholder, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Other types start no loader, so onLoadFinished and showCoupons run only for the topup
        // list, whose layout has the ids they look up.
        if (TYPE_TOPUP.equals(getServiceType())) {
            LoaderHelper.initLoader(LoaderManager.getInstance(this), LOADER_ID, null, this);
        }
    }

    @Override
    public Loader<LoadResult<CouponCard>> onCreateLoader(int id, Bundle args) {
        return new CouponsLoader(requireContext().getApplicationContext());
    }

    @Override
    public void onLoadFinished(Loader<LoadResult<CouponCard>> loader, LoadResult<CouponCard> result) {
        // A result carries either an exception or a value. When an exception is set it wins, and
        // no coupons are shown.
        if (result.getException() != null) {
            ServiceLocator.<ErrorHandler>lookup("ErrorHandlerInstance").get().handleError(result.getException());
        } else {
            showCoupons(result.getValue());
        }
    }

    @Override
    public void onLoaderReset(Loader<LoadResult<CouponCard>> loader) {
    }

    public final void showCoupons(CouponCard card) {
        // The loader may deliver after the view is destroyed, and then the card is dropped.
        if (getView() == null) {
            return;
        }
        ((TextView) getView().findViewById(R.id.service_list_header)).setText(card.header);
        ((TextView) getView().findViewById(R.id.service_list_footer)).setText(card.footer);
        ViewGroup items = getView().findViewById(R.id.service_list_items);
        // Cleared first so that a reload after a new coupon list replaces the items instead of
        // appending to them.
        items.removeAllViews();
        for (final Coupon coupon : card.coupons) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.service_list_item, items, false);
            item.setText(Formatter.formatHuf(coupon.amount));
            item.setOnClickListener(v -> new TopupTask(coupon).execute());
            items.addView(item);
        }
    }

    /** One top-up of the chosen coupon: its plan is its amount. */
    public final class TopupTask extends ErrorReportingTask<Void, String> {
        public final Coupon coupon;

        public TopupTask(Coupon coupon) {
            this.coupon = coupon;
        }

        @Override
        public String runInBackground(Void... voids) throws Exception {
            // toPlainString avoids exponent form: an amount of 1E+3 is sent as "1000".
            return topupHandler().requestTopup(coupon.amount.toPlainString(), BigDecimal.ONE);
        }

        @Override
        public void onSuccess(String couponId) {
            // The activity may be gone, or of another type, when the task ends, and then no
            // message is shown.
            if (getActivity() instanceof HostActivity) {
                ((HostActivity) getActivity()).showMessage(getString(R.string.topup_msg_requested,
                        Formatter.formatHuf(coupon.amount)));
            }
        }
    }

    /** The coupon list, loaded again when a new one is stored. */
    public static final class CouponsLoader extends AsyncLoader<CouponCard> {
        public CouponsLoader(Context context) {
            super(context, CouponsUpdatedEvent.class);
        }

        /** A failed first fetch comes as the operator's error, not wrapped by the refresh task. */
        @Override
        public CouponCard load() throws Exception {
            try {
                return topupHandler().loadCoupons();
            } catch (ExecutionException e) {
                throw (Exception) e.getCause();
            }
        }
    }
}
