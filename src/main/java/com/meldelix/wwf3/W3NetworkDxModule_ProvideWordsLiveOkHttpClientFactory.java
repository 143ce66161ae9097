/*
 * Dagger factory that produces the words_live OkHttpClient by calling the module's provider method
 * with the application taken from applicationProvider.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.WFApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class W3NetworkDxModule_ProvideWordsLiveOkHttpClientFactory implements Factory<OkHttpClient> {
  private final W3NetworkDxModule module;
  private final Provider<WFApplication> applicationProvider;

  public W3NetworkDxModule_ProvideWordsLiveOkHttpClientFactory(
      W3NetworkDxModule module, Provider<WFApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each get() calls the module method again; this class stores no client of its own.
   */
  @Override
  public OkHttpClient get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, for
    // example when safedkBuild returns null.
    return Preconditions.checkNotNull(
        module.provideWordsLiveOkHttpClient(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      W3NetworkDxModule module, Provider<WFApplication> applicationProvider) {
    return new W3NetworkDxModule_ProvideWordsLiveOkHttpClientFactory(
        module, applicationProvider);
  }
}
