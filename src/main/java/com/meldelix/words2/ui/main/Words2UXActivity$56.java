/*
 * Callback for a request returning a list of users. On success it asks the zoom controller to set
 * its friends list; the returned list itself is not read, and errors are ignored.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.appmodel.Words2ZoomController;

import java.util.List;

final class Words2UXActivity$56 implements AppModelCallback<List<User>> {
    final Words2UXActivity activity;

    Words2UXActivity$56(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // com.meldelix.wfframework.appmodel.AppModelCallback
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    }

    @Override // com.meldelix.wfframework.appmodel.AppModelCallback
    public final void onComplete(List<User> list) {
        // The list argument is unused; the controller gathers its own data.
        Words2ZoomController.getInstance().setZoomFriendsList();
    }
}
