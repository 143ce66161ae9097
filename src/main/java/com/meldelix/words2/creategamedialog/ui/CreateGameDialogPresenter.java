/*
 * Connects the create-game model to its dialog view and to the caller's result callback: it reuses
 * the model built by CreateGameDialogModel.Builder, forwards create requests to it and, on the
 * model's reply, either delivers the game or closes and shows an error.
 */
package com.meldelix.words2.creategamedialog.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;
import com.meldelix.words2.game.data.Game;

public class CreateGameDialogPresenter extends DialogMvpPresenter<CreateGameDialogModel, CreateGameDialogView, CreateGameDialogModel.CreateGameData, Game> {

  CreateGameDialogPresenter(CreateGameDialogModel model) {
    this.mModel = model;
    this.mModel.setPresenter(this);
    mCallback = this.mModel.getData().callback;
  }

  @NonNull
  @Override
  protected CreateGameDialogView buildDialogView() {
    CreateGameDialogView dialogView = new CreateGameDialogView(this, mActivity.get());
    dialogView.initDialog(mModel.getData());
    return dialogView;
  }

  @NonNull
  @Override
  protected CreateGameDialogModel buildModel() {
    return mModel;
  }

  void onGameCreated(Game game) {
    mCallback.onComplete(game);
    close();
  }

  void onCreateRequested() {
    mModel.createGame();
  }

  void showErrorDialog(String title, String msg) {
    // The create dialog is closed before the error dialog is shown, and nothing is shown if the
    // activity is no longer available.
    close();
    Activity activity = getActivity();
    if (activity != null) {
      new ConfirmationDialogPresenter(title, msg).show(activity);
    }
  }
}
