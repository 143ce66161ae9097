/*
 * Supplies FindMoreGamesPhoneSection instances through Dagger's Factory interface, holding one
 * Provider for each of the six presenters the section needs. Each get() call asks every provider
 * for a presenter and builds a new section from them. The section's constructor then changes span
 * sizes, backgrounds and tracking on those presenters. If a provider hands out a shared instance,
 * those settings therefore apply to every holder of it. create is a static shortcut to the
 * constructor.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FastPlayPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FriendsPresenter;
import com.meldelix.words2.smartmatch.ui.SmartMatchPresenter;
import com.meldelix.words2.smsinvite.ui.SmsInvitePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.StrategyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesPhoneSection_Factory implements Factory<FindMoreGamesPhoneSection> {
  private final Provider<FastPlayPresenter> fastPlayPresenterProvider;

  private final Provider<FriendsPresenter> friendsPresenterProvider;

  private final Provider<StrategyPresenter> strategyPresenterProvider;

  private final Provider<SmartMatchPresenter> smartMatchPresenterProvider;

  private final Provider<FacebookPresenter> facebookPresenterProvider;

  private final Provider<SmsInvitePresenter> smsInvitePresenterProvider;

  public FindMoreGamesPhoneSection_Factory(
      Provider<FastPlayPresenter> fastPlayPresenterProvider,
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<StrategyPresenter> strategyPresenterProvider,
      Provider<SmartMatchPresenter> smartMatchPresenterProvider,
      Provider<FacebookPresenter> facebookPresenterProvider,
      Provider<SmsInvitePresenter> smsInvitePresenterProvider) {  
    // These assertions run only when Java assertions are enabled. Otherwise a null provider is
    // accepted here and fails later in get().
    assert fastPlayPresenterProvider != null;
    this.fastPlayPresenterProvider = fastPlayPresenterProvider;
    assert friendsPresenterProvider != null;
    this.friendsPresenterProvider = friendsPresenterProvider;
    assert strategyPresenterProvider != null;
    this.strategyPresenterProvider = strategyPresenterProvider;
    assert smartMatchPresenterProvider != null;
    this.smartMatchPresenterProvider = smartMatchPresenterProvider;
    assert facebookPresenterProvider != null;
    this.facebookPresenterProvider = facebookPresenterProvider;
    assert smsInvitePresenterProvider != null;
    this.smsInvitePresenterProvider = smsInvitePresenterProvider;
  }

  @Override
  public final FindMoreGamesPhoneSection get() {  
    // Arguments follow the section constructor's order: fast play, friends, strategy, smart match,
    // facebook, SMS invite. Every parameter type differs, so a swapped argument would not compile.
    return new FindMoreGamesPhoneSection(
        fastPlayPresenterProvider.get(), friendsPresenterProvider.get(), strategyPresenterProvider.get(), smartMatchPresenterProvider.get(), facebookPresenterProvider.get(), smsInvitePresenterProvider.get());
  }

  /**
   * Adds nothing beyond the constructor; the providers go through in the same order.
   */
  public static Factory<FindMoreGamesPhoneSection> create(
      Provider<FastPlayPresenter> fastPlayPresenterProvider,
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<StrategyPresenter> strategyPresenterProvider,
      Provider<SmartMatchPresenter> smartMatchPresenterProvider,
      Provider<FacebookPresenter> facebookPresenterProvider,
      Provider<SmsInvitePresenter> smsInvitePresenterProvider) {  
    return new FindMoreGamesPhoneSection_Factory(
        fastPlayPresenterProvider, friendsPresenterProvider, strategyPresenterProvider, smartMatchPresenterProvider, facebookPresenterProvider, smsInvitePresenterProvider);
  }
}
