/*
 * The counts fix the row layout: LeaderboardAdapter calls each getter only with an index below its
 * section's count, and it asks for the counts again on every call, so they must match the current
 * data whenever the list redraws.
 */
package com.meldelix.words.ui.leaderboard;

import android.graphics.Bitmap;

/**
 * Where LeaderboardAdapter reads the rows of a leader's details: the leader rows, then the header
 * rows, then the comments on the leader, then a row that loads more comments while there are
 * more. Implemented by WordsLeaderDetailsView.
 */
public interface LeaderboardAdapterDataSource {
    int getLeaderCount();

    String getLeaderName(int n);

    String getLeaderTitle(int n);

    String getLeaderDescription(int n);

    Bitmap getLeaderAvatar(int n);

    int getLeaderScore(int n);

    int getHeaderCount();

    int getCommentCount();

    String getCommentAuthor(int n);

    String getCommentText(int n);

    String getCommentDate(int n);

    Bitmap getCommentAvatar(int n);

    boolean isOwnComment(int n);

    boolean canDeleteComment(int n);

    /**
     * While true, the adapter adds one trailing row that loads more comments.
     */
    boolean hasMoreComments();
}
