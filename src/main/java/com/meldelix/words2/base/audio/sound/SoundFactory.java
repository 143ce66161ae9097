/*
 * Loads a sound from an asset or a resource into the manager's SoundPool and wraps the returned id
 * in a Sound registered with that manager. Both paths lock the manager, so loading and
 * registration form one step for callers sharing it.
 */
package com.meldelix.words2.base.audio.sound;

import android.content.res.AssetFileDescriptor;

import com.meldelix.toybox.BaseApplication;

import java.io.IOException;

public final class SoundFactory {
    private static String assetPathPrefix = "";

    private SoundFactory() {
    }

    public static Sound createSoundFromAsset(final SoundManager soundManager, final String assetPath)
            throws IOException {
        synchronized (soundManager) {
            Sound sound = null;
            AssetFileDescriptor assetFileDescriptor = BaseApplication.getInstance()
                    .getAssets().openFd(assetPathPrefix + assetPath);
            try {
                // The last argument is the load priority; the id comes back before the sample has
                // finished loading.
                int soundId = soundManager.soundPool.load(assetFileDescriptor, 1);

                sound = new Sound(soundManager, soundId);
                soundManager.add(sound);

                return sound;
            } catch (Exception e) {
                throw e;
            } finally {
                // Runs after the return value is computed, so the descriptor is closed on success
                // and failure alike.
                assetFileDescriptor.close();
            }
        }
    }

    public static Sound createSoundFromResource(final SoundManager soundManager, final int resId) {
        synchronized (soundManager) {
            final int soundId = soundManager.soundPool.load(BaseApplication.getInstance(), resId, 1);

            final Sound sound = new Sound(soundManager, soundId);
            soundManager.add(sound);

            return sound;
        }
    }

    public static void onCreate() {
        assetPathPrefix = "";
    }
}
