/*
 * Supplies RateMeManager instances to Dagger from six providers: popup manager, user preferences,
 * rate-me config, lapsed-user manager, application and connectivity manager. The constructor or
 * create stores the providers in fields a through f. Each get call then pulls one value from every
 * provider and hands them to a new RateMeManager. Whether these dependencies are reused across
 * managers is decided by the providers' own scoping, not by this class.
 */
package com.meldelix.words2.ui.rateme;

import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.meldelix.words2.rateme.domain.RateMeEOSConfig;

public final class RateMeManager_Factory implements Factory<RateMeManager> {
  private final Provider<PopupManager> a;

  private final Provider<Words2UserPreferences> b;

  private final Provider<RateMeEOSConfig> c;

  private final Provider<LapsedUserManager> d;

  private final Provider<Words2Application> e;

  private final Provider<Words2ConnectivityManager> f;

  public RateMeManager_Factory(
      Provider<PopupManager> providerOfPopupManager, 
      Provider<Words2UserPreferences> providerOfWords2UserPreferences, 
      Provider<RateMeEOSConfig> providerOfRateMeEOSConfig, 
      Provider<LapsedUserManager> providerOfLapsedUserManager, 
      Provider<Words2Application> providerOfWords2Application, 
      Provider<Words2ConnectivityManager> providerOfWords2ConnectivityManager) {
    // Checked only when assertions are enabled; with them off, a null provider is accepted here
    // and surfaces as a NullPointerException on the first get.
    assert providerOfPopupManager != null;
    this.a = providerOfPopupManager;
    assert providerOfWords2UserPreferences != null;
    this.b = providerOfWords2UserPreferences;
    assert providerOfRateMeEOSConfig != null;
    this.c = providerOfRateMeEOSConfig;
    assert providerOfLapsedUserManager != null;
    this.d = providerOfLapsedUserManager;
    assert providerOfWords2Application != null;
    this.e = providerOfWords2Application;
    assert providerOfWords2ConnectivityManager != null;
    this.f = providerOfWords2ConnectivityManager;
  }

  @Override
  public final RateMeManager get() {
    // Java evaluates arguments left to right, so the providers are queried in the order a, b, c,
    // d, e, f; this argument order must match the RateMeManager constructor's parameter order.
    return new RateMeManager(a.get(), b.get(), c.get(), d.get(), e.get(), f.get());
  }

  public static Factory<RateMeManager> create(
      Provider<PopupManager> providerOfPopupManager, 
      Provider<Words2UserPreferences> providerOfWords2UserPreferences, 
      Provider<RateMeEOSConfig> providerOfRateMeEOSConfig, 
      Provider<LapsedUserManager> providerOfLapsedUserManager, 
      Provider<Words2Application> providerOfWords2Application, 
      Provider<Words2ConnectivityManager> providerOfWords2ConnectivityManager) {  
      return new RateMeManager_Factory(providerOfPopupManager, providerOfWords2UserPreferences, providerOfRateMeEOSConfig, providerOfLapsedUserManager, providerOfWords2Application, providerOfWords2ConnectivityManager);
  }
}
