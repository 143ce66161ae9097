/*
 * Supplies ReactFriendsManager instances to Dagger from a lapsed-user manager provider and a
 * W2ReactUXEOSConfig provider. The providers are stored once, and each get call draws a value from
 * both and builds a new ReactFriendsManager, so any sharing comes from the providers.
 */
package com.meldelix.words2.ui.react;

import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactFriendsManager_Factory implements Factory<ReactFriendsManager> {
  private final Provider<LapsedUserManager> a;

  private final Provider<W2ReactUXEOSConfig> b;

  public ReactFriendsManager_Factory(
      Provider<LapsedUserManager> providerOfLapsedUserManager, 
      Provider<W2ReactUXEOSConfig> providerOfW2ReactUXEOSConfig) {
    // The assert-based null checks run only when assertions are enabled.
    assert providerOfLapsedUserManager != null;
    this.a = providerOfLapsedUserManager;
    assert providerOfW2ReactUXEOSConfig != null;
    this.b = providerOfW2ReactUXEOSConfig;
  }

  @Override
  public final ReactFriendsManager get() {
    return new ReactFriendsManager(a.get(), b.get());
  }

  public static Factory<ReactFriendsManager> create(
      Provider<LapsedUserManager> providerOfLapsedUserManager, 
      Provider<W2ReactUXEOSConfig> providerOfW2ReactUXEOSConfig) {  
      return new ReactFriendsManager_Factory(providerOfLapsedUserManager, providerOfW2ReactUXEOSConfig);
  }
}
