package com.meldelix.words.ui.challengeoftheweek;

import android.os.Bundle;

import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.FrameworkFragment;

// The challenge of the week screen on its own: hosts WordsChallengeOfTheWeekFragment.
public class WordsChallengeOfTheWeekActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        attachFragment();
    }

    @Override
    protected FrameworkFragment createFragment() {
        return new WordsChallengeOfTheWeekFragment();
    }
}
