/*
 * Builds DebugStreaksSection instances for Dagger by resolving nine presenter providers and
 * handing the results to the section constructor. The constructor only stores the providers.
 * Nothing is resolved until get() runs, and each get() asks every provider again. Whether two
 * sections end up sharing a presenter therefore depends on what each provider returns on repeated
 * calls. create() is the static wiring entry point that wraps the providers in a new factory.
 * newDebugStreaksSection() builds a section straight from presenters the caller has already
 * resolved.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugStreaksSection_Factory implements Factory<DebugStreaksSection> {
  /**
   * Each field holds a provider rather than a presenter, so a presenter is only requested when
   * get() runs, and each get() call requests one value from every provider.
   */
  private final Provider<DebugShowStreaksFtuePresenter> showStreaksFtuePresenterProvider;

  private final Provider<DebugShowStreaksInfoDialogPresenter> showStreaksInfoDialogPresenterProvider;

  private final Provider<DebugShowAllStreaksPresenter> showAllStreaksPresenterProvider;

  private final Provider<DebugSetAllStreakLengthsPresenter> setAllStreakLengthsPresenterProvider;

  private final Provider<DebugResetStreakLengthsToNormalPresenter>
      resetStreakLengthsToNormalPresenterProvider;

  private final Provider<DebugSetAllStreaksExpiringSoonPresenter>
      setAllStreaksExpiringSoonPresenterProvider;

  private final Provider<DebugSetDontShowStreaksExpiringSoonPresenter>
      setDontShowStreaksExpiringSoonPresenterProvider;

  private final Provider<DebugStreaksNextDataRefreshTimePresenter>
      nextDataRefreshTimePresenterProvider;

  private final Provider<DebugStreaksNextDailySummaryTimePresenter>
      nextDailySummaryTimePresenterProvider;

  public DebugStreaksSection_Factory(
      Provider<DebugShowStreaksFtuePresenter> showStreaksFtuePresenterProvider,
      Provider<DebugShowStreaksInfoDialogPresenter> showStreaksInfoDialogPresenterProvider,
      Provider<DebugShowAllStreaksPresenter> showAllStreaksPresenterProvider,
      Provider<DebugSetAllStreakLengthsPresenter> setAllStreakLengthsPresenterProvider,
      Provider<DebugResetStreakLengthsToNormalPresenter>
          resetStreakLengthsToNormalPresenterProvider,
      Provider<DebugSetAllStreaksExpiringSoonPresenter> setAllStreaksExpiringSoonPresenterProvider,
      Provider<DebugSetDontShowStreaksExpiringSoonPresenter> setDontShowStreaksExpiringSoonPresenterProvider,
      Provider<DebugStreaksNextDataRefreshTimePresenter> nextDataRefreshTimePresenterProvider,
      Provider<DebugStreaksNextDailySummaryTimePresenter> nextDailySummaryTimePresenterProvider) {
    // Only stores the providers and calls none of them, so creating the factory never builds a
    // presenter.
    this.showStreaksFtuePresenterProvider = showStreaksFtuePresenterProvider;
    this.showStreaksInfoDialogPresenterProvider = showStreaksInfoDialogPresenterProvider;
    this.showAllStreaksPresenterProvider = showAllStreaksPresenterProvider;
    this.setAllStreakLengthsPresenterProvider = setAllStreakLengthsPresenterProvider;
    this.resetStreakLengthsToNormalPresenterProvider =
        resetStreakLengthsToNormalPresenterProvider;
    this.setAllStreaksExpiringSoonPresenterProvider = setAllStreaksExpiringSoonPresenterProvider;
    this.setDontShowStreaksExpiringSoonPresenterProvider = setDontShowStreaksExpiringSoonPresenterProvider;
    this.nextDataRefreshTimePresenterProvider = nextDataRefreshTimePresenterProvider;
    this.nextDailySummaryTimePresenterProvider = nextDailySummaryTimePresenterProvider;
  }

  @Override
  public DebugStreaksSection get() {
    // Resolves all nine providers in field order and passes the results positionally; this order
    // must follow the section constructor's parameter order, the same order used by create() and
    // newDebugStreaksSection().
    return new DebugStreaksSection(showStreaksFtuePresenterProvider.get(), showStreaksInfoDialogPresenterProvider.get(), showAllStreaksPresenterProvider.get(), setAllStreakLengthsPresenterProvider.get(), resetStreakLengthsToNormalPresenterProvider.get(), setAllStreaksExpiringSoonPresenterProvider.get(), setDontShowStreaksExpiringSoonPresenterProvider.get(), nextDataRefreshTimePresenterProvider.get(), nextDailySummaryTimePresenterProvider.get());
  }

  /**
   * Returns a new factory over the same nine providers and resolves nothing itself; resolution
   * waits for the first get().
   */
  public static Factory<DebugStreaksSection> create(
      Provider<DebugShowStreaksFtuePresenter> showStreaksFtuePresenterProvider,
      Provider<DebugShowStreaksInfoDialogPresenter> showStreaksInfoDialogPresenterProvider,
      Provider<DebugShowAllStreaksPresenter> showAllStreaksPresenterProvider,
      Provider<DebugSetAllStreakLengthsPresenter> setAllStreakLengthsPresenterProvider,
      Provider<DebugResetStreakLengthsToNormalPresenter>
          resetStreakLengthsToNormalPresenterProvider,
      Provider<DebugSetAllStreaksExpiringSoonPresenter> setAllStreaksExpiringSoonPresenterProvider,
      Provider<DebugSetDontShowStreaksExpiringSoonPresenter> setDontShowStreaksExpiringSoonPresenterProvider,
      Provider<DebugStreaksNextDataRefreshTimePresenter> nextDataRefreshTimePresenterProvider,
      Provider<DebugStreaksNextDailySummaryTimePresenter> nextDailySummaryTimePresenterProvider) {
    return new DebugStreaksSection_Factory(showStreaksFtuePresenterProvider, showStreaksInfoDialogPresenterProvider, showAllStreaksPresenterProvider, setAllStreakLengthsPresenterProvider, resetStreakLengthsToNormalPresenterProvider, setAllStreaksExpiringSoonPresenterProvider, setDontShowStreaksExpiringSoonPresenterProvider, nextDataRefreshTimePresenterProvider, nextDailySummaryTimePresenterProvider);
  }

  /**
   * Builds a section from presenters the caller already holds, bypassing the providers entirely,
   * so no provider scoping applies to these arguments.
   */
  public static DebugStreaksSection newDebugStreaksSection(
      DebugShowStreaksFtuePresenter showStreaksFtuePresenter,
      DebugShowStreaksInfoDialogPresenter showStreaksInfoDialogPresenter,
      DebugShowAllStreaksPresenter showAllStreaksPresenter,
      DebugSetAllStreakLengthsPresenter setAllStreakLengthsPresenter,
      DebugResetStreakLengthsToNormalPresenter resetStreakLengthsToNormalPresenter,
      DebugSetAllStreaksExpiringSoonPresenter setAllStreaksExpiringSoonPresenter,
      DebugSetDontShowStreaksExpiringSoonPresenter setDontShowStreaksExpiringSoonPresenter,
      DebugStreaksNextDataRefreshTimePresenter nextDataRefreshTimePresenter,
      DebugStreaksNextDailySummaryTimePresenter nextDailySummaryTimePresenter) {
    return new DebugStreaksSection(showStreaksFtuePresenter, showStreaksInfoDialogPresenter, showAllStreaksPresenter, setAllStreakLengthsPresenter, resetStreakLengthsToNormalPresenter, setAllStreaksExpiringSoonPresenter, setDontShowStreaksExpiringSoonPresenter, nextDataRefreshTimePresenter, nextDailySummaryTimePresenter);
  }
}
