/*
 * Immutable value for one completed cross-promo milestone, built by XPromoSyncResultConverter from
 * the sync response. The server's incentive type string is turned into the RewardType enum during
 * conversion. Code reading rewardType() therefore sees INVALID, not an unknown string, when the
 * server sends a new type.
 */
package com.meldelix.words2.xpromo.domain;

/**
 * A milestone completed in another game, with the texts of its reward dialog and the reward it
 * brings here.
 */
public final class XPromoCompletedMilestone {

    /** The kind of a reward, by the incentive type the server sends. */
    public enum RewardType {
        /**
         * fromServerKey skips INVALID, so its empty key is never matched. An empty incentive type
         * still gives INVALID, but through the fallback rather than by a match.
         */
        INVALID(""),
        WC_POINTS("wc_points");

        private final String serverKey;

        RewardType(String serverKey) {
            this.serverKey = serverKey;
        }

        /** Case-insensitive; null or an unknown key gives INVALID. */
        public static RewardType fromServerKey(String serverKey) {
            for (RewardType type : values()) {
                // For "WC_Points", WC_POINTS matches case-insensitively. For null,
                // equalsIgnoreCase returns false for every constant and the loop ends at INVALID.
                if (type != INVALID && type.serverKey.equalsIgnoreCase(serverKey)) {
                    return type;
                }
            }
            return INVALID;
        }
    }

    private final long milestoneId;
    private final long gameId;
    /**
     * Copied from the server's incentive value; its meaning depends on rewardType.
     */
    private final int rewardValue;
    private final RewardType rewardType;
    private final String title;
    private final String caption;
    private final String rewardTitle;
    private final String rewardCaption;

    public XPromoCompletedMilestone(long milestoneId, long gameId, int rewardValue, RewardType rewardType,
                                    String title, String caption, String rewardTitle, String rewardCaption) {
        this.milestoneId = milestoneId;
        this.gameId = gameId;
        this.rewardValue = rewardValue;
        this.rewardType = rewardType;
        this.title = title;
        this.caption = caption;
        this.rewardTitle = rewardTitle;
        this.rewardCaption = rewardCaption;
    }

    public long milestoneId() {
        return milestoneId;
    }

    public long gameId() {
        return gameId;
    }

    public int rewardValue() {
        return rewardValue;
    }

    public RewardType rewardType() {
        return rewardType;
    }

    public String title() {
        return title;
    }

    public String caption() {
        return caption;
    }

    public String rewardTitle() {
        return rewardTitle;
    }

    public String rewardCaption() {
        return rewardCaption;
    }
}
