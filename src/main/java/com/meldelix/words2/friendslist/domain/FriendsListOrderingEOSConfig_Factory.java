/*
 * Dagger factory for FriendsListOrderingEOSConfig, which has no dependencies. Unlike a
 * static-instance factory, create builds a new factory on each call, and get and the static proxy
 * each build a new config on every call.
 */
package com.meldelix.words2.friendslist.domain;

import dagger.internal.Factory;

public final class FriendsListOrderingEOSConfig_Factory implements Factory<FriendsListOrderingEOSConfig> {
  public FriendsListOrderingEOSConfig_Factory() {
  }

  @Override
  public FriendsListOrderingEOSConfig get() {
    return new FriendsListOrderingEOSConfig();
  }

  public static Factory<FriendsListOrderingEOSConfig> create() {
    return new FriendsListOrderingEOSConfig_Factory();
  }

  /** Proxies {@link FriendsListOrderingEOSConfig#FriendsListOrderingEOSConfig()} */
  public static FriendsListOrderingEOSConfig newFriendsListOrderingEOSConfig() {
    return new FriendsListOrderingEOSConfig();
  }
}
