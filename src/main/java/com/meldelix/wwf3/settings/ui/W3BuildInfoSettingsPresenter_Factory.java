/*
 * Builds W3BuildInfoSettingsPresenter for Dagger. It sits in the presenter's package because the
 * presenter's constructor is package-private, so only code in this package can call it. get()
 * reads all four providers on each call and passes the values in constructor order, while
 * newW3BuildInfoSettingsPresenter does the same with instances the caller already holds.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eastereggs.ui.AdminPreferenceNavigator;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @hide from javadocs
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class W3BuildInfoSettingsPresenter_Factory implements Factory<W3BuildInfoSettingsPresenter> {
  // Supplies the AdminPreferenceNavigator, passed first to the constructor and from there to the
  // base presenter.
  private final Provider<AdminPreferenceNavigator> navigatorProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<DebugMenuNavigator> debugMenuNavigatorProvider;

  public W3BuildInfoSettingsPresenter_Factory(Provider<AdminPreferenceNavigator> navigatorProvider,
      Provider<Words2Application> applicationProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<DebugMenuNavigator> debugMenuNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.debugMenuNavigatorProvider = debugMenuNavigatorProvider;
  }

  @Override
  public W3BuildInfoSettingsPresenter get() {
    // Order matters: admin navigator, application, feature manager, debug menu navigator, matching
    // the constructor's parameters; each provider is read once per call.
    return new W3BuildInfoSettingsPresenter(navigatorProvider.get(), applicationProvider.get(), featureManagerProvider.get(), debugMenuNavigatorProvider.get());
  }

  public static Factory<W3BuildInfoSettingsPresenter> create(
      Provider<AdminPreferenceNavigator> navigatorProvider,
      Provider<Words2Application> applicationProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<DebugMenuNavigator> debugMenuNavigatorProvider) {
    return new W3BuildInfoSettingsPresenter_Factory(navigatorProvider, applicationProvider, featureManagerProvider, debugMenuNavigatorProvider);
  }

  // Builds a presenter straight from ready instances, without touching any provider.
  public static W3BuildInfoSettingsPresenter newW3BuildInfoSettingsPresenter(
      AdminPreferenceNavigator adminPreferenceNavigator, Words2Application application,
      IFeatureManager featureManager, DebugMenuNavigator debugMenuNavigator) {
    return new W3BuildInfoSettingsPresenter(adminPreferenceNavigator, application, featureManager, debugMenuNavigator);
  }
}
