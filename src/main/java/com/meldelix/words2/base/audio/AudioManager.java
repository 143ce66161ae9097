/*
 * Contract for sound and music playback keyed by int ids. Sounds and music are registered by asset
 * path, then played, looped or stopped by id, and everything is released at the end.
 */
package com.meldelix.words2.base.audio;

import com.meldelix.words2.base.audio.music.exception.MusicReleasedException;
import com.meldelix.words2.base.audio.sound.exception.SoundReleasedException;

import java.io.IOException;

/**
 * Registers and plays the app's sounds and music by id.
 */
public interface AudioManager {

    void release();

    void setSoundMasterVolume(float pVolume);

    boolean isSoundRegistered(int pSoundId);

    /**
     * Takes the asset at the given path; a read failure comes back as IOException.
     */
    void registerSound(int pSoundId, String pAssetPath) throws IllegalArgumentException, IOException;

    void unregisterSound(int pSoundId) throws IllegalArgumentException, SoundReleasedException;

    boolean isMusicRegistered(int pMusicId);

    void registerMusic(int pSoundId, String pAssetPath) throws IOException;

    void unregisterMusic(int pMusicId) throws IllegalArgumentException, MusicReleasedException;

    /**
     * Unlike playSound, declares no exceptions, so callers need no try block.
     */
    void tryPlaySound(int pSoundId);

    void playSound(int pSoundId) throws IllegalArgumentException, SoundReleasedException;

    void loopSound(int pSoundId) throws IllegalArgumentException, SoundReleasedException;

    void stopLoopSound(int pSoundId) throws SoundReleasedException;

    void playMusic(int pMusicId) throws IllegalArgumentException, MusicReleasedException;

    boolean isMusicPlaying(int pMusicId) throws IllegalArgumentException, MusicReleasedException;

    void stopMusic(int pMusicId) throws IllegalArgumentException, MusicReleasedException;

    /**
     * The user's audio setting and the system sound setting are reported separately.
     */
    boolean isUserPrefAudioEnabled();

    boolean isSystemSoundEnabled();

    /**
     * Hooks for the host to call from its own pause and resume.
     */
    void onPause();

    void onResume();
}
