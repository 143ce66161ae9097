/*
 * Posted by showProgress to make the loading overlay and its spinner visible and play the pull-up
 * animation. It does nothing while loadingLayout is null, which holds until setUpViews has run.
 */
package com.meldelix.words2.ui.editprofile;

import android.view.View;

final class EditProfileFragment$18 implements Runnable {
  final EditProfileFragment fragment;

  EditProfileFragment$18(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    if (this.fragment.loadingLayout != null) {
      this.fragment.loadingLayout.setVisibility(View.VISIBLE);
      this.fragment.progressBar.setVisibility(View.VISIBLE);
      this.fragment.loadingLayout.startAnimation(this.fragment.pullUpAnimation);
    }
  }
}
