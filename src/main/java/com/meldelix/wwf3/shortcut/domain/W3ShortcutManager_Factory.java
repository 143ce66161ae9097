/*
 * Dagger factory for W3ShortcutManager. It keeps an IUserCenter provider, and each get call builds
 * a new manager from whatever that provider returns at that moment, so this factory caches no
 * instance.
 */
package com.meldelix.wwf3.shortcut.domain;

import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ShortcutManager_Factory implements Factory<W3ShortcutManager> {
  private final Provider<IUserCenter> userCenterProvider;

  public W3ShortcutManager_Factory(Provider<IUserCenter> userCenterProvider) {
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public W3ShortcutManager get() {
    return new W3ShortcutManager(userCenterProvider.get());
  }

  public static Factory<W3ShortcutManager> create(Provider<IUserCenter> userCenterProvider) {
    return new W3ShortcutManager_Factory(userCenterProvider);
  }
}
