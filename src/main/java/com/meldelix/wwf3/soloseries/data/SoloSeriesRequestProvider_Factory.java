/*
 * Dagger factory for SoloSeriesRequestProvider. Each get() reads the named base URL from its
 * provider and constructs a new instance, which builds its own OkHttpClient and Retrofit service.
 */
package com.meldelix.wwf3.soloseries.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesRequestProvider_Factory implements Factory<SoloSeriesRequestProvider> {
  private final Provider<String> baseUrlProvider;

  public SoloSeriesRequestProvider_Factory(Provider<String> baseUrlProvider) {  
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public SoloSeriesRequestProvider get() {  
    return new SoloSeriesRequestProvider(baseUrlProvider.get());
  }

  public static Factory<SoloSeriesRequestProvider> create(Provider<String> baseUrlProvider) {  
    return new SoloSeriesRequestProvider_Factory(baseUrlProvider);
  }
}
