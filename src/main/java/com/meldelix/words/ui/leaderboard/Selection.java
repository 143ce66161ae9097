package com.meldelix.words.ui.leaderboard;

// The metric and period chosen in the weekly leaderboard pager, which its pages follow.
public interface Selection {
    Metric getMetric();

    TimeRange getTimeRange();
}
