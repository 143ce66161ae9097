/*
 * Dagger factory for the GDPR debug section, holding one provider per presenter that the section
 * needs. get() asks each provider for an instance and passes the results to the section
 * constructor in the same parameter order. create() builds a factory from providers, while
 * newDebugGdprSection builds a section straight from presenters the caller already holds, without
 * going through providers.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugGdprSection_Factory implements Factory<DebugGdprSection> {
  /**
   * Provider for the blocked-dialog button; the six provider fields pair one to one with the
   * section constructor's six parameters.
   */
  private final Provider<DebugGdprBlockedDialogPresenter> blockedPresenterProvider;

  private final Provider<DebugGdprSuspendedDialogPresenter> suspendedDialogPresenterProvider;

  private final Provider<DebugGdprStatePresenter> statePresenterProvider;

  private final Provider<DebugGdprSetStateNonePresenter> setStateNonePresenterProvider;

  private final Provider<DebugGdprSetStateSuspendedPresenter> setStateSuspendedPresenterProvider;

  private final Provider<DebugGdprSetStateBlockedPresenter> setStateBlockedPresenterProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public DebugGdprSection_Factory(
      Provider<DebugGdprBlockedDialogPresenter> blockedPresenterProvider,
      Provider<DebugGdprSuspendedDialogPresenter> suspendedDialogPresenterProvider,
      Provider<DebugGdprStatePresenter> statePresenterProvider,
      Provider<DebugGdprSetStateNonePresenter> setStateNonePresenterProvider,
      Provider<DebugGdprSetStateSuspendedPresenter> setStateSuspendedPresenterProvider,
      Provider<DebugGdprSetStateBlockedPresenter> setStateBlockedPresenterProvider) {
    this.blockedPresenterProvider = blockedPresenterProvider;
    this.suspendedDialogPresenterProvider = suspendedDialogPresenterProvider;
    this.statePresenterProvider = statePresenterProvider;
    this.setStateNonePresenterProvider = setStateNonePresenterProvider;
    this.setStateSuspendedPresenterProvider = setStateSuspendedPresenterProvider;
    this.setStateBlockedPresenterProvider = setStateBlockedPresenterProvider;
  }

  /**
   * Each call fetches values from all six providers, so whether presenters are shared between
   * sections depends on how those providers are scoped.
   */
  @Override
  public DebugGdprSection get() {
    // Arguments must stay in the section constructor's order; because the six parameter types all
    // differ, a mismatch fails to compile rather than silently swapping presenters.
    return new DebugGdprSection(
        blockedPresenterProvider.get(),
        suspendedDialogPresenterProvider.get(),
        statePresenterProvider.get(),
        setStateNonePresenterProvider.get(),
        setStateSuspendedPresenterProvider.get(),
        setStateBlockedPresenterProvider.get());
  }

  public static Factory<DebugGdprSection> create(
      Provider<DebugGdprBlockedDialogPresenter> blockedPresenterProvider,
      Provider<DebugGdprSuspendedDialogPresenter> suspendedDialogPresenterProvider,
      Provider<DebugGdprStatePresenter> statePresenterProvider,
      Provider<DebugGdprSetStateNonePresenter> setStateNonePresenterProvider,
      Provider<DebugGdprSetStateSuspendedPresenter> setStateSuspendedPresenterProvider,
      Provider<DebugGdprSetStateBlockedPresenter> setStateBlockedPresenterProvider) {
    // Static entry point used in place of the constructor; it adds no checks of its own.
    return new DebugGdprSection_Factory(
        blockedPresenterProvider,
        suspendedDialogPresenterProvider,
        statePresenterProvider,
        setStateNonePresenterProvider,
        setStateSuspendedPresenterProvider,
        setStateBlockedPresenterProvider);
  }

  public static DebugGdprSection newDebugGdprSection(
      DebugGdprBlockedDialogPresenter blockedDialogPresenter,
      DebugGdprSuspendedDialogPresenter suspendedDialogPresenter,
      DebugGdprStatePresenter debugGdprStatePresenter,
      DebugGdprSetStateNonePresenter setStateNonePresenter,
      DebugGdprSetStateSuspendedPresenter setStateSuspendedPresenter,
      DebugGdprSetStateBlockedPresenter setStateBlockedPresenter) {
    // Skips the providers entirely, for callers that already hold all six presenters.
    return new DebugGdprSection(
        blockedDialogPresenter,
        suspendedDialogPresenter,
        debugGdprStatePresenter,
        setStateNonePresenter,
        setStateSuspendedPresenter,
        setStateBlockedPresenter);
  }
}
