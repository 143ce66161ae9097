package com.meldelix.wfframework.datamodel.utils;

import dagger.internal.Factory;

public enum ServerTimeProvider_Factory implements Factory<ServerTimeProvider> {
  INSTANCE;

  @Override
  public ServerTimeProvider get() {
    return new ServerTimeProvider();
  }

  public static Factory<ServerTimeProvider> create() {
    return INSTANCE;
  }
}
