/*
 * Reports a toggle in a dialog: the dialog, which of its buttons toggled, and the new checked
 * state.
 */
package com.meldelix.words.ui.leaderboard;

import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;

// Implemented by LeaderboardActivity, ViewPagerWeeklyLeaderBoardFragmentContainer.
public interface DialogToggleListener {
    void onDialogToggle(WFAlertDialogFragment dialog, int whichButton, boolean isChecked);
}
