/*
 * Stores a player's local settings: volumes, on/off switches, first-run and first-sync flags, a
 * timestamp, and the background notification interval, which is held as an index into a fixed
 * table of seconds. There is no constructor, so a new instance has zero volumes, every flag false,
 * and index 0, which is five minutes. equals and hashCode both cover the same ten fields, so equal
 * instances give equal hashes. Every field is mutable, so an instance must not be changed while it
 * sits in a hash-based collection.
 */
package com.meldelix.wfframework.datamodel;

import com.meldelix.toybox.utils.EqualsUtils;
import com.meldelix.toybox.utils.HashCodeUtils;

public class WFUserPreferences
{
    //===========================================================
    // Constants
    //===========================================================
    private static final long[] BACKGROUND_NOTIFICATION_INTERVALS = 
    {
        // In Seconds
        5 * 60L,    // 5 Minutes
        15 * 60L,   // 15 Minutes
        30 * 60L,   // 30 Minutes
        60 * 60L,   // 1 Hour
        6 * 60L * 60L,      // 6 Hours
        12 * 60L * 60L,     // 12 Hours
        -1L,        // Disabled
    };
    
    
    //===========================================================
    // Fields
    //===========================================================
    private int mSoundEffectsVolume;
    private int mMusicVolume;
    private boolean mVibrationEnabled;
    private boolean mSoundsEnabled;
    private boolean mTutorialEnabled;
    /**
     * Valid values are 0 to 6, positions in BACKGROUND_NOTIFICATION_INTERVALS; the setter does not
     * check the range, so a bad index only fails when the interval is read.
     */
    private int mBackgroundNotificationIntervalIndex;
    private boolean mShakeEnabled;
    private boolean mFirstTimeUserExperienceCompleted;
    /**
     * Only stored and compared; no unit or meaning is applied to it in this class.
     */
    private long mLastShownGWFRenameNotificationTime;
    private boolean mFirstTimeSyncCompleted;
    
    //===========================================================
    // Getter & Setter
    //===========================================================
    /**
     * @return the soundEffectsVolume
     */
    public int getSoundEffectsVolume()
    {
        return mSoundEffectsVolume;
    }
    /**
     * @param soundEffectsVolume the soundEffectsVolume to set
     */
    public void setSoundEffectsVolume(int soundEffectsVolume)
    {
        this.mSoundEffectsVolume = soundEffectsVolume;
    }
    /**
     * @return the musicVolume
     */
    public int getMusicVolume()
    {
        return mMusicVolume;
    }
    /**
     * @param musicVolume the musicVolume to set
     */
    public void setMusicVolume(int musicVolume)
    {
        this.mMusicVolume = musicVolume;
    }
    /**
     * @return the vibrationEnabled
     */
    public boolean isVibrationEnabled()
    {
        return mVibrationEnabled;
    }
    /**
     * @param vibrationEnabled the vibrationEnabled to set
     */
    public void setVibrationEnabled(boolean vibrationEnabled)
    {
        this.mVibrationEnabled = vibrationEnabled;
    }
    /**
     * @return the soundsEnabled
     */
    public boolean isSoundsEnabled()
    {
        return mSoundsEnabled;
    }
    /**
     * @param soundsEnabled the soundsEnabled to set
     */
    public void setSoundsEnabled(boolean soundsEnabled)
    {
        this.mSoundsEnabled = soundsEnabled;
    }
    /**
     * @return the tutorialEnabled
     */
    public boolean isTutorialEnabled()
    {
        return mTutorialEnabled;
    }
    /**
     * @param tutorialEnabled the tutorialEnabled to set
     */
    public void setTutorialEnabled(boolean tutorialEnabled)
    {
        this.mTutorialEnabled = tutorialEnabled;
    }

    /**
     * @return the shakeEnabled
     */
    public boolean isShakeEnabled()
    {
        return mShakeEnabled;
    }
    /**
     * @param shakeEnabled the shakeEnabled to set
     */
    public void setShakeEnabled(boolean shakeEnabled)
    {
        this.mShakeEnabled = shakeEnabled;
    }

    /**
     * Sets the index of the background notification interval
     * @param intervalIndex
     */
    public void setBackgroundNotificationIntervalIndex(int intervalIndex)
    {
        // Any int is stored; values outside 0 to 6 make getBackgroundNotificationInterval throw.
        mBackgroundNotificationIntervalIndex = intervalIndex;
    }
    
    /**
     * Gets the index of the background notification interval
     * @return the backgroundNotificationIntervalIndex
     */
    public int getBackgroundNotificationIntervalIndex()
    {
        return mBackgroundNotificationIntervalIndex;
    }
    
    /**
     * Gets the background notification interval in seconds
     */
    public long getBackgroundNotificationInterval()
    {
        // Looks the stored index up in the table: index 0 gives 5 * 60 = 300 seconds, index 4
        // gives 6 * 60 * 60 = 21600, and index 6 gives -1, the disabled entry; an index below 0 or
        // above 6 throws ArrayIndexOutOfBoundsException.
        return BACKGROUND_NOTIFICATION_INTERVALS[mBackgroundNotificationIntervalIndex];
    }
    
    public void setFirstTimeUserExperienceCompleted(boolean firstTimeUserExperienceCompleted)
    {
        mFirstTimeUserExperienceCompleted = firstTimeUserExperienceCompleted;
    }
    
    public boolean isFirstTimeUserExperienceCompleted()
    {
        return mFirstTimeUserExperienceCompleted;
    }
    
    public void setLastShownGWFRenameNotificationTime(long lastShownGWFRenameNotificationTime)
    {
    	mLastShownGWFRenameNotificationTime = lastShownGWFRenameNotificationTime;
    }
    
    public long getLastShownGWFRenameNotificationTime()
    {
    	return mLastShownGWFRenameNotificationTime;
    }
    
    public void setFirstTimeSyncCompleted(boolean firstSyncCompleted) 
    {
    	mFirstTimeSyncCompleted = firstSyncCompleted;
    }
    
    public boolean isFirstTimeSyncCompleted() 
    {
    	return mFirstTimeSyncCompleted;
    }
    
    //===========================================================
    // Methods for/from SuperClass/Interfaces
    //===========================================================
    @Override
    public boolean equals(Object that)
    {
        // Starts true so that the same-instance case needs no further work; only a type mismatch
        // or a differing field turns it false.
        boolean areEqual = true;
        
        if(this == that) areEqual = true;
        else if (!(that instanceof WFUserPreferences)) areEqual = false;
        else
        {
            WFUserPreferences thatWFUserPreferences = (WFUserPreferences) that;
            // All ten fields must match, including the index rather than the interval it maps to;
            // a null or a different type has already returned false above.
            if( ! ( EqualsUtils.areEqual(this.mSoundEffectsVolume, thatWFUserPreferences.getSoundEffectsVolume()) &&
                    EqualsUtils.areEqual(this.mMusicVolume, thatWFUserPreferences.getMusicVolume()) &&
                    EqualsUtils.areEqual(this.mVibrationEnabled, thatWFUserPreferences.isVibrationEnabled()) &&
                    EqualsUtils.areEqual(this.mSoundsEnabled, thatWFUserPreferences.isSoundsEnabled()) &&
                    EqualsUtils.areEqual(this.mTutorialEnabled, thatWFUserPreferences.isTutorialEnabled()) &&
                    EqualsUtils.areEqual(this.mBackgroundNotificationIntervalIndex, thatWFUserPreferences.getBackgroundNotificationIntervalIndex()) &&
                    EqualsUtils.areEqual(this.mShakeEnabled, thatWFUserPreferences.isShakeEnabled()) &&
                    EqualsUtils.areEqual(this.mFirstTimeUserExperienceCompleted, thatWFUserPreferences.isFirstTimeUserExperienceCompleted()) &&
                    EqualsUtils.areEqual(this.mFirstTimeSyncCompleted, thatWFUserPreferences.isFirstTimeSyncCompleted()) &&
                    EqualsUtils.areEqual(this.mLastShownGWFRenameNotificationTime, thatWFUserPreferences.getLastShownGWFRenameNotificationTime())))
            {
                areEqual = false;
            }
        
        }
        return areEqual;
    }
    
    @Override
    public int hashCode()
    {
        // Starts from 23 and folds in the same ten fields equals compares; the order differs from
        // equals, which does not matter, because equal instances give equal hashes either way.
        int result = 23;
        result = HashCodeUtils.hash(result, mSoundEffectsVolume);
        result = HashCodeUtils.hash(result, mVibrationEnabled);
        result = HashCodeUtils.hash(result, mTutorialEnabled);
        result = HashCodeUtils.hash(result, mBackgroundNotificationIntervalIndex);
        result = HashCodeUtils.hash(result, mShakeEnabled);
        result = HashCodeUtils.hash(result, mMusicVolume);
        result = HashCodeUtils.hash(result, mSoundsEnabled);
        result = HashCodeUtils.hash(result, mFirstTimeUserExperienceCompleted);
        result = HashCodeUtils.hash(result, mLastShownGWFRenameNotificationTime);
        result = HashCodeUtils.hash(result, mFirstTimeSyncCompleted);
        
        return result;
    }
}
