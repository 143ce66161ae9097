/*
 * Wrapper around the fragment's randomGameListener that forwards every result and error unchanged.
 * Before forwarding, it calls prepareViews and hideProgress when the device is offline. On the
 * success path this extra step also requires a creation result that did not fail.
 */
package com.meldelix.words.ui.game;

import com.meldelix.wfframework.FrameworkServices;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.datamodel.GameCreationResult;

class WordsGameFragment$15
implements AppModelCallback {
    final WordsGameFragment fragment;

    WordsGameFragment$15(WordsGameFragment wordsGameFragment) {
        this.fragment = wordsGameFragment;
    }

    @Override
    public final void onSuccess(Object object2) {
        GameCreationResult n2 = (GameCreationResult)object2;
        if (!n2.isFailed() && !FrameworkServices.isOnline()) {
            this.fragment.prepareViews();
            this.fragment.hideProgress();
        }
        // The forward comes after the offline handling in both branches, so the views are prepared
        // before the listener runs.
        this.fragment.randomGameListener.onSuccess(n2);
    }

    @Override
    public final void onError(ServiceError serviceError, String string2) {
        if (!FrameworkServices.isOnline()) {
            this.fragment.prepareViews();
            this.fragment.hideProgress();
        }
        this.fragment.randomGameListener.onError(serviceError, string2);
    }
}
