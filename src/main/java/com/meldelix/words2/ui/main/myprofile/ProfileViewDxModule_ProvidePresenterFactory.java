/*
 * Builds a ProfileViewPresenter on demand by pulling one instance from each of eleven providers
 * and handing them to ProfileViewDxModule.providePresenter. The constructor, or the equivalent
 * static create, stores the module and providers once. Every later get call asks each provider
 * again and calls the module method once. Whether the presenter or its parts are shared therefore
 * depends on those providers and the module. A null result is rejected instead of being passed on.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.myprofile.header.MyProfileHeaderPresenter;
import com.meldelix.words2.ui.main.myprofile.sections.BasicStatsSection;
import com.meldelix.words2.ui.main.myprofile.sections.CompetitiveStatsSection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileViewDxModule_ProvidePresenterFactory implements Factory<ProfileViewPresenter> {
  private final ProfileViewDxModule module;
  private final Provider<MyProfileHeaderPresenter> myProfileHeaderPresenterProvider;
  private final Provider<BasicStatsSection> basicStatsSectionProvider;
  private final Provider<CompetitiveStatsSection> competitiveStatsSectionProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<Integer> integerProvider;
  /**
   * booleanProvider and useSpacerProvider have the same type, so swapping them in the constructor,
   * in create or in get would still compile. Each flag would then reach the other's parameter, and
   * only their position in the argument lists tells them apart.
   */
  private final Provider<Boolean> booleanProvider;
  private final Provider<Section> sectionProvider;
  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;
  private final Provider<Boolean> useSpacerProvider;

  public ProfileViewDxModule_ProvidePresenterFactory(ProfileViewDxModule module, Provider<MyProfileHeaderPresenter> myProfileHeaderPresenterProvider, Provider<BasicStatsSection> basicStatsSectionProvider, Provider<CompetitiveStatsSection> competitiveStatsSectionProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Integer> integerProvider, Provider<Boolean> booleanProvider, Provider<Section> sectionProvider, Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, Provider<Boolean> useSpacerProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException at the first get call.
    assert module != null;
    this.module = module;
    assert myProfileHeaderPresenterProvider != null;
    this.myProfileHeaderPresenterProvider = myProfileHeaderPresenterProvider;
    assert basicStatsSectionProvider != null;
    this.basicStatsSectionProvider = basicStatsSectionProvider;
    assert competitiveStatsSectionProvider != null;
    this.competitiveStatsSectionProvider = competitiveStatsSectionProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert integerProvider != null;
    this.integerProvider = integerProvider;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
    assert sectionProvider != null;
    this.sectionProvider = sectionProvider;
    assert spacerPresenterFactoryProvider != null;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    assert useSpacerProvider != null;
    this.useSpacerProvider = useSpacerProvider;
  }

  @Override
  public ProfileViewPresenter get() {  
    // Arguments are read in the exact order of providePresenter's parameters.
    // Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
    // module returns null, so callers never receive null.
    return Preconditions.checkNotNull(
        module.providePresenter(myProfileHeaderPresenterProvider.get(), basicStatsSectionProvider.get(), competitiveStatsSectionProvider.get(), userCenterProvider.get(), eventBusProvider.get(), connectivityManagerProvider.get(), integerProvider.get(), booleanProvider.get(), sectionProvider.get(), spacerPresenterFactoryProvider.get(), useSpacerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as calling the constructor, so wiring code can build the factory without naming
   * the constructor.
   */
  public static Factory<ProfileViewPresenter> create(ProfileViewDxModule module, Provider<MyProfileHeaderPresenter> myProfileHeaderPresenterProvider, Provider<BasicStatsSection> basicStatsSectionProvider, Provider<CompetitiveStatsSection> competitiveStatsSectionProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Integer> integerProvider, Provider<Boolean> booleanProvider, Provider<Section> sectionProvider, Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, Provider<Boolean> useSpacerProvider) {  
    return new ProfileViewDxModule_ProvidePresenterFactory(module, myProfileHeaderPresenterProvider, basicStatsSectionProvider, competitiveStatsSectionProvider, userCenterProvider, eventBusProvider, connectivityManagerProvider, integerProvider, booleanProvider, sectionProvider, spacerPresenterFactoryProvider, useSpacerProvider);
  }
}
