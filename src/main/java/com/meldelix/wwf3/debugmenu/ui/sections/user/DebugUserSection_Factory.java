/*
 * Dagger factory for DebugUserSection that resolves the info presenter provider only when a
 * section is built; the static methods give the same construction from a provider or a ready
 * presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugUserSection_Factory implements Factory<DebugUserSection> {
  private final Provider<DebugUserInfoPresenter> presenterProvider;

  public DebugUserSection_Factory(Provider<DebugUserInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DebugUserSection get() {
    // Each call builds a new section around whatever presenter the provider returns.
    return new DebugUserSection(presenterProvider.get());
  }

  public static Factory<DebugUserSection> create(Provider<DebugUserInfoPresenter> presenterProvider) {
    return new DebugUserSection_Factory(presenterProvider);
  }

  /** Proxies {@link DebugUserSection#DebugUserSection} */
  public static DebugUserSection newDebugUserSection(DebugUserInfoPresenter presenter) {
    return new DebugUserSection(presenter);
  }
}
