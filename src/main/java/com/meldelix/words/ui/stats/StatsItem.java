package com.meldelix.words.ui.stats;

// One row of the user stats list: what is counted and its value.
public class StatsItem {

    public final String title;
    public final String value;

    public StatsItem(WordsUserStatsFragment fragment, String title, String value) {
        this.title = title;
        this.value = value;
    }

    public StatsItem(WordsUserStatsFragment fragment, String title, int value) {
        this(fragment, title, String.valueOf(value));
    }
}
