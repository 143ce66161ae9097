/*
 * Receives the chosen LeaderboardTimeline itself, not a row index, along with the dialog and its
 * id.
 */
package com.meldelix.words.ui.leaderboard;

import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;

// Implemented by WeeklyLeaderboardActivity.
public interface TimelineSelectionListener {
    void onTimelineSelected(WFAlertDialogFragment dialog, int dialogId, LeaderboardTimeline selectedItem);
}
