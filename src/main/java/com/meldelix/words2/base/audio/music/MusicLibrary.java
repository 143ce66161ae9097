/*
 * Keeps Music objects under integer ids in an Android SparseArray. get returns null for an id that
 * was never put or has been removed, and put under an existing id replaces the earlier entry.
 */
package com.meldelix.words2.base.audio.music;

import android.util.SparseArray;

/**
 * The registered music, by id.
 */
public class MusicLibrary {

    /**
     * Nothing here releases a music when it is removed or cleared; only the mapping is dropped.
     */
    private final SparseArray<Music> musics = new SparseArray<>();

    public Music get(int id) {
        return musics.get(id);
    }

    public void put(int id, Music music) {
        musics.put(id, music);
    }

    public void remove(int id) {
        musics.remove(id);
    }

    public void clear() {
        musics.clear();
    }
}
