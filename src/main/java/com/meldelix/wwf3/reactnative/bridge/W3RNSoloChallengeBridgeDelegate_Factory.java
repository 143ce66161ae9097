/*
 * Builds W3RNSoloChallengeBridgeDelegate instances through Dagger's Factory interface. The
 * constructor only stores the three Providers. Each get() pulls one value from each Provider and
 * passes them to the delegate's constructor in the order application, state manager, series
 * manager. Whether those dependencies are shared or new depends on the Providers supplied.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNSoloChallengeBridgeDelegate_Factory implements Factory<W3RNSoloChallengeBridgeDelegate> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  public W3RNSoloChallengeBridgeDelegate_Factory(Provider<Words2Application> applicationProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
  }

  @Override
  public final W3RNSoloChallengeBridgeDelegate get() {
    // Creates a new delegate on every call; this factory keeps no instance of its own.
    return new W3RNSoloChallengeBridgeDelegate(applicationProvider.get(), soloSeriesStateManagerProvider.get(), soloSeriesManagerProvider.get());
  }

  public static Factory<W3RNSoloChallengeBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider) {
    // Wraps the three Providers without calling any of them.
    return new W3RNSoloChallengeBridgeDelegate_Factory(applicationProvider, soloSeriesStateManagerProvider, soloSeriesManagerProvider);
  }
}
