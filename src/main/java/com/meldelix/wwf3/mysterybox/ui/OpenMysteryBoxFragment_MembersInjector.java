/*
 * Fills the injectable fields of an OpenMysteryBoxFragment from four Dagger providers. The
 * providers are stored at construction, and each injectMembers call takes a value from every one
 * of them. The presenter, view lifecycle relay and exception logger are handed to
 * MvpFragment_MembersInjector's static inject methods, while the confirmation dialog navigator is
 * written by this class's own static helper.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenMysteryBoxFragment_MembersInjector implements MembersInjector<OpenMysteryBoxFragment> {
  private final Provider<OpenMysteryBoxPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;

  public OpenMysteryBoxFragment_MembersInjector(
      Provider<OpenMysteryBoxPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
  }

  public static MembersInjector<OpenMysteryBoxFragment> create(
      Provider<OpenMysteryBoxPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider) {  
      return new OpenMysteryBoxFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, confirmationDialogNavigatorProvider);
  }

  /**
   * Calls get on each provider once per injection, so whether the fragment receives shared or
   * fresh instances depends on the providers passed in, not on this class. The three MvpFragment
   * fields are set before the navigator field.
   */
  @Override
  public void injectMembers(OpenMysteryBoxFragment instance) {  
    MvpFragment_MembersInjector.<OpenMysteryBoxPresenter>injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMConfirmationDialogNavigator(instance, confirmationDialogNavigatorProvider.get());
  }

  /**
   * Writes the fragment's confirmationDialogNavigator field directly, so that field must stay
   * visible within this package. Being static, it also lets code set this one field without going
   * through a provider.
   */
  public static void injectMConfirmationDialogNavigator(
      OpenMysteryBoxFragment instance, ConfirmationDialogNavigator mConfirmationDialogNavigator) {  
    instance.confirmationDialogNavigator = mConfirmationDialogNavigator;
  }
}
