/*
 * Hosts the leaderboard details screen: onCreate sets the layout and then attaches the fragment
 * built by createFragment into the container from getContainerId. The launching intent's extras
 * become that fragment's arguments.
 */
package com.meldelix.words.ui.leaderboard;

import android.os.Bundle;

import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.words.R;
import com.meldelix.words.WordsApp;

public class WordsLeaderDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate( final Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        this.setContentView( R.layout.wwf_leader_details_activity );
        attachFragment();
    }

    @Override
    protected final int getContainerId() {
        return R.id.words_leader_detail_fragment_root;
    }

    @Override
    protected final BaseFragment createFragment() {
        final BaseFragment leaderDetailFragment = WordsApp.getInstance().createLeaderDetailsFragment();
        // The fragment reads the LeaderGWFId key from these extras; without it, the fragment only
        // logs a failure.
        leaderDetailFragment.setArguments( this.getIntent().getExtras() );
        return leaderDetailFragment;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.wwf_leader_details_activity;
    }
}
