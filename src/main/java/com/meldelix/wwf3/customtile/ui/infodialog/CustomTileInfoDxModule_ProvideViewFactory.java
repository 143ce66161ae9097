/*
 * Dagger factory that supplies the dialog view held by the module. Unlike the data factory, get
 * refuses a null view, while the static method returns the module's value unchecked.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomTileInfoDxModule_ProvideViewFactory implements Factory<CustomTileInfoDialogView> {
  private final CustomTileInfoDxModule module;

  public CustomTileInfoDxModule_ProvideViewFactory(CustomTileInfoDxModule module) {  
    this.module = module;
  }

  @Override
  public CustomTileInfoDialogView get() {  
    // A null view from the module throws NullPointerException carrying this message, rather than
    // reaching the presenter.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomTileInfoDialogView> create(CustomTileInfoDxModule module) {  
    return new CustomTileInfoDxModule_ProvideViewFactory(module);
  }

  /** Proxies {@link CustomTileInfoDxModule#provideView()}. */
  public static CustomTileInfoDialogView proxyProvideView(CustomTileInfoDxModule instance) {  
    // Unlike get, this path has no null check and returns the module's view as it is.
    return instance.provideView();
  }
}
