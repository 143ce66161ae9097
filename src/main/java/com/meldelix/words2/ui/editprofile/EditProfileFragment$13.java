/*
 * Image-loading callback that loadCustomImage hands to the app's image loader. It shows the
 * fragment's progress overlay when a load starts and dismisses it on failure, cancellation or
 * completion. On completion with a bitmap, it passes the image to onImageRequestComplete and
 * records the caller's source label in imageSource, which the image-upload callback clears after a
 * successful upload.
 */
package com.meldelix.words2.ui.editprofile;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class EditProfileFragment$13 implements ImageLoadingListener {
  final EditProfileFragment fragment;
  final String source;

  EditProfileFragment$13(EditProfileFragment fragment, String s) {
    this.fragment = fragment;
    this.source = s;
  }

  @Override
  public final void onLoadingStarted(String url, View view) {
    this.fragment.showProgress();
  }

  @Override
  public final void onLoadingFailed(String url, View view, FailReason failReason) {
    this.fragment.dismissProgress();
  }

  @Override
  public final void onLoadingComplete(String url, View view, Bitmap bitmap) {
    // A completed load can still deliver a null bitmap; then only the overlay is dismissed and
    // imageSource keeps its previous value.
    if(bitmap != null) {
      this.fragment.onImageRequestComplete(bitmap);
      this.fragment.imageSource = this.source;
    }
    this.fragment.dismissProgress();
  }

  @Override
  public final void onLoadingCancelled(String url, View view) {
    this.fragment.dismissProgress();
  }
}
