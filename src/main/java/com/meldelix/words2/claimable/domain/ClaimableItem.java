/*
 * Describes a claimable reward item through abstract accessors, which the concrete builder from
 * the free flavor implements. The builder method pre-fills default values, so callers only need to
 * set the fields they know. A claim type can be set as the enum or as the server's string, which
 * toClaimType maps to the enum.
 */
package com.meldelix.words2.claimable.domain;

import com.meldelix.wwf2.free.ClaimableItemBuilderImpl;

import java.util.Collections;
import java.util.Map;

public abstract class ClaimableItem {

    /**
     * One shared immutable empty map, used as the default coin products for every builder.
     */
    private static final Map<String, Long> emptyCoinProducts = Collections.emptyMap();

    /**
     * Sender, recipient, achievement id and achievement index default to -1 when a caller never
     * sets them. Coin products default to the shared empty map rather than null.
     */
    public static ClaimableItem.Builder builder() {
        return new ClaimableItemBuilderImpl()
                .senderId(-1L)
                .recipientId(-1L)
                .achievementId(-1)
                .achievementIndex(-1)
                .coinProducts(emptyCoinProducts);
    }

    public abstract long id();

    public abstract long senderId();

    public abstract long recipientId();

    public abstract String packageIdentifier();

    public abstract ClaimableItem.ClaimType claimType();

    public abstract int achievementId();

    public abstract int achievementIndex();

    public abstract Map<String, Long> coinProducts();

    public static abstract class Builder {
        public abstract ClaimableItem.Builder senderId(long id);

        public abstract ClaimableItem.Builder recipientId(long id);

        public abstract ClaimableItem.Builder id(long id);

        public abstract ClaimableItem.Builder packageIdentifier(String packageIdentifier);

        public abstract ClaimableItem.Builder claimType(ClaimableItem.ClaimType claimType);

        public abstract ClaimableItem.Builder achievementId(int achievementId);

        public abstract ClaimableItem.Builder achievementIndex(int achievementIndex);

        public abstract ClaimableItem.Builder coinProducts(Map<String, Long> coinProducts);

        public abstract ClaimableItem build();

        /**
         * Lets parsing code pass the raw server string. An unrecognised string becomes UNKNOWN
         * rather than failing the build.
         */
        public ClaimableItem.Builder claimType(String claimTypeStr) {
            ClaimableItem.ClaimType claimType = ClaimableItem.ClaimType.toClaimType(claimTypeStr);
            return claimType(claimType);
        }
    }

    /**
     * Each constant holds the key the server uses for that claim type. UNKNOWN holds the empty
     * string, so an empty key also parses to UNKNOWN.
     */
    public enum ClaimType {
        UNKNOWN(""),
        REFERRALS("referral"),
        SOLO_SERIES_GOAL("Challenge::DefeatSoloSeriesBotGoal"),
        SCORE_EVENT("DooberEventChallenge"),
        THEME_WORD_GOAL("Challenge::PlayLettersFromThemeGoal"),
        DAILY_GOALS("DailyGoalChallenge"),
        SOLO_SERIES_CHALLENGE("SoloSeriesChallenge"),
        WEEKLY_CHALLENGE("WeeklyChallenge"),
        MATCH_OF_THE_DAY("motd_reward"),
        ACHIEVEMENT_REWARD("achievement_reward"),
        ACHIEVEMENT_BACKFILL("achievement_backfill"),
        LEVEL_UP("level_up"),
        WATCH_TO_EARN("w2e"),
        MYSTERY_BOX("mystery_box"),
        WORDS_LIVE("words_live"),
        SOLO_SERIES("solo_series"),
        FAST_SOLO_SERIES("fast_solo_series");

        private String serverKey;

        ClaimType(String serverKey) {
            this.serverKey = serverKey;
        }

        public final String getServerKey() {
            return serverKey;
        }

        // Helper for parsing claim types returned from the server.
        public static ClaimableItem.ClaimType toClaimType(String key) {
            // Starts from UNKNOWN, so a key with no match, including null, returns UNKNOWN. The
            // equals call on a non-null key then returns false for every constant.
            ClaimableItem.ClaimType result = UNKNOWN;
            for (ClaimableItem.ClaimType value : values()) {
                // Exact, case-sensitive match in declaration order, with the first hit winning.
                // For example, "w2e" returns WATCH_TO_EARN, while "W2E" returns UNKNOWN.
                if (value.getServerKey().equals(key)) {
                    result = value;
                    break;
                }
            }

            return result;
        }
    }
}
