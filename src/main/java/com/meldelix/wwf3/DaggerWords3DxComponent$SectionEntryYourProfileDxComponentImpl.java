/*
 * Builds the store navigator and the parent-supplied managers that a SectionEntryYourProfile
 * fragment needs, then injects them. initialize chains three unmemoized providers. A navigator
 * factory feeds an offline-dialog navigator factory, and that feeds the store navigator, so every
 * injection creates a fresh chain. The other members come straight from the parent component: the
 * ZLMC manager, the achievements manager and the facebook manager.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxComponent;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxModule;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxModule_ProvideActivityFactory;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile_MembersInjector;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.store.ui.StoreNavigator;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.meldelix.words2.facebook.domain.FacebookManager;

final class DaggerWords3DxComponent$SectionEntryYourProfileDxComponentImpl implements SectionEntryYourProfileDxComponent {
  final DaggerWords3DxComponent component;
  private final SectionEntryYourProfileDxModule sectionEntryYourProfileDxModule;
  private Provider<Words2UXActivityNavigatorFactory> words2UXActivityNavigatorFactoryProvider;
  private Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;
  private Provider<StoreNavigator> storeNavigatorProvider;

  DaggerWords3DxComponent$SectionEntryYourProfileDxComponentImpl(DaggerWords3DxComponent component, SectionEntryYourProfileDxModule sectionEntryYourProfileDxModule) {
    this.component = component;
    // A null module fails here with NullPointerException, not later inside the store navigator
    // provider when the activity is requested.
    this.sectionEntryYourProfileDxModule = Preconditions.checkNotNull(sectionEntryYourProfileDxModule);
    initialize();
  }

  private void initialize() {
    this.words2UXActivityNavigatorFactoryProvider = () -> new Words2UXActivityNavigatorFactory();
    // The offline-dialog factory receives the provider itself, not an instance. Each get() it
    // makes later yields a new Words2UXActivityNavigatorFactory.
    this.offlineDialogNavigatorFactoryProvider = () -> new OfflineDialogNavigatorFactory(this.words2UXActivityNavigatorFactoryProvider);
    // Every get() reads the activity again through a new module factory. It combines that activity
    // with the parent's economy config, bundle manager, event bus and connectivity manager, plus a
    // newly built offline-dialog navigator factory.
    this.storeNavigatorProvider = () -> new StoreNavigator(SectionEntryYourProfileDxModule_ProvideActivityFactory.create(sectionEntryYourProfileDxModule).get(), component.economyEOSConfigProvider.get(), component.bundleManagerProvider.get(), component.provideEventBusProvider.get(), component.words2ConnectivityManagerProvider.get(), this.offlineDialogNavigatorFactoryProvider.get());
  }

  @Override
  public void inject(SectionEntryYourProfile fragment) {
    injectSectionEntryYourProfile(fragment);
  }

  private SectionEntryYourProfile injectSectionEntryYourProfile(SectionEntryYourProfile instance) {
    // The store navigator is built afresh for this fragment, so no two injected fragments share
    // one.
    SectionEntryYourProfile_MembersInjector.injectMStoreNavigator(instance, this.storeNavigatorProvider.get());
    SectionEntryYourProfile_MembersInjector.injectMZLMCManager(instance, component.words2ZLMCManagerProvider.get());
    SectionEntryYourProfile_MembersInjector.injectMAchievementsManager(instance, component.achievementsManagerProvider.get());
    // Wrapping the parent's provideFacebookManager() in a provider and calling get() at once
    // amounts to one call of that method per injection.
    SectionEntryYourProfile_MembersInjector.injectMFacebookManager(instance, ((Provider<FacebookManager>) () -> component.provideFacebookManager()).get());
    return instance;
  }
}
