/*
 * Fills an AchievementLevelupDialogView's injected fields from six providers. The presenter and
 * the two lifecycle objects go into the base dialog's fields through
 * BaseDialogView_MembersInjector. The user center, image loader and exception logger are written
 * directly into the view's package-visible fields. The static create method and the constructor
 * build the same injector.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView_MembersInjector;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementLevelupDialogView_MembersInjector implements MembersInjector<AchievementLevelupDialogView> {
  private final Provider<AchievementLevelupDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public AchievementLevelupDialogView_MembersInjector(
      Provider<AchievementLevelupDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
    this.userCenterProvider = userCenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<AchievementLevelupDialogView> create(
      Provider<AchievementLevelupDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new AchievementLevelupDialogView_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        viewLifecycleListenerProvider,
        userCenterProvider,
        imageLoaderProvider,
        exceptionLoggerProvider);
  }

  /**
   * Asks each provider for a value on every call, so the provider's scope decides whether views
   * share instances; all six fields are set before returning, and none is checked for null.
   */
  @Override
  public void injectMembers(AchievementLevelupDialogView instance) {
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * Public and static, so it can set this one field on any instance without an injector; a second
   * call overwrites the earlier value.
   */
  public static void injectMUserCenter(AchievementLevelupDialogView instance,
      Words2UserCenter mUserCenter) {
    instance.userCenter = mUserCenter;
  }

  /**
   * Writes the image loader that loadProfilePicture uses to fetch the profile picture.
   */
  public static void injectMImageLoader(AchievementLevelupDialogView instance,
      ImageLoaderManager mImageLoader) {
    instance.imageLoaderManager = mImageLoader;
  }

  /**
   * Writes the logger that records a missing user during the profile picture preload.
   */
  public static void injectMExceptionLogger(AchievementLevelupDialogView instance,
      ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }
}
