/*
 * Dagger factory for DebugAchievementsSection, holding one provider for each of the twelve
 * presenters the section needs. get() draws one presenter from each provider, in the constructor's
 * parameter order, and builds a new section from them. create wraps the twelve providers into a
 * factory, and newDebugAchievementsSection builds a section from presenters already in hand.
 * Parameter order in the constructor, create and newDebugAchievementsSection follows the section
 * constructor, not the order in which the section later lists its buttons.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementsSection_Factory implements Factory<DebugAchievementsSection> {
  /**
   * First of twelve providers; field order mirrors the section constructor's parameters, with the
   * completed-screen provider second.
   */
  private final Provider<DebugShowAchievementsListPresenter> showAchievementsListPresenterProvider;

  private final Provider<DebugShowAchievementCompletedScreenPresenter> showCompletedScreenPresenterProvider;

  private final Provider<DebugAchievementsGameslistFtuePresenter> gameslistFtuePresenterProvider;

  private final Provider<DebugAchievementFirstVisitFtuePresenter> firstVisitFtuePresenterProvider;

  /**
   * Yields the level-up presenter, whose own factory needs a navigator factory, the activity and
   * ConfigManager.
   */
  private final Provider<DebugAchievementLevelupPresenter> levelupPresenterProvider;

  private final Provider<DebugAchievementCompletedFtuePresenter> completedFtuePresenterProvider;

  private final Provider<DebugAchievementBookDetailPresenter> bookDetailPresenterProvider;

  /**
   * Yields the tiers-carousel presenter, built with a navigator, ConfigManager and the activity.
   */
  private final Provider<DebugAchievementTiersCarouselDialogPresenter> tiersCarouselDialogPresenterProvider;

  /**
   * Ninth here, although the section adds the map presenter second to its list.
   */
  private final Provider<DebugShowAchievementsMapPresenter> showAchievementsMapPresenterProvider;

  private final Provider<DebugAchievementAvatarPresenter> avatarPresenterProvider;

  /**
   * Provider for the definitions-fetch presenter, whose factory depends on an
   * AchievementsRepository.
   */
  private final Provider<DebugFetchAchievementDefinitionsPresenter> fetchDefinitionsPresenterProvider;

  /**
   * Last provider; its presenter is also the last entry in the section's list.
   */
  private final Provider<DebugFetchAchievementProgressPresenter> fetchProgressPresenterProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called, so building this factory
   * creates no presenters.
   */
  public DebugAchievementsSection_Factory(
      Provider<DebugShowAchievementsListPresenter> showAchievementsListPresenterProvider,
      Provider<DebugShowAchievementCompletedScreenPresenter> showCompletedScreenPresenterProvider,
      Provider<DebugAchievementsGameslistFtuePresenter> gameslistFtuePresenterProvider,
      Provider<DebugAchievementFirstVisitFtuePresenter> firstVisitFtuePresenterProvider,
      Provider<DebugAchievementLevelupPresenter> levelupPresenterProvider,
      Provider<DebugAchievementCompletedFtuePresenter> completedFtuePresenterProvider,
      Provider<DebugAchievementBookDetailPresenter> bookDetailPresenterProvider,
      Provider<DebugAchievementTiersCarouselDialogPresenter> tiersCarouselDialogPresenterProvider,
      Provider<DebugShowAchievementsMapPresenter> showAchievementsMapPresenterProvider,
      Provider<DebugAchievementAvatarPresenter> avatarPresenterProvider,
      Provider<DebugFetchAchievementDefinitionsPresenter> fetchDefinitionsPresenterProvider,
      Provider<DebugFetchAchievementProgressPresenter> fetchProgressPresenterProvider) {
    this.showAchievementsListPresenterProvider = showAchievementsListPresenterProvider;
    this.showCompletedScreenPresenterProvider = showCompletedScreenPresenterProvider;
    this.gameslistFtuePresenterProvider = gameslistFtuePresenterProvider;
    this.firstVisitFtuePresenterProvider = firstVisitFtuePresenterProvider;
    this.levelupPresenterProvider = levelupPresenterProvider;
    this.completedFtuePresenterProvider = completedFtuePresenterProvider;
    this.bookDetailPresenterProvider = bookDetailPresenterProvider;
    this.tiersCarouselDialogPresenterProvider = tiersCarouselDialogPresenterProvider;
    this.showAchievementsMapPresenterProvider = showAchievementsMapPresenterProvider;
    this.avatarPresenterProvider = avatarPresenterProvider;
    this.fetchDefinitionsPresenterProvider = fetchDefinitionsPresenterProvider;
    this.fetchProgressPresenterProvider = fetchProgressPresenterProvider;
  }

  @Override
  public DebugAchievementsSection get() {
    // Each get() call resolves all twelve providers in argument order, so every section built gets
    // whatever presenters the providers return at that moment. A presenter that needs the
    // activity, such as the level-up one, is built against whatever activity its provider yields
    // then.
    return new DebugAchievementsSection(
        showAchievementsListPresenterProvider.get(), 
        showCompletedScreenPresenterProvider.get(), 
        gameslistFtuePresenterProvider.get(), 
        firstVisitFtuePresenterProvider.get(), 
        levelupPresenterProvider.get(), 
        completedFtuePresenterProvider.get(), 
        bookDetailPresenterProvider.get(), 
        tiersCarouselDialogPresenterProvider.get(), 
        showAchievementsMapPresenterProvider.get(), 
        avatarPresenterProvider.get(), 
        fetchDefinitionsPresenterProvider.get(), 
        fetchProgressPresenterProvider.get());
  }

  /**
   * Static entry point that wraps the providers; arguments must come in the same order as this
   * factory's constructor, with showAchievementsListPresenterProvider first and
   * fetchProgressPresenterProvider last.
   */
  public static Factory<DebugAchievementsSection> create(
      Provider<DebugShowAchievementsListPresenter> showAchievementsListPresenterProvider,
      Provider<DebugShowAchievementCompletedScreenPresenter> showCompletedScreenPresenterProvider,
      Provider<DebugAchievementsGameslistFtuePresenter> gameslistFtuePresenterProvider,
      Provider<DebugAchievementFirstVisitFtuePresenter> firstVisitFtuePresenterProvider,
      Provider<DebugAchievementLevelupPresenter> levelupPresenterProvider,
      Provider<DebugAchievementCompletedFtuePresenter> completedFtuePresenterProvider,
      Provider<DebugAchievementBookDetailPresenter> bookDetailPresenterProvider,
      Provider<DebugAchievementTiersCarouselDialogPresenter> tiersCarouselDialogPresenterProvider,
      Provider<DebugShowAchievementsMapPresenter> showAchievementsMapPresenterProvider,
      Provider<DebugAchievementAvatarPresenter> avatarPresenterProvider,
      Provider<DebugFetchAchievementDefinitionsPresenter> fetchDefinitionsPresenterProvider,
      Provider<DebugFetchAchievementProgressPresenter> fetchProgressPresenterProvider) {
    return new DebugAchievementsSection_Factory(showAchievementsListPresenterProvider, showCompletedScreenPresenterProvider, gameslistFtuePresenterProvider, firstVisitFtuePresenterProvider, levelupPresenterProvider, completedFtuePresenterProvider, bookDetailPresenterProvider, tiersCarouselDialogPresenterProvider, showAchievementsMapPresenterProvider, avatarPresenterProvider, fetchDefinitionsPresenterProvider, fetchProgressPresenterProvider);
  }

  /**
   * Builds a section straight from twelve ready presenters, bypassing providers; the arguments are
   * passed to the section constructor unchanged and in the same order.
   */
  public static DebugAchievementsSection newDebugAchievementsSection(
      DebugShowAchievementsListPresenter showAchievementsListPresenter, 
      DebugShowAchievementCompletedScreenPresenter showCompletedScreenPresenter, 
      DebugAchievementsGameslistFtuePresenter gameslistFtuePresenter, 
      DebugAchievementFirstVisitFtuePresenter firstVisitFtuePresenter, 
      DebugAchievementLevelupPresenter levelupPresenter, 
      DebugAchievementCompletedFtuePresenter completedFtuePresenter, 
      DebugAchievementBookDetailPresenter bookDetailPresenter, 
      DebugAchievementTiersCarouselDialogPresenter tiersCarouselDialogPresenter, 
      DebugShowAchievementsMapPresenter showAchievementsMapPresenter, 
      DebugAchievementAvatarPresenter avatarPresenter, 
      DebugFetchAchievementDefinitionsPresenter fetchDefinitionsPresenter, 
      DebugFetchAchievementProgressPresenter fetchProgressPresenter) {
    // The section constructor only stores its arguments, so the returned section's presenters list
    // is filled only once setupSectionPresenters is called.
    return new DebugAchievementsSection(showAchievementsListPresenter, showCompletedScreenPresenter, gameslistFtuePresenter, firstVisitFtuePresenter, levelupPresenter, completedFtuePresenter, bookDetailPresenter, tiersCarouselDialogPresenter, showAchievementsMapPresenter, avatarPresenter, fetchDefinitionsPresenter, fetchProgressPresenter);
  }

}
