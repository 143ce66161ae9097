/*
 * Builds the dependencies of one profile section entry view from a module and the parent
 * component's providers, then writes them into the view's fields. The constructor stores the
 * parent and module, then initialize() chains three lazy providers: the store navigator needs an
 * offline-dialog navigator factory, which needs a Words2UX activity navigator factory. None of
 * them is memoized, so each get() builds new navigators on the module's activity.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.wwf3.myprofile.ui.W3SectionEntryYourProfile;
import com.meldelix.wwf3.myprofile.ui.W3SectionEntryYourProfileDxComponent;
import com.meldelix.wwf3.myprofile.ui.W3SectionEntryYourProfileDxModule;
import com.meldelix.wwf3.myprofile.ui.W3SectionEntryYourProfileDxModule_ProvideActivityFactory;
import com.meldelix.wwf3.myprofile.ui.W3SectionEntryYourProfile_MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects a W3SectionEntryYourProfile: a store navigator on the module's activity, and the parent's ZLMC,
 * achievements and Facebook managers.
 */
final class DaggerWords3DxComponent$W3SectionEntryYourProfileDxComponentImpl implements W3SectionEntryYourProfileDxComponent {
  final DaggerWords3DxComponent component;
  private final W3SectionEntryYourProfileDxModule module;
  private Provider<Words2UXActivityNavigatorFactory> words2UXActivityNavigatorFactoryProvider;
  private Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;
  private Provider<StoreNavigator> storeNavigatorProvider;

  DaggerWords3DxComponent$W3SectionEntryYourProfileDxComponentImpl(DaggerWords3DxComponent component, W3SectionEntryYourProfileDxModule module) {
    this.component = component;
    // Preconditions.checkNotNull throws NullPointerException on a null module, so no instance
    // exists without one for the store navigator lambda to read later.
    this.module = Preconditions.checkNotNull(module);
    initialize();
  }

  private void initialize() {
    this.words2UXActivityNavigatorFactoryProvider = () -> new Words2UXActivityNavigatorFactory();
    this.offlineDialogNavigatorFactoryProvider = () -> new OfflineDialogNavigatorFactory(this.words2UXActivityNavigatorFactoryProvider);
    // The activity comes from a fresh module factory on every get(), and the other five arguments
    // are resolved from their providers at that moment, not when initialize() ran.
    this.storeNavigatorProvider = () -> new StoreNavigator(W3SectionEntryYourProfileDxModule_ProvideActivityFactory.create(module).get(), component.economyEOSConfigProvider.get(), component.bundleManagerProvider.get(), component.provideEventBusProvider.get(), component.words2ConnectivityManagerProvider.get(), this.offlineDialogNavigatorFactoryProvider.get());
  }

  @Override
  public void inject(W3SectionEntryYourProfile section) {
    // The Facebook manager is wrapped in a lambda so the injector receives a Provider;
    // component.provideFacebookManager() runs only when that provider's get() is called.
    W3SectionEntryYourProfile_MembersInjector.create(this.storeNavigatorProvider, component.words2ZLMCManagerProvider, component.achievementsManagerProvider, ((Provider<FacebookManager>) () -> component.provideFacebookManager())).injectMembers(section);
  }
}
