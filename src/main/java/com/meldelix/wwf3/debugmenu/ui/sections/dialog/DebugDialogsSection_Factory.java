/*
 * Dagger factory for DebugDialogsSection. It holds one Provider per presenter. Each get call asks
 * every Provider for an instance and passes the nine results to the section's constructor in
 * parameter order. create wraps a set of Providers in a new factory, and newDebugDialogsSection
 * builds a section directly from presenters the caller already has. The factory keeps no section
 * of its own, so every get returns a new one. Whether the presenters are also new depends on what
 * each Provider returns.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugDialogsSection_Factory implements Factory<DebugDialogsSection> {
  /**
   * There are nine final Provider fields, one for each constructor parameter of
   * DebugDialogsSection. Each is set once by the constructor and never reassigned.
   */
  private final Provider<DebugTOSDialogPresenter> tosDialogPresenterProvider;

  private final Provider<DebugRatingDialogPresenter> ratingDialogPresenterProvider;

  private final Provider<DebugFTUELocaleDialogPresenter> ftueLocaleDialogPresenterProvider;

  private final Provider<DebugUsernameSearchDialogPresenter>
      usernameSearchDialogPresenterProvider;

  private final Provider<DebugConfirmationDialogPresenter>
      confirmationDialogPresenterProvider;

  private final Provider<DebugReactDialogPresenter> reactDialogPresenterProvider;

  private final Provider<DebugGrandfatherDialogPresenter>
      grandfatherDialogPresenterProvider;

  private final Provider<DebugMysteryBoxDialogPresenter>
      mysteryBoxDialogPresenterProvider;

  private final Provider<DebugEventRewardDialogPresenter>
      eventRewardDialogPresenterProvider;

  /**
   * Only stores the Providers and does not call them, so no presenter is created until get runs.
   */
  public DebugDialogsSection_Factory(
      Provider<DebugTOSDialogPresenter> tosDialogPresenterProvider,
      Provider<DebugRatingDialogPresenter> ratingDialogPresenterProvider,
      Provider<DebugFTUELocaleDialogPresenter> ftueLocaleDialogPresenterProvider,
      Provider<DebugUsernameSearchDialogPresenter> usernameSearchDialogPresenterProvider,
      Provider<DebugConfirmationDialogPresenter> confirmationDialogPresenterProvider,
      Provider<DebugReactDialogPresenter> reactDialogPresenterProvider,
      Provider<DebugGrandfatherDialogPresenter> grandfatherDialogPresenterProvider,
      Provider<DebugMysteryBoxDialogPresenter> mysteryBoxDialogPresenterProvider,
      Provider<DebugEventRewardDialogPresenter> eventRewardDialogPresenterProvider) {
    this.tosDialogPresenterProvider = tosDialogPresenterProvider;
    this.ratingDialogPresenterProvider = ratingDialogPresenterProvider;
    this.ftueLocaleDialogPresenterProvider = ftueLocaleDialogPresenterProvider;
    this.usernameSearchDialogPresenterProvider = usernameSearchDialogPresenterProvider;
    this.confirmationDialogPresenterProvider = confirmationDialogPresenterProvider;
    this.reactDialogPresenterProvider = reactDialogPresenterProvider;
    this.grandfatherDialogPresenterProvider = grandfatherDialogPresenterProvider;
    this.mysteryBoxDialogPresenterProvider = mysteryBoxDialogPresenterProvider;
    this.eventRewardDialogPresenterProvider = eventRewardDialogPresenterProvider;
  }

  @Override
  public DebugDialogsSection get() {
    // Java evaluates arguments from left to right, so the TOS presenter is requested first and the
    // event reward presenter last. The nine parameter types are all different, so any argument
    // placed out of order here fails to compile instead of silently swapping presenters.
    return new DebugDialogsSection(
        tosDialogPresenterProvider.get(),
        ratingDialogPresenterProvider.get(),
        ftueLocaleDialogPresenterProvider.get(),
        usernameSearchDialogPresenterProvider.get(),
        confirmationDialogPresenterProvider.get(),
        reactDialogPresenterProvider.get(),
        grandfatherDialogPresenterProvider.get(),
        mysteryBoxDialogPresenterProvider.get(),
        eventRewardDialogPresenterProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type rather than this concrete class.
   */
  public static Factory<DebugDialogsSection> create(
      Provider<DebugTOSDialogPresenter> tosDialogPresenterProvider,
      Provider<DebugRatingDialogPresenter> ratingDialogPresenterProvider,
      Provider<DebugFTUELocaleDialogPresenter> ftueLocaleDialogPresenterProvider,
      Provider<DebugUsernameSearchDialogPresenter> usernameSearchDialogPresenterProvider,
      Provider<DebugConfirmationDialogPresenter> confirmationDialogPresenterProvider,
      Provider<DebugReactDialogPresenter> reactDialogPresenterProvider,
      Provider<DebugGrandfatherDialogPresenter> grandfatherDialogPresenterProvider,
      Provider<DebugMysteryBoxDialogPresenter> mysteryBoxDialogPresenterProvider,
      Provider<DebugEventRewardDialogPresenter> eventRewardDialogPresenterProvider) {
    return new DebugDialogsSection_Factory(
        tosDialogPresenterProvider,
        ratingDialogPresenterProvider,
        ftueLocaleDialogPresenterProvider,
        usernameSearchDialogPresenterProvider,
        confirmationDialogPresenterProvider,
        reactDialogPresenterProvider,
        grandfatherDialogPresenterProvider,
        mysteryBoxDialogPresenterProvider,
        eventRewardDialogPresenterProvider);
  }

  /**
   * Builds a section from presenters already in hand, without going through any Provider. The
   * section's constructor is package-private, so this public method is how callers in other
   * packages can reach it directly.
   */
  public static DebugDialogsSection newDebugDialogsSection(
      DebugTOSDialogPresenter debugTOSDialogPresenter,
      DebugRatingDialogPresenter debugRatingDialogPresenter,
      DebugFTUELocaleDialogPresenter ftueLocaleDialogPresenter,
      DebugUsernameSearchDialogPresenter usernameSearchDialogPresenter,
      DebugConfirmationDialogPresenter confirmationDialogPresenter,
      DebugReactDialogPresenter reactDialogPresenter,
      DebugGrandfatherDialogPresenter grandfatherDialogPresenter,
      DebugMysteryBoxDialogPresenter mysteryBoxDialogPresenter,
      DebugEventRewardDialogPresenter eventRewardDialogPresenter) {
    return new DebugDialogsSection(
        debugTOSDialogPresenter,
        debugRatingDialogPresenter,
        ftueLocaleDialogPresenter,
        usernameSearchDialogPresenter,
        confirmationDialogPresenter,
        reactDialogPresenter,
        grandfatherDialogPresenter,
        mysteryBoxDialogPresenter,
        eventRewardDialogPresenter);
  }
}
