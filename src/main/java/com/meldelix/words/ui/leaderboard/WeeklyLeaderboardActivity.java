/*
 * Hosts the weekly leaderboard fragment and relays dialog and tab events to it. createFragment
 * copies two boolean intent extras, each defaulting to false, into the fragment's arguments.
 * Timeline selections and opt-out changes from the leaderboard dialogs arrive here. They are
 * forwarded to the current fragment when the dialog is non-null and the fragment implements the
 * matching listener. Page and tab events are forwarded the same way to a fragment that implements
 * TabEventListener. Opposite slide animations play when the activity is created and when it
 * finishes.
 */
package com.meldelix.words.ui.leaderboard;

import android.os.Bundle;

import com.meldelix.wfframework.ui.base.TabEventListener;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;
import com.meldelix.words.R;

/**
 * Shell activity for the Leaderboard fragment.
 */
public class WeeklyLeaderboardActivity extends LeaderboardActivity implements TimelineSelectionListener, OptOutListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected final BaseFragment createFragment() {
        BaseFragment f = new WeeklyLeaderboardFragment();

        // Keeps any arguments the fragment already has and adds to them, creating a new Bundle
        // only when there are none.
        Bundle arguments = f.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putBoolean("LoadLeaderboardLastWeek", getIntent().getBooleanExtra("LoadLeaderboardLastWeek", false));
        arguments.putBoolean("enter_from_challenge_game_list", getIntent().getBooleanExtra("enter_from_challenge_game_list", false));
        f.setArguments(arguments);

        return f;
    }

    @Override
    public final void onTimelineSelected(WFAlertDialogFragment dialog, int dialogId, LeaderboardTimeline selectedItem) {
        BaseFragment fg = getCurrentFragment();

        // With a null dialog or a fragment lacking the listener, the event is dropped without
        // notice.
        if (dialog != null && fg instanceof TimelineSelectionListener) {
            ((TimelineSelectionListener) fg).onTimelineSelected(dialog, dialogId, selectedItem);
        }
    }

    @Override
    public final void onOptOutChanged(WFAlertDialogFragment dialog, int dialogId, boolean isOptout) {
        BaseFragment fg = getCurrentFragment();

        if (dialog != null && fg instanceof OptOutListener) {
            ((OptOutListener) fg).onOptOutChanged(dialog, dialogId, isOptout);
        }
    }

    @Override
    public final void onPageChanged(int position) {
        BaseFragment fg = getCurrentFragment();

        // Page and tab events go only to a fragment that implements TabEventListener.
        if (fg != null && fg instanceof TabEventListener) {
            ((TabEventListener) fg).onPageChanged(position);
        }
    }

    @Override
    public final void onTabSelected(int position) {
        BaseFragment fg = getCurrentFragment();

        if (fg != null && fg instanceof TabEventListener) {
            ((TabEventListener) fg).onTabSelected(position);
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Placed right after super.finish so the reverse slide replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


}
