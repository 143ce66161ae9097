/*
 * Handles the result of a config request. On success it rebuilds the sticker map from the freshly
 * loaded config and, on a large tablet with a chat fragment present, refreshes that fragment's
 * sticker keyboard; errors are ignored.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.chat.stickers.StickersManager;

final class Words2UXActivity$5 implements AppModelCallback<GetConfigCommandResult> {
    final Words2UXActivity activity;

    Words2UXActivity$5(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // com.meldelix.wfframework.appmodel.AppModelCallback
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    }

    @Override // com.meldelix.wfframework.appmodel.AppModelCallback
    public final void onComplete(GetConfigCommandResult getConfigCommandResult) {
        // The application's base context is used rather than the activity.
        StickersManager.getInstance().initStickerMapFromConfig(Words2Application.getInstance().getBaseContext());
        // Only large tablets refresh the keyboard here; chatFragment may be null, so it is checked
        // first.
        if (Words2Application.getInstance().isLargeTablet() && this.activity.chatFragment != null) {
            this.activity.chatFragment.updateStickersKeyboard();
        }
    }
}
