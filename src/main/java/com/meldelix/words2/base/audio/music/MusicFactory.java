/*
 * Opens an asset, feeds its byte range to a new media player, prepares it and wraps it in a Music
 * registered with the given manager; asset paths are joined to a static prefix that onCreate
 * resets.
 */
package com.meldelix.words2.base.audio.music;

import android.content.res.AssetFileDescriptor;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.words2.base.audio.ReferencedMediaPlayer;

import java.io.IOException;

public final class MusicFactory {
    private static String assetPathPrefix = "";

    private MusicFactory() {}

    public static Music createMusicFromAsset(MusicManager musicManager,
            String assetPath) throws IOException {
        ReferencedMediaPlayer mediaPlayer = new ReferencedMediaPlayer();

        AssetFileDescriptor assetFileDescriptor = BaseApplication.getInstance()
                .getAssets().openFd(assetPathPrefix + assetPath);
        try {
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
        } finally {
            // Closed in finally so the descriptor is released even if setDataSource throws.
            assetFileDescriptor.close();
        }
        // If this throws, no Music is built or registered.
        mediaPlayer.prepare();

        Music music = new Music(musicManager, mediaPlayer);
        musicManager.add(music);

        return music;
    }

    public static void onCreate() {
        assetPathPrefix = "";
    }
}
