/*
 * Callback given to the config fetch that Words2AuthActivity.onCreate starts. It keeps a reference
 * to that activity, but onComplete and onError both have empty bodies, so neither the fetched
 * result nor an error is acted on here.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.data.GetConfigCommandResult;

final class Words2AuthActivity$1 implements AppModelCallback<GetConfigCommandResult> {
    final Words2AuthActivity activity;

    Words2AuthActivity$1(Words2AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(GetConfigCommandResult result) {
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String message) {
    }
}
