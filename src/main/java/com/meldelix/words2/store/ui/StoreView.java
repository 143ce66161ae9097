/*
 * The view contract the store presenter drives. It replaces whole presenter lists for the store,
 * inventory and banner rows, and sets the tabs, badges and selected tab. It also shows or hides
 * the offline and banner views and keeps the tab and store contexts the screen was opened with.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.store.ui.StoreTab;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

import rx.Observable;

/**
 * Lets the store presenter drive the store screen: its store, inventory and banner lists, the
 * tabs, the offline view and the context the store was opened from.
 */
public interface StoreView extends FragmentView {
    void updateStorePresenters(List<? extends RecyclerViewPresenter> presenters);

    /**
     * Takes the subtab by name, while scrollToSubtab below takes a row index.
     */
    void updateStorePresentersAndScrollToSubtab(List<? extends RecyclerViewPresenter> presenters, String scrollToSubtab);

    void updateInventoryPresenters(List<? extends RecyclerViewPresenter> presenters);

    void updateStoreBannerPresenters(List<? extends RecyclerViewPresenter> presenters);

    void hideBannerView();

    Observable<Boolean> setStoreTabs(List<StoreTab> storeTabs);

    /**
     * The offline view gets its own presenter list, separate from the store list.
     */
    void showNoNetworkConnectionView(List<? extends RecyclerViewPresenter> presenters);

    void removeNoConnectionMessage();

    void updateTabBadge(int position, int badgedValue);

    void showHeaderBackButton(boolean show);

    StoreTabEnum getStoreViewTabContext();

    StoreViewContext getStoreViewContext();

    void setStoreViewContext(StoreViewContext storeViewContext);

    void setStoreViewTabContext(StoreTabEnum storeTabEnum);

    void setSelectedTab(int position);

    void scrollToSubtab(int index);

    void onBannerAdStarted();

    /**
     * Where the store was opened from. It decides the tab shown first, whether the store
     * introduction may show and whether the header has a back button. An activity passes it by
     * name in its "store_context" extra.
     */
    enum StoreViewContext {
        /**
         * These constants are passed by name, so renaming or removing one changes which names a
         * caller can send.
         */
        HUD,
        PROFILE_FRAMES,
        COINS,
        DEFAULT,
        OFFERS_CAROUSEL,
        INSUFFICIENT_COINS,
        PROFILE_AVATAR,
        MINI_STORE
    }
}
