/*
 * Creates PrivacySettingsSection objects for Dagger. It holds thirteen Providers, one per
 * constructor parameter. On every get() it resolves all of them, including presenters the section
 * may then leave out because a flag is off, and passes them in the constructor's parameter order.
 * Since that constructor is package-private, this class must share its package. The static create
 * method only wraps providers, while newPrivacySettingsSection takes ready values and skips the
 * providers.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.apptracking.ui.OptimizeAppSettingsPresenter;
import com.meldelix.words2.block.ui.ManageBlockListSettingsPresenter;
import com.meldelix.words2.contacts.domain.W2ContactsEOSConfig;
import com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsPresenter;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsPresenter;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.ui.GdprRequestDataSettingsPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardVisibleSettingsPresenter;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayVisibleSettingsPresenter;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.memories.domain.MemoriesEOSConfig;
import com.meldelix.wwf3.memories.ui.MemoriesSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingsSection_Factory implements Factory<PrivacySettingsSection> {
  /**
   * Supplies the first constructor argument. Its presenter always sits right after the header.
   */
  private final Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisiblePresenterProvider;

  /**
   * Supplies the play-someone-new presenter, which is resolved even when the discover config's
   * flag keeps it out of the list.
   */
  private final Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewPresenterProvider;

  /**
   * Supplies the find-friends presenter. It is resolved on each get() whether or not the contacts
   * flag lets it show.
   */
  private final Provider<FindFriendsFromContactSettingsPresenter> findFriendsPresenterProvider;

  /**
   * Supplies one of the two presenters that appear in every privacy section.
   */
  private final Provider<OptimizeAppSettingsPresenter> optimizeAppPresenterProvider;

  /**
   * Supplies the other presenter that always appears; it follows the optimize app row.
   */
  private final Provider<ManageBlockListSettingsPresenter> manageBlockListPresenterProvider;

  /**
   * Supplies the match-of-the-day presenter. The row is shown only if the manager's experiment
   * check passes.
   */
  private final Provider<MatchOfTheDayVisibleSettingsPresenter> matchOfTheDayVisiblePresenterProvider;

  /**
   * Supplies the config read once to decide the find-friends row. It is the seventh constructor
   * argument.
   */
  private final Provider<W2ContactsEOSConfig> w2ContactsConfigProvider;

  /**
   * Supplies the config read once to decide the play-someone-new row.
   */
  private final Provider<DiscoverEOSConfig> discoverConfigProvider;

  /**
   * Supplies the manager whose experiment check decides the match-of-the-day row.
   */
  private final Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider;

  /**
   * Supplies the data request presenter, the last possible row, which is shown only when its
   * config is enabled.
   */
  private final Provider<GdprRequestDataSettingsPresenter> gdprRequestDataPresenterProvider;

  /**
   * Supplies the config that decides the last row.
   */
  private final Provider<GdprEosConfig> gdprConfigProvider;

  /**
   * Supplies the memories presenter, which is resolved even when the memories flag hides it.
   */
  private final Provider<MemoriesSettingsPresenter> memoriesPresenterProvider;

  /**
   * Supplies the last constructor argument: the config whose master flag decides the memories row.
   */
  private final Provider<MemoriesEOSConfig> memoriesConfigProvider;

  /**
   * Only stores the providers. None is called until get().
   */
  public PrivacySettingsSection_Factory(
      Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisiblePresenterProvider,
      Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewPresenterProvider,
      Provider<FindFriendsFromContactSettingsPresenter> findFriendsPresenterProvider,
      Provider<OptimizeAppSettingsPresenter> optimizeAppPresenterProvider,
      Provider<ManageBlockListSettingsPresenter> manageBlockListPresenterProvider,
      Provider<MatchOfTheDayVisibleSettingsPresenter> matchOfTheDayVisiblePresenterProvider,
      Provider<W2ContactsEOSConfig> w2ContactsConfigProvider,
      Provider<DiscoverEOSConfig> discoverConfigProvider,
      Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<GdprRequestDataSettingsPresenter> gdprRequestDataPresenterProvider,
      Provider<GdprEosConfig> gdprConfigProvider,
      Provider<MemoriesSettingsPresenter> memoriesPresenterProvider,
      Provider<MemoriesEOSConfig> memoriesConfigProvider) {
    this.leaderboardVisiblePresenterProvider = leaderboardVisiblePresenterProvider;
    this.playSomeoneNewPresenterProvider = playSomeoneNewPresenterProvider;
    this.findFriendsPresenterProvider = findFriendsPresenterProvider;
    this.optimizeAppPresenterProvider = optimizeAppPresenterProvider;
    this.manageBlockListPresenterProvider = manageBlockListPresenterProvider;
    this.matchOfTheDayVisiblePresenterProvider = matchOfTheDayVisiblePresenterProvider;
    this.w2ContactsConfigProvider = w2ContactsConfigProvider;
    this.discoverConfigProvider = discoverConfigProvider;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    this.gdprRequestDataPresenterProvider = gdprRequestDataPresenterProvider;
    this.gdprConfigProvider = gdprConfigProvider;
    this.memoriesPresenterProvider = memoriesPresenterProvider;
    this.memoriesConfigProvider = memoriesConfigProvider;
  }

  @Override
  public PrivacySettingsSection get() {
    // The argument order must match the constructor's parameters, which is not the row order. Each
    // call yields a new section with its flags read afresh.
    return new PrivacySettingsSection(
        leaderboardVisiblePresenterProvider.get(),
        playSomeoneNewPresenterProvider.get(),
        findFriendsPresenterProvider.get(),
        optimizeAppPresenterProvider.get(),
        manageBlockListPresenterProvider.get(),
        matchOfTheDayVisiblePresenterProvider.get(),
        w2ContactsConfigProvider.get(),
        discoverConfigProvider.get(),
        matchOfTheDayManagerProvider.get(),
        gdprRequestDataPresenterProvider.get(),
        gdprConfigProvider.get(),
        memoriesPresenterProvider.get(),
        memoriesConfigProvider.get());
  }

  /**
   * Static wrapper with the same parameter order as the constructor above. It resolves nothing.
   */
  public static Factory<PrivacySettingsSection> create(
      Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisiblePresenterProvider,
      Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewPresenterProvider,
      Provider<FindFriendsFromContactSettingsPresenter> findFriendsPresenterProvider,
      Provider<OptimizeAppSettingsPresenter> optimizeAppPresenterProvider,
      Provider<ManageBlockListSettingsPresenter> manageBlockListPresenterProvider,
      Provider<MatchOfTheDayVisibleSettingsPresenter> matchOfTheDayVisiblePresenterProvider,
      Provider<W2ContactsEOSConfig> w2ContactsConfigProvider,
      Provider<DiscoverEOSConfig> discoverConfigProvider,
      Provider<W3MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<GdprRequestDataSettingsPresenter> gdprRequestDataPresenterProvider,
      Provider<GdprEosConfig> gdprConfigProvider,
      Provider<MemoriesSettingsPresenter> memoriesPresenterProvider,
      Provider<MemoriesEOSConfig> memoriesConfigProvider) {
    return new PrivacySettingsSection_Factory(leaderboardVisiblePresenterProvider, playSomeoneNewPresenterProvider, findFriendsPresenterProvider, optimizeAppPresenterProvider, manageBlockListPresenterProvider, matchOfTheDayVisiblePresenterProvider, w2ContactsConfigProvider, discoverConfigProvider, matchOfTheDayManagerProvider, gdprRequestDataPresenterProvider, gdprConfigProvider, memoriesPresenterProvider, memoriesConfigProvider);
  }

  /**
   * Builds a section directly from values the caller already holds, in the constructor's parameter
   * order.
   */
  public static PrivacySettingsSection newPrivacySettingsSection(
      LeaderboardVisibleSettingsPresenter leaderboardVisibleSettingsPresenter,
      PlaySomeoneNewSettingsPresenter playSomeoneNewSettingsPresenter,
      FindFriendsFromContactSettingsPresenter findFriendsFromContactSettingsPresenter,
      OptimizeAppSettingsPresenter optimizeAppSettingsPresenter,
      ManageBlockListSettingsPresenter manageBlockListSettingsPresenter,
      MatchOfTheDayVisibleSettingsPresenter matchOfTheDayVisibleSettingsPresenter,
      W2ContactsEOSConfig w2ContactsEOSConfig, DiscoverEOSConfig discoverEOSConfig,
      W3MatchOfTheDayManager w3MatchOfTheDayManager,
      GdprRequestDataSettingsPresenter gdprRequestDataSettingsPresenter,
      GdprEosConfig gdprEosConfig, MemoriesSettingsPresenter memoriesSettingsPresenter,
      MemoriesEOSConfig memoriesEOSConfig) {
    return new PrivacySettingsSection(
        leaderboardVisibleSettingsPresenter,
        playSomeoneNewSettingsPresenter,
        findFriendsFromContactSettingsPresenter,
        optimizeAppSettingsPresenter,
        manageBlockListSettingsPresenter,
        matchOfTheDayVisibleSettingsPresenter,
        w2ContactsEOSConfig,
        discoverEOSConfig,
        w3MatchOfTheDayManager,
        gdprRequestDataSettingsPresenter,
        gdprEosConfig,
        memoriesSettingsPresenter,
        memoriesEOSConfig);
  }
}
