/*
 * Dagger factory that builds a MultiFriendSelectorManager from the user center, exception logger
 * and Facebook manager providers, resolving each once per get().
 */
package com.meldelix.words2.multifriendselector.domain;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiFriendSelectorManager_Factory implements Factory<MultiFriendSelectorManager> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public MultiFriendSelectorManager_Factory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public MultiFriendSelectorManager get() {
    // A new manager is constructed on every get(), with arguments passed in constructor order.
    return new MultiFriendSelectorManager(userCenterProvider.get(), exceptionLoggerProvider.get(), facebookManagerProvider.get());
  }

  public static Factory<MultiFriendSelectorManager> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    // Only wraps the three providers; nothing is resolved until get().
    return new MultiFriendSelectorManager_Factory(userCenterProvider, exceptionLoggerProvider, facebookManagerProvider);
  }
}
