/*
 * Passes the dialog, its id and the checkbox's confirmed value as isOptout.
 */
package com.meldelix.words.ui.leaderboard;

import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;

// Told when the leaderboard opt-out dialog's checkbox is confirmed.
public interface OptOutListener {
    void onOptOutChanged(WFAlertDialogFragment dialog, int dialogId, boolean isOptout);
}
