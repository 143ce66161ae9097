/*
 * Hosts the leaderboard fragment, handing it the launching intent's extras as arguments, and
 * answers two callbacks on its behalf. Dialog results reach this activity because
 * WordsLeaderboardDialog binds its host activity as its listener in onAttach; the activity passes
 * them on to the fragment. Invite requests open the Facebook contacts screen.
 */
package com.meldelix.words.ui.leaderboard;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.facebook.FacebookContactsExtra;
import com.meldelix.words.R;
import com.meldelix.words.WordsApp;

public class WordsLeaderboardActivity extends BaseActivity
        implements LeaderboardDialogListener, LeaderboardInviteListener
{

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wwf_leaderboard_activity);
        attachFragment();
    }

    @Override
    protected final int getContainerId()
    {
        return R.id.words_leaderboard_fragment_root;
    }

    @Override
    protected final BaseFragment createFragment()
    {
        BaseFragment leaderFragment = WordsApp.getInstance().createLeaderboardFragment();
        leaderFragment.setArguments( this.getIntent().getExtras() );
        return leaderFragment;
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.wwf_leaderboard_activity;
    }

    @Override
    public final void inviteFriends()
    {

        // The activity class comes from ActivityRouter, and the ShowInvite extra set to true asks
        // that screen for its invite mode.
        Intent fbInviteIntent = new Intent(this, ActivityRouter.getInstance().getFacebookActivityClass() );
        fbInviteIntent.putExtra( FacebookContactsExtra.ShowInvite.name(), true );
        this.startActivity(fbInviteIntent);

    }

    @Override
    public final void onLeaderboardDialogResult( WordsLeaderboardDialog dialog, DialogButton dialogButton, int dialogID )
    {
        // Results are dropped when the current fragment does not implement
        // LeaderboardDialogListener.
        if ( getFragment() instanceof LeaderboardDialogListener )
        {
            ((LeaderboardDialogListener) getFragment()).onLeaderboardDialogResult( dialog, dialogButton, dialogID );
        }
    }

}
