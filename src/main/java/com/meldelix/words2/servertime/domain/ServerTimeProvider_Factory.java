/*
 * Creates a ServerTimeProvider either from the stored context provider, which is read anew on each
 * get(), or directly from a given context through newServerTimeProvider. Every call builds a new
 * object, so any reuse of one instance must come from outside this factory.
 */
package com.meldelix.words2.servertime.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerTimeProvider_Factory implements Factory<ServerTimeProvider> {
  private final Provider<Context> contextProvider;

  public ServerTimeProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServerTimeProvider get() {
    return new ServerTimeProvider(contextProvider.get());
  }

  public static Factory<ServerTimeProvider> create(Provider<Context> contextProvider) {
    return new ServerTimeProvider_Factory(contextProvider);
  }

  public static ServerTimeProvider newServerTimeProvider(Context context) {
    return new ServerTimeProvider(context);
  }
}
