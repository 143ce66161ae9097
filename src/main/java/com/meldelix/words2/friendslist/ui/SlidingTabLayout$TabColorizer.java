package com.meldelix.words2.friendslist.ui;

/**
   * Allows complete control over the colors drawn in the tab layout. Set with
   * {@link SlidingTabLayout#setCustomTabColorizer(SlidingTabLayout$TabColorizer)}.
   */
  public interface SlidingTabLayout$TabColorizer {

    /**
     * @return return the color of the indicator used when {@code position} is selected.
     */
    int getIndicatorColor(int position);
  }
