/*
 * Posted by dismissProgress to hide the loading overlay and its spinner and play the push-out
 * animation. It is skipped while loadingLayout is null; visibility becomes GONE before the
 * animation starts.
 */
package com.meldelix.words2.ui.editprofile;

import android.view.View;

final class EditProfileFragment$19 implements Runnable {
  final EditProfileFragment fragment;

  EditProfileFragment$19(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    if (this.fragment.loadingLayout != null) {
      this.fragment.loadingLayout.setVisibility(View.GONE);
      this.fragment.progressBar.setVisibility(View.GONE);
      this.fragment.loadingLayout.startAnimation(this.fragment.pushOutAnimation);
    }
  }
}
