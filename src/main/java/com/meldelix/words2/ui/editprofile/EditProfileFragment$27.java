/*
 * Posted by onImageRequestComplete to show a newly chosen image as the avatar. It wraps the bitmap
 * in a rounded drawable, hides the letter placeholder and keeps the bitmap as pendingImage for the
 * next save.
 */
package com.meldelix.words2.ui.editprofile;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;

import com.meldelix.words2.Words2Application;

final class EditProfileFragment$27 implements Runnable {
  final EditProfileFragment fragment;
  final Bitmap bitmap;

  EditProfileFragment$27(EditProfileFragment fragment, Bitmap bitmap) {
    this.fragment = fragment;
    this.bitmap = bitmap;
  }

  @Override
  public final void run() {
    try {
      RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(Words2Application.getInstance().getResources(), bitmap);
      // The radius is ten percent of the bitmap width, so a 400 px wide image gets a 40 px radius.
      roundedBitmapDrawable.setCornerRadius(bitmap.getWidth() * 0.1f);
      this.fragment.avatarImage.setImageDrawable(roundedBitmapDrawable);
      this.fragment.avatarLetter.setVisibility(View.GONE);
    } catch (OutOfMemoryError oom) {
      // Retry once after asking the VM to free memory
      System.gc();
      try {
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(Words2Application.getInstance().getResources(), this.bitmap);
        roundedBitmapDrawable.setCornerRadius(this.bitmap.getWidth() * 0.1f);
        this.fragment.avatarImage.setImageDrawable(roundedBitmapDrawable);
        this.fragment.avatarLetter.setVisibility(View.GONE);
      } catch (OutOfMemoryError e) {
        // A second OutOfMemoryError is only reported; the avatar keeps its previous image.
        Words2Application.getInstance().caughtException(e);
      }
    } catch (Exception e) {
      Words2Application.getInstance().caughtException(e);
    }
    // pendingImage is set even when both display attempts failed. performSave still uploads it,
    // and canUserProceed still counts it as a change.
    this.fragment.pendingImage = bitmap;
  }
}
