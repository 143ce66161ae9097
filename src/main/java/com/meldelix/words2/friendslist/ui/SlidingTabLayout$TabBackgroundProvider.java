package com.meldelix.words2.friendslist.ui;

/**
 * Returns a drawable resource id for the tab at a position. It is called once per tab while tabs
 * are built.
 */
public interface SlidingTabLayout$TabBackgroundProvider {
  int getTabBackground(int position);
}
