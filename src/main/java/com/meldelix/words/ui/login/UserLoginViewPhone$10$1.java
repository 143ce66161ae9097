/*
 * Posted by the slide-in listener once a panel transition ends, this runnable makes the login
 * view's hiddenView visible.
 */
package com.meldelix.words.ui.login;

import android.view.View;

final class UserLoginViewPhone$10$1
  implements Runnable
{
	final UserLoginViewPhone$10 parent;

  UserLoginViewPhone$10$1(UserLoginViewPhone$10 parent)
  {
  	this.parent=parent;
  }

  public final void run() {
    parent.phone.hiddenView.setVisibility(View.VISIBLE);
  }
}
