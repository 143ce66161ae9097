/*
 * A recycler view holder that shows a title and an animated SectionEntryRing: bindPresenterData
 * applies title, arc color and target from a RingData, and recycling sets the ring back to zero.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class SectionEntryRingViewHolder extends ViewHolder<SectionEntryRingViewHolder.RingData> {
  @BindView(R.id.section_entry_ring_title) TextView mTitleTextView;
  @BindView(R.id.section_entry_ring) SectionEntryRing mSectionEntryRing;

  public SectionEntryRingViewHolder(ViewGroup parent) {
    super(parent, R.layout.section_entry_ring_view_holder);
  }

  @Override
  public void bindPresenterData(RingData data) {
    super.bindPresenterData(data);

    setTitle(data.getTitleResource());
    // The arc color is set before setTarget starts the animation, so the first animated frame
    // already draws with the new color.
    setArcColor(data.getArcColor());
    setTarget(data.getTarget());
  }

  public void setTitle(@StringRes int title) {
    mTitleTextView.setText(title);
  }

  public void setArcColor(@ColorRes int arcColor) {
    mSectionEntryRing.setArcColor(arcColor);
  }

  public void setTarget(int target) {
    // Always animates up from 0, so each bind replays the count from zero to target.
    mSectionEntryRing.init(0, target);
  }

  @Override
  public void onRecycled() {
    super.onRecycled();
    // Runs a 0-to-0 animation, which sets the ring back to 0% before the holder is reused.
    mSectionEntryRing.init(0, 0);
  }

  /**
   * Supplies the string resource for the title, the color resource for the value arc, and the
   * percentage the ring animates to.
   */
  interface RingData {
    @StringRes int getTitleResource();
    @ColorRes int getArcColor();
    int getTarget();
  }
}
