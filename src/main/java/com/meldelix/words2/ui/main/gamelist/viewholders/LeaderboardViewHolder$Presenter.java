/*
 * Data and click contract that a leaderboard row reads on each bind. Icon and badge getters return
 * drawable ids, where a value of 0 or less means none. The color getters return color resource ids
 * that the row resolves itself.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.graphics.Typeface;

public interface LeaderboardViewHolder$Presenter {

  boolean canShowProfile();
  String getProfilePicUrl();
  String getTileInitial();
  int getIconImageResource();
  String getPositionText();
  String getTitle();
  int getTitleTextColor();
  int getScoreTextColor();
  Typeface getTitleTypeface();
  String getScore();
  Typeface getScoreTypeface();
  int getBadgeImageResource();
  String getStatusText();
  int getBackground();
  void onCellClicked();
  void onAvatarClicked();
  boolean isFirst();
  boolean isLast();
}
