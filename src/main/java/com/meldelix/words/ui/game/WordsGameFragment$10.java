/*
 * Callback that accepts both outcomes of an app-model request and acts on neither; it keeps a
 * reference to the fragment but never reads it.
 */
package com.meldelix.words.ui.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.ServiceError;

class WordsGameFragment$10
implements AppModelCallback {
    final WordsGameFragment fragment;

    WordsGameFragment$10(WordsGameFragment wordsGameFragment) {
        this.fragment = wordsGameFragment;
    }

    @Override
    public final void onSuccess(Object object2) {
    }

    @Override
    public final void onError(ServiceError serviceError, String string2) {
    }
}
