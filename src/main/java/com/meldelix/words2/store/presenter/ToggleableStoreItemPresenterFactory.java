/*
 * Builds ToggleableStoreItemPresenter instances from per-call data (a package, a store view
 * context and a user) plus three injected dependencies. The factory keeps providers rather than
 * resolved objects. create asks each provider for a value at call time, so whether presenters
 * share dependency instances depends on how the providers are scoped.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.usecase.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.usecase.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.view.StoreView;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 *
 * Factory creating {@link ToggleableStoreItemPresenter ToggleableStoreItemPresenters}.
 *
 */
public final class ToggleableStoreItemPresenterFactory {

    /**
     * Stored as providers so that each dependency is resolved only when create runs, not once when
     * the factory is built.
     */
    private final Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider;
    private final Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider;
    private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

    @Inject
    public ToggleableStoreItemPresenterFactory(
            Provider<GetInventoryItemActiveUseCase> getInventoryItemActiveUseCaseProvider,
            Provider<ToggleInventoryItemUseCase> toggleInventoryItemUseCaseProvider,
            Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider) {
        this.getInventoryItemActiveUseCaseProvider = getInventoryItemActiveUseCaseProvider;
        this.toggleInventoryItemUseCaseProvider = toggleInventoryItemUseCaseProvider;
        this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    }

    public final ToggleableStoreItemPresenter create(com.meldelix.wfframework.economy.Package aPackage,
                                                     StoreView.StoreViewContext viewContext,
                                                     User user) {
        // The three dependencies go first, in the order the presenter constructor takes them,
        // followed by the caller's package, view context and user; none of these is checked for
        // null here.
        return new ToggleableStoreItemPresenter(getInventoryItemActiveUseCaseProvider.get(),
                toggleInventoryItemUseCaseProvider.get(),
                currencyTaxonomyHelperProvider.get(),
                aPackage,
                viewContext,
                user);
    }
}
