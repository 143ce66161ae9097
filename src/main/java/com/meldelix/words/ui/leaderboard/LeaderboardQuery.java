package com.meldelix.words.ui.leaderboard;

// What a leaderboard screen asks for: metric, scope, period and, for a challenge board, the
// challenge's id.
public class LeaderboardQuery {

    private Metric metric;
    private Scope scope;
    private TimeRange timeRange;
    private String challengeId;

    public Metric getMetric() {
        return metric;
    }

    public void setMetric(Metric metric) {
        this.metric = metric;
    }

    public Scope getScope() {
        return scope;
    }

    public void setScope(Scope scope) {
        this.scope = scope;
    }

    public TimeRange getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(TimeRange timeRange) {
        this.timeRange = timeRange;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    // One key per combination of the query's parts.
    public String getCacheKey() {
        return metric + "_" + timeRange + "_" + scope + (challengeId != null ? "_" + challengeId : "");
    }
}
