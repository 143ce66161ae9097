/*
 * Wraps one SoundPool sound id and remembers the stream it last started, so stop and setLooping
 * act on that stream only. Every public operation except isReleased checks the released flag first
 * and throws once release has run. Release unloads the id from the manager's shared pool and then
 * unregisters the sound from that manager.
 */
package com.meldelix.words2.base.audio.sound;

import com.meldelix.words2.base.audio.sound.exception.SoundReleasedException;

/**
 * One sound loaded into the sound manager's pool. A sound may play many times at once; stop()
 * stops the stream it last started.
 */
public class Sound {

    private final SoundManager soundManager;
    private final int soundId;
    /**
     * This is 0 until play has run. SoundPool.play also returns 0 when it fails, so stop and
     * setLooping then do nothing.
     */
    private int streamId;
    private boolean looping;
    private boolean released;

    Sound(SoundManager soundManager, int soundId) {
        this.soundManager = soundManager;
        this.soundId = soundId;
    }

    public void play() throws SoundReleasedException {
        assertNotReleased();
        float volume = soundManager.getMasterVolume();
        // Both channels get the master volume read at this moment, with priority 1, loop -1
        // (forever) or 0 (once), and rate 1.0. The returned id overwrites the previous one, so an
        // earlier stream can no longer be stopped through this object.
        streamId = soundManager.soundPool.play(soundId, volume, volume, 1, looping ? -1 : 0, 1.0f);
    }

    public void stop() throws SoundReleasedException {
        assertNotReleased();
        if (streamId != 0) {
            soundManager.soundPool.stop(streamId);
        }
    }

    public void setLooping(boolean looping) throws SoundReleasedException {
        assertNotReleased();
        this.looping = looping;
        if (streamId != 0) {
            // Also changes the loop of the stream already playing, not just the flag that the next
            // play reads.
            soundManager.soundPool.setLoop(streamId, looping ? -1 : 0);
        }
    }

    /**
     * Unloads the sound; using it afterwards throws SoundReleasedException.
     */
    public void release() throws SoundReleasedException {
        // A second release throws here instead of unloading the id again.
        assertNotReleased();
        soundManager.soundPool.unload(soundId);
        released = true;
        // Runs after the flag is set, so the manager's releaseAll sees this sound as released even
        // while it is still in its copied list.
        soundManager.remove(this);
    }

    public boolean isReleased() {
        return released;
    }

    private void assertNotReleased() throws SoundReleasedException {
        if (released) {
            throw new SoundReleasedException();
        }
    }
}
