/*
 * Populates the five injected fields of an RNSocialBridge from javax.inject Providers. The
 * providers are stored at construction, and create is a static wrapper around the constructor.
 * injectMembers requests one value from each provider and assigns it through a static setter. Each
 * setter writes the bridge's package-private field directly, which ties this class to the bridge's
 * package and to those fields' visibility.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNSocialBridge_MembersInjector implements MembersInjector<RNSocialBridge> {
  /**
   * There is one provider per field, and none is queried until injectMembers runs.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public RNSocialBridge_MembersInjector(Provider<Words2Application> applicationProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.referralsManagerProvider = referralsManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<RNSocialBridge> create(
      Provider<Words2Application> applicationProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new RNSocialBridge_MembersInjector(applicationProvider, rnUtilityHelperProvider, referralsManagerProvider, exceptionLoggerProvider, facebookManagerProvider);
  }

  @Override
  public final void injectMembers(RNSocialBridge instance) {
    // The assignments are independent, so their order does not matter. Every call fetches values
    // from the providers again, and whether those are new objects depends on how the providers are
    // bound.
    injectMApplication(instance, applicationProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMReferralsManager(instance, referralsManagerProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  /**
   * The static setters assign without null checks, and each can be called alone to replace one
   * dependency.
   */
  public static void injectMApplication(RNSocialBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMRNUtilityHelper(RNSocialBridge instance,
      RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  public static void injectMReferralsManager(RNSocialBridge instance,
      W2ReferralsManager mReferralsManager) {
    instance.mReferralsManager = mReferralsManager;
  }

  public static void injectMExceptionLogger(RNSocialBridge instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMFacebookManager(RNSocialBridge instance,
      FacebookManager mFacebookManager) {
    // disconnectFromFacebook calls logout on this manager, so it must be set before JavaScript can
    // trigger that method.
    instance.mFacebookManager = mFacebookManager;
  }
}
