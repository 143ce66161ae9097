/*
 * Dagger factory for DebugUserInfoPresenter that keeps the user center provider unresolved until a
 * presenter is built; the static methods offer the same construction from a provider or a ready
 * user center.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.user;

import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugUserInfoPresenter_Factory implements Factory<DebugUserInfoPresenter> {
  private final Provider<IUserCenter> userCenterProvider;

  public DebugUserInfoPresenter_Factory(Provider<IUserCenter> userCenterProvider) {
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public DebugUserInfoPresenter get() {
    // Each call makes a new presenter, whose text is built right then.
    return new DebugUserInfoPresenter(userCenterProvider.get());
  }

  public static Factory<DebugUserInfoPresenter> create(Provider<IUserCenter> userCenterProvider) {
    return new DebugUserInfoPresenter_Factory(userCenterProvider);
  }

  /** Proxies {@link DebugUserInfoPresenter#DebugUserInfoPresenter} */
  public static DebugUserInfoPresenter newDebugUserInfoPresenter(IUserCenter userCenter) {
    return new DebugUserInfoPresenter(userCenter);
  }
}
