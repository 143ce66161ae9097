package com.meldelix.words.ui.leaderboard;

// What the weekly leaderboard screen shows: metric, scope, period and, for a challenge board, the
// challenge's id; its key names the cached list of that combination.
public class StatsProvider {

    private GameThemeKey metric;
    private LeaderboardScope scope;
    private LeaderboardTimeline timeline;
    private String challengeId;

    public GameThemeKey getMetric() {
        return metric;
    }

    public void setMetric(GameThemeKey metric) {
        this.metric = metric;
    }

    public LeaderboardScope getScope() {
        return scope;
    }

    public void setScope(LeaderboardScope scope) {
        this.scope = scope;
    }

    public LeaderboardTimeline getTimeline() {
        return timeline;
    }

    public void setTimeline(LeaderboardTimeline timeline) {
        this.timeline = timeline;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getKey() {
        return metric + "_" + timeline + "_" + scope + (challengeId != null ? "_" + challengeId : "");
    }
}
