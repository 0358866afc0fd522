/*
 * Base fragment for transaction screens. Subclasses supply a layout resource through getLayoutId,
 * and onCreateView inflates it without attaching it to the container. onCreate sets the
 * transaction title. onViewCreated binds ButterKnife views to the inflated layout and keeps the
 * Unbinder, which onDestroyView later uses to release those bindings.
 */
package com.talrimex.telenormywallet;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseTransactionFragment extends BaseFragment2
{
    @LayoutRes
    public abstract int getLayoutId();
 
    public Unbinder unbinder;
 
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleResource(R.string.activity_title_transaction);
    }
 
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState)
    {
        return inflater.inflate(getLayoutId(), container, false);
    }
 
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The Unbinder is null if onViewCreated never ran for this view, and this guard avoids a
        // NullPointerException in that case.
        if (unbinder != null)
        {
            unbinder.unbind();
        }
    }
 
    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
    }
}
