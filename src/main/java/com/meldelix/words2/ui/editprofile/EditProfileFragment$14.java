/*
 * Image-loading callback for the avatar already stored on the profile; onProfileUpdate passes it
 * to displayImage. On completion it wraps the loaded bitmap in a rounded drawable and sets it on
 * avatarImage. Other load events keep the library's empty default handlers.
 */
package com.meldelix.words2.ui.editprofile;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.Words2UXMetrics;

final class EditProfileFragment$14 extends SimpleImageLoadingListener {
  final EditProfileFragment fragment;

  EditProfileFragment$14(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(Words2Application.getInstance().getResources(), loadedImage);
    // The radius is the fixed dp5 metric, unlike the width-relative radius that
    // EditProfileFragment$27 gives newly picked images.
    roundedBitmapDrawable.setCornerRadius(Words2UXMetrics.dp5);
    this.fragment.avatarImage.setImageDrawable(roundedBitmapDrawable);
  }
}
