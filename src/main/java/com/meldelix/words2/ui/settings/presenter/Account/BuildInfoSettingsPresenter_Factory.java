/*
 * Builds BuildInfoSettingsPresenter instances for Dagger. The static create method captures a
 * members injector and two providers once. Each get() then asks the providers for a navigator and
 * the application, passes them to the constructor, and runs the members injector on the new object
 * before returning it.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.navigators.AdminPreferenceNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BuildInfoSettingsPresenter_Factory implements Factory<BuildInfoSettingsPresenter> {
  private final MembersInjector<BuildInfoSettingsPresenter> membersInjector;

  private final Provider<AdminPreferenceNavigator> navigatorProvider;

  private final Provider<Words2Application> applicationProvider;

  public BuildInfoSettingsPresenter_Factory(
      MembersInjector<BuildInfoSettingsPresenter> membersInjector,
      Provider<AdminPreferenceNavigator> navigatorProvider,
      Provider<Words2Application> applicationProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BuildInfoSettingsPresenter get() {
    // The providers are asked on every call, so whether two presenters share a navigator depends
    // on each provider's scope, not on this factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BuildInfoSettingsPresenter(navigatorProvider.get(), applicationProvider.get()));
  }

  public static Factory<BuildInfoSettingsPresenter> create(
      MembersInjector<BuildInfoSettingsPresenter> membersInjector,
      Provider<AdminPreferenceNavigator> navigatorProvider,
      Provider<Words2Application> applicationProvider) {
    return new BuildInfoSettingsPresenter_Factory(
        membersInjector, navigatorProvider, applicationProvider);
  }
}
