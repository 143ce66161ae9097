/*
 * Click handler for the photo-source dialog built by showPhotoPickerDialog. Item 0 starts the
 * camera, item 1 opens the gallery, and item 2 loads the Facebook image URL captured when the
 * dialog was built. Each choice is logged to tracking before it runs.
 */
package com.meldelix.words2.ui.editprofile;

import android.content.DialogInterface;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class EditProfileFragment$20 implements DialogInterface.OnClickListener {
  final EditProfileFragment fragment;
  final String facebookUrl;

  EditProfileFragment$20(EditProfileFragment fragment, String s) {
    this.fragment = fragment;
    this.facebookUrl = s;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Indexes follow the order of the string array passed to setItems; any other index does
    // nothing.
    switch (which) {
      case 0: {
        Words2ZTrackHelper.getInstance().countFlowsProfile("photo_selection", "changed", "camera", null, null);
        this.fragment.takePhoto();
        break;
      }
      case 1: {
        Words2ZTrackHelper.getInstance().countFlowsProfile("photo_selection", "changed", "album", null, null);
        this.fragment.openGallery();
        break;
      }
      case 2: {
        Words2ZTrackHelper.getInstance().countFlowsProfile("photo_selection", "changed", "facebook", null, null);
        this.fragment.loadFacebookImage(this.facebookUrl);
        break;
      }
      default: {
        break;
      }
    }
  }
}
