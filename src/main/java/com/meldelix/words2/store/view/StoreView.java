/*
 * Operations that the store presenter calls on its screen: hiding the banner, showing the
 * no-network state, swapping the item lists of the inventory, banner and store sections, and
 * managing tabs and the view context.
 */
package com.meldelix.words2.store.view;

import com.meldelix.words2.presenter.FragmentView;
import com.meldelix.words2.store.StoreTab;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

import rx.Observable;

public interface StoreView extends FragmentView {
    void hideBannerView();
    void showNoNetworkConnectionView();
    StoreView.StoreViewContext getStoreViewContext();
    void setStoreViewContext(StoreView.StoreViewContext storeViewContext);
    /**
     * Scrolls the store list to the subtab with the given index.
     */
    void scrollToSubtab(int subtabIndex);

    void updateInventoryPresenters(List<? extends RecyclerViewPresenter> cells);
    void updateStoreBannerPresenters(List<? extends RecyclerViewPresenter> cells);
    void updateStorePresenters(List<? extends RecyclerViewPresenter> cells);
    /**
     * Returns a stream of booleans rather than applying the tabs synchronously, so callers
     * subscribe to get the result.
     */
    Observable<Boolean> setStoreTabs(List<StoreTab> storeTabs);
    void setSelectedTab(int index);
}
