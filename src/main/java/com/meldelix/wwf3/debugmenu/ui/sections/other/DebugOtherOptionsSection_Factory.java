/*
 * Creates DebugOtherOptionsSection instances for dependency injection from one Provider per
 * constructor argument. The constructor, or create, stores the seven providers. get resolves each
 * provider and passes the results, in constructor order, to a new section.
 * newDebugOtherOptionsSection skips the providers and builds a section from presenters that are
 * already resolved. All three entry points take the presenters in the same order as the section
 * constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. get() pulls a fresh instance from each provider on every call.
 */
public final class DebugOtherOptionsSection_Factory implements Factory<DebugOtherOptionsSection> {
  /**
   * The factory keeps the providers, not their values, so presenters are resolved only when get
   * runs and not when the factory is built.
   */
  private final Provider<DebugLaunchChuckPresenter> launchChuckPresenterProvider;

  private final Provider<DebugForceCrashPresenter> forceCrashPresenterProvider;

  private final Provider<DebugForceNativeCrashPresenter> forceNativeCrashPresenterProvider;

  private final Provider<DebugAppTrackingPresenter> appTrackingPresenterProvider;

  private final Provider<DebugGamelistConfigPresenter> gamelistConfigPresenterProvider;

  private final Provider<DebugSplashScreenDelayPresenter> splashScreenDelayPresenterProvider;

  private final Provider<DebugInlineNotificationPresenter> inlineNotificationPresenterProvider;

  public DebugOtherOptionsSection_Factory(
      Provider<DebugLaunchChuckPresenter> launchChuckPresenterProvider,
      Provider<DebugForceCrashPresenter> forceCrashPresenterProvider,
      Provider<DebugForceNativeCrashPresenter> forceNativeCrashPresenterProvider,
      Provider<DebugAppTrackingPresenter> appTrackingPresenterProvider,
      Provider<DebugGamelistConfigPresenter> gamelistConfigPresenterProvider,
      Provider<DebugSplashScreenDelayPresenter> splashScreenDelayPresenterProvider,
      Provider<DebugInlineNotificationPresenter> inlineNotificationPresenterProvider) {
    this.launchChuckPresenterProvider = launchChuckPresenterProvider;
    this.forceCrashPresenterProvider = forceCrashPresenterProvider;
    this.forceNativeCrashPresenterProvider = forceNativeCrashPresenterProvider;
    this.appTrackingPresenterProvider = appTrackingPresenterProvider;
    this.gamelistConfigPresenterProvider = gamelistConfigPresenterProvider;
    this.splashScreenDelayPresenterProvider = splashScreenDelayPresenterProvider;
    this.inlineNotificationPresenterProvider = inlineNotificationPresenterProvider;
  }

  /**
   * Every call builds a separate section object, so sections from two calls never share one row
   * list.
   */
  @Override
  public final DebugOtherOptionsSection get() {
    return new DebugOtherOptionsSection(
        launchChuckPresenterProvider.get(),
        forceCrashPresenterProvider.get(),
        forceNativeCrashPresenterProvider.get(),
        appTrackingPresenterProvider.get(),
        gamelistConfigPresenterProvider.get(),
        splashScreenDelayPresenterProvider.get(),
        inlineNotificationPresenterProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as Factory, so callers never name the
   * concrete class.
   */
  public static Factory<DebugOtherOptionsSection> create(
      Provider<DebugLaunchChuckPresenter> launchChuckPresenterProvider,
      Provider<DebugForceCrashPresenter> forceCrashPresenterProvider,
      Provider<DebugForceNativeCrashPresenter> forceNativeCrashPresenterProvider,
      Provider<DebugAppTrackingPresenter> appTrackingPresenterProvider,
      Provider<DebugGamelistConfigPresenter> gamelistConfigPresenterProvider,
      Provider<DebugSplashScreenDelayPresenter> splashScreenDelayPresenterProvider,
      Provider<DebugInlineNotificationPresenter> inlineNotificationPresenterProvider) {
    return new DebugOtherOptionsSection_Factory(
        launchChuckPresenterProvider,
        forceCrashPresenterProvider,
        forceNativeCrashPresenterProvider,
        appTrackingPresenterProvider,
        gamelistConfigPresenterProvider,
        splashScreenDelayPresenterProvider,
        inlineNotificationPresenterProvider);
  }

  /** Proxies to the constructor of {@link DebugOtherOptionsSection}. */
  public static DebugOtherOptionsSection newDebugOtherOptionsSection(
      DebugLaunchChuckPresenter launchChuckPresenter,
      DebugForceCrashPresenter forceCrashPresenter,
      DebugForceNativeCrashPresenter forceNativeCrashPresenter,
      DebugAppTrackingPresenter appTrackingPresenter,
      DebugGamelistConfigPresenter gamelistConfigPresenter,
      DebugSplashScreenDelayPresenter splashScreenDelayPresenter,
      DebugInlineNotificationPresenter inlineNotificationPresenter) {
    // The section constructor is package-private, so code outside this package can reach it only
    // through this method or get.
    return new DebugOtherOptionsSection(
        launchChuckPresenter,
        forceCrashPresenter,
        forceNativeCrashPresenter,
        appTrackingPresenter,
        gamelistConfigPresenter,
        splashScreenDelayPresenter,
        inlineNotificationPresenter);
  }
}
