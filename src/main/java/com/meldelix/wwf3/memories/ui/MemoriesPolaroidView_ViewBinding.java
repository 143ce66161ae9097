/*
 * ButterKnife binding for the polaroid view: the constructor finds user_image and user_tile in the
 * source view, checks their types and stores them in the view's fields, and unbind later sets both
 * fields back to null.
 */
package com.meldelix.wwf3.memories.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class MemoriesPolaroidView_ViewBinding implements Unbinder {
  private MemoriesPolaroidView target;

  @UiThread
  public MemoriesPolaroidView_ViewBinding(MemoriesPolaroidView target) {
    // Uses the view itself as the source, so the children are looked up in its own inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public MemoriesPolaroidView_ViewBinding(MemoriesPolaroidView target, View source) {
    this.target = target;

    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", ImageView.class);
    target.mUserTile = Utils.findRequiredViewAsType(source, R.id.user_tile, "field 'mUserTile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemoriesPolaroidView target = this.target;
    // Clearing the target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserImage = null;
    target.mUserTile = null;
  }
}
