/*
 * Handles the submit-move lifecycle for the fragment. When a move finishes it may record the music
 * playback state and stores the played move in the activity result. It then closes the board if
 * closeAfterMove asks for that. Failures are forwarded to the GL thread through $13$1, and the
 * start event is ignored.
 */
package com.meldelix.words2.ui.game;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.jni.Words2Callbacks;

final class Words2GameFragment$13 implements IGameManager.ISubmitMoveCallback {

    final Words2GameFragment fragment;

    Words2GameFragment$13(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubmitMoveStarted(final Move move) {
    }

    @Override
    public final void onSubmitMoveFinished(final Move move) {
        // Read the sticky music state broadcast without registering a receiver.
        if (Words2Config.isResumeMusicAfterVideoAdActivated() && fragment.getContext() != null) {
            Intent musicState = fragment.getContext().registerReceiver(null, fragment.musicStateFilter);
            if (musicState != null) {
                // The extra defaults to false, so a missing "playing" value clears adsPausedFlag
                // instead of leaving its old value.
                fragment.adsPausedFlag = musicState.getBooleanExtra("playing", false);
            }
        }

        // The caller of the activity gets the move id and its game id, which identify the move
        // just played.
        Intent result = new Intent();
        result.putExtra("LAST_MOVE_PLAYED", move.getMoveId());
        result.putExtra("LAST_MOVE_GAME_ID", move.getGameId());
        // Notifications are updated and the result is set only while the fragment is attached,
        // because getActivity() is null otherwise.
        if (fragment.isAdded()) {
            Words2Callbacks.updateMoveNotifications();
            fragment.getActivity().setResult(Activity.RESULT_OK, result);
        }

        // A negative closeAfterMove keeps the board open. For example, 0 first clears dialogs with
        // cleanUpDialogs(true) and then calls onBackPressed(0), while -1 skips both steps.
        if (fragment.closeAfterMove >= 0) {
            fragment.cleanUpDialogs(true);
            fragment.onBackPressed(fragment.closeAfterMove);
        }
    }

    @Override
    public final void onSubmitMoveFailed(final Move move, final AppModelErrorCode errorCode, final String message) {
        fragment.runOnGLThread(new Words2GameFragment$13$1(this));
    }

}
