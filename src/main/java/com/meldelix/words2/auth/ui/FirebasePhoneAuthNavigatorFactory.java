/*
 * Creates a FirebasePhoneAuthNavigator for an activity the caller supplies. The PhoneAuthEOSConfig
 * is pulled from the injected provider on each create() call, so the navigator needs the activity
 * only at creation time.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.auth.domain.PhoneAuthEOSConfig;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FirebasePhoneAuthNavigatorFactory {
  private final Provider<PhoneAuthEOSConfig> phoneAuthEOSConfigProvider;

  @Inject
  public FirebasePhoneAuthNavigatorFactory(
      Provider<PhoneAuthEOSConfig> phoneAuthEOSConfigProvider) {
    this.phoneAuthEOSConfigProvider = phoneAuthEOSConfigProvider;
  }

  public FirebasePhoneAuthNavigator create(Words2UXBaseActivity activity) {
    return new FirebasePhoneAuthNavigator(
        activity,
        phoneAuthEOSConfigProvider.get());
  }
}
