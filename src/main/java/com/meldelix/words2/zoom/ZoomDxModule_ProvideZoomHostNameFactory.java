/*
 * Returns the host name from ZoomDxModule, calling provideZoomHostName again on every get, and
 * throws NullPointerException with the given message if that method yields null.
 */
package com.meldelix.words2.zoom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZoomDxModule_ProvideZoomHostNameFactory implements Factory<String> {
  private final ZoomDxModule module;

  public ZoomDxModule_ProvideZoomHostNameFactory(ZoomDxModule module) {
    this.module = module;
  }

  @Override
  public final String get() {
    return Preconditions.checkNotNull(
        module.provideZoomHostName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ZoomDxModule module) {
    return new ZoomDxModule_ProvideZoomHostNameFactory(module);
  }
}
