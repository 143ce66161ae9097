/*
 * Unchecked exception with a fixed message, thrown by Sound when it is used after release.
 */
package com.meldelix.words2.base.audio.sound.exception;

/**
 * Thrown when a sound is used after it was released.
 */
public class SoundReleasedException extends RuntimeException {

    public SoundReleasedException() {
        super("The sound has been released.");
    }
}
