/*
 * Dagger module that holds the view, presenter data and result callback passed in by one dialog
 * instance. Its package-private fields are read directly by factories in this package.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter.DialogResultCallback;

import dagger.Module;

@Module
public class TwoButtonAvatarDialogDxModule {

  final TwoButtonAvatarDialogView view;
  final TwoButtonAvatarDialogPresenterData data;
  final DialogResultCallback<Void> callback;

  TwoButtonAvatarDialogDxModule(TwoButtonAvatarDialogView view, TwoButtonAvatarDialogPresenterData data, DialogResultCallback<Void> callback) {
    this.view = view;
    this.data = data;
    this.callback = callback;
  }
}
