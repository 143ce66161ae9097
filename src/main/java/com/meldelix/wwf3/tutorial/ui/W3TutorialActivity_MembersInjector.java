/*
 * Dagger members injector that fills W3TutorialActivity's eosConfig field. injectMembers asks the
 * provider for a value on each call and writes it through the static helper, which assigns the
 * field directly and so needs it to be non-private in this package.
 */
package com.meldelix.wwf3.tutorial.ui;

import com.meldelix.words2.reactnative.ReactNativeEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3TutorialActivity_MembersInjector implements MembersInjector<W3TutorialActivity> {
  private final Provider<ReactNativeEOSConfig> eosConfigProvider;

  public W3TutorialActivity_MembersInjector(Provider<ReactNativeEOSConfig> eosConfigProvider) {
    this.eosConfigProvider = eosConfigProvider;
  }

  public static MembersInjector<W3TutorialActivity> create(Provider<ReactNativeEOSConfig> eosConfigProvider) {
    return new W3TutorialActivity_MembersInjector(eosConfigProvider);
  }


  @Override
  public void injectMembers(W3TutorialActivity instance) {
    injectMReactNativeEOSConfig(instance, eosConfigProvider.get());
  }

  /**
   * Usable without an injector instance, e.g. when a component already holds the config value.
   */
  public static void injectMReactNativeEOSConfig(W3TutorialActivity instance, ReactNativeEOSConfig mReactNativeEOSConfig) {
    instance.eosConfig = mReactNativeEOSConfig;
  }
}
