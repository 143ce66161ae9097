/*
 * Returns the port from ZoomDxModule on each get, boxing the int result; no null check is needed
 * because an int cannot be null.
 */
package com.meldelix.words2.zoom;

import dagger.internal.Factory;

public final class ZoomDxModule_ProvideZoomPortNumberFactory implements Factory<Integer> {
  private final ZoomDxModule module;

  public ZoomDxModule_ProvideZoomPortNumberFactory(ZoomDxModule module) {
    this.module = module;
  }

  @Override
  public final Integer get() {
    return module.provideZoomPortNumber();
  }

  public static Factory<Integer> create(ZoomDxModule module) {
    return new ZoomDxModule_ProvideZoomPortNumberFactory(module);
  }
}
