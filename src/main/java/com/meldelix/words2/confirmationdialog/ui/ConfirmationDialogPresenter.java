/*
 * Presenter for a simple confirmation dialog. It stores the title, message and display options
 * from its constructor, builds a ConfirmationDialogView with them when the base class asks for
 * one, and reports a null result to its callback when the dialog closes.
 */
package com.meldelix.words2.confirmationdialog.ui;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

public class ConfirmationDialogPresenter extends DialogMvpPresenter<DialogMvpModel, ConfirmationDialogView, DialogMvpModel.DialogMvpData, Object> {
  private String title;
  private String message;
  private String buttonText;
  private int subtitleTextSize;
  private boolean showCheckMark;
  private int autoDismissMillis = -1;

  public ConfirmationDialogPresenter(String title, String message, String buttonText, int subtitleTextSize, DialogMvpPresenter.DialogResultCallback<Object> resultCallback, boolean showCheckMark, int autoDismissMillis) {
    super(resultCallback);

    this.title = title;
    this.message = message;
    this.subtitleTextSize = subtitleTextSize;
    this.buttonText = buttonText;
    this.showCheckMark = showCheckMark;
    this.autoDismissMillis = autoDismissMillis;
  }

  /**
   * The shorter constructors leave buttonText null, subtitleTextSize 0, showCheckMark false and
   * autoDismissMillis -1. The view therefore keeps the button and does not auto-dismiss.
   */
  public ConfirmationDialogPresenter(String title, String message, DialogMvpPresenter.DialogResultCallback<Object> resultCallback) {
    super(resultCallback);

    this.title = title;
    this.message = message;
  }

  /**
   * Passes no callback to the base class, through the implicit no-argument super call.
   */
  public ConfirmationDialogPresenter(String title, String message) {
    this.title = title;
    this.message = message;
  }

  @Override
  protected ConfirmationDialogView buildDialogView() {
    // init must run before setSubtitleTextSize, because init binds mTitle, the view that
    // setSubtitleTextSize changes.
    ConfirmationDialogView view = new ConfirmationDialogView(this, this.mActivity.get());
    view.init(this.title, this.message, this.buttonText, this.showCheckMark, this.autoDismissMillis);
    view.setSubtitleTextSize(this.subtitleTextSize);

    return view;
  }

  @Override
  public void onClose() {
    // Closing is the only outcome this dialog reports, so the callback always receives null; the
    // call is skipped when mCallback is null.
    if (this.mCallback != null) {
      this.mCallback.onComplete(null);
    }
  }
}
