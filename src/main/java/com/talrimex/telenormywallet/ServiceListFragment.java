package com.talrimex.telenormywallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The list of services of one type ("topup" coupons, "parking") that MainScreenRouter
 * opens. The list's content is not in the first commit: the page holds only its type.
 */
public class ServiceListFragment extends BaseFragment2 {
    public static final String KEY_SERVICE_TYPE = ServiceListFragment.class.getName() + ".SERVICE_TYPE";

    public static ServiceListFragment newInstance(String serviceType) {
        ServiceListFragment fragment = new ServiceListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SERVICE_TYPE, serviceType);
        fragment.setArguments(args);
        return fragment;
    }

    public String getServiceType() {
        return requireArguments().getString(KEY_SERVICE_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_placeholder, container, false);
    }
}
