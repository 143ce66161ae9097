package com.meldelix.words2;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.words2.game.data.GameLanguage;

/**
 * Application constants.
 */
public interface Words2Constants {

    /**
     * Profile picture URLs of the WF servers, by user id (group 1), so the image cache keeps one
     * file per user whatever the size asked for. The parent constants interface of the original is
     * missing; this pattern follows the users/ID/avatar style of the server's URLs.
     */
    java.util.regex.Pattern profileImageUrlPattern = java.util.regex.Pattern.compile("/users/(\\d+)/(?:avatar|profile_picture|picture)");

    /** Client id of the older economy service (economyold). */
    String ECONOMY_CLIENT_ID = "words2_android";

    /**
     * Current application version.
     */
    public static final String versionName = ApplicationUtils.getVersionName(Words2Application.getInstance().getBaseContext());

    /**
     * Null is not a Java constant expression, so uses are not inlined and read this field at run
     * time; as an interface field it stays null permanently.
     */
    public static final String nullValue = null;

    /**
     * Grayscale color matrix.
     */
    public static final float[] colorMatrix = new float[] {
            0.33f, 0.33f, 0.33f, 0, 1.0f,
            0.33f, 0.33f, 0.33f, 0, 1.0f,
            0.33f, 0.33f, 0.33f, 0, 1.0f,
            0    , 0    , 0    , 1, 0
    };

    /**
     * Grayscale color filter.
     *
     * (Converts full color image to grayscale.)
     */
    public static final ColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);

    /**
     * List of supported languages.
     */
    public static final GameLanguage[] languages = new GameLanguage[] {
            GameLanguage.ENGLISH,
            GameLanguage.ITALIAN,
            GameLanguage.PORTUGUESE,
            GameLanguage.SPANISH,
    };

    /**
     * The Adjust settings of the words2 store builds. The app's own Adjust tokens are not in the
     * tree, so every token is empty and the install tracker sends nothing until they are filled
     * in (the apps that know theirs, like Words1Application, override getAdjustConfig()).
     */
    enum W2AdjustConfig {
        GooglePlay,
        Amazon;

        public final com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustConfig adjustConfig = emptyConfig();

        private static com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustConfig emptyConfig() {
            return new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustConfig("",
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustAppSecret(0L, 0L, 0L, 0L, 0L),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("AppOpen", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("AnonID_created", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("FTUEComplete", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("TutorialComplete", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("MovesPlayed", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Purchase", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Registration", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("adjust_device_tracking", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("GameUpdated", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Create_Account_Email", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Create_Account_Facebook", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Create_Account_SMS", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Create_Account_NoAuth", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Create_Game_PvP", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Create_Game_PvP_Friends", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Create_Game_PvP_Username", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Create_Game_SoChal", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Complete_Game_PvP", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Complete_Tier1_SoChal", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("DLB_Claim", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("DailyGoal_Completed", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Event_Milestone1_Complete", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Event_Milestone3_Complete", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Live_AcceptRules", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Live_Q1", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Live_Q6", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("Live_Q12", ""),
                new com.meldelix.words2.analytics.domain.Words2InstallTracker.AdjustEventData("TileStyles_Favorite", ""));
        }
    }

    /**
     * Dialog ids of the words2 game screen, numbered after Constants.DialogId's.
     */
    public enum Words2DialogId {
        GameFragment_CoachRetired,
        GameFragment_TooManyOfflineGames,
        GameFragment_CorruptGameboard,
        GameFragment_Generic;
        public final int dialogOrdinal() {
            return ordinal() + Constants.DialogId.dialogCount();
        }

        public static int dialogCount() {
            return Constants.DialogId.dialogCount() + Words2DialogId.values().length;
        }
    }
}
