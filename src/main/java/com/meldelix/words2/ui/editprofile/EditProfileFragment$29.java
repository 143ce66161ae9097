/*
 * Background task for a gallery pick. It reads the picked image through getGalleryBitmap and, if
 * that yields nothing, tries getTempImagBitmap on the same intent. Back on the UI thread it hides
 * the overlay and either passes the bitmap to onImageRequestComplete with imageSource "choose", or
 * shows the image-failure message.
 */
package com.meldelix.words2.ui.editprofile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.meldelix.wwf2.free.R;

final class EditProfileFragment$29 extends AsyncTask<Void, Void, Bitmap> {
  final EditProfileFragment fragment;
  final Intent intent;

  EditProfileFragment$29(EditProfileFragment fragment, Intent intent) {
    this.fragment = fragment;
    this.intent = intent;
  }

  @Override
  protected final Bitmap doInBackground(Void... values) {
    Thread.currentThread().setName("EditProfileFragment_HANDLE_OPEN_GALLERY_RESULT");
    Bitmap resultBitmap = this.fragment.getGalleryBitmap(this.intent);
    if(resultBitmap == null) {
      resultBitmap = this.fragment.getTempImagBitmap(this.intent);
    }
    return resultBitmap;
  }

  @Override
  protected final void onPostExecute(Bitmap result) {
    this.fragment.dismissProgress();
    if (result != null) {
      this.fragment.onImageRequestComplete(result);
      this.fragment.imageSource = "choose";
    } else {
      this.fragment.showMessage(this.fragment.getString(R.string.zn_profile_account_image_failure));
    }
  }
}
