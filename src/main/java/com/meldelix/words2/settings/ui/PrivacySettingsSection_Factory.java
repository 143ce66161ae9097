/*
 * Dagger factory for the privacy settings section, whose class is imported from the
 * com.meldelix.wwf3.settings.ui package rather than declared in this one. It holds eleven
 * providers. Seven supply row presenters: leaderboard visibility, play someone new, find friends
 * from contacts, optimize app, block list, match of the day visibility and data request. The other
 * four supply W2ContactsEOSConfig, DiscoverEOSConfig, MatchOfTheDayManager and GdprEosConfig. Each
 * get() resolves all eleven and passes them by position to the section constructor, and create()
 * is a static shortcut to the factory constructor.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.apptracking.ui.OptimizeAppSettingsPresenter;
import com.meldelix.words2.block.ui.ManageBlockListSettingsPresenter;
import com.meldelix.words2.contacts.domain.W2ContactsEOSConfig;
import com.meldelix.words2.contacts.ui.FindFriendsFromContactSettingsPresenter;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsPresenter;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.ui.GdprRequestDataSettingsPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardVisibleSettingsPresenter;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayVisibleSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.meldelix.wwf3.settings.ui.PrivacySettingsSection;

public final class PrivacySettingsSection_Factory implements Factory<PrivacySettingsSection> {
  /**
   * Each field is a provider rather than a value, so every dependency is looked up anew at each
   * get() call instead of once when the factory is built.
   */
  private final Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisiblePresenterProvider;

  private final Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewPresenterProvider;

  private final Provider<FindFriendsFromContactSettingsPresenter> findFriendsPresenterProvider;

  private final Provider<OptimizeAppSettingsPresenter> optimizeAppPresenterProvider;

  private final Provider<ManageBlockListSettingsPresenter> blockListPresenterProvider;

  private final Provider<MatchOfTheDayVisibleSettingsPresenter> matchOfTheDayVisiblePresenterProvider;

  /**
   * The non-presenter dependencies begin here; this factory passes them through unchanged
   * alongside the row presenters.
   */
  private final Provider<W2ContactsEOSConfig> w2ContactsConfigProvider;

  private final Provider<DiscoverEOSConfig> discoverConfigProvider;

  /**
   * The manager object sits between the two config providers and the data request presenter in
   * both the field list and the argument order.
   */
  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  /**
   * The data request presenter and GdprEosConfig come last in both the field list and the
   * constructor arguments.
   */
  private final Provider<GdprRequestDataSettingsPresenter> requestDataPresenterProvider;

  private final Provider<GdprEosConfig> gdprConfigProvider;

  /**
   * Parameter order must match the order of the section constructor; a change to that
   * constructor's parameters has to be repeated here, in get() and in create().
   */
  public PrivacySettingsSection_Factory(
      Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisiblePresenterProvider,
      Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewPresenterProvider,
      Provider<FindFriendsFromContactSettingsPresenter> findFriendsPresenterProvider,
      Provider<OptimizeAppSettingsPresenter> optimizeAppPresenterProvider,
      Provider<ManageBlockListSettingsPresenter> blockListPresenterProvider,
      Provider<MatchOfTheDayVisibleSettingsPresenter> matchOfTheDayVisiblePresenterProvider,
      Provider<W2ContactsEOSConfig> w2ContactsConfigProvider,
      Provider<DiscoverEOSConfig> discoverConfigProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<GdprRequestDataSettingsPresenter> requestDataPresenterProvider,
      Provider<GdprEosConfig> gdprConfigProvider) {
    this.leaderboardVisiblePresenterProvider = leaderboardVisiblePresenterProvider;
    this.playSomeoneNewPresenterProvider = playSomeoneNewPresenterProvider;
    this.findFriendsPresenterProvider = findFriendsPresenterProvider;
    this.optimizeAppPresenterProvider = optimizeAppPresenterProvider;
    this.blockListPresenterProvider = blockListPresenterProvider;
    this.matchOfTheDayVisiblePresenterProvider = matchOfTheDayVisiblePresenterProvider;
    this.w2ContactsConfigProvider = w2ContactsConfigProvider;
    this.discoverConfigProvider = discoverConfigProvider;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    this.requestDataPresenterProvider = requestDataPresenterProvider;
    this.gdprConfigProvider = gdprConfigProvider;
  }

  @Override
  public PrivacySettingsSection get() {
    // All eleven providers are read on each call, and this factory caches nothing between calls.
    return new PrivacySettingsSection(
        leaderboardVisiblePresenterProvider.get(), 
        playSomeoneNewPresenterProvider.get(), 
        findFriendsPresenterProvider.get(), 
        optimizeAppPresenterProvider.get(), 
        blockListPresenterProvider.get(), 
        matchOfTheDayVisiblePresenterProvider.get(), 
        w2ContactsConfigProvider.get(), 
        discoverConfigProvider.get(), 
        matchOfTheDayManagerProvider.get(), 
        requestDataPresenterProvider.get(), 
        gdprConfigProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eleven providers in the same order.
   */
  public static Factory<PrivacySettingsSection> create(
      Provider<LeaderboardVisibleSettingsPresenter> leaderboardVisiblePresenterProvider,
      Provider<PlaySomeoneNewSettingsPresenter> playSomeoneNewPresenterProvider,
      Provider<FindFriendsFromContactSettingsPresenter> findFriendsPresenterProvider,
      Provider<OptimizeAppSettingsPresenter> optimizeAppPresenterProvider,
      Provider<ManageBlockListSettingsPresenter> blockListPresenterProvider,
      Provider<MatchOfTheDayVisibleSettingsPresenter> matchOfTheDayVisiblePresenterProvider,
      Provider<W2ContactsEOSConfig> w2ContactsConfigProvider,
      Provider<DiscoverEOSConfig> discoverConfigProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<GdprRequestDataSettingsPresenter> requestDataPresenterProvider,
      Provider<GdprEosConfig> gdprConfigProvider) {
    return new PrivacySettingsSection_Factory(
        leaderboardVisiblePresenterProvider, 
        playSomeoneNewPresenterProvider, 
        findFriendsPresenterProvider, 
        optimizeAppPresenterProvider, 
        blockListPresenterProvider, 
        matchOfTheDayVisiblePresenterProvider, 
        w2ContactsConfigProvider, 
        discoverConfigProvider, 
        matchOfTheDayManagerProvider, 
        requestDataPresenterProvider, 
        gdprConfigProvider);
  }
}
