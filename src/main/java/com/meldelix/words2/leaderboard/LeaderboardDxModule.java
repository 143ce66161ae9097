/*
 * Supplies the leaderboard screen's dependencies for injection, all derived from the
 * LeaderboardView given to the constructor: the view itself, its hosting activity, a span size of
 * one, a spacer flag read from resources, and a section shown when a network connection is
 * required.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardView;
import com.meldelix.wwf2.free.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class LeaderboardDxModule
{
  private final LeaderboardView view;

  public LeaderboardDxModule(LeaderboardView view) {
    this.view = view;
  }

  @Provides
  public LeaderboardView provideLeaderboardView() {
    return this.view;
  }

  @Provides
  @Named("span_size")
  public int provideSpanSize() {
    return 1;
  }

  /**
   * The cast assumes the view's activity is a Words2UXBaseActivity; any other activity type throws
   * ClassCastException here.
   */
  @Provides
  @Singleton
  public Words2UXBaseActivity provideActivity() {
    return (Words2UXBaseActivity) this.view.getActivity();
  }

  @Provides
  @Named("use_spacers")
  public boolean provideUseSpacers() {
    // Calls provideActivity directly, so the resource read always uses the activity of this
    // module's own view.
    return provideActivity().getResources().getBoolean(R.bool.leaderboard_use_spacers);
  }

  @Provides
  @Named("network_required_section")
  public Section provideNetworkRequiredSection(SoloPlayPresenter soloPlayPresenter, NetworkRequiredPresenter networkRequiredPresenter, @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory, @Named("span_size") int spanSize) {
    return new NetworkConnectionRequiredSection(soloPlayPresenter, networkRequiredPresenter, spacerFactory, spanSize);
  }
}
