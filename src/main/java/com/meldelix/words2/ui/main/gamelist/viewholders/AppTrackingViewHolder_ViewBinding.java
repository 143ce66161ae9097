/*
 * Binds AppTrackingViewHolder's own views on top of the container binding done by the superclass
 * constructor. It fills the avatar field and attaches a debounced listener to the close button
 * that calls onCloseClicked. unbind undoes both and then lets the superclass clear the rest.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class AppTrackingViewHolder_ViewBinding<T extends AppTrackingViewHolder> extends ClickableViewHolder_ViewBinding<T> {
  private View closeAppTrackingButton;

  @UiThread
  public AppTrackingViewHolder_ViewBinding(final T holder, View source) {
    super(holder, source);

    holder.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_avatar, "field 'mImageViewAvatar'", ImageView.class);
    View view;
    // The button is kept in a field so unbind can detach its listener later.
    closeAppTrackingButton = view = Utils.findRequiredView(source, R.id.button_common_section_entry_normal_close_app_tracking, "method 'onCloseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onCloseClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The holder is read before super.unbind, because that call sets target to null.
    AppTrackingViewHolder holder = target;
    super.unbind();

    holder.mImageViewAvatar = null;

    closeAppTrackingButton.setOnClickListener(null);
    closeAppTrackingButton = null;
  }
}
