/*
 * Connects the header holder's two UIStringTextView fields to views in the inflated layout, and
 * clears them again on unbind.
 */
package com.meldelix.words2.store.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.wwf2.free.R;

public class BundleOrOffersSectionHeaderViewHolder_ViewBinding implements Unbinder {
  private BundleOrOffersSectionHeaderViewHolder target;

  @UiThread
  public BundleOrOffersSectionHeaderViewHolder_ViewBinding(BundleOrOffersSectionHeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not a UIStringTextView, and the
    // quoted field name goes into that message.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.store_section_header_textview, "field 'mTextView'", UIStringTextView.class);
    target.mTimeLeftView = Utils.findRequiredViewAsType(source, R.id.store_section_special_offer_timer, "field 'mTimeLeftView'", UIStringTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BundleOrOffersSectionHeaderViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mTimeLeftView = null;
  }
}
