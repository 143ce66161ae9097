/*
 * Dagger factory for MysteryBoxCarouselItemPresenterFactory. Unlike the other factories shown,
 * get() passes the stored providers themselves to the constructor and does not call them.
 * Dependency resolution is therefore put off until each presenter is created. The static create
 * builds the factory from the same four providers for the component.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MysteryBoxCarouselItemPresenterFactory_Factory implements Factory<MysteryBoxCarouselItemPresenterFactory> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<OpenMysteryBoxNavigatorFactory> navigatorFactoryProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;

  public MysteryBoxCarouselItemPresenterFactory_Factory(Provider<Words2Application> applicationProvider, Provider<OpenMysteryBoxNavigatorFactory> navigatorFactoryProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public MysteryBoxCarouselItemPresenterFactory get() {
    // The providers are passed through without calling them, because the presenter factory's
    // constructor takes Provider parameters.
    return new MysteryBoxCarouselItemPresenterFactory(applicationProvider, navigatorFactoryProvider, mysteryBoxManagerProvider, taxonomyHelperProvider);
  }

  /**
   * The argument order must match the constructor, which takes application, navigator factory,
   * manager and taxonomy helper.
   */
  public static Factory<MysteryBoxCarouselItemPresenterFactory> create(Provider<Words2Application> applicationProvider, Provider<OpenMysteryBoxNavigatorFactory> navigatorFactoryProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider) {
    return new MysteryBoxCarouselItemPresenterFactory_Factory(applicationProvider, navigatorFactoryProvider, mysteryBoxManagerProvider, taxonomyHelperProvider);
  }
}
