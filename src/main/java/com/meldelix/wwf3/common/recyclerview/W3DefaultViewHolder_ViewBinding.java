/*
 * Wires the four views of a W3DefaultViewHolder from its inflated layout after the superclass
 * binding has run, and clears them again on unbind so the holder drops its view references.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words.R;

public class W3DefaultViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  private W3DefaultViewHolder target;

  public W3DefaultViewHolder_ViewBinding(W3DefaultViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: if the id is missing or the view has the wrong type, ButterKnife
    // throws and names the field in the message.
    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.default_cell_view_icon, "field 'mIconImageView'", ImageView.class);
    target.mCellGroupColorView = Utils.findRequiredView(source, R.id.default_cell_view_group_color_view, "field 'mCellGroupColorView'");
    target.mPrimaryTextView = Utils.findRequiredViewAsType(source, R.id.default_cell_view_textview_primary_text, "field 'mPrimaryTextView'", TextView.class);
    target.mSecondaryTextView = Utils.findRequiredViewAsType(source, R.id.default_cell_view_textview_secondary_text, "field 'mSecondaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    W3DefaultViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconImageView = null;
    target.mCellGroupColorView = null;
    target.mPrimaryTextView = null;
    target.mSecondaryTextView = null;

    super.unbind();
  }
}
