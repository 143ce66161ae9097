/*
 * Plain holder of the texts, image, width, context and click callback that
 * ConfirmationDialogBuilder reads to build its dialog; the text and image fields have no setters
 * here, so subclasses fill the protected fields directly.
 */
package com.meldelix.words2.confirmationdialog.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;

/**
 * A class which represents the data needed to produce a standard confirmation
 * dialog.
 */
public abstract class ConfirmationDialogData {
  protected String titleTxt;
  protected Bitmap bitmap;
  /**
   * Drawable resource id, where 0 means none; the builder uses it only when bitmap is null.
   */
  protected int image;
  /**
   * When this is non-empty, the builder shows it instead of spannableMessagetxt.
   */
  protected String messagetxt;
  protected SpannableString spannableMessagetxt;
  /**
   * A null label here or in the two fields below makes the builder hide that button.
   */
  protected String positivetxt;
  protected String neutraltxt;
  protected String negativetxt;
  protected Context context;
  protected ConfirmationDialogBuilder.FragmentDialogOnClickListener fragmentDialogOnClickListener;
  /**
   * 0 keeps the layout's own container width; any other value is written straight into the
   * container's layout params.
   */
  protected int dialogWidth = 0;

  public String getTitleTxt() {
    return this.titleTxt;
  }

  public Bitmap getBitmap() {
    return this.bitmap;
  }

  public int getImage() {
    return this.image;
  }

  public String getMessagetxt() {
    return this.messagetxt;
  }

  public SpannableString getSpannableMessagetxt() {
    return this.spannableMessagetxt;
  }

  public String getPositivetxt() {
    return this.positivetxt;
  }

  public String getNeutraltxt() {
    return this.neutraltxt;
  }

  public String getNegativetxt() {
    return this.negativetxt;
  }

  public Context getContext() {
    return this.context;
  }

  public void setFragmentDialogOnClickListener(
      ConfirmationDialogBuilder.FragmentDialogOnClickListener l) {
    this.fragmentDialogOnClickListener = l;
  }

  public ConfirmationDialogBuilder.FragmentDialogOnClickListener getFragmentDialogOnClickListener() {
    return this.fragmentDialogOnClickListener;
  }

  public void setDialogWidth(int width) {
    this.dialogWidth = width;
  }

  public int getDialogWidth() {
    return this.dialogWidth;
  }
}
