/*
 * A Dagger factory for DebugStreaksNextDailySummaryTimePresenter. It passes a StreaksManager from
 * its provider into the presenter's package-private constructor, which this class can call because
 * it is in the same package. Since the presenter formats its text inside that constructor, every
 * get or newDebugStreaksNextDailySummaryTimePresenter call reads the manager's current summary
 * time.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.domain.StreaksManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugStreaksNextDailySummaryTimePresenter_Factory implements Factory<DebugStreaksNextDailySummaryTimePresenter> {
  private final Provider<StreaksManager> streaksManagerProvider;

  public DebugStreaksNextDailySummaryTimePresenter_Factory(Provider<StreaksManager> streaksManagerProvider) {
    this.streaksManagerProvider = streaksManagerProvider;
  }

  @Override
  public DebugStreaksNextDailySummaryTimePresenter get() {
    // A new presenter per call also means a newly computed display string per call.
    return new DebugStreaksNextDailySummaryTimePresenter(streaksManagerProvider.get());
  }

  public static Factory<DebugStreaksNextDailySummaryTimePresenter> create(Provider<StreaksManager> streaksManagerProvider) {
    return new DebugStreaksNextDailySummaryTimePresenter_Factory(streaksManagerProvider);
  }

  public static DebugStreaksNextDailySummaryTimePresenter newDebugStreaksNextDailySummaryTimePresenter(StreaksManager streaksManager) {
    return new DebugStreaksNextDailySummaryTimePresenter(streaksManager);
  }
}
