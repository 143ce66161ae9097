/*
 * Exposes the module's dialog result callback to the graph. get() asks the module on each call and
 * throws NullPointerException if the callback is null. A module built with a null callback
 * therefore fails only when the callback is first requested. proxyProvideCallback returns the
 * value without that check.
 */
package com.meldelix.words2.store.ministore;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiniStoreDxModule_ProvideCallbackFactory
    implements Factory<BaseDialogPresenter.DialogResultCallback<Boolean>> {
  private final MiniStoreDxModule module;

  public MiniStoreDxModule_ProvideCallbackFactory(MiniStoreDxModule module) {
    this.module = module;
  }

  @Override
  public BaseDialogPresenter.DialogResultCallback<Boolean> get() {
    return Preconditions.checkNotNull(
        module.provideCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseDialogPresenter.DialogResultCallback<Boolean>> create(
      MiniStoreDxModule module) {
    return new MiniStoreDxModule_ProvideCallbackFactory(module);
  }

  /** Proxies {@link MiniStoreDxModule#provideCallback()}. */
  public static BaseDialogPresenter.DialogResultCallback<Boolean> proxyProvideCallback(
      MiniStoreDxModule instance) {
    return instance.provideCallback();
  }
}
