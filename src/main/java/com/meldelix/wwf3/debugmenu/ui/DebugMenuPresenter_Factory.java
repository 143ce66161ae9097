/*
 * Factory that builds a DebugMenuPresenter from thirteen providers: the fragment, the table of
 * contents row factory and eleven section objects. get asks every provider for a value and passes
 * them in the constructor's parameter order, so each call returns a new presenter holding whatever
 * instances the providers hand out. create wraps a set of providers in a new factory.
 * newDebugMenuPresenter skips providers entirely and calls the constructor with values the caller
 * already holds. Every argument has its own type, so passing them out of order fails to compile
 * rather than mixing up sections.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTableOfContentsCellPresenterFactory;
import com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugAvatarSection;
import com.meldelix.wwf3.debugmenu.ui.sections.cleardata.DebugClearDataSection;
import com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs.DebugClientConfigsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentSection;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSection;
import com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugLapsedSection;
import com.meldelix.wwf3.debugmenu.ui.sections.logs.DebugLogsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugOtherOptionsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;
import com.meldelix.wwf3.debugmenu.ui.sections.user.DebugUserSection;
import com.meldelix.wwf3.threadinfo.ui.DebugThreadInfoSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuPresenter_Factory implements Factory<DebugMenuPresenter> {
  /**
   * Every provider is read only inside get, so a dependency is resolved when a presenter is built,
   * not when this factory is built.
   */
  private final Provider<DebugMenuFragment> fragmentProvider;

  /**
   * Supplies the object that turns each listed section into one table of contents row.
   */
  private final Provider<DebugMenuTableOfContentsCellPresenterFactory> tableOfContentsCellPresenterFactoryProvider;

  private final Provider<DebugAvatarSection> avatarSectionProvider;

  private final Provider<DebugClearDataSection> clearDataSectionProvider;

  private final Provider<DebugExperimentSection> experimentSectionProvider;

  private final Provider<DebugLapsedSection> lapsedSectionProvider;

  private final Provider<DebugLogsSection> logsSectionProvider;

  private final Provider<DebugOtherOptionsSection> otherOptionsSectionProvider;

  /**
   * The text page section goes to the presenter's own field, not to its section list, so it gets
   * no table of contents row.
   */
  private final Provider<DebugTextPageSection> textPageSectionProvider;

  private final Provider<DebugUserSection> userSectionProvider;

  private final Provider<DebugGdprSection> gdprSectionProvider;

  private final Provider<DebugClientConfigsSection> clientConfigsSectionProvider;

  private final Provider<DebugThreadInfoSection> threadInfoSectionProvider;

  /**
   * Stores the providers only. No provider is asked for a value here, so building the factory has
   * no side effects on the sections.
   */
  public DebugMenuPresenter_Factory(
      Provider<DebugMenuFragment> fragmentProvider,
      Provider<DebugMenuTableOfContentsCellPresenterFactory> tableOfContentsCellPresenterFactoryProvider,
      Provider<DebugAvatarSection> avatarSectionProvider,
      Provider<DebugClearDataSection> clearDataSectionProvider,
      Provider<DebugExperimentSection> experimentSectionProvider,
      Provider<DebugLapsedSection> lapsedSectionProvider,
      Provider<DebugLogsSection> logsSectionProvider,
      Provider<DebugOtherOptionsSection> otherOptionsSectionProvider,
      Provider<DebugTextPageSection> textPageSectionProvider,
      Provider<DebugUserSection> userSectionProvider,
      Provider<DebugGdprSection> gdprSectionProvider,
      Provider<DebugClientConfigsSection> clientConfigsSectionProvider,
      Provider<DebugThreadInfoSection> threadInfoSectionProvider) {
    this.fragmentProvider = fragmentProvider;
    this.tableOfContentsCellPresenterFactoryProvider = tableOfContentsCellPresenterFactoryProvider;
    this.avatarSectionProvider = avatarSectionProvider;
    this.clearDataSectionProvider = clearDataSectionProvider;
    this.experimentSectionProvider = experimentSectionProvider;
    this.lapsedSectionProvider = lapsedSectionProvider;
    this.logsSectionProvider = logsSectionProvider;
    this.otherOptionsSectionProvider = otherOptionsSectionProvider;
    this.textPageSectionProvider = textPageSectionProvider;
    this.userSectionProvider = userSectionProvider;
    this.gdprSectionProvider = gdprSectionProvider;
    this.clientConfigsSectionProvider = clientConfigsSectionProvider;
    this.threadInfoSectionProvider = threadInfoSectionProvider;
  }

  @Override
  public final DebugMenuPresenter get() {
    // Arguments follow the constructor's order: fragment, row factory, then avatar, clear data,
    // experiment, lapsed, logs, other options, text page, user, GDPR, client configs and thread
    // info. The presenter puts the sections in its own order when it builds its list. For example,
    // client configs is passed twelfth but becomes the third table of contents row.
    return new DebugMenuPresenter(
        fragmentProvider.get(),
        tableOfContentsCellPresenterFactoryProvider.get(),
        avatarSectionProvider.get(),
        clearDataSectionProvider.get(),
        experimentSectionProvider.get(),
        lapsedSectionProvider.get(),
        logsSectionProvider.get(),
        otherOptionsSectionProvider.get(),
        textPageSectionProvider.get(),
        userSectionProvider.get(),
        gdprSectionProvider.get(),
        clientConfigsSectionProvider.get(),
        threadInfoSectionProvider.get());
  }

  /**
   * Returns a new factory around the given providers. Callers keep the factory and call get once
   * for each presenter they need.
   */
  public static Factory<DebugMenuPresenter> create(
      Provider<DebugMenuFragment> fragmentProvider,
      Provider<DebugMenuTableOfContentsCellPresenterFactory> tableOfContentsCellPresenterFactoryProvider,
      Provider<DebugAvatarSection> avatarSectionProvider,
      Provider<DebugClearDataSection> clearDataSectionProvider,
      Provider<DebugExperimentSection> experimentSectionProvider,
      Provider<DebugLapsedSection> lapsedSectionProvider,
      Provider<DebugLogsSection> logsSectionProvider,
      Provider<DebugOtherOptionsSection> otherOptionsSectionProvider,
      Provider<DebugTextPageSection> textPageSectionProvider,
      Provider<DebugUserSection> userSectionProvider,
      Provider<DebugGdprSection> gdprSectionProvider,
      Provider<DebugClientConfigsSection> clientConfigsSectionProvider,
      Provider<DebugThreadInfoSection> threadInfoSectionProvider) {
    return new DebugMenuPresenter_Factory(
        fragmentProvider,
        tableOfContentsCellPresenterFactoryProvider,
        avatarSectionProvider,
        clearDataSectionProvider,
        experimentSectionProvider,
        lapsedSectionProvider,
        logsSectionProvider,
        otherOptionsSectionProvider,
        textPageSectionProvider,
        userSectionProvider,
        gdprSectionProvider,
        clientConfigsSectionProvider,
        threadInfoSectionProvider);
  }

  /**
   * Builds a presenter directly from values that are already resolved, with the same parameters
   * and order as get, for callers that do not go through providers.
   */
  public static DebugMenuPresenter newDebugMenuPresenter(
      DebugMenuFragment fragment,
      DebugMenuTableOfContentsCellPresenterFactory tableOfContentsCellPresenterFactory,
      DebugAvatarSection debugAvatarSection,
      DebugClearDataSection debugClearDataSection,
      DebugExperimentSection debugExperimentSection,
      DebugLapsedSection debugLapsedSection,
      DebugLogsSection debugLogsSection,
      DebugOtherOptionsSection debugOtherOptionsSection,
      DebugTextPageSection debugTextPageSection,
      DebugUserSection debugUserSection,
      DebugGdprSection debugGdprSection,
      DebugClientConfigsSection debugClientConfigsSection,
      DebugThreadInfoSection debugThreadInfoSection) {
    return new DebugMenuPresenter(
        fragment,
        tableOfContentsCellPresenterFactory,
        debugAvatarSection,
        debugClearDataSection,
        debugExperimentSection,
        debugLapsedSection,
        debugLogsSection,
        debugOtherOptionsSection,
        debugTextPageSection,
        debugUserSection,
        debugGdprSection,
        debugClientConfigsSection,
        debugThreadInfoSection);
  }
}
