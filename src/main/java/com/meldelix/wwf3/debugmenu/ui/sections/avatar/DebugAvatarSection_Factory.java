/*
 * Dagger factory that builds DebugAvatarSection from two presenter providers. get takes one
 * presenter from each provider per call and passes both to the constructor. create wraps the given
 * providers in a new factory, while newDebugAvatarSection skips providers and takes presenters
 * that are already built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAvatarSection_Factory implements Factory<DebugAvatarSection> {
  private final Provider<DebugShowProfileTilesPresenter> profileTilesPresenterProvider;

  private final Provider<DebugAllProfileFramesPresenter> profileFramesPresenterProvider;

  public DebugAvatarSection_Factory(
      Provider<DebugShowProfileTilesPresenter> profileTilesPresenterProvider,
      Provider<DebugAllProfileFramesPresenter> profileFramesPresenterProvider) {
    this.profileTilesPresenterProvider = profileTilesPresenterProvider;
    this.profileFramesPresenterProvider = profileFramesPresenterProvider;
  }

  @Override
  public DebugAvatarSection get() {
    // The providers are asked at get time, not when the factory is built, so whether presenters
    // are shared or fresh depends on how the providers are scoped.
    return new DebugAvatarSection(
        profileTilesPresenterProvider.get(), profileFramesPresenterProvider.get());
  }

  public static Factory<DebugAvatarSection> create(
      Provider<DebugShowProfileTilesPresenter> profileTilesPresenterProvider,
      Provider<DebugAllProfileFramesPresenter> profileFramesPresenterProvider) {
    return new DebugAvatarSection_Factory(profileTilesPresenterProvider, profileFramesPresenterProvider);
  }

  public static DebugAvatarSection newDebugAvatarSection(DebugShowProfileTilesPresenter profileTilesPresenter, DebugAllProfileFramesPresenter profileFramesPresenter) {
    return new DebugAvatarSection(profileTilesPresenter, profileFramesPresenter);
  }
}
