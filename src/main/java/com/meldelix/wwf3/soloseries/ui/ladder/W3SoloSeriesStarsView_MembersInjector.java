/*
 * Fills the uiStateManager and audioManager fields of a W3SoloSeriesStarsView from two providers
 * held by this injector. injectMembers takes one value from each provider per call and passes it
 * to the matching static setter. Those setters can also be called directly with values obtained
 * elsewhere.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesStarsView_MembersInjector implements MembersInjector<W3SoloSeriesStarsView> {
  private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public W3SoloSeriesStarsView_MembersInjector(
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider, 
      Provider<AudioManager> audioManagerProvider) {
    this.soloSeriesUIStateManagerProvider = soloSeriesUIStateManagerProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<W3SoloSeriesStarsView> create(
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider, 
      Provider<AudioManager> audioManagerProvider) {
    return new W3SoloSeriesStarsView_MembersInjector(soloSeriesUIStateManagerProvider, audioManagerProvider);
  }

  @Override
  public void injectMembers(W3SoloSeriesStarsView instance) {
    // Each call asks the providers again, so whether several views share one manager depends on
    // how the providers are scoped.
    injectMSoloSeriesUIStateManager(instance, soloSeriesUIStateManagerProvider.get());
    injectMAudioManager(instance, audioManagerProvider.get());
  }

  public static void injectMSoloSeriesUIStateManager(
      W3SoloSeriesStarsView instance,
      SoloSeriesUIStateManager mSoloSeriesUIStateManager) {
    // Assigns the field directly, so uiStateManager and audioManager must stay visible within this
    // package.
    instance.uiStateManager = mSoloSeriesUIStateManager;
  }

  public static void injectMAudioManager(W3SoloSeriesStarsView instance,
      AudioManager mAudioManager) {
    instance.audioManager = mAudioManager;
  }
}
