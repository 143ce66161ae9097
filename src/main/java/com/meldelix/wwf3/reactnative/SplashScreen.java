/*
 * Splash view that inflates the static splash layout and shows its progress spinner only if
 * loading lasts past two seconds. init posts showSpinner on the spinner view with that delay, and
 * stopSpinner cancels the pending post and hides the spinner.
 */
package com.meldelix.wwf3.reactnative;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meldelix.words.R;
import com.meldelix.words2.common.widget.Words2ProgressView;

public class SplashScreen extends FrameLayout {

    private static final int SPINNER_DELAY_MS = 2000;

    private Words2ProgressView spinner;
    /**
     * Non-null only while the delayed show is still pending. Both showSpinner and stopSpinner
     * clear it, which tells stopSpinner whether a callback remains to remove.
     */
    private Runnable showSpinnerTask;

    public SplashScreen(Context context) {
        super(context);
        init();
    }

    public SplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called at 1500 ms, this removes the queued task so the spinner never appears. Called at 2500
     * ms, the task has already run, so only the hide happens. Repeated calls just hide the spinner
     * again.
     */
    public void stopSpinner() {
        if (spinner != null) {
            if (showSpinnerTask != null) {
                spinner.removeCallbacks(showSpinnerTask);
                showSpinnerTask = null;
            }
            spinner.setVisibility(GONE);
        }
    }

    private void init() {
        inflate(getContext(), R.layout.splash_static, this);
        showSpinnerTask = () -> showSpinner();
        spinner = (Words2ProgressView) findViewById(R.id.splash_spinner);
        spinner.postDelayed(showSpinnerTask, SPINNER_DELAY_MS);
    }

    private void showSpinner() {
        spinner.setVisibility(VISIBLE);
        showSpinnerTask = null;
    }
}
