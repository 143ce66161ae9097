/*
 * Fills the nine injected fields of W2TabletGameListBuilder, two inherited from W2GameListBuilder
 * and seven declared on the tablet builder, from providers fixed at construction. injectMembers
 * first checks the instance for null, then calls get() on each provider in field order and assigns
 * the result. The static helpers each set one tablet field from a provider passed to them, without
 * needing an injector instance.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.ui.main.gamelist.sections.AnnouncementsTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.AppTrackingSection;
import com.meldelix.words2.ui.main.gamelist.sections.FindMoreGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.GameOverGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.ReferralsSection;
import com.meldelix.words2.ui.main.gamelist.sections.ResultGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.TheirMoveGamesTabletSection;
import com.meldelix.words2.ui.main.gamelist.sections.WeeklyChallengeSection;
import com.meldelix.words2.ui.main.gamelist.sections.YourMoveGamesTabletSection;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no settings, tips, Discover or comms providers, matching the fields the tablet builder and
 * its base class declare.
 */
public final class W2TabletGameListBuilder_MembersInjector implements MembersInjector<W2TabletGameListBuilder> {
  private final Provider<AppTrackingSection> appTrackingSectionProvider;

  private final Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider;

  /**
   * Provider types here are the tablet section classes, so these providers cannot be passed where
   * the phone injector expects its section types.
   */
  private final Provider<ResultGamesTabletSection> resultGamesSectionProvider;

  private final Provider<YourMoveGamesTabletSection> yourMoveGamesSectionProvider;

  private final Provider<TheirMoveGamesTabletSection> theirMoveGamesSectionProvider;

  private final Provider<GameOverGamesTabletSection> gameOverSectionProvider;

  private final Provider<FindMoreGamesTabletSection> findMoreGamesSectionProvider;

  private final Provider<AnnouncementsTabletSection> announcementsSectionProvider;

  /**
   * ReferralsSection is the same type the phone builder uses.
   */
  private final Provider<ReferralsSection> referralsSectionProvider;

  /**
   * All nine Provider parameter types are distinct, so a call site that reorders its arguments
   * does not compile.
   */
  public W2TabletGameListBuilder_MembersInjector(
      Provider<AppTrackingSection> appTrackingSectionProvider,
      Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider,
      Provider<ResultGamesTabletSection> resultGamesSectionProvider,
      Provider<YourMoveGamesTabletSection> yourMoveGamesSectionProvider,
      Provider<TheirMoveGamesTabletSection> theirMoveGamesSectionProvider,
      Provider<GameOverGamesTabletSection> gameOverSectionProvider,
      Provider<FindMoreGamesTabletSection> findMoreGamesSectionProvider,
      Provider<AnnouncementsTabletSection> announcementsSectionProvider,
      Provider<ReferralsSection> referralsSectionProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider is kept and
    // fails with a NullPointerException at its get() call during injectMembers.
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
    assert findMoreGamesSectionProvider != null;
    this.findMoreGamesSectionProvider = findMoreGamesSectionProvider;  
    assert announcementsSectionProvider != null;
    this.announcementsSectionProvider = announcementsSectionProvider;  
    assert referralsSectionProvider != null;
    this.referralsSectionProvider = referralsSectionProvider;
  }

  /**
   * Passes its arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<W2TabletGameListBuilder> create(
      Provider<AppTrackingSection> appTrackingSectionProvider,
      Provider<WeeklyChallengeSection> weeklyChallengeSectionProvider,
      Provider<ResultGamesTabletSection> resultGamesSectionProvider,
      Provider<YourMoveGamesTabletSection> yourMoveGamesSectionProvider,
      Provider<TheirMoveGamesTabletSection> theirMoveGamesSectionProvider,
      Provider<GameOverGamesTabletSection> gameOverSectionProvider,
      Provider<FindMoreGamesTabletSection> findMoreGamesSectionProvider,
      Provider<AnnouncementsTabletSection> announcementsSectionProvider,
      Provider<ReferralsSection> referralsSectionProvider) {
    return new W2TabletGameListBuilder_MembersInjector(
        appTrackingSectionProvider,
        weeklyChallengeSectionProvider,
        resultGamesSectionProvider,
        yourMoveGamesSectionProvider,
        theirMoveGamesSectionProvider,
        gameOverSectionProvider,
        findMoreGamesSectionProvider,
        announcementsSectionProvider,
        referralsSectionProvider);
  }

  /**
   * Each call overwrites all nine fields, so calling it again replaces the sections a builder
   * already holds.
   */
  @Override
  public final void injectMembers(W2TabletGameListBuilder instance) {
    // A null builder is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first. An exception from a later get() leaves the earlier fields
    // assigned and the remaining ones as they were.
    instance.appTrackingSection = appTrackingSectionProvider.get();
    instance.weeklyChallengeSection = weeklyChallengeSectionProvider.get();
    instance.resultGamesSection = resultGamesSectionProvider.get();
    instance.yourMoveGamesSection = yourMoveGamesSectionProvider.get();
    instance.theirMoveGamesSection = theirMoveGamesSectionProvider.get();
    // onPullToRefresh dereferences this field, so a refresh before injection would throw.
    instance.gameOverSection = gameOverSectionProvider.get();
    instance.findMoreGamesSection = findMoreGamesSectionProvider.get();
    instance.announcementsSection = announcementsSectionProvider.get();
    instance.referralsSection = referralsSectionProvider.get();
  }

  /**
   * Sets only resultGamesSection and does no null check on the instance.
   */
  public static void injectMResultGamesSection(W2TabletGameListBuilder instance,
      Provider<ResultGamesTabletSection> resultGamesSectionProvider) {
    instance.resultGamesSection = resultGamesSectionProvider.get();
  }

  public static void injectMYourMoveGamesSection(W2TabletGameListBuilder instance,
      Provider<YourMoveGamesTabletSection> yourMoveGamesSectionProvider) {
    instance.yourMoveGamesSection = yourMoveGamesSectionProvider.get();
  }

  public static void injectMTheirMovesSection(W2TabletGameListBuilder instance,
      Provider<TheirMoveGamesTabletSection> theirMoveGamesSectionProvider) {
    instance.theirMoveGamesSection = theirMoveGamesSectionProvider.get();
  }

  public static void injectMGameOverSection(W2TabletGameListBuilder instance,
      Provider<GameOverGamesTabletSection> gameOverSectionProvider) {
    instance.gameOverSection = gameOverSectionProvider.get();
  }

  public static void injectMFindMoreGamesSection(W2TabletGameListBuilder instance,
      Provider<FindMoreGamesTabletSection> findMoreGamesSectionProvider) {
    instance.findMoreGamesSection = findMoreGamesSectionProvider.get();
  }

  /**
   * The static helpers cover only the seven tablet fields, not the two inherited ones.
   */
  public static void injectMAnnouncementsTabletSection(W2TabletGameListBuilder instance,
      Provider<AnnouncementsTabletSection> announcementsSectionProvider) {
    instance.announcementsSection = announcementsSectionProvider.get();
  }

  public static void injectMReferralsSection(W2TabletGameListBuilder instance,
      Provider<ReferralsSection> referralsSectionProvider) {
    instance.referralsSection = referralsSectionProvider.get();
  }
}
