/*
 * Hands out the relay from ZoomDxModule.provideZoomRelay and fails with NullPointerException on
 * null. Each get calls PublishRelay.create, so only the Singleton scope on that provider keeps a
 * single shared relay.
 */
package com.meldelix.words2.zoom;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.zoom.data.ZoomMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZoomDxModule_ProvideZoomRelayFactory
    implements Factory<PublishRelay<ZoomMessage>> {
  private final ZoomDxModule module;

  public ZoomDxModule_ProvideZoomRelayFactory(ZoomDxModule module) {
    this.module = module;
  }

  @Override
  public final PublishRelay<ZoomMessage> get() {
    return Preconditions.checkNotNull(
        module.provideZoomRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishRelay<ZoomMessage>> create(ZoomDxModule module) {
    return new ZoomDxModule_ProvideZoomRelayFactory(module);
  }
}
