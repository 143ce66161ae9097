package com.meldelix.words.ui.challengeoftheweek;

// Implemented by WordsChallengeOfTheWeekFragment: a challenge of the list is picked to play, or
// its retry is asked for.
public interface StoreFailureHost {
    void onChallengeSelected(RivalItem challenge);

    void onRetryRequested(RivalItem challenge);
}
