/*
 * Dagger factory that wraps the RNHelper from its provider in a new RNResponseInterceptor. get
 * builds a fresh interceptor on every call, since nothing here caches. newRNResponseInterceptor
 * skips the provider for callers that already hold a helper.
 */
package com.meldelix.words2.reactnative;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNResponseInterceptor_Factory implements Factory<RNResponseInterceptor> {
  private final Provider<RNHelper> helperProvider;

  public RNResponseInterceptor_Factory(Provider<RNHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public RNResponseInterceptor get() {
    return new RNResponseInterceptor(helperProvider.get());
  }

  public static Factory<RNResponseInterceptor> create(Provider<RNHelper> helperProvider) {
    return new RNResponseInterceptor_Factory(helperProvider);
  }

  public static RNResponseInterceptor newRNResponseInterceptor(RNHelper helper) {
    return new RNResponseInterceptor(helper);
  }
}
