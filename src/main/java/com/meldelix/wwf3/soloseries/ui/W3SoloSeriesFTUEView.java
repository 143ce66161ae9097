/*
 * Contract for the solo series first-time screen: it receives the per-level moves limit and starts
 * the progression animation.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;

/**
 * View of the solo series first-time screen: the moves each level allows, and the screen's
 * animation.
 */
public interface W3SoloSeriesFTUEView extends FragmentView {
  void setMovesLimit(int movesLimit);

  void startSoloProgressionFtue();
}
