/*
 * Collects every music passed to add so that releaseAll can release the ones still live and then
 * forget them all. add, remove and releaseAll share one lock, the manager itself.
 */
package com.meldelix.words2.base.audio.music;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the loaded music, to release it all at once.
 */
public class MusicManager {

    private final List<Music> musics = new ArrayList<>();

    synchronized void add(Music music) {
        musics.add(music);
    }

    synchronized void remove(Music music) {
        musics.remove(music);
    }

    public synchronized void releaseAll() {
        // Loops over a copy, so a release that calls back into remove cannot change the list being
        // walked. The monitor is reentrant, so such a call from this thread does not block.
        for (Music music : new ArrayList<>(musics)) {
            if (!music.isReleased()) {
                music.release();
            }
        }
        // Clears the list after the loop, so entries that were already released are dropped too.
        musics.clear();
    }
}
