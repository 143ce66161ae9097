/*
 * Abstract value types for the cross-promo sync response, each paired with a static
 * typeAdapter(Gson) that gives Gson the adapter which reads and writes it. The top level holds the
 * cell list and the completed-milestone list, and each cell carries its redirect links, one per
 * platform. XPromoSyncResultConverter walks these types to build the domain milestones, so a
 * change to an accessor here must be followed there.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * The cross-promo sync response: the cells to show for other games ("ui_touchpoints") and the
 * milestones completed in them ("completed_milestones").
 */
public abstract class WFXPromoSyncResult {

    public abstract List<XPromoCellDetailSyncResult> cellDetails();

    public abstract List<XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults();

    public static TypeAdapter<WFXPromoSyncResult> typeAdapter(Gson gson) {
        return new AutoValue_WFXPromoSyncResult.GsonTypeAdapter(gson);
    }

    /**
     * One cell promoting a milestone of another game.
     */
    public abstract static class XPromoCellDetailSyncResult {
        /**
         * The converter compares this case-insensitively against "gamelist", "no_turn" and
         * "after_turn". Any other value leaves the cell out of every list, and null makes the
         * whole conversion fail.
         */
        public abstract String cellType();

        public abstract int gameId();

        public abstract String gameName();

        public abstract String milestoneName();

        public abstract String iconUrl();

        public abstract String title();

        public abstract String caption();

        /** Ids of the friends shown on the cell. */
        public abstract List<Long> fbProfilePics();

        /**
         * The converter takes the first entry whose platform is "android" in any case; when none
         * matches, the milestone has no package and no deep link.
         */
        public abstract List<XPromoLinkSyncResult> redirectLinks();

        public abstract boolean isActionable();

        public static TypeAdapter<XPromoCellDetailSyncResult> typeAdapter(Gson gson) {
            return new AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult.GsonTypeAdapter(gson);
        }
    }

    /**
     * A milestone completed in another game, with the reward it brings here.
     */
    public abstract static class XPromoCompletedMilestoneSyncResult {
        public abstract long milestoneId();

        public abstract long gameId();

        public abstract int incentiveValue();

        /**
         * Mapped to a reward type case-insensitively; an unknown or null type becomes INVALID.
         */
        public abstract String incentiveType();

        public abstract String title();

        public abstract String caption();

        public abstract String rewardTitle();

        public abstract String rewardCaption();

        public static TypeAdapter<XPromoCompletedMilestoneSyncResult> typeAdapter(Gson gson) {
            return new AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult.GsonTypeAdapter(gson);
        }
    }

    /**
     * Where a cell leads on one platform: the app's package and a deep link into it.
     */
    public abstract static class XPromoLinkSyncResult {
        public abstract String platform();

        public abstract String package_name();

        public abstract String ctaDeepLink();

        public static TypeAdapter<XPromoLinkSyncResult> typeAdapter(Gson gson) {
            return new AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult.GsonTypeAdapter(gson);
        }
    }
}
