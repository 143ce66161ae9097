/*
 * Connects StoreItemViewHolder's fields and its buy-button click to the views in the row layout.
 * One lookup of the button view serves both the mButton field and the click listener, which calls
 * onClick with debouncing. unbind clears every field and the listener, and it throws if the
 * bindings were already cleared.
 */
package com.meldelix.words2.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.wwf2.free.R;

public class StoreItemViewHolder_ViewBinding<T extends StoreItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View buttonView;

  @UiThread
  public StoreItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.store_item_icon_imageview, "field 'mIcon'", ImageView.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.store_item_avatarview, "field 'mAvatarView'", AvatarView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.store_item_description_textview, "field 'mDescription'", TextView.class);
    // The description names both uses of this view, so a missing id reports the field and the
    // method together.
    view = Utils.findRequiredView(source, R.id.store_item_button_framelayout, "field 'mButton' and method 'onClick'");
    // castView checks that the view found above is a FrameLayout before it is assigned.
    target.mButton = Utils.castView(view, R.id.store_item_button_framelayout, "field 'mButton'", FrameLayout.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mButtonText = Utils.findRequiredViewAsType(source, R.id.store_item_button_textview, "field 'mButtonText'", TextView.class);
    target.mNewBadge = Utils.findRequiredViewAsType(source, R.id.store_item_new_badge, "field 'mNewBadge'", TextView.class);
    // The active frame is bound as a plain View, so no type check applies.
    target.mActiveFrame = Utils.findRequiredView(source, R.id.store_item_active_frame, "field 'mActiveFrame'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds this.target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIcon = null;
    target.mAvatarView = null;
    target.mDescription = null;
    target.mButton = null;
    target.mButtonText = null;
    target.mNewBadge = null;
    target.mActiveFrame = null;

    // Detaching the listener stops the button from keeping the view holder reachable after unbind.
    buttonView.setOnClickListener(null);
    buttonView = null;

    this.target = null;
  }
}
