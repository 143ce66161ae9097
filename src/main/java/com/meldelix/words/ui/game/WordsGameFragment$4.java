/*
 * Service callback for a nudge request that sets the fragment's view state to the Progress ordinal
 * whether the call succeeds or fails.
 */
package com.meldelix.words.ui.game;

import android.util.Log;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.ui.game.GameViewState;

final class WordsGameFragment$4 implements ServiceCallback {
    final WordsGameFragment fragment;

    WordsGameFragment$4(final WordsGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(final ServiceError serviceError, final String message) {
        this.fragment.setViewState(GameViewState.Progress.ordinal());
        // Failures are only logged, using the tag as given and the service's message; the
        // ServiceError object is not used.
        Log.e("Error during nudge", message);
    }

    @Override
    public final void onSuccess(final Object result) {
        this.fragment.setViewState(GameViewState.Progress.ordinal());
    }
}
