/*
 * Sets the view holder's injected CustomTileEOSConfig field for Dagger. injectMembers pulls one
 * value from the provider on each call and passes it to the static injectMCustomTileEOSConfig.
 * That method assigns the package-private field directly, which is why it works only from the same
 * package.
 */
package com.meldelix.wwf3.customtile.ui;

import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileCustomTileInventoryViewHolder_MembersInjector implements MembersInjector<ProfileCustomTileInventoryViewHolder> {
  private final Provider<CustomTileEOSConfig> mCustomTileEOSConfigProvider;

  public ProfileCustomTileInventoryViewHolder_MembersInjector(Provider<CustomTileEOSConfig> mCustomTileEOSConfigProvider) {
    this.mCustomTileEOSConfigProvider = mCustomTileEOSConfigProvider;
  }

  @Override
  public void injectMembers(ProfileCustomTileInventoryViewHolder instance) {
    injectMCustomTileEOSConfig(instance, mCustomTileEOSConfigProvider.get());
  }

  public static MembersInjector<ProfileCustomTileInventoryViewHolder> create(Provider<CustomTileEOSConfig> mCustomTileEOSConfigProvider) {
      return new ProfileCustomTileInventoryViewHolder_MembersInjector(mCustomTileEOSConfigProvider);
  }

  /**
   * Static so callers can set the field without an injector instance; it assigns whatever value it
   * is given.
   */
  public static void injectMCustomTileEOSConfig(ProfileCustomTileInventoryViewHolder instance, CustomTileEOSConfig mCustomTileEOSConfig) {
    instance.mCustomTileEOSConfig = mCustomTileEOSConfig;
  }
}
