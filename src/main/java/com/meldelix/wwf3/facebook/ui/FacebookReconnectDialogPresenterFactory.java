package com.meldelix.wwf3.facebook.ui;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.facebook.FacebookTaxonomyHelper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Each create call resolves an item presenter factory and a taxonomy helper from their providers.
 * It pairs them with the caller's pages and callback.
 */
public final class FacebookReconnectDialogPresenterFactory {
    private final Provider<FacebookReconnectItemPresenterFactory> itemPresenterFactoryProvider;
    private final Provider<FacebookTaxonomyHelper> taxonomyHelperProvider;

    @Inject
    public FacebookReconnectDialogPresenterFactory(Provider<FacebookReconnectItemPresenterFactory> itemPresenterFactoryProvider, Provider<FacebookTaxonomyHelper> taxonomyHelperProvider) {
        this.itemPresenterFactoryProvider = itemPresenterFactoryProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
    }

    public FacebookReconnectDialogPresenter create(List<FacebookReconnectPageViewModel> pages, DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
        return new FacebookReconnectDialogPresenter(this.itemPresenterFactoryProvider.get(), this.taxonomyHelperProvider.get(), pages, callback);
    }
}
