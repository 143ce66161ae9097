/*
 * Each getter is called with a position below getItemCount; the adapter puts the invite row at the
 * position equal to the count and never passes that position here.
 */
package com.meldelix.words.ui.leaderboard;

import android.graphics.Bitmap;

/**
 * Where LeaderboardAdapter reads the rows of a leaderboard list: one row per player, with the
 * player's name, a subtitle, the word played, the avatar and the score. Implemented by
 * WordsLeaderboardView.
 */
public interface LeaderboardAdapterListener {
    int getItemCount();

    String getPlayerName(int position);

    String getSubtitle(int position);

    String getWord(int position);

    Bitmap getAvatar(int position);

    int getScore(int position);

    /**
     * The like button shows only when this and isNotCurrentUser are both true.
     */
    boolean isLikeable(int position);

    boolean isNotCurrentUser(int position);

    boolean hasStableIds();
}
