/*
 * Injection factory for W3WordOfTheDayNavigator in which, unlike W3WordOfTheDayNavigatorFactory,
 * the activity is injected too. Both providers are resolved on every get(), so each call builds a
 * new navigator.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3WordOfTheDayNavigator_Factory implements Factory<W3WordOfTheDayNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public W3WordOfTheDayNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.activityProvider = activityProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public W3WordOfTheDayNavigator get() {
    // Arguments follow the constructor's order, activity first and then the audio manager.
    return new W3WordOfTheDayNavigator(activityProvider.get(), audioManagerProvider.get());
  }

  public static Factory<W3WordOfTheDayNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new W3WordOfTheDayNavigator_Factory(activityProvider, audioManagerProvider);
  }
}
