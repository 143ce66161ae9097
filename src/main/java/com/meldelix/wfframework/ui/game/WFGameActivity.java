package com.meldelix.wfframework.ui.game;

import android.os.Bundle;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFrameworkFragmentManager;
import com.meldelix.wfframework.ui.base.WFBaseActivity;
import com.meldelix.wfframework.ui.base.WFBaseFragment;

/**
 * The game screen. Its content is the game fragment the application's fragment manager makes.
 */
public class WFGameActivity extends WFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadInitialFragment, which adds the fragment to
        // game_fragment_root.
        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    protected int getFragmentId() {
        return R.id.game_fragment_root;
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.wffwk_game_activity;
    }

    @Override
    protected WFBaseFragment newFragment() {
        return WFFrameworkFragmentManager.getInstance().newGameFragment();
    }
}
