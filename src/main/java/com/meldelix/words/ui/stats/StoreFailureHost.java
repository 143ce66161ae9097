package com.meldelix.words.ui.stats;

import java.util.Comparator;

// Orders the scores board entries by score.
public class StoreFailureHost implements Comparator<FooterItem> {

    public StoreFailureHost(WordsUserStatsFragment fragment) {
    }

    @Override
    public int compare(FooterItem first, FooterItem second) {
        return first.score < second.score ? -1 : (first.score == second.score ? 0 : 1);
    }
}
