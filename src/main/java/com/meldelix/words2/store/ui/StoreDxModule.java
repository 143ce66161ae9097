/*
 * Supplies the store screen's Dagger bindings from a StoreView and StoreViewContext given at
 * construction. The fragment-scoped bindings are the store view, its activity, the inventory item
 * view holder class, and three separately named RecyclerViewAdapters. Each adapter is built from
 * the same injected ViewLifecycleListener. The store view context, the network-required section
 * and the span size are unscoped, and the span size is fixed at 1.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.inventory.ui.InventoryItemViewHolder;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class StoreDxModule {
    /**
     * Held for the module's lifetime; the store view and context providers return these same
     * objects rather than creating new ones.
     */
    protected StoreView storeView;
    protected StoreView.StoreViewContext storeViewContext;

    public StoreDxModule(StoreView storeView, StoreView.StoreViewContext storeViewContext) {
        this.storeView = storeView;
        this.storeViewContext = storeViewContext;
    }

    @Provides @PerFragment StoreView provideStoreView() {
        return storeView;
    }

    @Provides @PerFragment
    @Named("inventory_item_viewholder_class")
    protected Class<? extends ViewHolder> provideInventoryItemViewHolderClass() {
        // Yields the class itself, not an instance, so whoever injects it decides how holders are
        // built.
        return InventoryItemViewHolder.class;
    }

    @Provides @PerFragment
    protected Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if the hosting activity is not a
        // Words2UXBaseActivity; a null activity passes the cast but is rejected by the generated
        // factory's null check.
        return (Words2UXBaseActivity) storeView.getActivity();
    }

    /**
     * The three adapters differ only by name; the distinct qualifiers keep them as separate
     * bindings, each its own instance within a fragment scope.
     */
    @Provides @Named("store_adapter") @PerFragment
    protected RecyclerViewAdapter provideStoreRecyclerViewAdapter(ViewLifecycleListener listener) {
        return new RecyclerViewAdapter(listener);
    }

    @Provides @Named("inventory_adapter") @PerFragment
    protected RecyclerViewAdapter provideInventoryRecyclerViewAdapter(ViewLifecycleListener listener) {
        return new RecyclerViewAdapter(listener);
    }

    @Provides @Named("store_banner_adapter") @PerFragment
    protected RecyclerViewAdapter provideStoreBannerRecyclerViewAdapter(ViewLifecycleListener listener) {
        return new RecyclerViewAdapter(listener);
    }

    /**
     * Unscoped, so each request builds a new NetworkConnectionRequiredSection from the network
     * presenter, the spacer_factory spacer factory and the span_size value.
     */
    @Provides
    @Named("network_required_section")
    public Section provideNetworkRequiredSection(SoloPlayPresenter presenter,
                                                 NetworkRequiredPresenter networkRequiredPresenter,
                                                 @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory,
                                                 @Named("span_size") int spanSize) {
        return new NetworkConnectionRequiredSection(networkRequiredPresenter, spacerPresenterFactory, spanSize);
    }

    @Provides protected StoreView.StoreViewContext provideStoreViewContext() {
        return this.storeViewContext;
    }

    @Provides
    @Named("span_size")
    public int provideSpanSize() {
        // Feeds the span_size parameter of provideNetworkRequiredSection when that name is
        // resolved from this module.
        return 1;
    }
}
