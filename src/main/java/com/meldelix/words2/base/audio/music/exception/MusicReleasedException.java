/*
 * Unchecked exception with a fixed message, raised when a music is used after its release.
 */
package com.meldelix.words2.base.audio.music.exception;

/**
 * Thrown when a music is used after it was released.
 */
public class MusicReleasedException extends RuntimeException {

    public MusicReleasedException() {
        super("The music has been released.");
    }
}
