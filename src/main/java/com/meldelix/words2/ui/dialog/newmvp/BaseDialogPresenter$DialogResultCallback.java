package com.meldelix.words2.ui.dialog.newmvp;

public interface BaseDialogPresenter$DialogResultCallback<T> {

  /**
   * Delivers the dialog's result. onShow and onDismiss report visibility changes.
   */
  public abstract void onComplete(T obj);

  public abstract void onDismiss();

  public abstract void onShow();
}
