/*
 * Fills the inherited ConfirmationDialogData fields for a dialog given all at once. The
 * seven-argument constructor sets every field and leaves the neutral label null. The
 * eight-argument one delegates to it and then sets that label, so all other assignments live in
 * one place.
 */
package com.meldelix.words2.confirmationdialog.ui;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Confirmation dialog data given all at once: title, picture, message and the positive and
 * negative button texts. It has no neutral button; a null button text hides that button.
 */
public class BasicConfirmationDialogData extends ConfirmationDialogData {

  public BasicConfirmationDialogData(Context context, String titleTxt, Bitmap bitmap, int image,
      String messagetxt, String positivetxt, String negativetxt) {
    this.context = context;
    this.titleTxt = titleTxt;
    this.bitmap = bitmap;
    this.image = image;
    this.messagetxt = messagetxt;
    this.positivetxt = positivetxt;
    // Set to null so that the two-button form never carries a neutral label.
    this.neutraltxt = null;
    this.negativetxt = negativetxt;
  }

  /**
   * With a neutral label too, so all three buttons show.
   */
  public BasicConfirmationDialogData(Context context, String titleTxt, Bitmap bitmap, int image,
      String messagetxt, String positivetxt, String neutraltxt, String negativetxt) {
    this(context, titleTxt, bitmap, image, messagetxt, positivetxt, negativetxt);
    // This must follow the delegating call, which has just set this field to null.
    this.neutraltxt = neutraltxt;
  }
}
