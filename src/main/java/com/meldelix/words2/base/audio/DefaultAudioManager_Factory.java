/*
 * Dagger factory that builds a DefaultAudioManager from the application. get() creates a new
 * manager on every call, so whether one is shared depends on the component's scoping.
 */
package com.meldelix.words2.base.audio;

import com.meldelix.toybox.BaseApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAudioManager_Factory implements Factory<DefaultAudioManager> {
  private final Provider<BaseApplication> applicationProvider;

  public DefaultAudioManager_Factory(Provider<BaseApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefaultAudioManager get() {
    return new DefaultAudioManager(applicationProvider.get());
  }

  /**
   * Only stores the provider; the application is fetched when get() runs.
   */
  public static Factory<DefaultAudioManager> create(Provider<BaseApplication> applicationProvider) {
    return new DefaultAudioManager_Factory(applicationProvider);
  }
}
