/*
 * Releases the MediaPlayer it is attached to as soon as playback completes, so each player created
 * for a notification sound frees its resources after a single play.
 */
package com.meldelix.words2.inlinenotifications;

import android.media.MediaPlayer;

final class Words2InlineNotification$5 implements MediaPlayer.OnCompletionListener {
    final Words2InlineNotification notification;

    Words2InlineNotification$5(Words2InlineNotification notif) {
        this.notification = notif;
    }

    @Override
    public final void onCompletion(MediaPlayer finishedMediaPlayer) {
        finishedMediaPlayer.release();
    }
}
