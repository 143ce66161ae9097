/*
 * Dagger factory that calls NetworkDxModule.provideOkHttpClient with the application and the three
 * interceptors.
 */
package com.meldelix.words2;

import com.meldelix.words2.common.network.AccountStateInterceptor;
import com.meldelix.words2.common.network.WFServiceAuthInterceptor;
import com.meldelix.words2.common.network.WFServiceEncryptionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkDxModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkDxModule module;

  /**
   * One provider per parameter of provideOkHttpClient, in the same order.
   */
  private final Provider<WFApplication> applicationProvider;

  private final Provider<WFServiceAuthInterceptor> authInterceptorProvider;

  private final Provider<AccountStateInterceptor> accountStateInterceptorProvider;

  private final Provider<WFServiceEncryptionInterceptor> encryptionInterceptorProvider;

  public NetworkDxModule_ProvideOkHttpClientFactory(
      NetworkDxModule module,
      Provider<WFApplication> applicationProvider,
      Provider<WFServiceAuthInterceptor> authInterceptorProvider,
      Provider<AccountStateInterceptor> accountStateInterceptorProvider,
      Provider<WFServiceEncryptionInterceptor> encryptionInterceptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.accountStateInterceptorProvider = accountStateInterceptorProvider;
    this.encryptionInterceptorProvider = encryptionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call pulls all four dependencies and builds a new client. A null result from the module
    // is turned into a NullPointerException carrying this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            applicationProvider.get(),
            authInterceptorProvider.get(),
            accountStateInterceptorProvider.get(),
            encryptionInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkDxModule module,
      Provider<WFApplication> applicationProvider,
      Provider<WFServiceAuthInterceptor> authInterceptorProvider,
      Provider<AccountStateInterceptor> accountStateInterceptorProvider,
      Provider<WFServiceEncryptionInterceptor> encryptionInterceptorProvider) {
    // Only stores the module and providers; nothing is resolved until get() is called.
    return new NetworkDxModule_ProvideOkHttpClientFactory(
        module, applicationProvider, authInterceptorProvider, accountStateInterceptorProvider, encryptionInterceptorProvider);
  }
}
