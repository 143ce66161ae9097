/*
 * Dagger members injector for the dictionary activity. It holds a provider of AudioManager, and on
 * injectMembers it fetches one instance and assigns it to the activity's mAudioManager field.
 */
package com.meldelix.words2.dictionary.ui;

import com.meldelix.words2.base.audio.AudioManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXDictionaryActivity_MembersInjector implements MembersInjector<Words2UXDictionaryActivity> {
  private final Provider<AudioManager> audioManagerProvider;

  public Words2UXDictionaryActivity_MembersInjector(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<Words2UXDictionaryActivity> create(
      Provider<AudioManager> audioManagerProvider) {
    return new Words2UXDictionaryActivity_MembersInjector(audioManagerProvider);
  }

  @Override
  public void injectMembers(Words2UXDictionaryActivity instance) {
    // The provider is asked on every injection, so whether activities share one AudioManager
    // depends on the provider's scope.
    injectMAudioManager(instance, audioManagerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance.
   */
  public static void injectMAudioManager(Words2UXDictionaryActivity instance, AudioManager mAudioManager) {
    instance.mAudioManager = mAudioManager;
  }
}
