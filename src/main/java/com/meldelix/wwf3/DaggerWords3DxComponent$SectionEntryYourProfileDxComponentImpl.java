package com.meldelix.wwf3;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.data.AchievementsRepository_Factory;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelListMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelListMapper_Factory;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelMapper_Factory;
import com.meldelix.words2.achievements.data.mappers.AchievementLevelsModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementTierDatabaseModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementTierDatabaseModelMapper_Factory;
import com.meldelix.words2.achievements.domain.AchievementClaimableItemMapper;
import com.meldelix.words2.achievements.domain.AchievementClaimableItemMapper_Factory;
import com.meldelix.words2.achievements.domain.AchievementMapper;
import com.meldelix.words2.achievements.domain.AchievementMapper_Factory;
import com.meldelix.words2.achievements.domain.AchievementWithTiersMapper;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig_Factory;
import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.achievements.domain.AchievementsManager_Factory;
import com.meldelix.words2.achievements.domain.GetAchievementUserProgressUseCase;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.common.RxSubscriptionHandler;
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
  private Provider<AchievementTierDatabaseModelMapper> achievementTierDatabaseModelMapperProvider;
  private Provider<AchievementAndTierDatabaseModelMapper> achievementAndTierDatabaseModelMapperProvider;
  private Provider<AchievementAndTierDatabaseModelListMapper> achievementAndTierDatabaseModelListMapperProvider;
  private Provider<AchievementMapper> achievementMapperProvider;
  private Provider<AchievementWithTiersMapper> achievementWithTiersMapperProvider;
  private Provider<AchievementLevelsModelMapper> achievementLevelsModelMapperProvider;
  private Provider<SystemTimeProvider> systemTimeProviderProvider;
  private Provider<AchievementsRepository> achievementsRepositoryProvider;
  private Provider<AchievementsEOSConfig> achievementsEOSConfigProvider;
  private Provider<AchievementClaimableItemMapper> achievementClaimableItemMapperProvider;
  private Provider<GetAchievementUserProgressUseCase> getAchievementUserProgressUseCaseProvider;
  private Provider<RxSubscriptionHandler> rxSubscriptionHandlerProvider;
  private Provider<AchievementTaxonomyHelper> achievementTaxonomyHelperProvider;
  private Provider<AchievementsManager> achievementsManagerProvider;

  DaggerWords3DxComponent$SectionEntryYourProfileDxComponentImpl(DaggerWords3DxComponent component, SectionEntryYourProfileDxModule sectionEntryYourProfileDxModule) {
    this.component = component;
    this.sectionEntryYourProfileDxModule = Preconditions.checkNotNull(sectionEntryYourProfileDxModule);
    initialize();
  }

  private void initialize() {
    this.words2UXActivityNavigatorFactoryProvider = () -> new Words2UXActivityNavigatorFactory();
    this.offlineDialogNavigatorFactoryProvider = () -> new OfflineDialogNavigatorFactory(this.words2UXActivityNavigatorFactoryProvider);
    this.storeNavigatorProvider = () -> new StoreNavigator(SectionEntryYourProfileDxModule_ProvideActivityFactory.create(sectionEntryYourProfileDxModule).get(), component.economyEOSConfigProvider.get(), component.bundleManagerProvider.get(), component.provideEventBusProvider.get(), component.words2ConnectivityManagerProvider.get(), this.offlineDialogNavigatorFactoryProvider.get());
    this.achievementTierDatabaseModelMapperProvider = AchievementTierDatabaseModelMapper_Factory.create(component.provideGsonProvider);
    this.achievementAndTierDatabaseModelMapperProvider = AchievementAndTierDatabaseModelMapper_Factory.create(this.achievementTierDatabaseModelMapperProvider, null /* MISSING Gson@wf_autovalue_gson */);
    this.achievementAndTierDatabaseModelListMapperProvider = AchievementAndTierDatabaseModelListMapper_Factory.create(this.achievementAndTierDatabaseModelMapperProvider);
    this.achievementMapperProvider = AchievementMapper_Factory.create(null /* MISSING Gson@wf_autovalue_gson */, component.provideExceptionLoggerProvider);
    this.achievementWithTiersMapperProvider = () -> new AchievementWithTiersMapper(this.achievementMapperProvider.get(), null /* NOCTOR /work/main/src/main/java/com/meldelix/words2/achievements/domain/AchievementTierMapper.java */.get());
    this.achievementLevelsModelMapperProvider = () -> new AchievementLevelsModelMapper();
    this.systemTimeProviderProvider = DoubleCheck.provider((Provider<SystemTimeProvider>) () -> new SystemTimeProvider());
    this.achievementsRepositoryProvider = DoubleCheck.provider(AchievementsRepository_Factory.create(null /* NOCTOR /work/main/src/main/java/com/meldelix/words2/achievements/data/AchievementsProvider.java */, null /* NOCTOR /work/main/src/main/java/com/meldelix/wwf2/free/AchievementsStorageService.java */, null /* NOCTOR /work/main/src/main/java/com/meldelix/words2/achievements/data/AchievementDatabaseStorage.java */, null /* NOCTOR /work/main/src/main/java/com/meldelix/words2/achievements/data/AchievementTierDatabaseStorage.java */, null /* NOCTOR /work/main/src/main/java/com/meldelix/words2/achievements/data/AchievementLevelsDatabaseStorage.java */, this.achievementAndTierDatabaseModelListMapperProvider, this.achievementMapperProvider, this.achievementTierDatabaseModelMapperProvider, this.achievementWithTiersMapperProvider, this.achievementLevelsModelMapperProvider, this.achievementAndTierDatabaseModelMapperProvider, this.systemTimeProviderProvider, component.provideExceptionLoggerProvider));
    this.achievementsEOSConfigProvider = DoubleCheck.provider(AchievementsEOSConfig_Factory.create(component.eOSManagerProvider, component.provideEventBusProvider, this.achievementsRepositoryProvider));
    this.achievementClaimableItemMapperProvider = AchievementClaimableItemMapper_Factory.create(component.provideExceptionLoggerProvider);
    this.getAchievementUserProgressUseCaseProvider = () -> new GetAchievementUserProgressUseCase(component.provideMemoryLeakWatcherProvider.get(), component.provideSubscribeSchedulerProvider.get(), component.provideObserverSchedulerProvider.get(), component.words2UserCenterProvider.get(), this.achievementsRepositoryProvider.get());
    this.rxSubscriptionHandlerProvider = () -> new RxSubscriptionHandler();
    this.achievementTaxonomyHelperProvider = () -> new AchievementTaxonomyHelper(component.taxonomyUseCaseProvider.get());
    this.achievementsManagerProvider = DoubleCheck.provider(AchievementsManager_Factory.create(this.achievementsEOSConfigProvider, this.achievementsRepositoryProvider, component.words2ZoomControllerProvider, component.claimableManagerProvider, component.provideExceptionLoggerProvider, component.userRepositoryProvider, this.achievementClaimableItemMapperProvider, this.getAchievementUserProgressUseCaseProvider, this.systemTimeProviderProvider, component.provideEventBusProvider, component.inventoryManagerProvider, this.rxSubscriptionHandlerProvider, component.words2UserCenterProvider, this.achievementTaxonomyHelperProvider));
  }

  @Override
  public void inject(SectionEntryYourProfile fragment) {
    injectSectionEntryYourProfile(fragment);
  }

  private SectionEntryYourProfile injectSectionEntryYourProfile(SectionEntryYourProfile instance) {
    SectionEntryYourProfile_MembersInjector.injectMStoreNavigator(instance, this.storeNavigatorProvider.get());
    SectionEntryYourProfile_MembersInjector.injectMZLMCManager(instance, component.words2ZLMCManagerProvider.get());
    SectionEntryYourProfile_MembersInjector.injectMAchievementsManager(instance, this.achievementsManagerProvider.get());
    SectionEntryYourProfile_MembersInjector.injectMFacebookManager(instance, ((Provider<FacebookManager>) () -> component.provideFacebookManager()).get());
    return instance;
  }
}
