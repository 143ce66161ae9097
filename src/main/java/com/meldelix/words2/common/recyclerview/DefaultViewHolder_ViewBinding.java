/*
 * Assigns DefaultViewHolder's view fields from the inflated item view and wires the title icon's
 * click. The parent binding runs first in the constructor and last in unbind, so its own fields
 * are set before these and cleared after them. Required views fail fast when missing, while the
 * top-right tag and the separator may be absent. unbind nulls every field and removes the
 * listener, and it can run only once.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class DefaultViewHolder_ViewBinding<T extends DefaultViewHolder> extends ClickableViewHolder_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View titleRightView;

  @UiThread
  public DefaultViewHolder_ViewBinding(final T target, View source) {
    super(target, source);
    // ButterKnife's required lookup throws when the id is missing or the view has a different
    // type, so a wrong layout fails at construction.
    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.cell_icon, "field 'mImageViewAvatar'", ImageView.class);
    target.mTextViewMain = Utils.findRequiredViewAsType(source, R.id.cell_title_text, "field 'mTextViewMain'", TextView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.cell_subtitle_text, "field 'mTextViewSubtitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.cell_title_right_imageview, "field 'mTitleRightImageView' and method 'onTitleRightImageViewClicked'");
    target.mTitleRightImageView = Utils.castView(view, R.id.cell_title_right_imageview, "field 'mTitleRightImageView'", ImageView.class);
    titleRightView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a quick
    // double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleRightImageViewClicked();
      }
    });
    target.mBadge = Utils.findRequiredViewAsType(source, R.id.cell_badge, "field 'mBadge'", TextView.class);
    target.mRibbonImageView = Utils.findRequiredViewAsType(source, R.id.imageview_ribbon, "field 'mRibbonImageView'", ImageView.class);
    // A plain lookup that may return null, which matches the @Nullable field and the null checks
    // in DefaultViewHolder.
    target.mTopRightTag = source.findViewById(R.id.cell_top_right_tag);
    target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'mRightIcon'", ImageView.class);
    target.mSeparator = source.findViewById(R.id.cell_separator);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings are already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mImageViewAvatar = null;
    target.mTextViewMain = null;
    target.mTextViewSubtitle = null;
    target.mTitleRightImageView = null;
    target.mBadge = null;
    target.mRibbonImageView = null;
    target.mTopRightTag = null;
    target.mRightIcon = null;
    target.mSeparator = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    // Called last so the parent's fields are cleared after this class's fields.
    super.unbind();
  }
}
