/*
 * Plain public fields with no checks; score and highlighted default to 0 and false.
 */
package com.meldelix.words.ui.stats;

// One player on the stats scores board: the player's id and score, and whether it is the
// current user, whom the board highlights.
public class FooterItem {

    public long userId;
    public int score;
    public boolean highlighted;
}
