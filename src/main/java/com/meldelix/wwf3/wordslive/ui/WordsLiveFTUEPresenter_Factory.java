/*
 * Dagger factory that builds a new WordsLiveFTUEPresenter on every get() call. It pulls one
 * instance from each of its twelve providers and passes them in the presenter constructor's
 * parameter order. The view and navigator data usually come through the module factories, which
 * reject null. Constructing a presenter has side effects: it enables auto-dismiss when offline and
 * snapshots the active multiplier challenge.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveFTUEPresenter_Factory implements Factory<WordsLiveFTUEPresenter> {
  /**
   * Supplies the dialog view that becomes the presenter's viewImplementation.
   */
  private final Provider<WordsLiveFTUEView> viewProvider;

  /**
   * Supplies the flow context and optional deferred data that decide the presenter's branches on
   * show and on accept.
   */
  private final Provider<WordsLiveFTUENavigatorData> navigatorDataProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Supplies the manager that holds the FTUE-shown and showing-popup flags and records rules
   * acceptance.
   */
  private final Provider<WordsLiveManager> wordsLiveManagerProvider;

  private final Provider<WordsLiveEOSConfig> eosConfigProvider;

  private final Provider<WebViewNavigator> webViewNavigatorProvider;

  private final Provider<WordsLiveNavigator> wordsLiveNavigatorProvider;

  private final Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider;

  /**
   * The presenter reads the active challenge from this manager once, during get(), so the snapshot
   * reflects the manager's state at that moment.
   */
  private final Provider<MultiplierEventChallengeManager> multiplierChallengeManagerProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get() runs.
   */
  public WordsLiveFTUEPresenter_Factory(
      Provider<WordsLiveFTUEView> viewProvider,
      Provider<WordsLiveFTUENavigatorData> navigatorDataProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<WordsLiveNavigator> wordsLiveNavigatorProvider,
      Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider,
      Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider,
      Provider<MultiplierEventChallengeManager> multiplierChallengeManagerProvider) {
    this.viewProvider = viewProvider;
    this.navigatorDataProvider = navigatorDataProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.wordsLiveManagerProvider = wordsLiveManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.webViewNavigatorProvider = webViewNavigatorProvider;
    this.wordsLiveNavigatorProvider = wordsLiveNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.multiplierChallengeManagerProvider = multiplierChallengeManagerProvider;
  }

  @Override
  public WordsLiveFTUEPresenter get() {
    // Argument order must match the presenter constructor exactly, because several parameters are
    // only distinguished by position. Whether each provider returns a shared or a new instance
    // depends on its binding's scope, but the presenter itself is always new.
    return new WordsLiveFTUEPresenter(
        viewProvider.get(),
        navigatorDataProvider.get(),
        dialogMvpManagerProvider.get(),
        eventBusProvider.get(),
        memoryLeakMonitorProvider.get(),
        wordsLiveManagerProvider.get(),
        eosConfigProvider.get(),
        webViewNavigatorProvider.get(),
        wordsLiveNavigatorProvider.get(),
        taxonomyHelperProvider.get(),
        imageLoaderManagerProvider.get(),
        multiplierChallengeManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it exists so the graph can obtain the factory through a
   * static method.
   */
  public static Factory<WordsLiveFTUEPresenter> create(
      Provider<WordsLiveFTUEView> viewProvider,
      Provider<WordsLiveFTUENavigatorData> navigatorDataProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<WordsLiveNavigator> wordsLiveNavigatorProvider,
      Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider,
      Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider,
      Provider<MultiplierEventChallengeManager> multiplierChallengeManagerProvider) {
    return new WordsLiveFTUEPresenter_Factory(
        viewProvider,
        navigatorDataProvider,
        dialogMvpManagerProvider,
        eventBusProvider,
        memoryLeakMonitorProvider,
        wordsLiveManagerProvider,
        eosConfigProvider,
        webViewNavigatorProvider,
        wordsLiveNavigatorProvider,
        taxonomyHelperProvider,
        imageLoaderManagerProvider,
        multiplierChallengeManagerProvider);
  }
}
