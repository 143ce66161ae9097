/*
 * Gives a W3SoloSeriesCellViewHolder its AudioManager through Dagger's MembersInjector contract.
 * create wraps a Provider, and each injectMembers call takes one instance from that Provider and
 * writes it into the holder's field.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.base.audio.AudioManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesCellViewHolder_MembersInjector implements MembersInjector<W3SoloSeriesCellViewHolder> {
  /**
   * Queried once per injectMembers call, so whether each holder gets the same AudioManager depends
   * only on how the Provider is scoped.
   */
  private final Provider<AudioManager> audioManagerProvider;

  public W3SoloSeriesCellViewHolder_MembersInjector(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<W3SoloSeriesCellViewHolder> create(Provider<AudioManager> audioManagerProvider) {
    return new W3SoloSeriesCellViewHolder_MembersInjector(audioManagerProvider);
  }

  @Override
  public void injectMembers(W3SoloSeriesCellViewHolder instance) {
    injectMAudioManager(instance, audioManagerProvider.get());
  }

  /**
   * Static, so a caller that already holds an AudioManager can assign it without a Provider; the
   * holder's mAudioManager field must not be private for this direct write to compile.
   */
  public static void injectMAudioManager(W3SoloSeriesCellViewHolder instance,
      AudioManager mAudioManager) {
    instance.mAudioManager = mAudioManager;
  }
}
