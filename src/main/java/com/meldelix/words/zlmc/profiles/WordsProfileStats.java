package com.meldelix.words.zlmc.profiles;

import com.meldelix.sdk.zlmc.ui.profiles.ProfileStats;

// The profile stats of Words: the two numbers of every profile plus the player's best word and
// its score, which WordsStatsView draws as tiles.
public interface WordsProfileStats extends ProfileStats {
    String getBestWord();

    int getBestWordScore();
}
