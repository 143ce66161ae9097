/*
 * Factory that builds a new NetworkConnectionRequiredSection on each get call. It takes one value
 * from each of the three providers and passes them to the three-argument constructor, which is the
 * only @Inject-annotated one.
 */
package com.meldelix.words2.common.recyclerview;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectionRequiredSection_Factory implements Factory<NetworkConnectionRequiredSection> {
  private final Provider<NetworkRequiredPresenter> presenterProvider;

  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;

  private final Provider<Integer> spanSizeProvider;

  public NetworkConnectionRequiredSection_Factory(
      Provider<NetworkRequiredPresenter> presenterProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    this.presenterProvider = presenterProvider;
    this.spacerFactoryProvider = spacerFactoryProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public NetworkConnectionRequiredSection get() {
    // The span Integer is unboxed here, so its provider must not return null.
    return new NetworkConnectionRequiredSection(presenterProvider.get(), spacerFactoryProvider.get(), spanSizeProvider.get());
  }

  public static Factory<NetworkConnectionRequiredSection> create(
      Provider<NetworkRequiredPresenter> presenterProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    // Nothing is cached, so every get call on the returned factory builds a separate section.
    return new NetworkConnectionRequiredSection_Factory(presenterProvider, spacerFactoryProvider, spanSizeProvider);
  }
}
