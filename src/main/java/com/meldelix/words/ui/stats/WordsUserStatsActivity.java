package com.meldelix.words.ui.stats;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.FrameworkFragment;

// The user stats screen on its own (phone): hosts WordsUserStatsFragment. The starter names where
// the user came from (EXTRA_SOURCE) and, from the game list, the flow (EXTRA_FLOW).
public class WordsUserStatsActivity extends BaseActivity {

    public static final String EXTRA_SOURCE = "source";
    public static final String sourceKey = EXTRA_SOURCE;
    public static final String EXTRA_FLOW = "flow";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        attachFragment();
    }

    @Override
    protected FrameworkFragment createFragment() {
        return new WordsUserStatsFragment();
    }

    // Opens the game just created from the stats screen, which closes.
    public void startGameActivity() {
        startActivity(new Intent(this, ActivityRouter.getInstance().getGameActivityClass()));
        finish();
    }
}
