/*
 * Plays short sound effects and vibrations through static state set up from a Context. init
 * fetches the vibrator and audio services, loads the raw sound resources into a SoundPool keyed by
 * the cSound ids, and turns sound on. playSound looks up the pool id and plays it scaled to the
 * current music-stream volume. cleanUp releases the pool, after which playSound returns without
 * playing until init runs again.
 */
package com.meldelix.gwf;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.SparseArray;

import com.meldelix.words.R;

// Handle all the sounds and vibration for the game
public class SoundManager
{
	public static final int cVibrateDuration = 500;
	
	/**
	 * The ids are small ints used as keys into mSoundPoolMap, and 0 is never given a sample.
	 */
	public static final int cSoundInvalid = 0;           // always 0
	public static final int cSoundClick = cSoundInvalid + 1;
	public static final int cSoundGameWon = cSoundInvalid + 2;
	public static final int cSoundGameLost = cSoundInvalid + 3;
	public static final int cSoundWWFBloopTrain = cSoundInvalid + 4;
	public static final int cSoundWWFPiecePlaced = cSoundInvalid + 5;
	public static final int cSoundWWFPiecePickedUp = cSoundInvalid + 6;
	public static final int cSoundWWFPointsScored = cSoundInvalid + 7;
	public static final int cSoundWWFShuffleTiles = cSoundInvalid + 8;
	public static final int cSoundWWFBloopTrain_1 = cSoundInvalid + 9;
	public static final int cSoundWWFBloopTrain_2 = cSoundInvalid + 10;
	public static final int cSoundWWFBloopTrain_3 = cSoundInvalid + 11;
	public static final int cSoundWWFBloopTrain_4 = cSoundInvalid + 12;
	public static final int cSoundWWFBloopTrain_5 = cSoundInvalid + 13;
	public static final int cSoundWWFBloopTrain_6 = cSoundInvalid + 14;
	public static final int cSoundWWFBloopTrain_7 = cSoundInvalid + 15;
	public static final int cSoundMax = 1;
	
	private static AudioManager mManager = null;
    private static SoundPool mSoundPool;
    private static SparseArray<Integer> mSoundPoolMap;
    
    private static Vibrator mVibrator = null;
    
    /**
     * Defaults to false and is set true at the end of init, so a call to enableSounds(false) made
     * before init is overridden.
     */
    private static boolean mEnableSounds;
    
    public static void init(Context context)
    {
    	mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		mManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

		initSounds(context);
		
		mEnableSounds = true;
    }
    
    /**
     * Do we play sounds when playSound is called?
     */
    public static void enableSounds(boolean bEnable)
    {
    	mEnableSounds = bEnable;
    }
    
    /**
     * Call during onDestroy to clean up resources
     */
    public static void cleanUp()
    {
    	// Nulling mManager makes later playSound calls return early. The map is cleared but kept,
    	// and the pool is released before its reference is dropped.
    	mVibrator = null;
    	mManager = null;
    	
    	if (mSoundPoolMap != null)
    		mSoundPoolMap.clear();
    	if (mSoundPool != null)
    		mSoundPool.release();
    	mSoundPool = null;
    }
    
    private static void initSounds(Context context)
    {
        // At most 4 sounds play at once on the music stream. Each load returns a sample id at once
        // while decoding continues in the background, and play takes those ids, not the cSound
        // constants.
        mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPoolMap = new SparseArray<Integer>();
        // Each cSound id maps to the sample id that load returned; ids not put here have no entry
        // in the map.
        mSoundPoolMap.put(cSoundClick,             mSoundPool.load(context, R.raw.click, 1));
        mSoundPoolMap.put(cSoundGameWon,           mSoundPool.load(context, R.raw.game_won, 1));
        mSoundPoolMap.put(cSoundGameLost,          mSoundPool.load(context, R.raw.game_lost, 1));
        mSoundPoolMap.put(cSoundWWFPiecePlaced,    mSoundPool.load(context, R.raw.piece_place, 1));
        mSoundPoolMap.put(cSoundWWFPiecePickedUp,  mSoundPool.load(context, R.raw.piece_pickup, 1));
        mSoundPoolMap.put(cSoundWWFPointsScored,   mSoundPool.load(context, R.raw.word_twinkle, 1));
        mSoundPoolMap.put(cSoundWWFShuffleTiles,   mSoundPool.load(context, R.raw.bloop_shuffle, 1));
        mSoundPoolMap.put(cSoundWWFBloopTrain_1,   mSoundPool.load(context, R.raw.blooptrain_1, 1));
        mSoundPoolMap.put(cSoundWWFBloopTrain_2,   mSoundPool.load(context, R.raw.blooptrain_2, 1));
        mSoundPoolMap.put(cSoundWWFBloopTrain_3,   mSoundPool.load(context, R.raw.blooptrain_3, 1));
        mSoundPoolMap.put(cSoundWWFBloopTrain_4,   mSoundPool.load(context, R.raw.blooptrain_4, 1));
        mSoundPoolMap.put(cSoundWWFBloopTrain_5,   mSoundPool.load(context, R.raw.blooptrain_5, 1));
        mSoundPoolMap.put(cSoundWWFBloopTrain_6,   mSoundPool.load(context, R.raw.blooptrain_6, 1));
        mSoundPoolMap.put(cSoundWWFBloopTrain_7,   mSoundPool.load(context, R.raw.piece_pickup, 1));
    }

    public static void playSound(int sndID, boolean bVibrates, boolean bLimitWithTime)
    {
    	// Vibration does not check mEnableSounds, so it still happens when sounds are turned off.
    	if (bVibrates)
    		vibrate();
    	
    	playSound(sndID);
    }
    
    public static void playSound(int sndID)
    {
    	// Returns quietly when sound is off, before init, or after cleanUp.
    	if (!mEnableSounds || mManager == null || mSoundPool == null)
    		return;

		float streamVolumeCurrent = mManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = mManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The sound plays at the user's fraction of the music volume: current 6 of max 15 gives
		// 0.4 on both channels. play is called with priority 1, no looping and normal rate.
		float volume = streamVolumeCurrent / streamVolumeMax;
		mSoundPool.play(mSoundPoolMap.get(sndID), volume, volume, 1, 0, 1f);
    }
    
    private static void vibrate()
    {
    	// Before init, or after cleanUp, there is no vibrator, so this does nothing.
    	if (mVibrator == null)
    		return;
    	// Vibrates for cVibrateDuration, which is 500 milliseconds.
    	mVibrator.vibrate(cVibrateDuration);
    }
}
