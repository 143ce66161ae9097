/*
 * Supplies the Zoom server host name and port, both read from Words2Config each time they are
 * requested, and one PublishRelay of ZoomMessage per singleton scope, bound under the ZOOM_RELAY
 * name so producers and subscribers share it.
 */
package com.meldelix.words2.zoom;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.zoom.data.ZoomMessage;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ZoomDxModule {

  public static final String ZOOM_RELAY = "zoom_relay";

  @Provides
  @Named("zoom_host_name")
  public String provideZoomHostName() {
    return Words2Config.getZoomServerHostName();
  }

  @Provides
  @Named("zoom_port_number")
  public int provideZoomPortNumber() {
    return Words2Config.getZoomPortNumber();
  }

  @Provides
  @Named(ZOOM_RELAY)
  @Singleton
  public PublishRelay<ZoomMessage> provideZoomRelay() {
    return PublishRelay.create();
  }
}
