/*
 * Hosts the help fragment and logs how long each visit to the help screen lasted.
 */
package com.meldelix.wfframework.ui.common;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.FragmentFactory;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.FragmentHostActivity;

public class HelpActivity extends FragmentHostActivity {
    private long startTime;

    @Override
    protected void onPause() {
        super.onPause();

        // Logs the milliseconds between the latest onResume and this pause, so each visit is timed
        // on its own; for example, a resume at 10000 and a pause at 14500 log 4500.
        ToyboxServices.getAnalytics().logEvent(
                                               "time_in_help_screen",
                                               Long.valueOf(System.currentTimeMillis() - this.startTime));
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.startTime = System.currentTimeMillis();
    }

    @Override
    protected final BaseFragment createFragment() {
        return FragmentFactory.getInstance().createHelpFragment();
    }
}
