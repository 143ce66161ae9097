/*
 * Injection factory for W3WordOfTheDayNavigatorFactory that hands over the audio manager provider
 * itself rather than its value. The audio manager is therefore resolved only when the navigator
 * factory's create method runs, once per navigator.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.base.audio.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3WordOfTheDayNavigatorFactory_Factory implements Factory<W3WordOfTheDayNavigatorFactory> {
  private final Provider<AudioManager> audioManagerProvider;

  public W3WordOfTheDayNavigatorFactory_Factory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public W3WordOfTheDayNavigatorFactory get() {
    return new W3WordOfTheDayNavigatorFactory(audioManagerProvider);
  }

  public static Factory<W3WordOfTheDayNavigatorFactory> create(
      Provider<AudioManager> audioManagerProvider) {
    return new W3WordOfTheDayNavigatorFactory_Factory(audioManagerProvider);
  }
}
