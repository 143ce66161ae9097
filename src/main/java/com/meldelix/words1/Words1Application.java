/*
 * Supplies the Words1 product's fixed settings to the shared Words3Application base:
 * install-tracking tokens and event codes, numeric app ids, game name, authority suffix, help URL,
 * SKU and fast-mode native ad slot. Most getters return a constant or delegate to a helper.
 * attemptMigration is the exception: the first time it runs, it resets the stored auth session and
 * config data, then records that in a flag kept in the "Words1" preferences.
 */
package com.meldelix.words1;

import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.Words3Application;

public class Words1Application extends Words3Application implements Words1Constants {

    /**
     * Built once when the class loads and shared by every call to getAdjustConfig. It takes an app
     * token, an app secret made of five long values, and then AdjustEventData pairs, each pairing
     * an event name with a short code; tracking a new event means adding a pair here.
     */
    private static final Words2InstallTracker.AdjustConfig adjustConfig =
            new Words2InstallTracker.AdjustConfig(
                    "ADJUST_APP_TOKEN",
                    new Words2InstallTracker.AdjustAppSecret(
                            0L,
                            0L,
                            0L,
                            0L,
                            0L
                    ),
                    new Words2InstallTracker.AdjustEventData("AppOpen", "w83br6"),
                    new Words2InstallTracker.AdjustEventData("AnonID_created", "mowqn7"),
                    new Words2InstallTracker.AdjustEventData("FTUEComplete", "kkgezn"),
                    new Words2InstallTracker.AdjustEventData("TutorialComplete", "30ykb7"),
                    new Words2InstallTracker.AdjustEventData("MovesPlayed", "22ihqh"),
                    new Words2InstallTracker.AdjustEventData("Purchase", "u4hom0"),
                    new Words2InstallTracker.AdjustEventData("Registration", "j7qhhw"),
                    new Words2InstallTracker.AdjustEventData("adjust_device_tracking", "d4gj86"),
                    new Words2InstallTracker.AdjustEventData("GameUpdated", "idesze"),
                    new Words2InstallTracker.AdjustEventData("Create_Account_Email", "mtht6z"),
                    new Words2InstallTracker.AdjustEventData("Create_Account_Facebook", "iqw0mn"),
                    new Words2InstallTracker.AdjustEventData("Create_Account_SMS", "ng6a7l"),
                    new Words2InstallTracker.AdjustEventData("Create_Account_NoAuth", "40rp9z"),
                    new Words2InstallTracker.AdjustEventData("Create_Game_PvP", "5u0c5d"),
                    new Words2InstallTracker.AdjustEventData("Create_Game_PvP_Friends", "c1czd4"),
                    new Words2InstallTracker.AdjustEventData("Create_Game_PvP_Username", "plym0a"),
                    new Words2InstallTracker.AdjustEventData("Create_Game_SoChal", "amjf2x"),
                    new Words2InstallTracker.AdjustEventData("Complete_Game_PvP", "r3gf59"),
                    new Words2InstallTracker.AdjustEventData("Complete_Tier1_SoChal", "c22q75"),
                    new Words2InstallTracker.AdjustEventData("DLB_Claim", "p5x52q"),
                    new Words2InstallTracker.AdjustEventData("DailyGoal_Completed", "s0rsx8"),
                    new Words2InstallTracker.AdjustEventData("Event_Milestone1_Complete", "gu7u8q"),
                    new Words2InstallTracker.AdjustEventData("Event_Milestone3_Complete", "uxuszb"),
                    new Words2InstallTracker.AdjustEventData("Live_AcceptRules", "tpvo49"),
                    new Words2InstallTracker.AdjustEventData("Live_Q1", "fv2j5q"),
                    new Words2InstallTracker.AdjustEventData("Live_Q6", "vlg6xk"),
                    new Words2InstallTracker.AdjustEventData("Live_Q12", "n6f7aj"),
                    new Words2InstallTracker.AdjustEventData("TileStyles_Favorite", "3a60zk")
            );

    @Override
    public Words2InstallTracker.AdjustConfig getAdjustConfig() {
        return adjustConfig;
    }

    @Override
    public int getMeldelixAppId() {
        return 91;
    }

    @Override
    public int getMeldelixAppIdForEos() {
        return 5003741;
    }

    @Override
    public int getCoerceGameId() {
        // Uses the Words app id, not getMeldelixAppId.
        return this.getMeldelixWordsAppId();
    }

    @Override
    public String getGameName() {
        return "WordsWithFriends";
    }

    @Override
    public String getAuthoritySuffix() {
        return "words";
    }

    @Override
    public String getHelpUrl() {
        // The parameter string is appended by plain concatenation to whatever getJumpUrl returns
        // for the help page.
        return getJumpUrl("http://www.support.example/support/help.php") + getHelpUrlParams();
    }

    @Override
    public Words2Application.WordsSku getWordsSku() {
        return Words2Application.WordsSku.Words1;
    }

    @Override
    public void attemptMigration() {
        // Only the migration flag is kept in the separate "Words1" file, so clearing ZMConfigs
        // below does not erase it.
        SharedPreferences mPrefs = getSharedPreferences("Words1", MODE_PRIVATE);
        boolean hasMigrated = mPrefs.getBoolean("hasMigratedFromClassicCode", false);
        // On first launch the flag is absent and defaults to false, so the reset runs and writes
        // true; every later call reads true and does nothing.
        if(!hasMigrated) {
            // Clear out any old session data
            getAuthManager().resetAuthSession();
            // commit() writes synchronously, so the cleared configs are on disk before the flag is
            // set.
            getSharedPreferences("ZMConfigs", MODE_PRIVATE).edit().clear().commit();

            // The flag is written last, so if the process stops before this line, the reset runs
            // again on the next call instead of being skipped.
            mPrefs.edit().putBoolean("hasMigratedFromClassicCode", true).commit();
        }
    }

    @Override
    public int isGoogleAvailable() {
        return -1;
    }

    @Override
    public String getFastModeNativeAdSlot() {
        // Read from Words2Config on each call rather than fixed here, so it always reflects that
        // config's current value.
        return Words2Config.getWords1FastModeNativeAdSlot();
    }
}
