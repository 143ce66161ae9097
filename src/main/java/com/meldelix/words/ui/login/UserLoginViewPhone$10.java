/*
 * Listens to the incoming panel's slide-in animation started by transitionFromViewToView, and only
 * its end callback acts. When the slide ends it records the outgoing panel as previousView and the
 * incoming one as currentView. If hiddenView is set, it then posts UserLoginViewPhone$10$1 to show
 * that view.
 */
package com.meldelix.words.ui.login;

import android.view.View;
import android.view.animation.Animation;

final class UserLoginViewPhone$10
  implements Animation.AnimationListener
{
	final UserLoginViewPhone phone;
  final View fromView;
  final View toView;

  UserLoginViewPhone$10(UserLoginViewPhone phone, View fromView, View toView)
  {
  	this.phone=phone;
  	this.fromView=fromView;
  	this.toView=toView;
  }

  public final void onAnimationStart(Animation animation)
  {
  }

  public final void onAnimationRepeat(Animation animation) {
  }

  public final void onAnimationEnd(Animation animation) {
    this.phone.previousView = this.fromView;
    this.phone.currentView = this.toView;
    if (this.phone.hiddenView != null)
      this.phone.post(new UserLoginViewPhone$10$1(this));
  }
}
