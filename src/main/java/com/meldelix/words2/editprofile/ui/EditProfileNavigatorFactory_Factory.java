/*
 * Dagger Factory that builds an EditProfileNavigatorFactory. get hands both providers through
 * unresolved, so the user center and exception logger are looked up only later, when a navigator
 * is created. create is the static way to obtain this factory during wiring.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileNavigatorFactory_Factory implements Factory<EditProfileNavigatorFactory> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EditProfileNavigatorFactory_Factory(Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EditProfileNavigatorFactory get() {
    // A new EditProfileNavigatorFactory is made on every call; nothing is cached here.
    return new EditProfileNavigatorFactory(userCenterProvider, exceptionLoggerProvider);
  }

  /**
   * Static entry point returning a Factory over the given providers; it only stores them and
   * resolves nothing.
   */
  public static Factory<EditProfileNavigatorFactory> create(
      Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new EditProfileNavigatorFactory_Factory(userCenterProvider, exceptionLoggerProvider);
  }
}
