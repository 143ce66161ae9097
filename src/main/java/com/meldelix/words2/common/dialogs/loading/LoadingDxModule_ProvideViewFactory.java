/*
 * Dagger factory that reads the view out of a LoadingDxModule through its provideView method and
 * rejects a null result. Each get asks the module again, so it returns whatever view the module
 * was built with.
 */
package com.meldelix.words2.common.dialogs.loading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadingDxModule_ProvideViewFactory implements Factory<LoadingDialogView> {
  private final LoadingDxModule module;

  public LoadingDxModule_ProvideViewFactory(LoadingDxModule module) {
    this.module = module;
  }

  @Override
  public LoadingDialogView get() {
    // A module constructed with a null view makes this throw a NullPointerException carrying the
    // message below, instead of injecting null.
    return Preconditions.checkNotNull(proxyProvideView(module), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoadingDialogView> create(LoadingDxModule module) {
    return new LoadingDxModule_ProvideViewFactory(module);
  }

  public static LoadingDialogView proxyProvideView(LoadingDxModule instance) {
    return instance.provideView();
  }
}
