/*
 * Background task that turns the camera's output file at tempImageUri into an avatar. It decodes
 * the file at one eighth of its width and height and then applies the EXIF orientation. Back on
 * the UI thread it hides the overlay and either passes the bitmap to onImageRequestComplete with
 * imageSource "take", or shows the image-failure message when decoding gave nothing.
 */
package com.meldelix.words2.ui.editprofile;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.meldelix.wwf2.free.R;

final class EditProfileFragment$26 extends AsyncTask<Void, Void, Bitmap> {
  final EditProfileFragment fragment;

  EditProfileFragment$26(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected final Bitmap doInBackground(Void... values) {
    // Naming the worker thread makes it identifiable in thread dumps and crash reports.
    Thread.currentThread().setName("EditProfileFragment_HANDLE_TAKE_PHOTO_RESULT");
    Bitmap resultBitmap = EditProfileFragment.decodeDownsampled(EditProfileFragment.tempImageUri.getPath());
    if (resultBitmap == null) {
      return null;
    }
    return EditProfileFragment.rotateBitmapByExif(EditProfileFragment.tempImageUri.getPath(), resultBitmap);
  }

  @Override
  protected final void onPostExecute(Bitmap result) {
    this.fragment.dismissProgress();
    if (result != null) {
      this.fragment.onImageRequestComplete(result);
      this.fragment.imageSource = "take";
    } else {
      this.fragment.showMessage(this.fragment.getString(R.string.zn_profile_account_image_failure));
    }
  }
}
