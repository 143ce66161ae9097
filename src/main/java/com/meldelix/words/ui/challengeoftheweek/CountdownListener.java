/*
 * One no-argument callback; it names no item, only that time ran out.
 */
package com.meldelix.words.ui.challengeoftheweek;

// Told when a challenge list item's countdown reaches zero.
public interface CountdownListener {
    void onCountdownFinished();
}
