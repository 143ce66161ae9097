/*
 * Builds UsernameSearchDialogPresenter instances for Dagger from fifteen providers, one for each
 * constructor parameter. The providers are stored at construction and none is called until get().
 * Each get() asks every provider again and constructs a new presenter, so whether a dependency is
 * shared between presenters is decided by its provider, not here.
 */
package com.meldelix.words2.usernamesearch.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.ui.localization.LocalizationGridDialogNavigatorFactory;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsernameSearchDialogPresenter_Factory implements Factory<UsernameSearchDialogPresenter> {
  /**
   * Supplies the dialog view; the presenter passes it, with the next three values, to its base
   * class.
   */
  private final Provider<UsernameSearchDialogView> viewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<String> sourceProvider;

  /**
   * Supplies the callback that receives the created game and every error of the search flow.
   */
  private final Provider<AppModelCallback<Game>> gameCreateCallbackProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Supplies the factory used to open the localization grid dialog once a user is found.
   */
  private final Provider<LocalizationGridDialogNavigatorFactory> localizationNavigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<AudioManager> audioManagerProvider;

  /**
   * Supplies the manager whose fast-play default is read each time a search succeeds.
   */
  private final Provider<FastModeManager> fastModeManagerProvider;

  /**
   * Supplies the manager that creates the game once a language is chosen; the presenter keeps it
   * in a final field.
   */
  private final Provider<GameCreateManager> gameCreateManagerProvider;

  public UsernameSearchDialogPresenter_Factory(
      Provider<UsernameSearchDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<String> sourceProvider,
      Provider<AppModelCallback<Game>> gameCreateCallbackProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<LocalizationGridDialogNavigatorFactory> localizationNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<FastModeManager> fastModeManagerProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {  
    // Only stores references; no dependency is resolved while the factory is being built.
    this.viewProvider = viewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.sourceProvider = sourceProvider;
    this.gameCreateCallbackProvider = gameCreateCallbackProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.localizationNavigatorFactoryProvider = localizationNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.fastModeManagerProvider = fastModeManagerProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
  }

  @Override
  public UsernameSearchDialogPresenter get() {  
    // Arguments follow the presenter constructor's parameter order exactly; a change to that order
    // must be made here as well.
    return new UsernameSearchDialogPresenter(
        viewProvider.get(), 
        dialogMvpManagerProvider.get(), 
        eventBusProvider.get(), 
        memoryLeakMonitorProvider.get(), 
        sourceProvider.get(), 
        gameCreateCallbackProvider.get(), 
        connectivityManagerProvider.get(), 
        userCenterProvider.get(), 
        trackHelperProvider.get(), 
        exceptionLoggerProvider.get(), 
        localizationNavigatorFactoryProvider.get(), 
        applicationProvider.get(), 
        audioManagerProvider.get(), 
        fastModeManagerProvider.get(), 
        gameCreateManagerProvider.get());
  }

  public static Factory<UsernameSearchDialogPresenter> create(
      Provider<UsernameSearchDialogView> viewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<String> sourceProvider,
      Provider<AppModelCallback<Game>> gameCreateCallbackProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<LocalizationGridDialogNavigatorFactory> localizationNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<FastModeManager> fastModeManagerProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    // Static shortcut for the constructor, taking the same fifteen providers in the same order.
    return new UsernameSearchDialogPresenter_Factory(
        viewProvider, 
        dialogMvpManagerProvider, 
        eventBusProvider, 
        memoryLeakMonitorProvider, 
        sourceProvider, 
        gameCreateCallbackProvider, 
        connectivityManagerProvider, 
        userCenterProvider, 
        trackHelperProvider, 
        exceptionLoggerProvider, 
        localizationNavigatorFactoryProvider, 
        applicationProvider, 
        audioManagerProvider, 
        fastModeManagerProvider, 
        gameCreateManagerProvider);
  }
}
