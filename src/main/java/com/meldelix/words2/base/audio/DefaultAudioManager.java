/*
 * Keeps integer-keyed registries of sounds and music, each built from an asset path by a factory
 * tied to its manager, and gates playback on the device ringer mode and a user setting. Ids must
 * be registered before play, loop, stop or query calls, and unknown ids raise
 * IllegalArgumentException unless playback is currently disabled. Looping sounds are tracked in a
 * separate map so stopLoopSound can find them. onPause saves the sound master volume and mutes it,
 * and onResume restores the saved value. release empties both libraries, releases through the
 * managers and drops the system audio manager.
 */
package com.meldelix.words2.base.audio;

import android.util.Log;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.audio.music.Music;
import com.meldelix.words2.base.audio.music.MusicFactory;
import com.meldelix.words2.base.audio.music.MusicLibrary;
import com.meldelix.words2.base.audio.music.MusicManager;
import com.meldelix.words2.base.audio.music.exception.MusicReleasedException;
import com.meldelix.words2.base.audio.sound.Sound;
import com.meldelix.words2.base.audio.sound.SoundFactory;
import com.meldelix.words2.base.audio.sound.SoundLibrary;
import com.meldelix.words2.base.audio.sound.SoundManager;
import com.meldelix.words2.base.audio.sound.exception.SoundReleasedException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultAudioManager implements AudioManager
{
    private static final String logTag = DefaultAudioManager.class.getSimpleName();
    private final SoundManager soundManager;
    private final SoundLibrary soundLibrary;
    private final MusicManager musicManager;
    private final MusicLibrary musicLibrary;
    /**
     * Not final because release sets it to null, after which isSystemSoundEnabled returns true
     * without reading the ringer mode or the user setting.
     */
    private android.media.AudioManager audioManager;
    /**
     * Holds sounds started by loopSound, keyed by id. An entry leaves the map only through
     * stopLoopSound.
     */
    private final Map<Integer, Sound> loopingSounds;
    /**
     * Holds the master volume saved before muting in onPause. It starts as the manager's initial
     * volume so an onResume without a prior onPause leaves the volume unchanged.
     */
    private float savedMasterVolume;

    @Inject
    DefaultAudioManager(BaseApplication application)
    {
        this.soundManager = new SoundManager();
        this.soundLibrary = new SoundLibrary();
        this.musicManager = new MusicManager();
        this.musicLibrary = new MusicLibrary();
        // The system audio service is used only to read the ringer mode.
        this.audioManager = (android.media.AudioManager) application.getSystemService(BaseApplication.AUDIO_SERVICE);
        this.loopingSounds = new HashMap<>();
        this.savedMasterVolume = this.soundManager.getMasterVolume();
    }

    @Override
    public void release()
    {
        this.audioManager = null;

        // Emptying the libraries makes every id unregistered, so later register calls accept old
        // ids and play calls treat them as unknown.
        this.soundLibrary.clear();
        this.musicLibrary.clear();

        this.soundManager.releaseAll();
        this.musicManager.releaseAll();
    }

    @Override
    public void setSoundMasterVolume(float pVolume)
    {
        this.soundManager.setMasterVolume(pVolume);
    }

    @Override
    public boolean isSoundRegistered(int pSoundId)
    {
        return this.soundLibrary.get(pSoundId) != null;
    }

    @Override
    public void registerSound(int pSoundId, String pAssetPath) throws IllegalArgumentException, IOException
    {
        // The duplicate check runs before the asset is loaded, so the existing sound is kept and
        // no asset is read.
        if (this.soundLibrary.get(pSoundId) != null) {
            throw new IllegalArgumentException("pSoundId: '" + pSoundId + "' already used.");
        }

        // An IOException from loading propagates and nothing is stored under the id.
        final Sound sound = SoundFactory.createSoundFromAsset(this.soundManager, pAssetPath);
        this.soundLibrary.put(pSoundId, sound);
    }

    @Override
    public void unregisterSound(int pSoundId) throws IllegalArgumentException, SoundReleasedException
    {
        final Sound sound = this.soundLibrary.get(pSoundId);
        if (sound == null) {
            throw new IllegalArgumentException("Unexpected pSoundId: '" + pSoundId + "'.");
        } else {
            // The id is removed before release, so if release throws SoundReleasedException the id
            // is already free for reuse.
            this.soundLibrary.remove(pSoundId);
        }

        sound.release();
    }

    @Override
    public boolean isMusicRegistered(int pMusicId)
    {
        return this.musicLibrary.get(pMusicId) != null;
    }

    @Override
    public void registerMusic(int pSoundId, String pAssetPath) throws IOException
    {
        // Applies the same duplicate-id rule as registerSound, but to the music library.
        if (this.musicLibrary.get(pSoundId) != null) {
            throw new IllegalArgumentException("pMusicId: '" + pSoundId + "' already used.");
        }

        final Music music = MusicFactory.createMusicFromAsset(this.musicManager, pAssetPath);
        this.musicLibrary.put(pSoundId, music);
    }

    @Override
    public void unregisterMusic(int pMusicId) throws IllegalArgumentException, MusicReleasedException
    {
        final Music music = this.musicLibrary.get(pMusicId);
        if (music == null) {
            throw new IllegalArgumentException("Unexpected pMusicId: '" + pMusicId + "'.");
        } else {
            this.musicLibrary.remove(pMusicId);
        }

        music.release();
    }

    @Override
    public void tryPlaySound(int pSoundId)
    {
        // Swallows any failure, including an unknown id, and only logs a warning.
        try {
            playSound(pSoundId);
        } catch (Exception e) {
            Log.w(logTag, "Exception", e);
        }
    }

    @Override
    public void playSound(int pSoundId) throws IllegalArgumentException, SoundReleasedException
    {
        startSound(pSoundId, false);
    }

    private Sound startSound(int pSoundId, boolean pLooping)
    {
        // Returns the started sound so that looping sounds can be stopped later
        if(!this.isSystemSoundEnabled())
            return null;

        // The lookup happens after the enabled check, so while sound is disabled an unregistered
        // id returns null instead of throwing.
        final Sound sound = this.soundLibrary.get(pSoundId);
        if (sound == null) {
            throw new IllegalArgumentException("Unexpected pSoundId: '" + pSoundId + "'.");
        }

        // The looping flag is set on every start, so a sound that was looped plays once when
        // started again through playSound.
        sound.setLooping(pLooping);
        sound.play();
        return sound;
    }

    @Override
    public void loopSound(int pSoundId) throws IllegalArgumentException, SoundReleasedException
    {
        // A null result means sound was disabled, so nothing is tracked and a later stopLoopSound
        // for this id does nothing.
        Sound sound = this.startSound(pSoundId, true);
        if (sound != null) {
            this.loopingSounds.put(pSoundId, sound);
        }
    }

    @Override
    public void stopLoopSound(int pSoundId) throws SoundReleasedException
    {
        // Ids that were never looped are ignored silently, unlike stopMusic, which throws for
        // unknown ids.
        if (this.loopingSounds.containsKey(pSoundId)) {
            this.loopingSounds.get(pSoundId).stop();
            this.loopingSounds.remove(pSoundId);
        }
    }

    @Override
    public void playMusic(int pMusicId) throws IllegalArgumentException, MusicReleasedException
    {
        // Returns silently while disabled, even for an unregistered id.
        if(!this.isSystemSoundEnabled())
            return;

        final Music music = this.musicLibrary.get(pMusicId);

        if (music == null) {
            throw new IllegalArgumentException("Unexpected pMusicId: '" + pMusicId + "'.");
        }

        music.play();
    }

    @Override
    public boolean isMusicPlaying(int pMusicId) throws IllegalArgumentException, MusicReleasedException
    {
        // Not gated on isSystemSoundEnabled, so it throws for unknown ids even while audio is
        // disabled.
        final Music music = this.musicLibrary.get(pMusicId);

        if (music == null) {
            throw new IllegalArgumentException("Unexpected pMusicId: '" + pMusicId + "'.");
        }

        return music.isPlaying();
    }

    @Override
    public void stopMusic(int pMusicId) throws IllegalArgumentException, MusicReleasedException
    {
        final Music music = this.musicLibrary.get(pMusicId);

        if (music == null) {
            throw new IllegalArgumentException("Unexpected pMusicId: '" + pMusicId + "'.");
        }

        music.stop();
    }

    @Override
    public boolean isUserPrefAudioEnabled()
    {
        // Read from the settings manager on each call, so a changed preference takes effect at the
        // next play.
        return W2ComponentProvider.get().provideSettingsManager().isGameSoundEnabled();
    }

    @Override
    public boolean isSystemSoundEnabled()
    {
        if(this.audioManager==null)
        {
            return true;
        }
        // Silent and vibrate modes both disable audio; any other mode still requires the user
        // preference to be on.
        int ringerMode = this.audioManager.getRingerMode();
        return  ringerMode != android.media.AudioManager.RINGER_MODE_SILENT
        && ringerMode != android.media.AudioManager.RINGER_MODE_VIBRATE
                &&
                isUserPrefAudioEnabled();
    }

    @Override
    public void onPause()
    {
        // Two onPause calls without an onResume between them save 0 on the second call, so
        // onResume then restores 0.
        this.savedMasterVolume = soundManager.getMasterVolume();
        this.setSoundMasterVolume(0); // Muted until onResume restores the saved volume
    }

    @Override
    public void onResume()
    {
        this.setSoundMasterVolume(this.savedMasterVolume);
    }
}
