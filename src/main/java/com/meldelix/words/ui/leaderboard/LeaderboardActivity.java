/*
 * Hosts one leaderboard fragment in an activity and forwards dialog and tab events to it. On
 * creation it sets the layout and attaches the fragment from getFragment. By default that fragment
 * comes from the subclass's createFragment, and the leaderboard launch extras from the intent are
 * copied into its arguments. Dialog, toggle, tab and page events reach the fragment only when it
 * is a BaseFragment implementing the matching listener interface, so they go nowhere before one is
 * attached. Finishing plays a slide-right transition.
 */
package com.meldelix.words.ui.leaderboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.FragmentHostActivity;
import com.meldelix.wfframework.ui.base.TabEventListener;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;
import com.meldelix.words.R;

/**
 * Subclasses supply the fragment either through createFragment or by overriding getFragment; an
 * override of getFragment skips the extras copying below.
 */
public class LeaderboardActivity extends FragmentHostActivity implements DialogActionListener, DialogToggleListener, TabEventListener {
    @Override
    protected BaseFragment getFragment() {
        BaseFragment leaderboardFragment = createFragment();
        // Existing arguments are extended, not replaced, so values set in createFragment survive
        // unless they use one of the keys written below.
        Bundle extras = leaderboardFragment.getArguments();
        if (extras == null)
            extras = new Bundle();
        // Each key is the LeaderboardExtra constant's name. A missing string extra is stored as
        // null, a missing boolean as false, and a missing game id as -1.
        extras.putString(LeaderboardExtra.MissionGroupName.name(), getIntent().getStringExtra(LeaderboardExtra.MissionGroupName.name()));
        extras.putString(LeaderboardExtra.LeaderboardName.name(), getIntent().getStringExtra(LeaderboardExtra.LeaderboardName.name()));
        extras.putString(LeaderboardExtra.HeaderTitle.name(), getIntent().getStringExtra(LeaderboardExtra.HeaderTitle.name()));
        extras.putBoolean(LeaderboardExtra.isOverallLeaderboard.name(), getIntent().getBooleanExtra(LeaderboardExtra.isOverallLeaderboard.name(), false));
        extras.putBoolean(LeaderboardExtra.LaunchedFromGameDetails.name(), getIntent().getBooleanExtra(LeaderboardExtra.LaunchedFromGameDetails.name(), false));
        extras.putLong(LeaderboardExtra.BubbleUpGameId.name(), getIntent().getLongExtra(LeaderboardExtra.BubbleUpGameId.name(), -1));
        extras.putString(LeaderboardExtra.ThemeName.name(), getIntent().getStringExtra(LeaderboardExtra.ThemeName.name()));

        leaderboardFragment.setArguments(extras);
        return leaderboardFragment;
    }

    protected BaseFragment createFragment() {
        return null;
    }

    /**
     * Hosts the fragment of getFragment (the subclass's fragment with the leaderboard extras),
     * unless one is there already.
     */
    @Override
    protected void attachFragment() {
        // Nothing is added when super's getCurrentFragment already finds a BaseFragment, so
        // repeated calls do not stack fragments in the container.
        if (getCurrentFragment() == null) {
            BaseFragment fragment = getFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(getContainerId(), fragment).commit();
            }
        }
    }

    @Override
    protected BaseFragment getCurrentFragment() {
        Fragment fragment = super.getCurrentFragment();
        // A hosted fragment that is not a BaseFragment is reported as none, so the forwarding
        // methods ignore it and attachFragment would add a fragment next to it.
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before attachFragment because the fragment is added into
        // getContainerId, which must exist in the content view.
        setContentView(getLayoutId());
        attachFragment();
    }

    @Override
    public final void onDialogAction(WFAlertDialogFragment dialog, int action, TimeRange timeRange) {
        BaseFragment fragment = getCurrentFragment();
        // A null dialog, or a fragment without the listener interface, drops the event without any
        // effect.
        if (dialog != null && fragment instanceof DialogActionListener)
            ((DialogActionListener)fragment).onDialogAction(dialog, action, timeRange);
    }

    @Override
    public final void onDialogToggle(WFAlertDialogFragment dialog, int whichButton, boolean isChecked) {
        BaseFragment fragment = getCurrentFragment();
        if (dialog != null && fragment instanceof DialogToggleListener)
            ((DialogToggleListener)fragment).onDialogToggle(dialog, whichButton, isChecked);
    }

    @Override
    public void onTabSelected(int position) {
        BaseFragment currentFragment = getCurrentFragment();
        // instanceof is already false for null, so the null check does not change the outcome.
        if (currentFragment != null && currentFragment instanceof TabEventListener) {
            ((TabEventListener)currentFragment).onTabSelected(position);
        }
    }

    @Override
    public final void onPageScrolled(int position) {
        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof TabEventListener) {
            ((TabEventListener)currentFragment).onPageScrolled(position);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so this pair replaces the default exit animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Opens the main activity class configured in ActivityRouter. This activity is not finished.
     */
    public final void startConfiguredActivity() {
        Class<?> activityClass = ActivityRouter.getInstance().getMainActivityClass();
        startActivity(new Intent(this, activityClass));
    }
}
