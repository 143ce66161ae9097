/*
 * Describes the inputs for a single-button image dialog: title, body text, button label, an image
 * URL with a fallback drawable resource id, and whether the dialog can be cancelled. Instances
 * come only through builder(), which creates SingleButtonImageDialogPresenterDataBuilderImpl.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import com.meldelix.words2.base.uistring.UIString;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.SingleButtonImageDialogPresenterDataBuilderImpl;

public abstract class SingleButtonImageDialogPresenterData extends BaseDialogPresenterData {

  /**
   * Boxed Integer, so this can be null where a primitive int could not.
   */
  public abstract Integer fallbackImageResourceId();
  public abstract UIString dialogTitle();
  public abstract String fullImageUrl();
  public abstract UIString dialogText();
  public abstract UIString dialogButtonText();
  public abstract boolean isCancellable();

  /**
   * Every builder starts with isCancellable set to true, so a caller must call
   * isCancellable(false) to make the dialog non-cancellable; other fields keep whatever defaults
   * the implementation has.
   */
  public static SingleButtonImageDialogPresenterData.Builder builder() {
    return new SingleButtonImageDialogPresenterDataBuilderImpl()
        // override certain defaults
        .isCancellable(true);
  }

  @SuppressWarnings("unused")
  public static abstract class Builder {
    public  abstract SingleButtonImageDialogPresenterData.Builder fallbackImageResourceId(Integer value);
    public abstract SingleButtonImageDialogPresenterData.Builder dialogTitle(UIString value);
    public abstract SingleButtonImageDialogPresenterData.Builder fullImageUrl(String value);
    public abstract SingleButtonImageDialogPresenterData.Builder dialogText(UIString value);
    public abstract SingleButtonImageDialogPresenterData.Builder dialogButtonText(UIString value);
    public abstract SingleButtonImageDialogPresenterData.Builder isCancellable(boolean value);
    public abstract SingleButtonImageDialogPresenterData build();
}


}
