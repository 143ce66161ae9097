/*
 * Fills every injected field of W2PhoneGameListBuilder from a set of Provider objects held for the
 * injector's lifetime, including the appTrackingSection and weeklyChallengeSection fields the
 * builder inherits. An instance comes from create or the constructor, and injectMembers then calls
 * get() once on every provider and assigns each result to the matching builder field. The static
 * helpers each assign one phone field from a provider passed in. They do not need an injector
 * instance, and none of them sets the two inherited fields.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.ui.main.gamelist.celldata.CommsChannelPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SettingsPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.AnnouncementsPhoneSection;
import com.meldelix.words2.ui.main.gamelist.sections.AppTrackingSection;
import com.meldelix.words2.ui.main.gamelist.sections.DiscoverSection;
import com.meldelix.words2.ui.main.gamelist.sections.FindMoreGamesPhoneSection;
import com.meldelix.words2.ui.main.gamelist.sections.GameOverGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.ReferralsSection;
import com.meldelix.words2.ui.main.gamelist.sections.ResultGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.TheirMoveGamesSection;
import com.meldelix.words2.ui.main.gamelist.sections.TipsAndTricksSection;
import com.meldelix.words2.ui.main.gamelist.sections.WeeklyChallengeSection;
import com.meldelix.words2.ui.main.gamelist.sections.YourMoveGamesSection;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds thirteen providers, one per builder field it assigns. Two of them feed fields declared on
 * W2GameListBuilder, which sits in this same package, so its protected fields can be written from
 * here.
 */
public final class W2PhoneGameListBuilder_MembersInjector implements MembersInjector<W2PhoneGameListBuilder> {
  /**
   * Feeds the inherited appTrackingSection field, whose presenters open both the upper and the
   * lower part of the phone list.
   */
  private final Provider<AppTrackingSection> appTrackingSectionProvider;

  /**
   * Feeds the inherited weeklyChallengeSection field, which the phone builder's placement helpers
   * query.
   */
  private final Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider;

  private final Provider<ResultGamesSection> resultGamesSectionProvider;

  private final Provider<YourMoveGamesSection> yourMoveGamesSectionProvider;

  private final Provider<TheirMoveGamesSection> theirMoveGamesSectionProvider;

  private final Provider<GameOverGamesSection> gameOverSectionProvider;

  private final Provider<SettingsPresenter> settingsPresenterProvider;

  private final Provider<FindMoreGamesPhoneSection> findMoreGamesSectionProvider;

  private final Provider<AnnouncementsPhoneSection> announcementsSectionProvider;

  private final Provider<TipsAndTricksSection> tipsAndTricksSectionProvider;

  /**
   * Feeds the one discoverSection instance that the builder uses for both the upper and the lower
   * Discover slot.
   */
  private final Provider<DiscoverSection> discoverSectionProvider;

  /**
   * Feeds the single comms presenter that the builder refreshes with updateData and adds on each
   * build.
   */
  private final Provider<CommsChannelPresenter> commsChannelPresenterProvider;

  private final Provider<ReferralsSection> referralsSectionProvider;

  /**
   * Parameter order matches the field order. All thirteen Provider types differ, so swapping two
   * arguments fails to compile rather than wiring the wrong section.
   */
  public W2PhoneGameListBuilder_MembersInjector(
      Provider<AppTrackingSection> appTrackingSectionProvider,
      Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider,
      Provider<ResultGamesSection> resultGamesSectionProvider,
      Provider<YourMoveGamesSection> yourMoveGamesSectionProvider,
      Provider<TheirMoveGamesSection> theirMoveGamesSectionProvider,
      Provider<GameOverGamesSection> gameOverSectionProvider,
      Provider<SettingsPresenter> settingsPresenterProvider,
      Provider<FindMoreGamesPhoneSection> findMoreGamesSectionProvider,
      Provider<AnnouncementsPhoneSection> announcementsSectionProvider,
      Provider<TipsAndTricksSection> tipsAndTricksSectionProvider,
      Provider<DiscoverSection> discoverSectionProvider,
      Provider<CommsChannelPresenter> commsChannelPresenterProvider,
      Provider<ReferralsSection> referralsSectionProvider) {  
    // Java assert statements run only when assertions are enabled. With them disabled, a null
    // provider is stored as is and only fails, with a NullPointerException, at its get() call in
    // injectMembers.
    assert appTrackingSectionProvider != null;
    this.appTrackingSectionProvider = appTrackingSectionProvider;  
    assert weeklyChallengeSectionProvider != null;
    this.weeklyChallengeSectionProvider = weeklyChallengeSectionProvider;  
    assert resultGamesSectionProvider != null;
    this.resultGamesSectionProvider = resultGamesSectionProvider;  
    assert yourMoveGamesSectionProvider != null;
    this.yourMoveGamesSectionProvider = yourMoveGamesSectionProvider;  
    assert theirMoveGamesSectionProvider != null;
    this.theirMoveGamesSectionProvider = theirMoveGamesSectionProvider;  
    assert gameOverSectionProvider != null;
    this.gameOverSectionProvider = gameOverSectionProvider;  
    assert settingsPresenterProvider != null;
    this.settingsPresenterProvider = settingsPresenterProvider;  
    assert findMoreGamesSectionProvider != null;
    this.findMoreGamesSectionProvider = findMoreGamesSectionProvider;  
    assert announcementsSectionProvider != null;
    this.announcementsSectionProvider = announcementsSectionProvider;  
    assert tipsAndTricksSectionProvider != null;
    this.tipsAndTricksSectionProvider = tipsAndTricksSectionProvider;  
    assert discoverSectionProvider != null;
    this.discoverSectionProvider = discoverSectionProvider;  
    assert commsChannelPresenterProvider != null;
    this.commsChannelPresenterProvider = commsChannelPresenterProvider;  
    assert referralsSectionProvider != null;
    this.referralsSectionProvider = referralsSectionProvider;
  }

  /**
   * A static factory that passes its arguments unchanged, in the same order, to the constructor
   * and returns the result typed as MembersInjector.
   */
  public static MembersInjector<W2PhoneGameListBuilder> create(
      Provider<AppTrackingSection> appTrackingSectionProvider,
      Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider,
      Provider<ResultGamesSection> resultGamesSectionProvider,
      Provider<YourMoveGamesSection> yourMoveGamesSectionProvider,
      Provider<TheirMoveGamesSection> theirMoveGamesSectionProvider,
      Provider<GameOverGamesSection> gameOverSectionProvider,
      Provider<SettingsPresenter> settingsPresenterProvider,
      Provider<FindMoreGamesPhoneSection> findMoreGamesSectionProvider,
      Provider<AnnouncementsPhoneSection> announcementsSectionProvider,
      Provider<TipsAndTricksSection> tipsAndTricksSectionProvider,
      Provider<DiscoverSection> discoverSectionProvider,
      Provider<CommsChannelPresenter> commsChannelPresenterProvider,
      Provider<ReferralsSection> referralsSectionProvider) {
    return new W2PhoneGameListBuilder_MembersInjector(
        appTrackingSectionProvider,
        weeklyChallengeSectionProvider,
        resultGamesSectionProvider,
        yourMoveGamesSectionProvider,
        theirMoveGamesSectionProvider,
        gameOverSectionProvider,
        settingsPresenterProvider,
        findMoreGamesSectionProvider,
        announcementsSectionProvider,
        tipsAndTricksSectionProvider,
        discoverSectionProvider,
        commsChannelPresenterProvider,
        referralsSectionProvider);
  }

  /**
   * Each call overwrites all thirteen fields, so calling it a second time replaces the sections a
   * builder already holds with whatever the providers return then.
   */
  @Override
  public final void injectMembers(W2PhoneGameListBuilder instance) {
    // A null builder is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, then the phone fields. If a get() throws, the fields already
    // assigned keep their new values and the later ones keep whatever they held before.
    instance.appTrackingSection = appTrackingSectionProvider.get();
    instance.weeklyChallengeSection = weeklyChallengeSectionProvider.get();
    instance.resultGamesSection = resultGamesSectionProvider.get();
    instance.yourMoveGamesSection = yourMoveGamesSectionProvider.get();
    instance.theirMoveGamesSection = theirMoveGamesSectionProvider.get();
    // onPullToRefresh dereferences gameOverSection, so a refresh on a builder that has not been
    // injected would throw.
    instance.gameOverSection = gameOverSectionProvider.get();
    instance.settingsPresenter = settingsPresenterProvider.get();
    instance.findMoreGamesSection = findMoreGamesSectionProvider.get();
    instance.announcementsSection = announcementsSectionProvider.get();
    instance.tipsAndTricksSection = tipsAndTricksSectionProvider.get();
    instance.discoverSection = discoverSectionProvider.get();
    instance.commsChannelPresenter = commsChannelPresenterProvider.get();
    instance.referralsSection = referralsSectionProvider.get();
  }

  /**
   * Sets only resultGamesSection. Unlike injectMembers there is no null check on the instance, so
   * a null builder fails on the field write.
   */
  public static void injectMResultGamesSection(W2PhoneGameListBuilder instance,
      Provider<ResultGamesSection> resultGamesSectionProvider) {
    instance.resultGamesSection = resultGamesSectionProvider.get();
  }

  public static void injectMYourMoveGamesSection(W2PhoneGameListBuilder instance,
      Provider<YourMoveGamesSection> yourMoveGamesSectionProvider) {
    instance.yourMoveGamesSection = yourMoveGamesSectionProvider.get();
  }

  public static void injectMTheirMovesSection(W2PhoneGameListBuilder instance,
      Provider<TheirMoveGamesSection> theirMoveGamesSectionProvider) {
    instance.theirMoveGamesSection = theirMoveGamesSectionProvider.get();
  }

  public static void injectMGameOverSection(W2PhoneGameListBuilder instance,
      Provider<GameOverGamesSection> gameOverSectionProvider) {
    instance.gameOverSection = gameOverSectionProvider.get();
  }

  public static void injectMSettingsPresenter(W2PhoneGameListBuilder instance,
      Provider<SettingsPresenter> settingsPresenterProvider) {
    instance.settingsPresenter = settingsPresenterProvider.get();
  }

  public static void injectMFindMoreGamesPhoneSection(W2PhoneGameListBuilder instance,
      Provider<FindMoreGamesPhoneSection> findMoreGamesSectionProvider) {
    instance.findMoreGamesSection = findMoreGamesSectionProvider.get();
  }

  public static void injectMAnnouncementsPhoneSection(W2PhoneGameListBuilder instance,
      Provider<AnnouncementsPhoneSection> announcementsSectionProvider) {
    instance.announcementsSection = announcementsSectionProvider.get();
  }

  public static void injectMTipsAndTricksSection(W2PhoneGameListBuilder instance,
      Provider<TipsAndTricksSection> tipsAndTricksSectionProvider) {
    instance.tipsAndTricksSection = tipsAndTricksSectionProvider.get();
  }

  public static void injectMDiscoverSection(W2PhoneGameListBuilder instance,
      Provider<DiscoverSection> discoverSectionProvider) {
    instance.discoverSection = discoverSectionProvider.get();
  }

  public static void injectMCommsChannelPresenter(W2PhoneGameListBuilder instance,
      Provider<CommsChannelPresenter> commsChannelPresenterProvider) {
    instance.commsChannelPresenter = commsChannelPresenterProvider.get();
  }

  /**
   * Like the other static helpers, this works from the provider passed in, with no injector object
   * needed.
   */
  public static void injectMReferralsSection(W2PhoneGameListBuilder instance,
      Provider<ReferralsSection> referralsSectionProvider) {
    instance.referralsSection = referralsSectionProvider.get();
  }
}
