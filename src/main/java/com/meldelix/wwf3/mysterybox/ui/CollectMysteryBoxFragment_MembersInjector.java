/*
 * Fills a CollectMysteryBoxFragment's injected fields from five providers, as the Dagger
 * MembersInjector for that fragment. Each injectMembers call fetches one instance from every
 * provider. The presenter, lifecycle relay and exception logger are set through the base
 * fragment's injector, and the carousel adapter and config through the static setters below.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectMysteryBoxFragment_MembersInjector implements MembersInjector<CollectMysteryBoxFragment> {
  private final Provider<CollectMysteryBoxPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  public CollectMysteryBoxFragment_MembersInjector(
      Provider<CollectMysteryBoxPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> recyclerViewAdapterProvider, Provider<CustomTileEOSConfig> customTileEOSConfigProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
  }

  /**
   * Factory form of the constructor; each call returns a new injector holding the given providers.
   */
  public static MembersInjector<CollectMysteryBoxFragment> create(
      Provider<CollectMysteryBoxPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> recyclerViewAdapterProvider, Provider<CustomTileEOSConfig> customTileEOSConfigProvider) {
    return new CollectMysteryBoxFragment_MembersInjector(
        presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, recyclerViewAdapterProvider, customTileEOSConfigProvider);
  }

  @Override
  public void injectMembers(CollectMysteryBoxFragment instance) {
    // Base-class fields go first, through the base fragment's own injector; calling get() on every
    // injection leaves it to each provider whether instances are shared.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
    injectMCustomTileEOSConfig(instance, customTileEOSConfigProvider.get());
  }

  /**
   * Assigns the field directly, which works only while carouselAdapter stays non-private and in
   * this package.
   */
  public static void injectMRecyclerViewAdapter(CollectMysteryBoxFragment instance,
      RecyclerViewAdapter mRecyclerViewAdapter) {
    instance.carouselAdapter = mRecyclerViewAdapter;
  }

  /**
   * Same direct assignment for eosConfig, which the fragment reads to choose between the button
   * flow and the auto-reveal flow.
   */
  public static void injectMCustomTileEOSConfig(CollectMysteryBoxFragment instance,
      CustomTileEOSConfig mCustomTileEOSConfig) {
    instance.eosConfig = mCustomTileEOSConfig;
  }
}
