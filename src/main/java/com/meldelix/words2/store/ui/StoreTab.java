/*
 * Immutable value describing one store tab: its tab type, the item presenters grouped by subtab,
 * and package counts. AutoValue supplies the implementation, and builder() returns
 * StoreTabValue.Builder. Both create and withNewNumUnseenPackages go through that builder, so
 * every property must be set before build(), or AutoValue's build() throws.
 */
package com.meldelix.words2.store.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.wwf2.free.StoreTabValue;

import java.util.List;
import java.util.Map;

/**
 * Data container for info and items to be displayed in a store tab.
 * Store items (i.e. individual packages) are stored in subtabs, which map StoreSubtabs to a list of
 * their corresponding StoreItemPresenters.
 */
@AutoValue
public abstract class StoreTab {

    public abstract StoreTabEnum storeTabType();

    public abstract Map<StoreSubtab, List<StoreItemPresenter>> subtabs();

    public abstract int numPackages();

    public abstract int numUnseenPackages();

    public static StoreTab create(StoreTabEnum storeTabType,
                                  Map<StoreSubtab, List<StoreItemPresenter>> subtabs,
                                  int numPackages,
                                  int numUnseenPackages) {
        return StoreTab.builder()
                .storeTabType(storeTabType)
                .subtabs(subtabs)
                .numPackages(numPackages)
                .numUnseenPackages(numUnseenPackages)
                .build();
    }

    /**
     * Returns a new StoreTab and leaves this one unchanged, with only numUnseenPackages differing.
     * For example, a tab with 5 packages and 3 unseen becomes 5 and 0 after
     * withNewNumUnseenPackages(0).
     */
    public StoreTab withNewNumUnseenPackages(int newUnseenPackages) {
        return this.toBuilder().numUnseenPackages(newUnseenPackages).build();
    }

    public static StoreTab.Builder builder() {
        return new StoreTabValue.Builder();
    }

    /**
     * Abstract so that AutoValue can implement it. Within this class it is used only by
     * withNewNumUnseenPackages.
     */
    protected abstract StoreTab.Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract StoreTab.Builder storeTabType(StoreTabEnum storeTabType);

        public abstract StoreTab.Builder subtabs(Map<StoreSubtab, List<StoreItemPresenter>> subtabs);

        public abstract StoreTab.Builder numPackages(int numPackages);

        public abstract StoreTab.Builder numUnseenPackages(int numUnseenPackages);

        public abstract StoreTab build();
    }
}
