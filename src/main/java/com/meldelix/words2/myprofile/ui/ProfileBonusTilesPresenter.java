/*
 * Stores four integers set by whoever owns the presenter and hands them to
 * ProfileBonusTilesViewHolder through the BonusTilesPresenter getters. Each value is 0 until its
 * setter is called, and the setters do not trigger a rebind.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

/**
 * Holds the four bonus tile percentages; the holder reads them on bind, so a change shows on the
 * next bind.
 */
public class ProfileBonusTilesPresenter extends RecyclerViewPresenter<Void> implements ProfileBonusTilesViewHolder.BonusTilesPresenter {
  /**
   * Plain fields with no bounds check, so any int passed to a setter comes back unchanged from its
   * getter.
   */
  private int doubleLetterTarget;
  private int tripleLetterTarget;
  private int doubleWordTarget;
  private int tripleWordTarget;

  @Inject
  public ProfileBonusTilesPresenter() {
    super(ProfileBonusTilesViewHolder.class);
  }

  /**
   * The setters may be called in any order, and each one changes only its own value.
   */
  public void setDoubleLetterTarget(int doubleLetterTarget) {
    this.doubleLetterTarget = doubleLetterTarget;
  }

  public void setTripleLetterTarget(int tripleLetterTarget) {
    this.tripleLetterTarget = tripleLetterTarget;
  }

  public void setDoubleWordTarget(int doubleWordTarget) {
    this.doubleWordTarget = doubleWordTarget;
  }

  public void setTripleWordTarget(int tripleWordTarget) {
    this.tripleWordTarget = tripleWordTarget;
  }

  @Override
  public int getDoubleLetterTarget() {
    return doubleLetterTarget;
  }

  @Override
  public int getTripleLetterTarget() {
    return tripleLetterTarget;
  }

  @Override
  public int getDoubleWordTarget() {
    return doubleWordTarget;
  }

  @Override
  public int getTripleWordTarget() {
    return tripleWordTarget;
  }
}
