/*
 * Fills the fly-up view's image array by looking up its five image ids in a source view, and
 * clears the array again on unbind.
 */
package com.meldelix.wwf3.common.animation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words.R;

public class FlyUpAnimationView_ViewBinding implements Unbinder {
  private FlyUpAnimationView target;

  public FlyUpAnimationView_ViewBinding(FlyUpAnimationView target) {
    // Without a separate source, the view itself is searched.
    this(target, target);
  }

  public FlyUpAnimationView_ViewBinding(FlyUpAnimationView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is not an ImageView. The resulting array keeps
    // the id order.
    target.mAnimationImages = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.flyup_animation_image_0, "field 'mAnimationImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.flyup_animation_image_1, "field 'mAnimationImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.flyup_animation_image_2, "field 'mAnimationImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.flyup_animation_image_3, "field 'mAnimationImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.flyup_animation_image_4, "field 'mAnimationImages'", ImageView.class));
  }

  @Override
  public void unbind() {
    FlyUpAnimationView target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimationImages = null;
  }
}
