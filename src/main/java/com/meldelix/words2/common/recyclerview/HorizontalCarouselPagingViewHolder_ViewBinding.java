/*
 * Assigns the carousel holder's root layout, recycler and radio group from the inflated view. All
 * three are required, so a layout missing any one of them fails to bind. unbind clears the fields
 * once and throws if called again.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class HorizontalCarouselPagingViewHolder_ViewBinding implements Unbinder {
  private HorizontalCarouselPagingViewHolder target;

  @UiThread
  public HorizontalCarouselPagingViewHolder_ViewBinding(HorizontalCarouselPagingViewHolder target, View source) {
    this.target = target;

    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.carousel_relative_layout, "field 'mRootLayout'", ViewGroup.class);
    // The view must be a SnappingRecyclerView, because that is the type of the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carousel_recycler_view, "field 'mRecyclerView'", SnappingRecyclerView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.carousel_page_radio_group, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalCarouselPagingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mRecyclerView = null;
    target.mRadioGroup = null;
  }
}
