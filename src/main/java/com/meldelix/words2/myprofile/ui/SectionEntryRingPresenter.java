/*
 * Carries one progress ring for a section entry. The setters store the title string resource, the
 * arc colour resource and the target, and SectionEntryRingViewHolder reads them through RingData
 * on bind. It takes no interactor.
 */
package com.meldelix.words2.myprofile.ui;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

/**
 * Holds a ring's title, arc colour and target percentage; the holder reads them on bind.
 */
public class SectionEntryRingPresenter extends RecyclerViewPresenter<Void> implements SectionEntryRingViewHolder.RingData {
  @StringRes private int titleResource;
  /**
   * No range check is done here, so the holder receives exactly the int that was set, including
   * negative values or values above 100.
   */
  private int target;
  @ColorRes private int arcColor;

  @Inject
  public SectionEntryRingPresenter() {
    super(SectionEntryRingViewHolder.class);
  }

  @Override
  public void setTitleResource(@StringRes int titleResource) {
    this.titleResource = titleResource;
  }

  public void setTarget(int target) {
    this.target = target;
  }

  public void setArcColor(@ColorRes int arcColor) {
    this.arcColor = arcColor;
  }

  @Override
  public int getTitleResource() {
    return titleResource;
  }

  @Override
  public int getArcColor() {
    return arcColor;
  }

  @Override
  public int getTarget() {
    return target;
  }
}
