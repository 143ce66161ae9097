package com.meldelix.words2;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.data.GetConfigCommandResult;

/**
 * The follow-up runs whether the config fetch fails or completes, so startup does not wait on a
 * good config.
 */
final class Words2UXActivity$11 implements AppModelCallback<GetConfigCommandResult> {
    final Words2UXActivity activity;

    Words2UXActivity$11(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        this.activity.applyWordListsOnce();
    }

    @Override
    public final void onComplete(GetConfigCommandResult result) {
        this.activity.applyWordListsOnce();
    }
}
