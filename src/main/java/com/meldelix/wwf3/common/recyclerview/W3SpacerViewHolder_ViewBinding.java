/*
 * Wires the spacer holder's three view fields from its inflated layout and clears them again on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words.R;

public class W3SpacerViewHolder_ViewBinding implements Unbinder {
  private W3SpacerViewHolder target;

  public W3SpacerViewHolder_ViewBinding(W3SpacerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id, so construction either fills all three fields
    // or fails.
    target.mBackground = Utils.findRequiredView(source, R.id.spacer_background, "field 'mBackground'");
    target.mTopGlow = Utils.findRequiredView(source, R.id.top_glow, "field 'mTopGlow'");
    target.mBottomGlow = Utils.findRequiredView(source, R.id.bottom_glow, "field 'mBottomGlow'");
  }

  @Override
  public void unbind() {
    W3SpacerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mTopGlow = null;
    target.mBottomGlow = null;
  }
}
