/*
 * Assigns the star counter view's audio manager, which it needs before its animation starts and
 * plays a sound; create wraps a provider, and each injectMembers call fetches one instance from it
 * and stores it.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.base.audio.AudioManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesStarsCounter_MembersInjector implements MembersInjector<W3SoloSeriesStarsCounter> {
  private final Provider<AudioManager> audioManagerProvider;

  public W3SoloSeriesStarsCounter_MembersInjector(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<W3SoloSeriesStarsCounter> create(Provider<AudioManager> audioManagerProvider) {
    return new W3SoloSeriesStarsCounter_MembersInjector(audioManagerProvider);
  }

  @Override
  public void injectMembers(W3SoloSeriesStarsCounter instance) {
    injectMAudioManager(instance, audioManagerProvider.get());
  }

  public static void injectMAudioManager(W3SoloSeriesStarsCounter instance, AudioManager mAudioManager) {
    // Writes the package-private field directly, which works only because this class sits in the
    // view's package.
    instance.audioManager = mAudioManager;
  }
}
