/*
 * Sets the event bus and UI state manager fields of a reward cell view holder from Dagger
 * providers. injectMembers resolves each provider once per call and writes through the static
 * inject methods. Other code can also call those methods directly with ready instances.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesLadderRewardCellViewHolder_MembersInjector implements MembersInjector<W3SoloSeriesLadderRewardCellViewHolder> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  public W3SoloSeriesLadderRewardCellViewHolder_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
  }

  /**
   * The event bus is set before the UI state manager. If a provider throws, the fields after it
   * stay unset.
   */
  @Override
  public void injectMembers(W3SoloSeriesLadderRewardCellViewHolder instance) {
    injectMEventBus(instance, eventBusProvider.get());
    injectMSoloSeriesUIStateManager(instance, uiStateManagerProvider.get());
  }

  public static MembersInjector<W3SoloSeriesLadderRewardCellViewHolder> create(
      Provider<EventBus> eventBusProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    return new W3SoloSeriesLadderRewardCellViewHolder_MembersInjector(
        eventBusProvider, uiStateManagerProvider);
  }

  /**
   * Writes the field directly, so the view holder's field must be visible from this package. No
   * null check is made.
   */
  public static void injectMEventBus(W3SoloSeriesLadderRewardCellViewHolder instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMSoloSeriesUIStateManager(W3SoloSeriesLadderRewardCellViewHolder instance,
      SoloSeriesUIStateManager mSoloSeriesUIStateManager) {
    instance.mSoloSeriesUIStateManager = mSoloSeriesUIStateManager;
  }
}
