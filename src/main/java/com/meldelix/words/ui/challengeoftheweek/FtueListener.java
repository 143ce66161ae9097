/*
 * One no-argument callback; WordsChallengeOfTheWeekFTUEActivity answers it by finishing.
 */
package com.meldelix.words.ui.challengeoftheweek;

// The host of the challenge of the week FTUE, told when it is dismissed.
public interface FtueListener {
    void onFtueDismissed();
}
