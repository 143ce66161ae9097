/*
 * Presents a coin-priced store package that the player switches on or off through the inventory
 * instead of buying. Pressing the button runs the toggle use case. The button's colour, text and
 * background follow the cached active flag. That flag changes only in shouldShowItemActive, which
 * reads the inventory state, logs an on-to-off change through CurrencyTaxonomyHelper, and stores
 * the new value. purchase logs the off-to-on change itself at tap time.
 */
package com.meldelix.words2.store.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.CurrencyType;
import com.meldelix.words2.inventory.domain.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.domain.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public class ToggleableStoreItemPresenter extends com.meldelix.words2.store.ui.StoreItemPresenter<Void> implements ToggleableStoreItemViewHolder.Presenter {
    /**
     * Last value seen from the inventory observable. It stays false until shouldShowItemActive
     * emits, so until then the button shows the inactive colour, text and background.
     */
    private boolean active;

    private GetInventoryItemActiveUseCase getInventoryItemActiveUseCase;

    private ToggleInventoryItemUseCase toggleInventoryItemUseCase;

    /**
     * Used only as the context argument of the toggle tracking calls.
     */
    private StoreView.StoreViewContext storeViewContext2;

    private CurrencyTaxonomyHelper currencyTaxonomyHelper;

    private Subscription purchaseSubscription;

    public ToggleableStoreItemPresenter(GetInventoryItemActiveUseCase getInventoryItemActiveUseCase,
                                        ToggleInventoryItemUseCase toggleInventoryItemUseCase,
                                        CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                        BonusTagEOSConfig bonusTagEOSConfig,
                                        Class<? extends ViewHolder> viewHolderClass,
                                        com.meldelix.words2.economy.domain.Package itemPackage,
                                        StoreView.StoreViewContext storeViewContext,
                                        User user) {
        // The displayed quantity is the first product's, so itemPackage.products() must not be
        // empty or get(0) throws. The cost is always expressed in coins.
        super(itemPackage.type().getStoreDisplayNameResource(),
                itemPackage.thumbnailImage(),
                itemPackage.products().get(0).quantity(),
                new StoreItemCost(CurrencyType.COIN, itemPackage.coinCost()),
                itemPackage,
                bonusTagEOSConfig,
                user,
                viewHolderClass);

        this.getInventoryItemActiveUseCase = getInventoryItemActiveUseCase;
        this.toggleInventoryItemUseCase = toggleInventoryItemUseCase;
        this.storeViewContext2 = storeViewContext;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    }

    protected boolean isActive() {
        return active;
    }

    @Override
    public void purchase() {
        ToggleInventoryItemUseCase.ToggleInventoryItemData data = ToggleInventoryItemUseCase.ToggleInventoryItemData.create(itemPackage.type(),
                itemPackage.products().get(0),
                itemPackage.subtab());
        // The toggle targets the package's type, its first product and its subtab. When the use
        // case completes, notifyDataSetChanged asks the adapter to rebind its rows.
        purchaseSubscription = toggleInventoryItemUseCase.execute(data, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean success) {
            }
        });

        // Tests the cached flag, not the toggle result, so tracking happens at tap time. Tapping
        // an inactive item logs a toggle to true immediately, while the matching false is logged
        // later by shouldShowItemActive.
        if (!active) {
            currencyTaxonomyHelper.trackPackageToggle(storeViewContext2, itemPackage, true);
        }
    }

    @Override
    public int getButtonTextColorResId() {
        if (active) {
            return R.color.store_button_active;
        } else {
            return R.color.store_button_inactive;
        }
    }

    @StringRes
    @Override
    public int getButtonTextResId() {
        if (active) {
            return R.string.store_button_active;
        } else {
            return R.string.store_button_inactive;
        }
    }

    @DrawableRes
    @Override
    public int getButtonBackgroundResId() {
        if (active) {
            return R.drawable.button_blue_picker_states;
        } else {
            return R.drawable.button_grey_small_states;
        }
    }

    @Override
    public Observable<Boolean> shouldShowItemActive() {
        GetInventoryItemActiveUseCase.GetInventoryItemActiveData data =
                GetInventoryItemActiveUseCase.GetInventoryItemActiveData.create(itemPackage.type(), itemPackage.subtab());
        // flatMap re-wraps each emission in Observable.just, so the stream carries the same values
        // while updating the cache as a side effect.
        return getInventoryItemActiveUseCase.buildUseCaseObservable(data).flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean isActive) {
                // Only a true-to-false change counts. Cached true with fetched false logs one off
                // toggle, while false to false, false to true and true to true log nothing.
                boolean isFirstTimeDeactivated = active && !isActive;
                if (isFirstTimeDeactivated) {
                    currencyTaxonomyHelper.trackPackageToggle(storeViewContext2, itemPackage, false);
                }
                // Written after the comparison so that the comparison sees the previous value. The
                // three button getters read this field.
                active = isActive;
                return Observable.just(isActive);
            }
        });
    }
}
