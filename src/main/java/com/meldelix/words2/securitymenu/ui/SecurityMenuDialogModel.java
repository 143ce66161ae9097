/*
 * Keeps the opponent's id and name, fixed at construction. On blockUser it sends a block request
 * for exactly that opponent through the BlockUsersManager singleton. The outcome comes back
 * through an anonymous callback that talks to the presenter given to the constructor. Success asks
 * it to show the block confirmation; failure first records a tracking count and then asks it to
 * show the block error.
 */
package com.meldelix.words2.securitymenu.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the opponent being acted on and sends the block request through the program's
 * BlockUsersManager, whose list the user center reads. Results come back through the callback and go to the owning presenter.
 */
public class SecurityMenuDialogModel extends DialogMvpModel<SecurityMenuDialogPresenter, DialogMvpModel.DialogMvpData> {
    /**
     * Read by the getters and by blockUser, including inside the error callback.
     */
    private long opponentId;
    private String opponentName;

    /**
     * The presenter goes to the superclass, which exposes it to the callbacks as presenter.
     */
    public SecurityMenuDialogModel(@NonNull SecurityMenuDialogPresenter presenter, long opponentId, String opponentName) {
        super(presenter);
        this.opponentId = opponentId;
        this.opponentName = opponentName;
    }

    public long getOpponentId() {
        return this.opponentId;
    }

    public String getOpponentName() {
        return this.opponentName;
    }

    /**
     * The context is only passed on to blockUsers; the model keeps no reference to it.
     */
    public void blockUser(Context activity) {
        // A one-entry request for the current opponent, blocked in moves; the name goes along as
        // the source.
        BlockUsersManager.BlockUserData user = new BlockUsersManager.BlockUserData(this.opponentId, true,
                new BlockUsersManager.BlockReason(false, false, true, null), this.opponentName);
        List<BlockUsersManager.BlockUserData> usersToBlock = new ArrayList<>();
        usersToBlock.add(user);
        BlockUsersManager.getInstance().blockUsers(activity, usersToBlock, new BlockUsersManager.BlockedUsersCallback() {
            @Override
            public void onBlockedUsersFinished(List<Long> blockedUserIds) {
                // The returned id list is not inspected; any finished result counts as success.
                presenter.showBlockConfirmation();
            }

            @Override
            public void onBlockedUsersError(String error) {
                // Records the failure with the returned error text and the opponent id as a string
                // before asking the presenter to show the error.
                Words2ZTrackHelper.getInstance().countFlowsProfile("other_block_confirm", "error", error, null, Long.toString(opponentId));
                presenter.showBlockError();
            }
        });
    }
}
