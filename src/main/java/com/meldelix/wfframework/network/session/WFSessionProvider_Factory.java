/*
 * Dagger factory that builds WFSessionProvider from four injected providers and then runs member
 * injection on the new instance. The constructor stores the five dependencies, create is a static
 * route to the same constructor, and get does the work on each request.
 */
package com.meldelix.wfframework.network.session;

import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFSessionProvider_Factory implements Factory<WFSessionProvider> {
  /**
   * Applies field and method injection to each instance once its constructor has run.
   */
  private final MembersInjector<WFSessionProvider> membersInjector;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFSessionProvider_Factory(
      MembersInjector<WFSessionProvider> membersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert gameTypeProvider != null;
    this.gameTypeProvider = gameTypeProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public final WFSessionProvider get() {  
    // Each call constructs a new WFSessionProvider, taking a fresh value from each provider in
    // argument order, then injects its members and returns it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WFSessionProvider(
            clientProvider.get(),
            gameTypeProvider.get(),
            baseUrlProvider.get(),
            converterFactoryProvider.get()));
  }

  /**
   * Arguments must keep the constructor's order: gameType and baseUrl are both Provider<String>,
   * so swapping them compiles and silently passes the wrong values.
   */
  public static Factory<WFSessionProvider> create(
      MembersInjector<WFSessionProvider> membersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFSessionProvider_Factory(
        membersInjector, clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
