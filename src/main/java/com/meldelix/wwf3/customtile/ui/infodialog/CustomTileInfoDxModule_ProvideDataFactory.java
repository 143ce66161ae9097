/*
 * Dagger factory that supplies the module's optional tile info data. Both get and the static
 * method return whatever the module holds, null included, with no check.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.wwf2.free.CustomTileInfoData;

import dagger.internal.Factory;

import javax.annotation.Nullable;

public final class CustomTileInfoDxModule_ProvideDataFactory implements Factory<CustomTileInfoData> {
  private final CustomTileInfoDxModule module;

  public CustomTileInfoDxModule_ProvideDataFactory(CustomTileInfoDxModule module) {  
    this.module = module;
  }

  @Override
  @Nullable
  public CustomTileInfoData get() {  
    // Reads the module's field again on every call, so it always reflects what the module was
    // constructed with.
    return module.provideData();
  }

  public static Factory<CustomTileInfoData> create(CustomTileInfoDxModule module) {  
    return new CustomTileInfoDxModule_ProvideDataFactory(module);
  }

  /** Proxies {@link CustomTileInfoDxModule#provideData()}. */
  @Nullable
  public static CustomTileInfoData proxyProvideData(CustomTileInfoDxModule instance) {  
    // Calls the module directly for callers that already hold it, returning the same value as get.
    return instance.provideData();
  }
}
