/*
 * Hosts the About screen: it inflates a single-pane layout, adds AboutFragment on first creation,
 * and forwards progress, messages, navigation updates and legal-document requests to an
 * InfoNavigator presenter. The presenter is rebuilt in every onStart from a SimpleErrorDescriber
 * and the shared back-stack listener. That listener is attached only between onResumeFragments and
 * onPause, and it refreshes navigation whenever the back stack changes.
 */
package com.melrebex.app.about;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.activity.BackEventCompat;
import androidx.fragment.app.FragmentManager;

import com.balysv.materialmenu.MaterialMenuDrawable;
import dagger.hilt.android.AndroidEntryPoint;
import com.talrimex.telenormywallet.BaseInjectedActivity;
import com.talrimex.telenormywallet.ErrorDescriber;
import com.talrimex.telenormywallet.FragmentCallbackHolder;
import com.talrimex.telenormywallet.HostActivity;
import com.talrimex.telenormywallet.HostDelegate;
import com.talrimex.telenormywallet.InfoNavigator;
import com.talrimex.telenormywallet.LegalDocumentsHost;
import com.talrimex.telenormywallet.NavigationUpdateListener;
import com.talrimex.telenormywallet.R;
import com.talrimex.telenormywallet.SimpleErrorDescriber;

@AndroidEntryPoint
public class AboutActivity extends BaseInjectedActivity implements HostActivity, LegalDocumentsHost {

    /**
     * One instance lives as long as the activity, so the same object can be added to and removed
     * from the fragment manager and also handed to each new presenter.
     */
    public final FragmentCallbacks fragmentCallbacks = new FragmentCallbacks();

    public ErrorDescriber router;

    public HostDelegate presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the singlePane container and the app_toolbar used below.
        setContentView(R.layout.about_container);

        router = new SimpleErrorDescriber();

        setupToolbar(R.id.app_toolbar);
        setMenuIconState(MaterialMenuDrawable.IconState.ARROW);

        // On recreation the fragment manager restores AboutFragment itself; adding it again would
        // stack a second copy in the pane.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.singlePane, AboutFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void showProgress() {
        // Presenter-backed calls need onStart to have run first, because until then presenter is
        // null.
        presenter.showProgress();
    }

    @Override
    public void showMessage(String message) {
        presenter.showMessage(message);
    }

    @Override
    public void hideProgress() {
        presenter.hideProgress();
    }

    @Override
    public void registerFragmentCallbacks(Fragment fragment, FragmentManager.OnBackStackChangedListener callbacks) {
        presenter.registerFragmentCallbacks(fragment, callbacks);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar arrow behaves like the system back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        getSupportFragmentManager().removeOnBackStackChangedListener(fragmentCallbacks);
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Paired with the removal in onPause, so the listener is registered at most once; the
        // immediate update covers back-stack changes made while it was detached.
        getSupportFragmentManager().addOnBackStackChangedListener(fragmentCallbacks);
        updateNavigation();
    }

    @Override
    public void updateNavigation() {
        presenter.updateNavigation();
    }

    @Override
    public void onStart() {
        // Built before super.onStart, so it already exists when the started fragments call back
        // into the host.
        presenter = new InfoNavigator(this, router, new FragmentCallbackHolder(fragmentCallbacks));
        super.onStart();
    }

    @Override
    public void showPrivacyPolicy() {
        presenter.showPrivacyPolicy();
    }

    @Override
    public void showTermsAndConditions() {
        presenter.showTermsAndConditions();
    }

    /** Refreshes the navigation whenever the back stack changes. */
    public final class FragmentCallbacks implements FragmentManager.OnBackStackChangedListener, NavigationUpdateListener {

        /**
         * Every callback except onBackStackChanged and onBackStackPopped goes to the listener defaults. Those two
         * refresh the navigation.
         */
        @Override
        public void onBackStackChangeStarted(Fragment fragment, boolean pop) {
            FragmentManager.OnBackStackChangedListener.super.onBackStackChangeStarted(fragment, pop);
        }

        // The fragment library here has no default for this callback (nor for the cancel below), so
        // there is nothing to pass on.
        public void onBackStackChangeProgressed(BackEventCompat backEvent) {
        }

        @Override
        public void onBackStackChangeCommitted(Fragment fragment, boolean pop) {
            FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCommitted(fragment, pop);
        }

        @Override
        public void onBackStackChanged() {
            updateNavigation();
        }

        public void onBackStackChangeCancelled() {
        }

        @Override
        public void onBackStackPopped() {
            updateNavigation();
        }
    }
}
