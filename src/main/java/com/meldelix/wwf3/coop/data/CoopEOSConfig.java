/*
 * Reads co-op settings from two remote optimizations that EOSManager supplies, once, when the
 * object is built, and caches them in fields that the getters return. The sponsored-content flag
 * is read first because it decides which optimization supplies the four display strings. Every
 * other value comes from the "wwf3_tvt" optimization, each with a hard-coded default. The text
 * getters replace a null or empty cached string with a string resource from the application
 * Context. Values stay fixed after construction unless loadEOSValues runs again.
 */
package com.meldelix.wwf3.coop.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CoopEOSConfig {
    /**
     * Shared default for the lobby, in-game and speed-up polling frequencies when the optimization
     * does not override them.
     */
    private static final int DEFAULT_GWF_POLLING_FREQUENCY = 10;
    private final static String INGAME_POLLING_FREQUENCY                 = "ingame_polling_frequency";
    private final static String INGAME_POLLING_SPEEDUP_FREQUENCY         = "ingame_polling_speedup_frequency";
    /**
     * The lookup uses the string value, so renaming this constant does not change the key that is
     * read.
     */
    private final static String INGAME_POLLING_SPEEDUP_POINTS_REMANINIG  = "ingame_polling_speedup_points_remaining";
    private final static String LOBBY_POLLING_FREQUENCY                  = "lobby_polling_frequency";

    /**
     * Default points-remaining threshold for the in-game polling speed-up.
     */
    private static final int DEFAULT_SPEED_UP_POINTS_REMAINING = 50;

    private static final String TEAM_SIZE_VAR = "team_size";
    /**
     * Also the field initializer for mTeamSize, which loadEOSValues overwrites with the remote
     * value or this same default.
     */
    private static final int    DEFAULT_TEAM_SIZE = 5;

    private final static String SPLUNK_ENABLED_VAR = "log_to_splunk";
    private final static String FAB_ON_VAR = "fab_on";
    private final static String CREATE_GAME_CELL_ON_VAR = "game_creation_page";
    private final static String FEATURE_CAROUSEL_ON_VAR = "feature_carousel_on";
    private final static String TRY_FREE_TAG_VAR = "try_it_free_tag_enabled";

    private final static String NOTURN_UX_ON_VAR = "noturn_ux_on";
    private final static String VERBOSE_DEBUG_OUTPUT_VAR = "verbose_debug_output";
    private final static String COOP_ENABLED_VAR = "is_enabled";
    private final static String SPONSORED_CONTENT_ENABLED = "sponsored_content_enabled";

    /**
     * Read from the sponsored optimization or the team optimization, depending on
     * mIsSponsoredContentEnabled.
     */
    private final static String FEATURE_TITLE_VAR = "feature_title";
    private final static String FEATURE_DESC_VAR = "feature_description";

    private final static String FEATURE_CAROUSEL_TITLE_VAR = "feature_carousel_header_title";
    private final static String FEATURE_CAROUSEL_DESC_VAR = "feature_carousel_description";

    /**
     * Kept so that loadEOSValues can query optimizations again after construction.
     */
    @NonNull private final EOSManager mEOSManager;
    /**
     * Holds the injected application and is used only by the text getters to load fallback string
     * resources.
     */
    @NonNull private final Context mContext;

    //Lobby polling frequency
    private int mLobbyPollingFrequency;

    //InGame polling frequency
    private int mInGamePollingFrequency;

    //Polling speed up frequency and points remaining when activated
    private int mInGamePollingSpeedupFrequency;
    /**
     * Threshold that goes with mInGamePollingSpeedupFrequency; both are read from the team
     * optimization.
     */
    private int mInGamePollingSpeedupPointsRemaining;

    /**
     * Returns the remote-logging flag, which is false unless the team optimization turns it on.
     */
    public boolean isSplunkLoggingEnabled() {
        return mIsSplunkLoggingEnabled;
    }

    private boolean mIsSplunkLoggingEnabled;

    //Party data
    private int mTeamSize = DEFAULT_TEAM_SIZE;

    //Is Coop Enabled
    private boolean mIsCoopEnabled;

    //Whether or not the feature Action button should be shown
    private boolean mIsFABEnabled;

    //Whether or not to show the "create coop game" cell in lobby dialog
    private boolean mIsCreateGameCellEnabled;

    //Whether or not to show the feature carousel
    private boolean mIsFeatureCarouselEnabled;

    /**
     * Defaults to true when the team optimization does not provide it.
     */
    private boolean mIsNoTurnUXEnabled;

    /**
     * Defaults to false, so verbose output must be switched on remotely.
     */
    private boolean mIsVerboseDebugModeEnabled;

    //Whether or not given gameplay is part of sponsored content
    private boolean mIsSponsoredContentEnabled;

    //Sponsored content diff feature ingame text
    private String mFeatureTitle;

    /**
     * Raw value, which may be empty; getFeatureDescription applies the resource fallback.
     */
    private String mFeatureDescription;

    //Sponsored content diff feature carousel text
    private String mFeatureCarouselTitle;

    /**
     * Raw value; getFeatureCarouselDescription falls back to the same resource as the feature
     * description.
     */
    private String mFeatureCarouselDescription;

    //Whether or not to show the "try it free" tag
    private boolean mShowTryFreeTag;

    @Inject
    public CoopEOSConfig(@NonNull EOSManager manager,
                         @NonNull Words2Application application) {
        mEOSManager = manager;
        mContext = application;
        loadEOSValues();
    }

    /**
     * Package-private so tests can reload after changing what the EOSManager returns; it
     * overwrites every cached field.
     */
    @VisibleForTesting
    void loadEOSValues() {
        Optimization partyDataOpt = mEOSManager.getOptimization("wwf3_tvt");
        Optimization sponsoredContentOpt = mEOSManager.getOptimization("wwf3_sponsored_content");
        // Defaults to false, so the team optimization supplies the text unless the sponsored
        // optimization turns this on.
        mIsSponsoredContentEnabled = EOSManager.getOptimizationVariable(sponsoredContentOpt, SPONSORED_CONTENT_ENABLED, false);
        // With the flag on and no title in the sponsored optimization, mFeatureTitle becomes ""
        // and the getter shows the resource title; it never falls back to the team optimization's
        // title.
        if (mIsSponsoredContentEnabled) {
            mFeatureTitle = EOSManager.getOptimizationVariable(sponsoredContentOpt, FEATURE_TITLE_VAR, "");
            mFeatureDescription = EOSManager.getOptimizationVariable(sponsoredContentOpt, FEATURE_DESC_VAR, "");
            mFeatureCarouselTitle = EOSManager.getOptimizationVariable(sponsoredContentOpt, FEATURE_CAROUSEL_TITLE_VAR, "");
            mFeatureCarouselDescription = EOSManager.getOptimizationVariable(sponsoredContentOpt, FEATURE_CAROUSEL_DESC_VAR, "");
        } else {
            mFeatureTitle = EOSManager.getOptimizationVariable(partyDataOpt, FEATURE_TITLE_VAR, "");
            mFeatureDescription = EOSManager.getOptimizationVariable(partyDataOpt, FEATURE_DESC_VAR, "");
            mFeatureCarouselTitle = EOSManager.getOptimizationVariable(partyDataOpt, FEATURE_CAROUSEL_TITLE_VAR, "");
            mFeatureCarouselDescription = EOSManager.getOptimizationVariable(partyDataOpt, FEATURE_CAROUSEL_DESC_VAR, "");
        }
        // From here on every value comes from the team optimization, whatever the sponsored flag
        // is.
        mTeamSize = EOSManager.getOptimizationVariable(partyDataOpt, TEAM_SIZE_VAR, DEFAULT_TEAM_SIZE);


        // Co-op stays enabled unless the optimization sets this variable to false.
        mIsCoopEnabled = EOSManager.getOptimizationVariable(partyDataOpt , COOP_ENABLED_VAR, true);


        mLobbyPollingFrequency = EOSManager.getOptimizationVariable(partyDataOpt, LOBBY_POLLING_FREQUENCY, DEFAULT_GWF_POLLING_FREQUENCY);

        mInGamePollingFrequency = EOSManager.getOptimizationVariable(partyDataOpt, INGAME_POLLING_FREQUENCY, DEFAULT_GWF_POLLING_FREQUENCY);

        // Both speed-up values are cached independently; when the speed-up frequency takes over is
        // decided outside this class.
        mInGamePollingSpeedupPointsRemaining = EOSManager.getOptimizationVariable(partyDataOpt, INGAME_POLLING_SPEEDUP_POINTS_REMANINIG, DEFAULT_SPEED_UP_POINTS_REMAINING);

        mInGamePollingSpeedupFrequency = EOSManager.getOptimizationVariable(partyDataOpt, INGAME_POLLING_SPEEDUP_FREQUENCY, DEFAULT_GWF_POLLING_FREQUENCY);


        // The four UI flags from here to mShowTryFreeTag default to true; only the verbose-debug
        // and remote-logging flags default to false.
        mIsFABEnabled = EOSManager.getOptimizationVariable(partyDataOpt, FAB_ON_VAR, true);

        mIsCreateGameCellEnabled = EOSManager.getOptimizationVariable(partyDataOpt, CREATE_GAME_CELL_ON_VAR, true);

        mIsFeatureCarouselEnabled = EOSManager.getOptimizationVariable(partyDataOpt, FEATURE_CAROUSEL_ON_VAR, true);

        mIsNoTurnUXEnabled = EOSManager.getOptimizationVariable(partyDataOpt, NOTURN_UX_ON_VAR, true);

        mIsVerboseDebugModeEnabled = EOSManager.getOptimizationVariable(partyDataOpt, VERBOSE_DEBUG_OUTPUT_VAR, false);

        mIsSplunkLoggingEnabled = EOSManager.getOptimizationVariable(partyDataOpt,SPLUNK_ENABLED_VAR, false);

        mShowTryFreeTag =  EOSManager.getOptimizationVariable(partyDataOpt, TRY_FREE_TAG_VAR, true);
    }

    public int getLobbyPollingFrequency() {
        return mLobbyPollingFrequency;
    }

    public int getInGamePollingFrequency() {
        return mInGamePollingFrequency;
    }

    public int getSpeedUpPointsRemaining() {
        return mInGamePollingSpeedupPointsRemaining;
    }

    public int getInGamePollingSpeedupFrequency() {
        return mInGamePollingSpeedupFrequency;
    }

    public int getTeamSize() {
        return mTeamSize;
    }

    public boolean isCoopEnabled() {
        return mIsCoopEnabled;
    }

    public boolean isFABEnabled() {
        return mIsFABEnabled;
    }

    public boolean isCreateGameCellEnabled() {
        return mIsCreateGameCellEnabled;
    }

    public boolean isFeatureCarouselEnabled() {
        return mIsFeatureCarouselEnabled;
    }

    public boolean isNoTurnUXEnabled() {
        return mIsNoTurnUXEnabled;
    }

    public boolean isVerboseDebugModeEnabled() {
        return mIsVerboseDebugModeEnabled;
    }

    public boolean isSponsoredContentEnabled() {
        return mIsSponsoredContentEnabled;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing or blank remote title yields
     * R.string.coop_mode_title.
     */
    public String getFeatureTitle() {
        return TextUtils.isEmpty(mFeatureTitle) ? mContext.getString(R.string.coop_mode_title) : mFeatureTitle;
    }

    public String getFeatureDescription() {
        return TextUtils.isEmpty(mFeatureDescription) ? mContext.getString(R.string.coop_mode_description) : mFeatureDescription;
    }

    public String getFeatureCarouselTitle() {
        // For example, an empty carousel title returns R.string.coop_feature_carousel_header; any
        // non-empty remote value is returned unchanged.
        return TextUtils.isEmpty(mFeatureCarouselTitle) ? mContext.getString(R.string.coop_feature_carousel_header) : mFeatureCarouselTitle;
    }

    public String getFeatureCarouselDescription() {
        // Reuses R.string.coop_mode_description, so an empty carousel description shows the same
        // text as the feature description fallback.
        return TextUtils.isEmpty(mFeatureCarouselDescription) ? mContext.getString(R.string.coop_mode_description) : mFeatureCarouselDescription;
    }

    public boolean shouldShowTryFreeTag() {
        return mShowTryFreeTag;
    }


    /**
     * Includes only the team size; the other cached values do not appear here.
     */
    @Override
    public String toString() {
        String representation = "";

        String teamSize = "Team Size :" + getTeamSize();

        representation += teamSize;

        // The header line is prepended after the body is built, giving a header, a newline, then
        // "Team Size :5" under the default team size.
        representation = "<=========| CoopEOSConfig |==========>" + "\n" + representation;

        return representation;
    }
}
