/*
 * Wraps one MediaPlayer together with the MusicManager that tracks it. Every operation first
 * checks the released flag and throws MusicReleasedException once release has run. release also
 * removes the music from its manager.
 */
package com.meldelix.words2.base.audio.music;

import android.media.MediaPlayer;

import com.meldelix.words2.base.audio.music.exception.MusicReleasedException;

/**
 * One piece of music, played by its own media player.
 */
public class Music {

    private final MusicManager musicManager;
    private final MediaPlayer mediaPlayer;
    /**
     * False until release succeeds and never reset, so a released Music stays unusable.
     */
    private boolean released;

    Music(MusicManager musicManager, MediaPlayer mediaPlayer) {
        this.musicManager = musicManager;
        this.mediaPlayer = mediaPlayer;
    }

    public void play() throws MusicReleasedException {
        assertNotReleased();
        mediaPlayer.start();
    }

    /**
     * Stops the music and goes back to its start.
     */
    public void stop() throws MusicReleasedException {
        assertNotReleased();
        // Pausing only while playing, then seeking to 0, makes the next play start from the
        // beginning.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        mediaPlayer.seekTo(0);
    }

    public boolean isPlaying() throws MusicReleasedException {
        assertNotReleased();
        return mediaPlayer.isPlaying();
    }

    /**
     * Releases the player; using the music afterwards throws MusicReleasedException.
     */
    public void release() throws MusicReleasedException {
        // A second release throws here before touching the player. The flag is set before the
        // music is removed from its manager.
        assertNotReleased();
        mediaPlayer.release();
        released = true;
        musicManager.remove(this);
    }

    public boolean isReleased() {
        return released;
    }

    private void assertNotReleased() throws MusicReleasedException {
        if (released) {
            throw new MusicReleasedException();
        }
    }
}
