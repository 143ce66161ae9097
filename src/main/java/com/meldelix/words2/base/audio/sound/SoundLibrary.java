/*
 * Keeps Sound objects under integer ids in an Android SparseArray. get returns null for an unknown
 * id, and put under an existing id replaces the earlier entry.
 */
package com.meldelix.words2.base.audio.sound;

import android.util.SparseArray;

/**
 * The registered sounds, by id.
 */
public class SoundLibrary {

    /**
     * Removing or clearing entries does not release the sounds; that is the SoundManager's job.
     */
    private final SparseArray<Sound> sounds = new SparseArray<>();

    public Sound get(int id) {
        return sounds.get(id);
    }

    public void put(int id, Sound sound) {
        sounds.put(id, sound);
    }

    public void remove(int id) {
        sounds.remove(id);
    }

    public void clear() {
        sounds.clear();
    }
}
