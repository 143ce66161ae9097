/*
 * Dagger factory for GdprRequestDataFragmentPresenter. It holds one provider per constructor
 * argument, and each get call pulls a value from every provider and builds a new presenter, so
 * nothing is cached here. create wraps a set of providers in a new factory.
 * newGdprRequestDataFragmentPresenter builds a presenter directly from values that are already at
 * hand.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf2.free.GdprDescriptionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprRequestDataFragmentPresenter_Factory implements Factory<GdprRequestDataFragmentPresenter> {
  /**
   * Each provider field maps one to one, in the same order, onto a parameter of the presenter
   * constructor.
   */
  private final Provider<GdprRequestDataFragment> fragmentProvider;

  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;

  /**
   * The description presenter type comes from the com.meldelix.wwf2.free package rather than this
   * one.
   */
  private final Provider<GdprDescriptionPresenter> descriptionPresenterProvider;

  private final Provider<GdprMeldelixIdPresenter> meldelixIdPresenterProvider;

  private final Provider<GdprPinPresenter> pinPresenterProvider;

  private final Provider<GdprRequestDataButtonPresenter> buttonPresenterProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  /**
   * Every call to get pulls a value from this provider, so the connectivity manager's scoping
   * decides whether presenters share one instance.
   */
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * Only stores the providers; none is called until get, so building the factory requests no
   * dependencies.
   */
  public GdprRequestDataFragmentPresenter_Factory(
      Provider<GdprRequestDataFragment> fragmentProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<GdprDescriptionPresenter> descriptionPresenterProvider,
      Provider<GdprMeldelixIdPresenter> meldelixIdPresenterProvider,
      Provider<GdprPinPresenter> pinPresenterProvider,
      Provider<GdprRequestDataButtonPresenter> buttonPresenterProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {  
    this.fragmentProvider = fragmentProvider;
    this.spacerFactoryProvider = spacerFactoryProvider;
    this.descriptionPresenterProvider = descriptionPresenterProvider;
    this.meldelixIdPresenterProvider = meldelixIdPresenterProvider;
    this.pinPresenterProvider = pinPresenterProvider;
    this.buttonPresenterProvider = buttonPresenterProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public final GdprRequestDataFragmentPresenter get() {  
    return new GdprRequestDataFragmentPresenter(
        fragmentProvider.get(), 
        spacerFactoryProvider.get(), 
        descriptionPresenterProvider.get(), 
        meldelixIdPresenterProvider.get(), 
        pinPresenterProvider.get(), 
        buttonPresenterProvider.get(), 
        offlineDialogNavigatorProvider.get(), 
        connectivityManagerProvider.get());
  }

  /**
   * Static entry point doing the same as the constructor, returning the factory through the
   * Factory interface.
   */
  public static Factory<GdprRequestDataFragmentPresenter> create(
      Provider<GdprRequestDataFragment> fragmentProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<GdprDescriptionPresenter> descriptionPresenterProvider,
      Provider<GdprMeldelixIdPresenter> meldelixIdPresenterProvider,
      Provider<GdprPinPresenter> pinPresenterProvider,
      Provider<GdprRequestDataButtonPresenter> buttonPresenterProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {  
    return new GdprRequestDataFragmentPresenter_Factory(
        fragmentProvider, 
        spacerFactoryProvider, 
        descriptionPresenterProvider, 
        meldelixIdPresenterProvider, 
        pinPresenterProvider, 
        buttonPresenterProvider, 
        offlineDialogNavigatorProvider, 
        connectivityManagerProvider);
  }

  /**
   * Takes the description presenter as Object and casts it back below. A value of another type
   * therefore compiles and fails only at run time with ClassCastException, while null passes the
   * cast unchanged.
   */
  public static GdprRequestDataFragmentPresenter newGdprRequestDataFragmentPresenter(
      GdprRequestDataFragment fragment,
      W2SpacerPresenterFactory spacerPresenterFactory,
      Object gdprDescriptionPresenter,
      GdprMeldelixIdPresenter gdprMeldelixIdPresenter,
      GdprPinPresenter gdprPinPresenter,
      GdprRequestDataButtonPresenter gdprRequestDataButtonPresenter,
      OfflineDialogNavigator offlineDialogNavigator,
      Words2ConnectivityManager connectivityManager) {  
    return new GdprRequestDataFragmentPresenter(
        fragment, 
        spacerPresenterFactory, 
        (GdprDescriptionPresenter) gdprDescriptionPresenter, 
        gdprMeldelixIdPresenter, 
        gdprPinPresenter, 
        gdprRequestDataButtonPresenter, 
        offlineDialogNavigator, 
        connectivityManager);
  }
}
