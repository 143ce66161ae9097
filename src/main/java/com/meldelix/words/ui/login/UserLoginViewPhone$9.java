/*
 * Hides fromView only when its animation ends, so the view stays visible while it slides and takes
 * no layout space afterwards.
 */
package com.meldelix.words.ui.login;

import android.view.View;
import android.view.animation.Animation;

// Listens to the outgoing slide of transitionFromViewToView: once fromView has slid out of sight,
// it is hidden.
final class UserLoginViewPhone$9
  implements Animation.AnimationListener
{
  final UserLoginViewPhone phone;
  final View fromView;

  UserLoginViewPhone$9(UserLoginViewPhone phone, View fromView)
  {
    this.phone = phone;
    this.fromView = fromView;
  }

  /**
   * Start and repeat need no action; only the end matters.
   */
  public final void onAnimationStart(Animation animation)
  {
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationEnd(Animation animation)
  {
    this.fromView.setVisibility(View.GONE);
  }
}
