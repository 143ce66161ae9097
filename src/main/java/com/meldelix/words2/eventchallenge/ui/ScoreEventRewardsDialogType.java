package com.meldelix.words2.eventchallenge.ui;

/**
 * Kinds of reward dialog that a score event challenge queues.
 */
public enum ScoreEventRewardsDialogType {
    /** The milestone reward: the challenge is complete. */
    a,
    /** An interval reward below the milestone. */
    b,
    /** The current theme word is complete; shown right before d. */
    c,
    /** The next theme word. */
    d,
    /** The challenge level's mystery box. */
    e
}
