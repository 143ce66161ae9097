/*
 * Binds the launch activity's logo animation and tag line views by id and clears them on unbind.
 * Both lookups are optional, so a layout without either view leaves that field null, and
 * showSplash checks for this.
 */
package com.meldelix.wwf3.launch.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words.R;
import com.meldelix.words2.common.widget.TextView_Museo_500;

public class Words3LaunchActivity_ViewBinding implements Unbinder {
  private Words3LaunchActivity target;

  public Words3LaunchActivity_ViewBinding(Words3LaunchActivity target) {
    // Searches for the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Words3LaunchActivity_ViewBinding(Words3LaunchActivity target, View source) {
    this.target = target;

    target.mLogoAnimationView = Utils.findOptionalViewAsType(source, R.id.logo_animation_view, "field 'mLogoAnimationView'", LottieAnimationView.class);
    target.mTagLineView = Utils.findOptionalViewAsType(source, R.id.splash_tag_line, "field 'mTagLineView'", TextView_Museo_500.class);
  }

  @Override
  public void unbind() {
    Words3LaunchActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoAnimationView = null;
    target.mTagLineView = null;
  }
}
