/*
 * A single shared adapter implements AudioManager by passing every call to the game's own audio
 * manager, fetched from W2ComponentProvider at the moment of each call. It stores no reference, so
 * it keeps no audio state of its own; pools, volumes and registrations all live in the game's
 * manager. Besides the forwarded interface, it adds a start-up hook and a sound switch. The hook
 * only triggers the provider lookup, and the switch writes to the settings manager rather than the
 * audio manager.
 */
package com.meldelix.toybox.sound;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.audio.music.exception.MusicReleasedException;
import com.meldelix.words2.base.audio.sound.exception.SoundReleasedException;

import java.io.IOException;

/**
 * The audio manager that the framework reaches through the toybox: the game's audio manager, as
 * its dependency graph provides it, with the framework's start-up and "all sounds" switch.
 */
public final class ToyboxAudioManager implements AudioManager {

    /**
     * Created eagerly when the class loads; the private constructor makes this the only instance
     * that getInstance can hand out.
     */
    private static final ToyboxAudioManager sInstance = new ToyboxAudioManager();

    public static ToyboxAudioManager getInstance() {
        return sInstance;
    }

    private ToyboxAudioManager() {
    }

    /**
     * Looked up anew on every call rather than kept in a field, so each forwarded method reaches
     * whatever audio manager the provider returns at that moment.
     */
    private static AudioManager getGameAudioManager() {
        return W2ComponentProvider.get().provideAudioManager();
    }

    /**
     * Builds the game's audio manager (its sound and music pools) if it isn't built yet; the
     * framework calls this off the main thread at start-up, before it registers its sounds.
     */
    public void init() {
        // The returned manager is discarded; the call is made only for the side effect of the
        // provider lookup.
        getGameAudioManager();
    }

    /**
     * Turns all game sounds on or off: stores the user's game sound setting, which the audio
     * manager reads before it plays each sound.
     */
    public void setAllSounds(boolean enabled) {
        // Goes through the settings manager, not the audio manager, so no pool state changes and
        // registered sounds stay registered.
        W2ComponentProvider.get().provideSettingsManager().setGameSoundEnabled(enabled);
    }

    @Override
    public void release() {
        getGameAudioManager().release();
    }

    @Override
    public void setSoundMasterVolume(float pVolume) {
        getGameAudioManager().setSoundMasterVolume(pVolume);
    }

    @Override
    public boolean isSoundRegistered(int pSoundId) {
        return getGameAudioManager().isSoundRegistered(pSoundId);
    }

    @Override
    public void registerSound(int pSoundId, String pAssetPath) throws IllegalArgumentException, IOException {
        // Checked exceptions from the game's manager pass through unchanged, as with every
        // forwarded method here.
        getGameAudioManager().registerSound(pSoundId, pAssetPath);
    }

    @Override
    public void unregisterSound(int pSoundId) throws IllegalArgumentException, SoundReleasedException {
        getGameAudioManager().unregisterSound(pSoundId);
    }

    @Override
    public boolean isMusicRegistered(int pMusicId) {
        return getGameAudioManager().isMusicRegistered(pMusicId);
    }

    @Override
    public void registerMusic(int pSoundId, String pAssetPath) throws IOException {
        // pSoundId is the music id here and is handed on as is to registerMusic.
        getGameAudioManager().registerMusic(pSoundId, pAssetPath);
    }

    @Override
    public void unregisterMusic(int pMusicId) throws IllegalArgumentException, MusicReleasedException {
        getGameAudioManager().unregisterMusic(pMusicId);
    }

    @Override
    public void tryPlaySound(int pSoundId) {
        // Unlike playSound below, this variant declares none of the released-pool exceptions.
        getGameAudioManager().tryPlaySound(pSoundId);
    }

    @Override
    public void playSound(int pSoundId) throws IllegalArgumentException, SoundReleasedException {
        getGameAudioManager().playSound(pSoundId);
    }

    @Override
    public void loopSound(int pSoundId) throws IllegalArgumentException, SoundReleasedException {
        getGameAudioManager().loopSound(pSoundId);
    }

    @Override
    public void stopLoopSound(int pSoundId) throws SoundReleasedException {
        getGameAudioManager().stopLoopSound(pSoundId);
    }

    @Override
    public void playMusic(int pMusicId) throws IllegalArgumentException, MusicReleasedException {
        getGameAudioManager().playMusic(pMusicId);
    }

    @Override
    public boolean isMusicPlaying(int pMusicId) throws IllegalArgumentException, MusicReleasedException {
        return getGameAudioManager().isMusicPlaying(pMusicId);
    }

    @Override
    public void stopMusic(int pMusicId) throws IllegalArgumentException, MusicReleasedException {
        getGameAudioManager().stopMusic(pMusicId);
    }

    @Override
    public boolean isUserPrefAudioEnabled() {
        return getGameAudioManager().isUserPrefAudioEnabled();
    }

    @Override
    public boolean isSystemSoundEnabled() {
        return getGameAudioManager().isSystemSoundEnabled();
    }

    @Override
    public void onPause() {
        getGameAudioManager().onPause();
    }

    @Override
    public void onResume() {
        getGameAudioManager().onResume();
    }
}
