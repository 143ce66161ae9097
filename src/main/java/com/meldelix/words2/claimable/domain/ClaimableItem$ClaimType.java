package com.meldelix.words2.claimable.domain;

public enum ClaimableItem$ClaimType {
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
    WATCH_TO_EARN("w2e");

    private String serverKey;

    ClaimableItem$ClaimType(String serverKey) {
        this.serverKey = serverKey;
    }

    public final String getServerKey() {
        return serverKey;
    }

    // Helper for parsing claim types returned from the server.
    public static ClaimableItem$ClaimType toClaimType(String key) {
        ClaimableItem$ClaimType result = UNKNOWN;
        for (ClaimableItem$ClaimType value : values()) {
            if (value.getServerKey().equals(key)) {
                result = value;
                break;
            }
        }

        return result;
    }
}
