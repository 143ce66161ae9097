/*
 * Declares the same fifteen methods as LeaderboardAdapterDataSource, listed alphabetically, as a
 * separate type, so an implementer of one does not satisfy the other; each n indexes within its
 * own section.
 */
package com.meldelix.words.ui.leaderboard;

import android.graphics.Bitmap;

// Implemented by WordsLeaderDetailsFragment.
public interface LeaderboardDataSource {
    boolean canDeleteComment(int n);
    String getCommentAuthor(int n);
    Bitmap getCommentAvatar(int n);
    int getCommentCount();
    String getCommentDate(int n);
    String getCommentText(int n);
    int getHeaderCount();
    int getLeaderCount();
    Bitmap getLeaderAvatar(int n);
    String getLeaderDescription(int n);
    String getLeaderName(int n);
    int getLeaderScore(int n);
    String getLeaderTitle(int n);
    boolean hasMoreComments();
    boolean isOwnComment(int n);
}
