/*
 * Sets its layout, attaches the fragment that createFragment builds, and finishes as the
 * FtueListener once the FTUE is dismissed.
 */
package com.meldelix.words.ui.challengeoftheweek;

import android.os.Bundle;

import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.FrameworkFragment;

// Shows the challenge of the week FTUE (WordsChallengeOfTheWeekFTUEFragment, which picks its
// screen from this activity's intent extras) and closes when it is dismissed.
public class WordsChallengeOfTheWeekFTUEActivity extends BaseActivity implements FtueListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes in first so it is in place when the fragment is attached.
        setContentView(getLayoutId());
        attachFragment();
    }

    @Override
    protected FrameworkFragment createFragment() {
        return new WordsChallengeOfTheWeekFTUEFragment();
    }

    @Override
    public void onFtueDismissed() {
        finish();
    }
}
