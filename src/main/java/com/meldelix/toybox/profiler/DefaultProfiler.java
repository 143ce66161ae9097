package com.meldelix.toybox.profiler;

import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.ToyboxConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An implemenation of {@link Profiler}
 */
public class DefaultProfiler implements Profiler {

   // the log tag
   private static final String LOG_TAG = "Profiler";

   // the singleton instance
   private static final DefaultProfiler sSingleton = new DefaultProfiler();

   // the currently active profiles
   private Map<String, Profile> mActiveProfiles = new HashMap<String, Profile>();

   // the completed profiles
   private List<Profile> mCompletedProfiles = new ArrayList<Profile>();

   /**
    * Get the singleton instance of Profiler
    * 
    * @return the singleton instance
    */
   public static DefaultProfiler getInstance() {
      // The single instance is created eagerly, and all profile state is shared across callers
      // through it.
      return sSingleton;
   }

   // hidden constructor
   private DefaultProfiler() {

   }

   /**
    * Ends a profile and optionally prints the stats
    * 
    * @param tag the profile to end
    * @param print whether or not to print the profile timings
    */
   private synchronized void endProfile(String tag, boolean print) {
      // Ending a tag that is not active does nothing. Ending an active one moves it from the
      // active map to the completed list.
      if (mActiveProfiles.containsKey(tag)) {
         Profile profile = mActiveProfiles.get(tag);
         profile.end();
         // Nothing in this class removes completed profiles, so the list grows with every ended
         // profile.
         mCompletedProfiles.add(profile);
         mActiveProfiles.remove(tag);

         // print the profile stats, if applicable
         if (print && ToyboxConstants.PROFILER_MODE) {
            // The profile is moved to the completed list even when logging is off. Only the log
            // line depends on both flags.
            Log.i(LOG_TAG, profile.toString());
         }
      }
   }

   // ========================
   // PUBLIC METHODS
   // ========================

   /**
    * Start profiling a chunk of code
    * 
    * @param tag the name/identifier of the code chunk being profiled
    */
   @Override
   public synchronized void startProfile(String tag) {
      // if the profiler is not active, do nothing
      if (!Toybox.getFeatureManager().isActive("profiler")) {
         // This returns before the end call below, so while the feature is inactive an earlier
         // profile with the same tag keeps running.
         return;
      }

      // end the profile first, if applicable
      endProfile(tag);

      // create and add the profile
      Profile profile = new Profile(tag);
      // The map holds at most one active profile per tag. Restarting a tag ends the previous one
      // first, so its timings go to the completed list instead of being overwritten.
      mActiveProfiles.put(tag, profile);
   }

   /**
    * End profiling a chunk of code
    * 
    * @param tag the name/identifier of the code chunk being profiled
    */
   @Override
   public synchronized void endProfile(String tag) {
      endProfile(tag, false);
   }

   /**
    * End profiling a chunk of code and print the timings to the log
    * 
    * @param tag the name/identifier of the code chunk being profiled
    */
   @Override
   public synchronized void endProfileAndPrint(String tag) {
      endProfile(tag, true);
   }

   /**
    * Set a checkpoint within the profile. This is useful for tracking the time it takes between certain operations
    * within the profile.
    * 
    * @param tag the name/identifier of the code chunk being profiled
    * @param checkpointTag an optional identifier for the checkpoint
    */
   @Override
   public synchronized void checkpoint(String tag, String checkpointTag) {
      // A checkpoint for a tag that is not active is silently dropped.
      if (mActiveProfiles.containsKey(tag)) {
         Profile profile = mActiveProfiles.get(tag);
         profile.checkpoint(checkpointTag);
      }
   }

   /**
    * Print a profiles stats to the log
    */
   @Override
   public synchronized void printProfileStats() {
      if (ToyboxConstants.PROFILER_MODE) {
         // print stats for active profiles
         for (Profile profile : mActiveProfiles.values()) {
            Log.i(LOG_TAG, profile.toString());
         }

         // print stats for completed profiles
         for (Profile profile : mCompletedProfiles) {
            Log.i(LOG_TAG, profile.toString());
         }
      }
   }

   @Override
   public void printProfileStats(String tag) {
      if (ToyboxConstants.PROFILER_MODE) {
         // print active profile
         if (mActiveProfiles.containsKey(tag)) {
            Log.i(LOG_TAG, mActiveProfiles.get(tag).toString());
         }

         // print completed profiles
         for (Profile profile : mCompletedProfiles) {
            // The completed list can hold several profiles with the same tag. All of them are
            // printed, in the order they ended.
            if (profile.getTag().equals(tag))
               Log.i(LOG_TAG, profile.toString());
         }
      }
   }
}
