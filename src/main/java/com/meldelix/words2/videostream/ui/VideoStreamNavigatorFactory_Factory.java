/*
 * Supplies VideoStreamNavigatorFactory to injection. create always returns one shared static
 * instance of this class, while get builds a new VideoStreamNavigatorFactory on every call.
 */
package com.meldelix.words2.videostream.ui;

import dagger.internal.Factory;

public final class VideoStreamNavigatorFactory_Factory implements Factory<VideoStreamNavigatorFactory> {
  private static VideoStreamNavigatorFactory_Factory instance = new VideoStreamNavigatorFactory_Factory();

  @Override
  public VideoStreamNavigatorFactory get() {
    return new VideoStreamNavigatorFactory();
  }

  public static Factory<VideoStreamNavigatorFactory> create() {
    return instance;
  }
}
