/*
 * Builds achievement analytics events and hands them to the TaxonomyUseCase. Each public method
 * maps its arguments onto the fixed taxonomy slots: counter, phylum, class, family, genus and
 * value. It then calls the private track method, which sets the kingdom to "achievements", adds
 * the timestamp and leaves out any optional slot that is null. Lists of ids are joined into
 * comma-separated text first.
 */
package com.meldelix.words2.achievements;

import android.text.TextUtils;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;

import java.util.List;

import javax.inject.Inject;

/**
 * Sends the achievements analytics events on the "flows" counter, each with a timestamp; claim
 * errors go on the "errors" counter with the error text.
 */
public class AchievementTaxonomyHelper {
    static final String FLOWS = "flows";
    static final String ERRORS = "errors";
    static final String ACHIEVEMENTS = "achievements";
    static final String VIEW = "view";
    static final String CLICK = "click";

    /** The first-time overlay that was shown. */
    public enum FTUEType {
        GAMES_LIST("games_list_ftue"),
        ACHIEVEMENTS_LIST("achievements_list_ftue");

        /**
         * Text placed in the phylum slot for this overlay.
         */
        private final String trackString;

        FTUEType(String trackString) {
            this.trackString = trackString;
        }
    }

    /** Where a failed claim was made. */
    public enum ClaimAchievementContext {
        COMPLETED_DIALOG("completed_dialog"),
        BACKGROUND("background");

        /**
         * Text placed in the class slot of a claim-achievement error.
         */
        private final String trackString;

        ClaimAchievementContext(String trackString) {
            this.trackString = trackString;
        }
    }

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public AchievementTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    public void trackAchievementFTUEView(FTUEType ftueType, long userLevel) {
        // The user level goes in the value slot as decimal text, so level 7 becomes "7"; the
        // family and genus slots are left out.
        track(FLOWS, ftueType.trackString, VIEW, null, null, String.valueOf(userLevel));
    }

    public void trackAchievementFTUEClick(FTUEType ftueType, long userLevel) {
        track(FLOWS, ftueType.trackString, CLICK, null, null, String.valueOf(userLevel));
    }

    public void trackAchievementsHUDClicked() {
        track(FLOWS, "hud", CLICK, null, null, null);
    }

    public void trackLevelUpDialogView(long newLevel) {
        track(FLOWS, "level_up_dialog", VIEW, null, null, String.valueOf(newLevel));
    }

    public void trackLevelUpDialogAchievementListButtonClick(long newLevel) {
        track(FLOWS, "level_up_dialog", CLICK, "achievement_list", null, String.valueOf(newLevel));
    }

    public void trackProfileCardBrowserCreateGame() {
        track(FLOWS, "profile_card_browser", CLICK, "create_game", null, null);
    }

    public void trackProfileCardBrowserFullProfileClick() {
        track(FLOWS, "profile_card_browser", CLICK, "full_profile", null, null);
    }

    /** A completed achievement whose zoom message did not arrive was found among the claimables. */
    public void trackMissedZoomMessage(int achievementId, int achievementIndex) {
        // No class is sent here. The achievement id fills the family slot and its index fills
        // value, so id 42 at index 3 gives family "42" and value "3".
        track(FLOWS, "missed_zoom_message", null, String.valueOf(achievementId), null, String.valueOf(achievementIndex));
    }

    public void trackBackgroundClaimedAchievement(List<Long> achievementIds, List<Long> claimableIds) {
        // Achievement ids go in family and claimable ids in genus, and a null list leaves its slot
        // out. No value is sent.
        track(FLOWS, "background_claim", null, join(achievementIds), join(claimableIds), null);
    }

    public void trackClaimAchievementError(List<Long> achievementIds, List<Long> claimableIds,
                                           ClaimAchievementContext context, String error) {
        // The error text goes in value. context must be non-null, because its trackString is read
        // directly.
        track(ERRORS, "claim_achievement", context.trackString, join(achievementIds), join(claimableIds), error);
    }

    public void trackClaimLevelUpErrorWithClaimIds(long level, List<Long> claimableIds, String error) {
        // Unlike claim_achievement, this puts the level in the class slot and the claimable ids in
        // family, and leaves genus out.
        track(ERRORS, "claim_level_up", String.valueOf(level), join(claimableIds), null, error);
    }

    public void trackBackfillErrorWithClaimIds(long level, List<Long> claimableIds, String error) {
        track(ERRORS, "backfill", String.valueOf(level), join(claimableIds), null, error);
    }

    private static String join(List<Long> ids) {
        // Joins with commas and no spaces, so [12, 34] becomes "12,34"; a null list gives null,
        // which track then omits.
        return ids != null ? TextUtils.join(",", ids) : null;
    }

    /**
     * counter and phylum are passed to the builder without any check, while only the last four
     * slots are tested for null.
     */
    private void track(String counter, String phylum, String clazz, String family, String genus, String value) {
        Words2ZTrackEvent.Builder builder = Words2ZTrackEvent.builder()
                .counter(counter)
                .kingdom(ACHIEVEMENTS)
                .phylum(phylum)
                .includeTimestamp(true);
        // Each optional slot is set only when it is non-null, so callers pass null to omit it.
        if (clazz != null) {
            builder.clazz(clazz);
        }
        if (family != null) {
            builder.family(family);
        }
        if (genus != null) {
            builder.genus(genus);
        }
        if (value != null) {
            builder.value(value);
        }
        // Exactly one event is built and executed per call, with no batching in this class.
        taxonomyUseCase.execute(builder.build());
    }
}
