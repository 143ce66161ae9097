/*
 * Builds ReferralsWidgetHeaderPresenter for Dagger from a referrals manager provider and a
 * settings navigator provider. Each get() asks both providers for a value, constructs the
 * presenter with them in that order, and runs the members injector on the result before returning
 * it. The constructor's asserts reject null arguments only when Java assertions are enabled.
 * create is a static shorthand for the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReferralsWidgetHeaderPresenter_Factory
    implements Factory<ReferralsWidgetHeaderPresenter> {
  private final MembersInjector<ReferralsWidgetHeaderPresenter> membersInjector;
  private final Provider<W2ReferralsManager> referralsManagerProvider;
  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  public ReferralsWidgetHeaderPresenter_Factory(
      MembersInjector<ReferralsWidgetHeaderPresenter> membersInjector,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
    assert settingsNavigatorProvider != null;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
  }

  @Override
  public ReferralsWidgetHeaderPresenter get() {
    // The referrals manager is read only inside the presenter constructor, so its header resource
    // at this call fixes the header.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ReferralsWidgetHeaderPresenter(
            referralsManagerProvider.get(), settingsNavigatorProvider.get()));
  }

  public static Factory<ReferralsWidgetHeaderPresenter> create(
      MembersInjector<ReferralsWidgetHeaderPresenter> membersInjector,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider) {
    return new ReferralsWidgetHeaderPresenter_Factory(
        membersInjector, referralsManagerProvider, settingsNavigatorProvider);
  }
}
