/*
 * ButterKnife binding for AppTrackingViewHolder. The constructor runs on the UI thread, looks up
 * the avatar image view and the close button in the source view, and sends close clicks to
 * onCloseClicked through a debouncing listener. unbind undoes this and then lets the parent
 * binding release its own views.
 */
package com.meldelix.words2.apptracking.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class AppTrackingViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private AppTrackingViewHolder target;

  private View closeView;

  @UiThread
  public AppTrackingViewHolder_ViewBinding(final AppTrackingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_avatar, "field 'mImageViewAvatar'", ImageView.class);
    closeView = Utils.findRequiredView(source, R.id.button_common_section_entry_normal_close_app_tracking, "method 'onCloseClicked'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppTrackingViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewAvatar = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures the target.
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
