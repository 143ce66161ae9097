/*
 * One callback carrying the dialog, the chosen action code and the time range the dialog concerns.
 */
package com.meldelix.words.ui.leaderboard;

import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;

// Implemented by LeaderboardActivity.
public interface DialogActionListener {
    void onDialogAction(WFAlertDialogFragment dialog, int action, TimeRange timeRange);
}
