/*
 * Dagger factory for the reward dialog presenter. It stores seven providers and, on each get,
 * resolves all of them in the constructor's parameter order and builds a new presenter. Because
 * the presenter reads the manager's active challenge in its constructor, each presenter captures
 * whichever challenge is active at the moment get runs. The static create builds the factory with
 * the same seven providers in the same order.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeTaxonomyHelper;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiplierEventChallengeRewardDialogPresenter_Factory
    implements Factory<MultiplierEventChallengeRewardDialogPresenter> {
  /**
   * All dependencies are held as providers, and none is resolved until get.
   */
  private final Provider<MultiplierEventChallengeRewardDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Supplies the factory the presenter keeps for building a navigator from the current activity on
   * each positive click.
   */
  private final Provider<WordsLiveNavigatorFactory> navigatorFactoryProvider;

  /**
   * Resolved inside get, so the active challenge read by the presenter reflects the manager's
   * state at that call, not at factory creation.
   */
  private final Provider<MultiplierEventChallengeManager> challengeManagerProvider;

  private final Provider<MultiplierEventChallengeTaxonomyHelper> taxonomyHelperProvider;

  public MultiplierEventChallengeRewardDialogPresenter_Factory(
      Provider<MultiplierEventChallengeRewardDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<WordsLiveNavigatorFactory> navigatorFactoryProvider,
      Provider<MultiplierEventChallengeManager> challengeManagerProvider,
      Provider<MultiplierEventChallengeTaxonomyHelper> taxonomyHelperProvider) {
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.challengeManagerProvider = challengeManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public MultiplierEventChallengeRewardDialogPresenter get() {
    // No presenter is cached here; two get calls give two presenters, each with its own captured
    // challenge.
    return new MultiplierEventChallengeRewardDialogPresenter(
        viewProvider.get(),
        dialogMvpManagerProvider.get(),
        eventBusProvider.get(),
        memoryLeakMonitorProvider.get(),
        navigatorFactoryProvider.get(),
        challengeManagerProvider.get(),
        taxonomyHelperProvider.get());
  }

  /**
   * Static wrapper over the constructor with the same providers in the same order.
   */
  public static Factory<MultiplierEventChallengeRewardDialogPresenter> create(
      Provider<MultiplierEventChallengeRewardDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<WordsLiveNavigatorFactory> navigatorFactoryProvider,
      Provider<MultiplierEventChallengeManager> challengeManagerProvider,
      Provider<MultiplierEventChallengeTaxonomyHelper> taxonomyHelperProvider) {
    return new MultiplierEventChallengeRewardDialogPresenter_Factory(
        viewProvider,
        dialogMvpManagerProvider,
        eventBusProvider,
        memoryLeakMonitorProvider,
        navigatorFactoryProvider,
        challengeManagerProvider,
        taxonomyHelperProvider);
  }
}
