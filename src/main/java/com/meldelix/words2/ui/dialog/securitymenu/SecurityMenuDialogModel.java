/*
 * Holds the opponent's id and name for one security menu and sends the block request. The
 * presenter builds it from its own constructor values. blockUser wraps the opponent in a one-entry
 * list and hands it to BlockUsersManager. Its callback calls the presenter back: success goes to
 * showBlockSuccessDialog, and an error is first counted in analytics and then goes to
 * showBlockErrorDialog.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;

import java.util.ArrayList;
import java.util.List;

public class SecurityMenuDialogModel extends DialogMvpModel<SecurityMenuDialogPresenter, DialogMvpModel.DialogMvpData> {
    /**
     * Package-private, so the anonymous callback in blockUser can read it for the error event.
     */
    long opponentId;
    private String opponentName;

    public SecurityMenuDialogModel(@NonNull SecurityMenuDialogPresenter presenter, long opponentId, String opponentName) {
        super(presenter);
        this.opponentId = opponentId;
        this.opponentName = opponentName;
    }

    public String getOpponentName() {
        return this.opponentName;
    }

    @WorkerThread
    public void blockUser(Context activity) {
        // The BlockUserData flag and the three BlockReason flags are fixed literals, so every
        // block sent from this menu carries the same reason values.
        BlockUsersManager.BlockUserData user = new BlockUsersManager.BlockUserData(this.opponentId, true, new BlockUsersManager.BlockReason(false, false, true, null), this.opponentName);
        ArrayList<BlockUsersManager.BlockUserData> usersToBlock = new ArrayList();
        usersToBlock.add(user);
        BlockUsersManager.getInstance().blockUsers(activity, usersToBlock, new BlockUsersManager.BlockedUsersCallback() {
            @Override
            public final void onBlockedUsersFinished(List<Long> blockedUserIds) {
                SecurityMenuDialogModel.this.presenter.showBlockSuccessDialog();
            }

            @Override
            public final void onBlockedUsersError(String error) {
                // The error event records the manager's error text and the opponent id as a
                // decimal string, before the error dialog is shown.
                Words2ZTrackHelper.getInstance().countFlowsProfile("other_block_confirm", "error", error, null, Long.toString(SecurityMenuDialogModel.this.opponentId));
                SecurityMenuDialogModel.this.presenter.showBlockErrorDialog();
            }
        });
    }
}
