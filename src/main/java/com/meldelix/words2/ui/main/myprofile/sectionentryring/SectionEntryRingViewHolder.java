/*
 * Shows one ring cell, a title text view plus a SectionEntryRing bound from its layout. Setting a
 * target starts the ring at 0 and runs it to that target, and recycling sets it back to 0 and 0.
 */
package com.meldelix.words2.ui.main.myprofile.sectionentryring;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.SectionEntryRing;
import com.meldelix.wwf2.free.R.layout;

public class SectionEntryRingViewHolder extends ViewHolder<Void> {
  @BindView(R.id.section_entry_ring) protected SectionEntryRing mSectionEntryRing;
  @BindView(R.id.section_entry_ring_title) protected TextView mTitleTextView;

  public SectionEntryRingViewHolder(ViewGroup parent) {
    super(parent, layout.section_entry_ring_view_holder);
  }

  public void setTitle(@StringRes int titleResource) {
    mTitleTextView.setText(titleResource);
  }

  public void setArcColor(@ColorRes int arcColor) {
    mSectionEntryRing.setArcColor(arcColor);
  }

  public void setTarget(int target) {
    // The start value is always 0, so a rebind with the same target starts from 0 again rather
    // than from the value already shown.
    mSectionEntryRing.init(0, target);
  }

  @Override
  public void onRecycled() {
    super.onRecycled();
    // Resetting to 0 and 0 keeps a reused holder from showing the previous cell's ring before
    // setTarget runs for the new cell.
    mSectionEntryRing.init(0, 0);
  }
}
