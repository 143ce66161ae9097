/*
 * Supplies FindFriendsFromContactSettingsPresenter instances for injection. On every get() it
 * reads the getter and setter use cases, the taxonomy helper and the navigator from four
 * providers.
 */
package com.meldelix.words2.contacts.ui;

import com.meldelix.words2.contacts.domain.GetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.contacts.domain.SetFindFriendsFromContactNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindFriendsFromContactSettingsPresenter_Factory implements Factory<FindFriendsFromContactSettingsPresenter> {
  /**
   * The getter use case is passed to the CheckboxContentPresenter base as the source of the
   * checkbox state.
   */
  private final Provider<GetFindFriendsFromContactNotifUseCase> getNotifUseCaseProvider;

  /**
   * The setter and the navigator come from separate providers. The presenter and its navigator may
   * therefore hold different setter use case instances, depending on scoping.
   */
  private final Provider<SetFindFriendsFromContactNotifUseCase> setNotifUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;

  /**
   * The navigator opens the opt-out dialog and calls back into the presenter through
   * AccessContactsListner.
   */
  private final Provider<FindFriendsFromContactSettingsNavigator> navigatorProvider;

  public FindFriendsFromContactSettingsPresenter_Factory(Provider<GetFindFriendsFromContactNotifUseCase> getNotifUseCaseProvider, Provider<SetFindFriendsFromContactNotifUseCase> setNotifUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider, Provider<FindFriendsFromContactSettingsNavigator> navigatorProvider) {
    this.getNotifUseCaseProvider = getNotifUseCaseProvider;
    this.setNotifUseCaseProvider = setNotifUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FindFriendsFromContactSettingsPresenter get() {
    // Order follows the presenter constructor: getter, setter, helper, navigator. The two use
    // cases have distinct types, so swapping them would not compile.
    return new FindFriendsFromContactSettingsPresenter(getNotifUseCaseProvider.get(), setNotifUseCaseProvider.get(), taxonomyHelperProvider.get(), navigatorProvider.get());
  }

  /**
   * Static equivalent of the constructor, typed as Factory.
   */
  public static Factory<FindFriendsFromContactSettingsPresenter> create(Provider<GetFindFriendsFromContactNotifUseCase> getNotifUseCaseProvider, Provider<SetFindFriendsFromContactNotifUseCase> setNotifUseCaseProvider, Provider<SettingsTaxonomyHelper> taxonomyHelperProvider, Provider<FindFriendsFromContactSettingsNavigator> navigatorProvider) {
    return new FindFriendsFromContactSettingsPresenter_Factory(getNotifUseCaseProvider, setNotifUseCaseProvider, taxonomyHelperProvider, navigatorProvider);
  }
}
