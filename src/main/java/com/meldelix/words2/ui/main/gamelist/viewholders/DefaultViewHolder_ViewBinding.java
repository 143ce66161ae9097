/*
 * Connects a DefaultViewHolder to its inflated views. The constructor looks up each view field,
 * with required lookups failing if the view is missing, and hooks the title-right icon's tap to
 * the holder. unbind nulls those fields and detaches the listener.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class DefaultViewHolder_ViewBinding<T extends DefaultViewHolder> extends ClickableViewHolder_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener after the holder's field is already cleared.
   */
  private View titleRightView;

  @UiThread
  public DefaultViewHolder_ViewBinding(final T holder, View view) {
    super(holder, view);

    holder.mImageViewAvatar = Utils.findRequiredViewAsType(view, R.id.cell_icon, "field 'mImageViewAvatar'", ImageView.class);
    holder.mTextViewMain = Utils.findRequiredViewAsType(view, R.id.cell_title_text, "field 'mTextViewMain'", TextView.class);
    holder.mTextViewSubtitle = Utils.findRequiredViewAsType(view, R.id.cell_subtitle_text, "field 'mTextViewSubtitle'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.cell_title_right_imageview, "field 'mTitleRightImageView' and method 'onTitleRightImageViewClicked'");
    holder.mTitleRightImageView = Utils.castView(view2, R.id.cell_title_right_imageview, "field 'mTitleRightImageView'", ImageView.class);
    titleRightView = view2;
    // The debouncing listener keeps a quick burst of taps from triggering the handler repeatedly.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        holder.onTitleRightImageViewClicked();
      }
    });
    holder.mBadge = Utils.findRequiredViewAsType(view, R.id.cell_badge, "field 'mBadge'", TextView.class);
    holder.mRibbonImageView = Utils.findRequiredViewAsType(view, R.id.imageview_ribbon, "field 'mRibbonImageView'", ImageView.class);
    holder.mRightIcon = Utils.findRequiredViewAsType(view, R.id.icon_right, "field 'mRightIcon'", ImageView.class);
    // A plain lookup with no requirement, so a layout without a separator leaves this null,
    // matching the field's @Nullable.
    holder.mSeparator = view.findViewById(R.id.cell_separator);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the clears below use a local reference.
    DefaultViewHolder target = (DefaultViewHolder) this.target;

    super.unbind();

    target.mImageViewAvatar = null;
    target.mTextViewMain = null;
    target.mTextViewSubtitle = null;
    target.mTitleRightImageView = null;
    target.mBadge = null;
    target.mRibbonImageView = null;
    target.mRightIcon = null;
    target.mSeparator = null;

    // The listener is detached as well, so the view no longer calls back into the holder.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
