/*
 * Fills a MysteryBoxFragment's injected fields from six Dagger providers. The injector is built
 * once through create() or the constructor, and injectMembers is then called on each fragment
 * instance. It first sets the fields declared in the MVP base fragment through
 * MvpFragment_MembersInjector, then the fields this fragment declares itself. Each field is
 * written through a public static setter, and those setters can also be called directly, for
 * example from tests.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MysteryBoxFragment_MembersInjector implements MembersInjector<MysteryBoxFragment> {
  /**
   * Providers are only stored here; get() is called on each one during injectMembers, so the
   * injector itself holds no dependency instances.
   */
  private final Provider<MysteryBoxPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  public MysteryBoxFragment_MembersInjector(
      Provider<MysteryBoxPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; swapping two providers of
   * different types would not compile, so the order only matters to callers that pass them
   * positionally.
   */
  public static MembersInjector<MysteryBoxFragment> create(
      Provider<MysteryBoxPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    return new MysteryBoxFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        confirmationDialogNavigatorProvider,
        imageLoaderManagerProvider,
        watchToEarnManagerProvider);
  }

  @Override
  public void injectMembers(MysteryBoxFragment instance) {
    // Base-class fields are injected before this class's own fields, so the base fragment's
    // presenter, lifecycle relay and logger are already set by the time any subclass setter runs.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    // The exception logger provider is read twice, once for the base fragment's field and once for
    // this fragment's own exceptionLogger field; whether both get the same object depends on how
    // the provider is scoped.
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMConfirmationDialogNavigator(instance, confirmationDialogNavigatorProvider.get());
    injectMImageLoader(instance, imageLoaderManagerProvider.get());
    injectMWatchToEarnManager(instance, watchToEarnManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; it does no null
   * check and simply overwrites any value already present.
   */
  public static void injectMExceptionLogger(MysteryBoxFragment instance,
      ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }

  public static void injectMConfirmationDialogNavigator(MysteryBoxFragment instance,
      ConfirmationDialogNavigator mConfirmationDialogNavigator) {
    instance.confirmationDialogNavigator = mConfirmationDialogNavigator;
  }

  public static void injectMImageLoader(MysteryBoxFragment instance, ImageLoaderManager mImageLoader) {
    instance.imageLoaderManager = mImageLoader;
  }

  public static void injectMWatchToEarnManager(MysteryBoxFragment instance,
      WatchToEarnManager mWatchToEarnManager) {
    instance.watchToEarnManager = mWatchToEarnManager;
  }
}
