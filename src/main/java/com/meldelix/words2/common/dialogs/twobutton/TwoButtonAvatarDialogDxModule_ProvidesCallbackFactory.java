/*
 * Dagger factory that supplies the dialog's result callback straight from the callback field of
 * the module it was created with.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter.DialogResultCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwoButtonAvatarDialogDxModule_ProvidesCallbackFactory implements Factory<DialogResultCallback<Void>> {
  private final TwoButtonAvatarDialogDxModule module;

  public TwoButtonAvatarDialogDxModule_ProvidesCallbackFactory(
      TwoButtonAvatarDialogDxModule module) {
    this.module = module;
  }

  @Override
  public DialogResultCallback<Void> get() {
    // Throws NullPointerException with this message when the module was built with a null
    // callback, so a missing callback fails at injection time instead of later.
    return Preconditions.checkNotNull(
        module.callback, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DialogResultCallback<Void>> create(TwoButtonAvatarDialogDxModule module) {
    return new TwoButtonAvatarDialogDxModule_ProvidesCallbackFactory(module);
  }

  /** Returns the module's callback without the null check done by {@link #get()}. */
  public static DialogResultCallback<Void> proxyProvidesCallback(
      TwoButtonAvatarDialogDxModule instance) {
    return instance.callback;
  }
}
