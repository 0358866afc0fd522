package com.melrebex.app.registration.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.melrebex.app.registration.RegistrationProgressStep;
import com.talrimex.telenormywallet.R;

/**
 * Horizontal bar that animates between registration steps, each step worth STEP_PROGRESS units.
 */
public class RegistrationProgressLine extends RegistrationProgressFragment {
    public static final int STEP_PROGRESS = 25;

    public final Handler handler = new Handler();

    public int progress;

    public ProgressBar progressBar;

    public static int animDuration = 300;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.registration_progress_line, container, false);
        progressBar = rootView.findViewById(R.id.registration_progress_line);
        // Max is one STEP_PROGRESS per step after the first: with 5 steps the max is 25 * 4 = 100,
        // so the last step fills the bar.
        progressBar.setMax(STEP_PROGRESS * (RegistrationProgressStep.values().length - 1));
        // Starts one step in, matching the second step, since step 0 hides the bar in setStep.
        progressBar.setProgress(STEP_PROGRESS);
        // Overwrites the static default of 300 with the resource value, which every instance then
        // shares.
        animDuration = this.getActivity().getResources().getInteger(R.integer.animDuration);
        return rootView;
    }

    @Override
    public void setStep(RegistrationProgressStep step) {

        final int  currentProgress = progressBar.getProgress();
        // Target is proportional to the step ordinal: ordinal 2 gives 2 * 25 = 50.
        final int targetProgress = step.ordinal() * STEP_PROGRESS;
        // The first step (ordinal 0) shows no bar at all.
        if(targetProgress == 0) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        final int  progressDiff = Math.abs(currentProgress - targetProgress);
        if(progressDiff != 0) {
            // Integer division spreads the duration over the unit moves: 300 ms over 25 units
            // sleeps 12 ms per unit. A diff larger than the duration gives a zero delay.
            final int delay = animDuration / progressDiff;
            final int direction = currentProgress > targetProgress ? -1 : 1;

            // Moves the bar one unit at a time towards the target, spread over the animation duration.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each worker counts on its own position, so overlapping moves each end at
                    // their target. The field is written from the worker threads and read by the
                    // posted runnables, so a runnable may apply a later value than the one it was
                    // posted for.
                    int position = currentProgress;
                    progress = position;
                    while (position != targetProgress) {
                        position += direction;
                        progress = position;
                        // ProgressBar is a view, so the update is posted to the handler's thread
                        // instead of being made here.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(progress);
                            }
                        });

                        try {
                            Thread.sleep(delay);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            t.start();
        }
    }
}
