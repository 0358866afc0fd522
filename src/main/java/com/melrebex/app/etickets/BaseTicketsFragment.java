/*
 * Base for the ticket screens that shows or hides an optional progress indicator and content view,
 * applies fonts to the view tree once it is created, and forwards title changes and back
 * navigation to the host activity. Either bound view may be absent, so every show and hide call
 * checks for null first. On an error, the progress is swapped for the content before the parent
 * handler runs.
 */
package com.melrebex.app.etickets;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.google.android.material.R;
import com.talrimex.telenormywallet.AppBaseFragment;
import com.talrimex.telenormywallet.FontHelper;
import androidx.annotation.Nullable;
import com.talrimex.telenormywallet.ProgressIndicator;

public abstract class BaseTicketsFragment extends AppBaseFragment {

    @BindView(com.talrimex.telenormywallet.R.id.progress)
    @Nullable
    ProgressIndicator progress;

    @BindView(R.id.content)
    @Nullable
    View content;




    @Override
    public void handleError(@Nullable Throwable error) {
        // Progress is hidden and the content restored before the parent handler runs, so an error
        // does not leave the screen showing only the spinner.
        hideProgress();
        showContent();
        super.handleError(error);
    }

    public void hideContent() {
        if (content != null) {
            content.setVisibility(View.GONE);
        }
    }

    public void hideProgress() {
        if (progress != null) {
            progress.setVisible(false);
        }
    }



    public void showContent() {
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
    }

    public void showProgress() {
        if (progress != null) {
            progress.setVisible(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FontHelper.applyFontRecursively(view, getContext());
    }

    /** The ticket screens' title, shown by the host activity. */
    public void setTitle(int titleRes) {
        if (getActivity() != null) {
            getActivity().setTitle(titleRes);
        }
    }

    public void setTitle(String title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    /** Leaves this ticket screen, as the back key would. */
    public void goBack() {
        // Does nothing once the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
