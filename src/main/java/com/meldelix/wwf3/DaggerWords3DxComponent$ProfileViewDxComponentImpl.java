package com.meldelix.wwf3;

import com.meldelix.wfframework.badge.BadgeRepository;
import com.meldelix.wfframework.badge.storage.BadgeStorageService;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.network.badge.WFBadgeProvider;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigator;
import com.meldelix.words2.badge.ui.W2BadgePresenterFactory;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileNavigator;
import com.meldelix.words2.game.ui.CreateGameErrorDialogNavigator;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.helpshift.ui.HelpNavigator;
import com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator;
import com.meldelix.words2.myprofile.ui.MyProfileHeaderPresenter;
import com.meldelix.words2.myprofile.ui.ProfileEnabledLanguagePresenter;
import com.meldelix.words2.myprofile.ui.ProfileViewDxComponent;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_MRecyclerViewAdapterFactory;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_ProvideActivityFactory;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_ProvideNetworkRequiredSectionFactory;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_ProvideSpanSizeFactory;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_ProvideUseSpacerFactory;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule_ProvideViewFactory;
import com.meldelix.words2.myprofile.ui.W2ProfileFragment;
import com.meldelix.words2.myprofile.ui.W2ProfileFragment_MembersInjector;
import com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterFactory;
import com.meldelix.words2.settings.ui.SettingsNavigator;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.ui.main.myprofile.badges.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.ui.main.myprofile.bonustiles.ProfileBonusTilesPresenter;
import com.meldelix.words2.ui.main.myprofile.circlestat.ProfileCircleStatPresenter;
import com.meldelix.words2.ui.main.myprofile.linegraph.ProfileLineGraphPresenter;
import com.meldelix.words2.ui.main.myprofile.sectionentryring.SectionEntryRingPresenter;
import com.meldelix.words2.ui.main.myprofile.sections.BasicStatsSection;
import com.meldelix.words2.ui.main.myprofile.sections.CompetitiveStatsSection;
import com.meldelix.words2.ui.main.myprofile.toggle.ProfileTogglePresenter;
import com.meldelix.words2.ui.main.myprofile.wintielossbar.WinTieLossPresenter;
import com.meldelix.words2.ui.main.myprofile.wordstat.ProfileWordStatPresenter;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterDxModule;
import com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterDxModule_ProvidePresenterFactory;

final class DaggerWords3DxComponent$ProfileViewDxComponentImpl implements ProfileViewDxComponent {
  final DaggerWords3DxComponent component;
  private final ProfileViewDxModule profileViewDxModule;
  private final W2ProfileViewPresenterDxModule w2ProfileViewPresenterDxModule;
  private Provider<GameNavigator> gameNavigatorProvider;
  private Provider<CreateGameErrorDialogNavigator> createGameErrorDialogNavigatorProvider;
  private Provider<CreateSoloPlayNavigator> createSoloPlayNavigatorProvider;
  private Provider<SoloPlayPresenter> soloPlayPresenterProvider;
  private Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
  private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;
  private Provider<SettingsNavigator> settingsNavigatorProvider;
  private Provider<HelpNavigator> helpNavigatorProvider;
  private Provider<EditProfileNavigator> editProfileNavigatorProvider;
  private Provider<MyProfileHeaderPresenter> myProfileHeaderPresenterProvider;
  private Provider<LanguageSelectorActivityNavigator> languageSelectorActivityNavigatorProvider;
  private Provider<ProfileEnabledLanguagePresenter> profileEnabledLanguagePresenterProvider;
  private Provider<BadgeStorageService> badgeStorageServiceProvider;
  private Provider<WFBadgeProvider> wFBadgeProviderProvider;
  private Provider<ServerTimeProvider> serverTimeProviderProvider;
  private Provider<BadgeRepository> badgeRepositoryProvider;
  private Provider<W2BadgeManager> w2BadgeManagerProvider;
  private Provider<W2BadgePresenterFactory> w2BadgePresenterFactoryProvider;
  private Provider<W2BadgeCaseNavigator> w2BadgeCaseNavigatorProvider;
  private Provider<W2BadgeTaxonomyHelper> w2BadgeTaxonomyHelperProvider;
  private Provider<WebViewNavigator> webViewNavigatorProvider;
  private Provider<W2ProfileBadgesSectionPresenter> w2ProfileBadgesSectionPresenterProvider;
  private Provider<WinTieLossPresenter> winTieLossPresenterProvider;
  private Provider<SectionEntryRingPresenter> sectionEntryRingPresenterProvider;
  private Provider<ProfileCircleStatPresenter> profileCircleStatPresenterProvider;
  private Provider<BasicStatsSection> basicStatsSectionProvider;
  private Provider<ProfileTogglePresenter> profileTogglePresenterProvider;
  private Provider<ProfileLineGraphPresenter> profileLineGraphPresenterProvider;
  private Provider<ProfileWordStatPresenter> profileWordStatPresenterProvider;
  private Provider<ProfileBonusTilesPresenter> profileBonusTilesPresenterProvider;
  private Provider<com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter> recyclerViewAdapter2Provider;
  private Provider<CompetitiveStatsSection> competitiveStatsSectionProvider;
  private Provider<W2ProfileViewPresenterFactory> w2ProfileViewPresenterFactoryProvider;

  DaggerWords3DxComponent$ProfileViewDxComponentImpl(DaggerWords3DxComponent component, ProfileViewDxModule profileViewDxModule, W2ProfileViewPresenterDxModule w2ProfileViewPresenterDxModule) {
    this.component = component;
    this.profileViewDxModule = Preconditions.checkNotNull(profileViewDxModule);
    this.w2ProfileViewPresenterDxModule = Preconditions.checkNotNull(w2ProfileViewPresenterDxModule);
    initialize();
  }

  private void initialize() {
    this.gameNavigatorProvider = () -> new GameNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get(), component.gameCenterProvider.get());
    this.createGameErrorDialogNavigatorProvider = () -> new CreateGameErrorDialogNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get(), component.createGameSearchUserNameNavigatorFactoryProvider.get(), component.createGameErrorDialogNavigatorFactoryProvider.get(), component.gameNavigatorFactoryProvider.get());
    this.createSoloPlayNavigatorProvider = () -> new CreateSoloPlayNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get(), this.gameNavigatorProvider.get(), this.createGameErrorDialogNavigatorProvider.get(), component.gameCreateManagerProvider.get(), component.provideEventBusProvider.get());
    this.soloPlayPresenterProvider = () -> new SoloPlayPresenter(this.createSoloPlayNavigatorProvider.get(), component.words2ZTrackHelperProvider.get(), component.words2ConnectivityManagerProvider.get());
    this.networkRequiredPresenterProvider = () -> new NetworkRequiredPresenter();
    this.viewLifecycleRelayProvider = () -> new ViewLifecycleRelay();
    this.viewLifecycleListenerProvider = () -> new ViewLifecycleListener(this.viewLifecycleRelayProvider.get());
    this.recyclerViewAdapterProvider = () -> new RecyclerViewAdapter(this.viewLifecycleListenerProvider.get());
    this.settingsNavigatorProvider = () -> new SettingsNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get(), component.providesWords2ApplicationProvider.get());
    this.helpNavigatorProvider = () -> new HelpNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get(), component.helpshiftManagerProvider.get());
    this.editProfileNavigatorProvider = () -> new EditProfileNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get(), component.words2UserCenterProvider.get(), component.provideExceptionLoggerProvider.get());
    this.myProfileHeaderPresenterProvider = () -> new MyProfileHeaderPresenter(component.words2UserCenterProvider.get(), this.settingsNavigatorProvider.get(), this.helpNavigatorProvider.get(), this.editProfileNavigatorProvider.get());
    this.languageSelectorActivityNavigatorProvider = () -> new LanguageSelectorActivityNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get());
    this.profileEnabledLanguagePresenterProvider = () -> new ProfileEnabledLanguagePresenter(this.languageSelectorActivityNavigatorProvider.get(), component.isTabletProvider.get());
    this.badgeStorageServiceProvider = DoubleCheck.provider((Provider<BadgeStorageService>) () -> new BadgeStorageService(null /* MISSING SharedPreferences@badge_shared_prefs */.get(), null /* NOCTOR /work/main/src/main/java/com/meldelix/wfframework/localstorage/datamodel/database/BadgeDatabaseStorage.java */.get(), null /* NOCTOR /work/main/src/main/java/com/meldelix/wfframework/localstorage/datamodel/database/BadgeUserDataDatabaseStorage.java */.get(), null /* NOCTOR /work/main/src/main/java/com/meldelix/wfframework/localstorage/datamodel/database/BadgeMetaDataDatabaseStorage.java */.get()));
    this.wFBadgeProviderProvider = () -> new WFBadgeProvider(component.provideGameTypeProvider.get(), component.provideBaseUrlProvider.get());
    this.serverTimeProviderProvider = DoubleCheck.provider((Provider<ServerTimeProvider>) () -> new ServerTimeProvider());
    this.badgeRepositoryProvider = DoubleCheck.provider((Provider<BadgeRepository>) () -> new BadgeRepository(this.badgeStorageServiceProvider.get(), this.wFBadgeProviderProvider.get(), component.provideEventBusProvider.get(), null /* MISSING Gson@badge_gson */.get(), this.serverTimeProviderProvider.get()));
    this.w2BadgeManagerProvider = DoubleCheck.provider((Provider<W2BadgeManager>) () -> new W2BadgeManager(this.badgeRepositoryProvider.get(), null /* NOCTOR /work/main/src/main/java/com/meldelix/wfframework/eos/EOSManager.java */.get(), component.provideEventBusProvider.get(), ((Provider<WeeklyChallengeManager>) () -> component.provideWeeklyChallengeManager()).get(), null /* NOCTOR /work/main/src/main/java/com/meldelix/words2/appmodel/Words2UserCenter.java */.get(), component.isTabletProvider.get()));
    this.w2BadgePresenterFactoryProvider = () -> new W2BadgePresenterFactory(component.imageLoaderManagerProvider.get(), ((Provider<Boolean>) () -> component.providesWords2ApplicationProvider.get().shouldShowAds()).get(), null /* MISSING boolean@should_show_badge_type */.get(), null /* MISSING int@badge_span_size */.get());
    this.w2BadgeCaseNavigatorProvider = () -> new W2BadgeCaseNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get());
    this.w2BadgeTaxonomyHelperProvider = () -> new W2BadgeTaxonomyHelper(component.taxonomyUseCaseProvider.get());
    this.webViewNavigatorProvider = () -> new WebViewNavigator(ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule).get());
    this.w2ProfileBadgesSectionPresenterProvider = () -> new W2ProfileBadgesSectionPresenter(this.w2BadgeManagerProvider.get(), this.w2BadgePresenterFactoryProvider.get(), this.w2BadgeCaseNavigatorProvider.get(), this.w2BadgeTaxonomyHelperProvider.get(), this.webViewNavigatorProvider.get(), component.provideEventBusProvider.get());
    this.winTieLossPresenterProvider = () -> new WinTieLossPresenter();
    this.sectionEntryRingPresenterProvider = () -> new SectionEntryRingPresenter();
    this.profileCircleStatPresenterProvider = () -> new ProfileCircleStatPresenter();
    this.basicStatsSectionProvider = () -> new BasicStatsSection(ProfileViewDxModule_ProvideSpanSizeFactory.create(profileViewDxModule).get(), this.profileEnabledLanguagePresenterProvider.get(), this.w2ProfileBadgesSectionPresenterProvider.get(), this.winTieLossPresenterProvider.get(), ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory.create(profileViewDxModule).get(), ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory.create(profileViewDxModule).get(), ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory.create(profileViewDxModule).get(), ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory.create(profileViewDxModule).get(), ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory.create(profileViewDxModule).get(), ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory.create(profileViewDxModule).get(), this.sectionEntryRingPresenterProvider.get(), this.sectionEntryRingPresenterProvider.get(), this.profileCircleStatPresenterProvider.get(), null /* NOCTOR /work/main/src/main/java/com/meldelix/words2/myprofile/ui/BasicStatsFooterPresenter.java */.get(), component.isTabletProvider.get(), this.w2BadgeManagerProvider.get());
    this.profileTogglePresenterProvider = () -> new ProfileTogglePresenter();
    this.profileLineGraphPresenterProvider = () -> new ProfileLineGraphPresenter();
    this.profileWordStatPresenterProvider = () -> new ProfileWordStatPresenter();
    this.profileBonusTilesPresenterProvider = () -> new ProfileBonusTilesPresenter();
    this.recyclerViewAdapter2Provider = () -> new com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter();
    this.competitiveStatsSectionProvider = () -> new CompetitiveStatsSection(ProfileViewDxModule_ProvideSpanSizeFactory.create(profileViewDxModule).get(), this.profileTogglePresenterProvider.get(), this.profileLineGraphPresenterProvider.get(), this.profileWordStatPresenterProvider.get(), this.profileWordStatPresenterProvider.get(), ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory.create(profileViewDxModule).get(), ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory.create(profileViewDxModule).get(), ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory.create(profileViewDxModule).get(), this.profileBonusTilesPresenterProvider.get(), component.isTabletProvider.get(), this.recyclerViewAdapter2Provider.get());
    this.w2ProfileViewPresenterFactoryProvider = () -> new W2ProfileViewPresenterFactory(this.myProfileHeaderPresenterProvider, this.basicStatsSectionProvider, this.competitiveStatsSectionProvider, component.words2UserCenterProvider, component.provideEventBusProvider, component.words2ConnectivityManagerProvider, ProfileViewDxModule_ProvideSpanSizeFactory.create(profileViewDxModule), component.isTabletProvider, ProfileViewDxModule_ProvideNetworkRequiredSectionFactory.create(profileViewDxModule, this.soloPlayPresenterProvider, this.networkRequiredPresenterProvider, component.provideSpacerFactoryProvider, ProfileViewDxModule_ProvideSpanSizeFactory.create(profileViewDxModule)), component.provideSpacerFactoryProvider, ProfileViewDxModule_ProvideUseSpacerFactory.create(profileViewDxModule, ProfileViewDxModule_ProvideActivityFactory.create(profileViewDxModule)));
  }

  @Override
  public void inject(W2ProfileFragment fragment) {
    injectW2ProfileFragment(fragment);
  }

  private W2ProfileFragment injectW2ProfileFragment(W2ProfileFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, DoubleCheck.provider(W2ProfileViewPresenterDxModule_ProvidePresenterFactory.create(w2ProfileViewPresenterDxModule, this.w2ProfileViewPresenterFactoryProvider)).get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    W2ProfileFragment_MembersInjector.injectMAdapter(instance, this.recyclerViewAdapterProvider.get());
    W2ProfileFragment_MembersInjector.injectMSpanSize(instance, component.provideClientIdProvider.get().intValue());
    return instance;
  }
}
