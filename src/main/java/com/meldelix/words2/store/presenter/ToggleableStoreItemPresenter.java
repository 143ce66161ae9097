/*
 * Store item for a package that can be switched on and off, rather than bought repeatedly. Its
 * button colour, text and background follow the cached `active` flag. That flag is refreshed only
 * through `shouldShowItemActive`, which also tracks switches from active to inactive, while
 * `purchase` sends the toggle request and tracks switches from inactive to active based on the
 * flag as it was before the request. Parameters marked `@Provided` come from the AutoFactory
 * factory, and the package, context and user are given per item.
 */
package com.meldelix.words2.store.presenter;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.economy.CurrencyType;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.inventory.usecase.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.usecase.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.ui.StoreItemCost;
import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.store.view.ToggleableStoreItemViewHolder;
import com.meldelix.wwf2.free.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

@AutoFactory()
public class ToggleableStoreItemPresenter extends StoreItemPresenter<Void> implements ToggleableStoreItemViewHolder.Presenter {
    StoreView.StoreViewContext storeViewContext;

    boolean active;

    private Subscription purchaseSubscription;
    private GetInventoryItemActiveUseCase inventoryItemActiveUseCase;
    private ToggleInventoryItemUseCase toggleInventoryItemUseCase;
    CurrencyTaxonomyHelper currencyTaxonomyHelper;

    public ToggleableStoreItemPresenter(@Provided GetInventoryItemActiveUseCase inventoryItemActiveUseCase,
                                        @Provided ToggleInventoryItemUseCase toggleInventoryItemUseCase,
                                        @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                        com.meldelix.wfframework.economy.Package pkg, StoreView.StoreViewContext storeViewContext,
                                        User user) {
        // The displayed quantity comes from the package's first product only, and the cost is
        // always in coins, using the package's coin price.
        super(pkg.type().getStoreDisplayNameResource(),
              pkg.thumbnailImage(),
              ((Product) pkg.products().get(0)).quantity(),
              new StoreItemCost(CurrencyType.COIN, pkg.coinCost()),
              pkg,
              user,
              ToggleableStoreItemViewHolder.class);

        this.inventoryItemActiveUseCase = inventoryItemActiveUseCase;
        this.toggleInventoryItemUseCase = toggleInventoryItemUseCase;
        this.storeViewContext = storeViewContext;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;

    }

    @Override
    public void purchase() {
        // The toggle acts on the package's first product and subtab.
        ToggleInventoryItemUseCase.ToggleInventoryItemData data = ToggleInventoryItemUseCase.ToggleInventoryItemData.create(economyPackage.type(), (Product) economyPackage.products().get(0), economyPackage.subtab());

        purchaseSubscription = toggleInventoryItemUseCase.execute(data, new Subscriber<Void>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Void aVoid) {
            }

            @Override
            public void onCompleted() {

            }
        });

        // `active` still holds the state from before this toggle, because only
        // `shouldShowItemActive` updates it; so inactive-to-active is tracked here, and
        // active-to-inactive is tracked when the new state is observed.
        if (!active) {
            //Toggle was changed from inactive to active
            currencyTaxonomyHelper.trackPackageToggle(storeViewContext, economyPackage, true);
        }
    }

    @Override
    public int getButtonTextColorResId() {
        return active ? R.color.store_button_active : R.color.store_button_inactive;
    }

    @Override
    @StringRes
    public int getButtonTextResId() {
        return active ? R.string.store_button_active : R.string.store_button_inactive;
    }

    @Override
    @DrawableRes
    public int getButtonBackgroundResId() {
        return active ? R.drawable.button_blue_picker_states : R.drawable.button_grey_small_states;
    }

    @Override
    public Observable<Boolean> shouldShowItemActive() {
        GetInventoryItemActiveUseCase.GetInventoryItemActiveData data = GetInventoryItemActiveUseCase.GetInventoryItemActiveData.create(economyPackage.type(), economyPackage.subtab());
        Observable<Boolean> observable = inventoryItemActiveUseCase.buildUseCaseObservable(data).flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean isActive) {
                // Compares the previous cached state with the value that was just read, so a
                // switch-off is tracked only once, at the first read that sees the change.
                if (active && !isActive) {
                    //Toggle was changed from active to inactive
                    currencyTaxonomyHelper.trackPackageToggle(storeViewContext, economyPackage, false);
                }
                active = isActive;
                return Observable.just(isActive);
            }
        });

        return observable;
    }
}
