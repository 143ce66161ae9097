/*
 * Builds one SoundPool with game usage, sonification content and at most five simultaneous
 * streams. It also keeps the Sound objects registered with it, so releaseAll can unload each one
 * before releasing the pool. Sounds reach the pool through the package-visible field and register
 * themselves through add and remove.
 */
package com.meldelix.words2.base.audio.sound;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the sound pool that the game's short sounds are loaded into, and their master volume.
 */
public class SoundManager {

    /**
     * When a sixth stream starts, the pool stops another stream to make room.
     */
    private static final int MAX_SIMULTANEOUS_STREAMS = 5;

    final SoundPool soundPool;
    private final List<Sound> sounds = new ArrayList<>();
    /**
     * Sound.play reads this each time it starts a stream. No range is checked here, while
     * SoundPool volumes run from 0.0 to 1.0.
     */
    private float masterVolume = 1.0f;

    public SoundManager() {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(MAX_SIMULTANEOUS_STREAMS)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
    }

    synchronized void add(Sound sound) {
        sounds.add(sound);
    }

    synchronized void remove(Sound sound) {
        sounds.remove(sound);
    }

    public float getMasterVolume() {
        return masterVolume;
    }

    /**
     * Applies to the sounds started from now on.
     */
    public void setMasterVolume(float masterVolume) {
        this.masterVolume = masterVolume;
    }

    /**
     * Releases every sound and the pool itself.
     */
    public synchronized void releaseAll() {
        // A copy is needed because Sound.release calls remove on this manager during the loop. The
        // lock is reentrant, so that call does not deadlock.
        for (Sound sound : new ArrayList<>(sounds)) {
            if (!sound.isReleased()) {
                sound.release();
            }
        }
        sounds.clear();
        // The pool is released last, once every sound is unloaded. Because the field is final,
        // this manager cannot load or play anything afterwards.
        soundPool.release();
    }
}
