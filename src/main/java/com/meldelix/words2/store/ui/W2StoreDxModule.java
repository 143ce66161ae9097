/*
 * Dagger module that turns the StoreView given at construction into a StorePresenter through
 * StorePresenterFactory, passing the StoreViewContext on to its parent module.
 */
package com.meldelix.words2.store.ui;

import dagger.Provides;

@dagger.Module
public class W2StoreDxModule extends StoreDxModule {

    public W2StoreDxModule(final StoreView storeView,
                           final StoreView.StoreViewContext storeViewContext) {
        super(storeView, storeViewContext);
    }

    @Provides
    StorePresenter provideStorePresenter(StorePresenterFactory factory) {
        return factory.create(storeView);
    }
}
