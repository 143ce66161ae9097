/*
 * A Dagger factory that creates DebugStreaksNextDataRefreshTimePresenter from a provided
 * StreaksManager. It can reach the presenter's package-private constructor because it is in the
 * same package. Each get or newDebugStreaksNextDataRefreshTimePresenter builds a presenter whose
 * text reflects the manager's refresh time at that call.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.domain.StreaksManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugStreaksNextDataRefreshTimePresenter_Factory implements Factory<DebugStreaksNextDataRefreshTimePresenter> {
  private final Provider<StreaksManager> streaksManagerProvider;

  public DebugStreaksNextDataRefreshTimePresenter_Factory(Provider<StreaksManager> streaksManagerProvider) {
    this.streaksManagerProvider = streaksManagerProvider;
  }

  @Override
  public DebugStreaksNextDataRefreshTimePresenter get() {
    // The manager is fetched again on each call and handed straight to the constructor.
    return new DebugStreaksNextDataRefreshTimePresenter(streaksManagerProvider.get());
  }

  public static Factory<DebugStreaksNextDataRefreshTimePresenter> create(Provider<StreaksManager> streaksManagerProvider) {
    return new DebugStreaksNextDataRefreshTimePresenter_Factory(streaksManagerProvider);
  }

  public static DebugStreaksNextDataRefreshTimePresenter newDebugStreaksNextDataRefreshTimePresenter(StreaksManager streaksManager) {
    return new DebugStreaksNextDataRefreshTimePresenter(streaksManager);
  }
}
