/*
 * Dagger factory for the list dialog presenter. It holds one provider for each of the presenter's
 * ten constructor arguments. On each get it asks every provider for a value and passes the values,
 * in the constructor's order, to a new presenter. create is a static shorthand for the
 * constructor. Neither the factory nor get caches a presenter, so two gets give two presenters,
 * each with whatever instances its providers return at that moment.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementsListFtueUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.RxSubscriptionHandler;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsListFtueDialogPresenter_Factory
    implements Factory<AchievementsListFtueDialogPresenter> {
  private final Provider<SetHasSeenAchievementsListFtueUseCase> setHasSeenUseCaseProvider;

  /**
   * Supplies the dialog view, which the presenter hands to its base class together with the
   * manager, event bus, leak monitor and callback.
   */
  private final Provider<AchievementsListFtueDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<AchievementTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * The callback type is fixed to Void, matching the presenter's result type.
   */
  private final Provider<BaseDialogPresenter.DialogResultCallback<Void>> callbackProvider;

  /**
   * Providers are read on each get, so whether presenters share a subscription handler depends on
   * how this provider is bound.
   */
  private final Provider<RxSubscriptionHandler> subscriptionHandlerProvider;

  /**
   * Every provider is stored as given; none is called until get.
   */
  public AchievementsListFtueDialogPresenter_Factory(
      Provider<SetHasSeenAchievementsListFtueUseCase> setHasSeenUseCaseProvider,
      Provider<AchievementsListFtueDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<BaseDialogPresenter.DialogResultCallback<Void>> callbackProvider,
      Provider<RxSubscriptionHandler> subscriptionHandlerProvider) {
    this.setHasSeenUseCaseProvider = setHasSeenUseCaseProvider;
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.userCenterProvider = userCenterProvider;
    this.callbackProvider = callbackProvider;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public AchievementsListFtueDialogPresenter get() {
    // Each provider is called once per get, in the listed order, so any provider that creates
    // objects yields fresh ones for each presenter.
    return new AchievementsListFtueDialogPresenter(
        setHasSeenUseCaseProvider.get(),
        viewProvider.get(),
        dialogMvpManagerProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        memoryLeakMonitorProvider.get(),
        taxonomyHelperProvider.get(),
        userCenterProvider.get(),
        callbackProvider.get(),
        subscriptionHandlerProvider.get());
  }

  public static Factory<AchievementsListFtueDialogPresenter> create(
      Provider<SetHasSeenAchievementsListFtueUseCase> setHasSeenUseCaseProvider,
      Provider<AchievementsListFtueDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<BaseDialogPresenter.DialogResultCallback<Void>> callbackProvider,
      Provider<RxSubscriptionHandler> subscriptionHandlerProvider) {
    // Takes the providers in the same order as the constructor and returns a new factory on each
    // call.
    return new AchievementsListFtueDialogPresenter_Factory(
        setHasSeenUseCaseProvider,
        viewProvider,
        dialogMvpManagerProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        memoryLeakMonitorProvider,
        taxonomyHelperProvider,
        userCenterProvider,
        callbackProvider,
        subscriptionHandlerProvider);
  }
}
