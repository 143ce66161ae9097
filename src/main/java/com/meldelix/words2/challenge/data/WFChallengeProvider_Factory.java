/*
 * Builds WFChallengeProvider instances. create() wraps four providers in a factory, and each get()
 * reads the HTTP client, the game type, the base URL and the response converter factory from them
 * and passes them to a new provider. newWFChallengeProvider calls the same constructor with values
 * already in hand.
 */
package com.meldelix.words2.challenge.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new WFChallengeProvider from the providers' current values; the
 * component scopes it.
 */
public final class WFChallengeProvider_Factory implements Factory<WFChallengeProvider> {
  private final Provider<OkHttpClient> clientProvider;
  /**
   * Two providers carry plain String values and are told apart only by position, so the game type
   * must stay the second argument and the base URL the third.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFChallengeProvider_Factory(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {  
    this.clientProvider = clientProvider;  
    this.gameTypeProvider = gameTypeProvider;  
    this.baseUrlProvider = baseUrlProvider;  
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;  
  }

  @Override
  public final WFChallengeProvider get() {  
    // Each get() asks every provider afresh, so a changed base URL value shows up in the next
    // provider built.
    return new WFChallengeProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), serviceConverterFactoryProvider.get());  }

  public static Factory<WFChallengeProvider> create(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {  
    return new WFChallengeProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider);  }

  /** Proxies {@link WFChallengeProvider#WFChallengeProvider(OkHttpClient, String, String, WFServiceConverterFactory)}. */
  public static WFChallengeProvider newWFChallengeProvider(
      OkHttpClient client,
      String gameType,
      String baseUrl,
      WFServiceConverterFactory serviceConverterFactory) {  
    return new WFChallengeProvider(client, gameType, baseUrl, serviceConverterFactory);  }
}
