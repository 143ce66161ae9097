/*
 * Dagger factory for W3SoloSeriesStarRewardsDialogPresenter that keeps five providers. On each get
 * call it reads each provider and builds a new presenter from the results in constructor order.
 * The hand-callable W3SoloSeriesStarRewardsDialogPresenterFactory takes finished values, whereas
 * this class pulls values lazily, so the view and helpers are not requested until a presenter is
 * actually needed.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesStarRewardsDialogPresenter_Factory implements Factory<W3SoloSeriesStarRewardsDialogPresenter> {
  private final Provider<W3SoloSeriesStarRewardsDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memLeakMonitorProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Only stores the providers, so nothing is created until get runs. Each parameter type is
   * distinct, which makes a misplaced assignment a compile error.
   */
  public W3SoloSeriesStarRewardsDialogPresenter_Factory(
      Provider<W3SoloSeriesStarRewardsDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memLeakMonitorProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider) {  
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memLeakMonitorProvider = memLeakMonitorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Returns a new presenter on every call. The view provider is read first and the taxonomy helper
   * last, and if any provider throws, no presenter is built.
   */
  @Override
  public W3SoloSeriesStarRewardsDialogPresenter get() {
    return new W3SoloSeriesStarRewardsDialogPresenter(viewProvider.get(), dialogMvpManagerProvider.get(), eventBusProvider.get(), memLeakMonitorProvider.get(), taxonomyHelperProvider.get());
  }

  public static Factory<W3SoloSeriesStarRewardsDialogPresenter> create(
      Provider<W3SoloSeriesStarRewardsDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memLeakMonitorProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider) {  
    return new W3SoloSeriesStarRewardsDialogPresenter_Factory(viewProvider, dialogMvpManagerProvider, eventBusProvider, memLeakMonitorProvider, taxonomyHelperProvider);
  }
}
