package com.meldelix.toybox.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;

import com.meldelix.toybox.Toybox;

/**
 * An implementation of {@link Sound} that uses a sound pool for playing sounds.
 */
public class SoundManager implements Sound {

   // the singleton instance
   private static final Sound sSingleton = new SoundManager();

   private SoundPool mSoundPool = null;
   private AudioManager mManager = null;
   private SparseArray<Integer> mSounds;

   public static Sound getInstance() {
      return sSingleton;
   }

   @Override
   public void init(Context context) {
      // initialize our state objects
      mManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      // At most two sounds play at once, on the music stream.
      mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
      mSounds = new SparseArray<Integer>();
   }

   @Override
   public void cleanUp() {
      // nuke our state
      mManager = null;
      // The null check lets cleanUp run before init. Afterwards playSound bails because the
      // manager and pool are null.
      if (mSounds != null) {
         mSounds.clear();
      }
      if (mSoundPool != null) {
         mSoundPool.release();
      }
      mSoundPool = null;
   }

   @Override
   public void playSound(int soundNum) {
      // check to see that the sound is registered
      if (!Toybox.getSoundManager().isSoundRegistered(soundNum)) {
         // bail - the sound isn't registered
         return;
      }

      // check to see if the user has turned off sounds
      if (!Toybox.getConfigManager().getBoolean("enable_sounds", true)) {
         // bail - the user has turned off sounds
         return;
      }

      // make sure our state objects are valid
      if (mManager == null || mSoundPool == null) {
         // bail - invalid state
         return;
      }

      // calculate the volume
      float streamVolumeCurrent = mManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      float streamVolumeMax = mManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      // This scales playback to the user's music volume as a value from 0 to 1. For example, 6 of
      // 15 gives 0.4.
      float volume = streamVolumeCurrent / streamVolumeMax;

      // play the sound
      mSoundPool.play(mSounds.get(soundNum), volume, volume, 1, 0, 1f);
   }

   @Override
   public void registerSound(Context context, int soundNum, int resourceId) {
      // This requires init first, because the map and pool are null before it. Registering the
      // same soundNum again replaces the stored pool id.
      mSounds.put(soundNum, mSoundPool.load(context, resourceId, 1));
   }

   @Override
   public boolean isSoundRegistered(int soundNum) {
      // This is false for every sound after cleanUp, which clears the map.
      return (mSounds.get(soundNum) != null);
   }

}
