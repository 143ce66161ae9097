/*
 * Stores a title string resource, a color resource and an integer target for a ring cell, and
 * copies them onto a SectionEntryRingViewHolder at bind time. Values set after a bind show only at
 * the next bind.
 */
package com.meldelix.words2.ui.main.myprofile.sectionentryring;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import javax.inject.Inject;

public class SectionEntryRingPresenter extends RecyclerViewPresenter<Void> {
  @StringRes private int titleResource;
  private int target;
  @ColorRes private int arcColor;

  @Inject
  public SectionEntryRingPresenter() {
    super(SectionEntryRingViewHolder.class);
  }

  @Override
  public void bindViewHolder(ViewHolder holder) {
    super.bindViewHolder(holder);
    // Any other holder type gets only the base bind.
    if (holder instanceof SectionEntryRingViewHolder) {
      SectionEntryRingViewHolder viewHolder = (SectionEntryRingViewHolder) holder;
      viewHolder.setTitle(titleResource);
      viewHolder.setArcColor(arcColor);
      // Target goes last; the holder starts the ring from 0 each time it is set.
      viewHolder.setTarget(target);
    }
  }

  /**
   * This overrides a base-class setter, so callers that hold the base type also set this field.
   */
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
}
