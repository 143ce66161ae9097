/*
 * Turns native move codes into the enum that analytics uses. Each constant carries the lowercase
 * string that is sent in events.
 */
package com.meldelix.words2.analytics;

/**
 * Analytics names shared by move tracking and the interstitial ad tracking.
 */
public class Words2AnalyticsUtils {

    /**
     * The kind of move a player made, as reported to analytics.
     */
    public enum AnalyticsMoveType {
        WORD_PLAYED("word_played"),
        PASSED("passed"),
        SWAPPED("swapped"),
        RESIGNED("resigned"),
        DECLINED_INVITE("declined_invite");

        /**
         * Fixed per constant and returned unchanged by getAnalyticsString().
         */
        private final String analyticsString;

        AnalyticsMoveType(String analyticsString) {
            this.analyticsString = analyticsString;
        }

        public String getAnalyticsString() {
            return analyticsString;
        }
    }

    /**
     * Maps the native move type of the move just sent to its analytics type, with the meta move
     * codes that move tracking uses (101 swap, 99 resign, 97 declined invite); any other code is a
     * played word.
     */
    public static AnalyticsMoveType getMoveTypeForInterstitial(int moveType) {
        // No code maps to PASSED here, and any code other than 101, 99 or 97 falls through to
        // WORD_PLAYED. For example, 101 gives "swapped" and 0 gives "word_played".
        switch (moveType) {
            case 101:
                return AnalyticsMoveType.SWAPPED;
            case 99:
                return AnalyticsMoveType.RESIGNED;
            case 97:
                return AnalyticsMoveType.DECLINED_INVITE;
            default:
                return AnalyticsMoveType.WORD_PLAYED;
        }
    }
}
