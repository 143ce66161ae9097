/*
 * Callback for the user lookup that follows collecting opponent ids. Both success and failure
 * update the activity's friends-playing state and badge; only success also sets the zoom friends
 * list.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.appmodel.Words2ZoomController;

import java.util.List;

final class Words2UXActivity$57$1 implements AppModelCallback<List<User>> {
    final Words2UXActivity$57 task;

    Words2UXActivity$57$1(Words2UXActivity$57 opponentsTask) {
        this.task = opponentsTask;
    }

    @Override // com.meldelix.wfframework.appmodel.AppModelCallback
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        // Refreshing on error too keeps the friends display updated even when the lookup fails.
        this.task.activity.updateFriendsPlayingAndBadge();
    }

    @Override // com.meldelix.wfframework.appmodel.AppModelCallback
    public final void onComplete(List<User> list) {
        this.task.activity.updateFriendsPlayingAndBadge();
        // Runs after the badge update, and only when the lookup succeeded.
        Words2ZoomController.getInstance().setZoomFriendsList();
    }
}
