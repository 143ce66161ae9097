package com.meldelix.wwf3.coop.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.data.GameLanguage;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Sends Team vs. Team analytics events. Every event goes out on the "flows" counter with a
 * timestamp.
 */
public class CoopTaxonomyHelper implements Words2AnalyticsConstants {

    // Taxonomy tags
    public static final String RESULTS_SCREEN = "results_screen";
    public static final String TEAM_VS_TEAM = "team_vs_team";

    private static final String MY_TEAM_PLAYER = "local";
    private static final String THEIR_TEAM_PLAYER = "opponent";

    // Dialog actions (error dialogs, rejoin dialog, etc)
    public static final String REJOIN_CLICK = "rejoin";
    public static final String REJOIN_DISMISS = "dismiss";
    public static final String ERROR_DISMISS = "okay";

    // Backend failures
    public static final String FATAL_ERROR = "error_fatal";
    public static final String CONNECTION_ERROR = "error_no_connection";
    public static final String REJOIN_ERROR = "error_rejoin_match";

    // Profile Card interaction
    public static final String VIEW_FULL_PROFILE = "view_profile";


    private TaxonomyUseCase mTaxonomyUseCase;
    private Words2Application mContext;
    private Words2ZTrackHelper mZTrackHelper;

    @Inject
    public CoopTaxonomyHelper(TaxonomyUseCase taxonomyUseCase, Words2Application context, Words2ZTrackHelper zTrackHelper) {
        mTaxonomyUseCase = taxonomyUseCase;
        mContext = context;
        mZTrackHelper = zTrackHelper;
    }

    /**
     * Use this to track any general interactions around the entry point. Are they clicking
     * on it?
     * @param kingdom kingdom that should represent this interaction
     * @param clazz class that should represent this interaction
     */
    public void trackEntryPointInteractions(String kingdom, String clazz) {
        // The caller chooses kingdom and class; phylum is always TEAM_VS_TEAM.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("flows")
                .kingdom(kingdom)
                .phylum(TEAM_VS_TEAM)
                .clazz(clazz)
                .includeTimestamp(true).build();

        mTaxonomyUseCase.execute(event);
    }

    /**
     * Track dialog interactions within Team vs. Team. Can be used for any dialog shown
     * within this feature.
     * @param phylum identifier for the specific dialog interaction is taking place in
     * @param clazz identifier for the interaction itself
     */
    public void trackDialogInteraction(String phylum, String clazz) {
        // Dialog events put TEAM_VS_TEAM in kingdom, whereas entry point events put it in phylum.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("flows")
                .kingdom(TEAM_VS_TEAM)
                .phylum(phylum)
                .clazz(clazz)
                .includeTimestamp(true).build();

        mTaxonomyUseCase.execute(event);
    }

    /**
     * Track results screen profile card interactions
     * @param familyAction type of interaction taking place on the profile card
     * @param isLocalPlayer whether it is the team member or the opponent
     * @param playerId Id of the player involved in the interaction
     */
    public void trackProfileCardInteraction(String familyAction, boolean isLocalPlayer, long playerId) {
        // The value field is "local" for the local player and "opponent" otherwise. The milestone
        // carries the player id as a decimal string.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder().counter("flows")
                .kingdom(TEAM_VS_TEAM)
                .phylum(RESULTS_SCREEN)
                .clazz("clicked")
                .family(familyAction)
                .value(isLocalPlayer ? MY_TEAM_PLAYER : THEIR_TEAM_PLAYER)
                .milestone(String.valueOf(playerId))
                .includeTimestamp(true).build();
        mTaxonomyUseCase.execute(event);
    }


    /**
     * Reports a finished match to the install tracker and to countMovePlayedForAdjust. Both
     * receive the same game type, match id and timestamp.
     */
    public void trackMatchComplete(long partyId) {
        String partyIdString = String.valueOf(partyId);
        // Seconds since the epoch, truncated, so 12,345 ms becomes "12".
        String timeStamp = Long.toString(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        String gameType = "team_vs_team_completed";
        Map<String, String> params = new HashMap<>();
        // adjust tracking parameters
        params.put("move_type", "");
        params.put("game_type", gameType);
        params.put("match_id", partyIdString);
        params.put("client_device_ts", timeStamp);
        mContext.getInstallTracker().trackWordPlayed(params);
        mZTrackHelper.countMovePlayedForAdjust(gameType, "", GameLanguage.ENGLISH, partyIdString, timeStamp);
    }
}
