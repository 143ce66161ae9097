/*
 * Declares the same nine methods as LeaderboardAdapterListener, in alphabetical order, as a
 * separate type; positions run from 0 to getItemCount minus one.
 */
package com.meldelix.words.ui.leaderboard;

import android.graphics.Bitmap;

// Implemented by WordsLeaderboardFragment.
public interface LeaderboardListDataSource {
    Bitmap getAvatar(int position);
    int getItemCount();
    String getPlayerName(int position);
    int getScore(int position);
    String getSubtitle(int position);
    String getWord(int position);
    boolean hasStableIds();
    boolean isLikeable(int position);
    boolean isNotCurrentUser(int position);
}
