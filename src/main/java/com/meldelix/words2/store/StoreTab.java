/*
 * Describes one store tab: its type, its items grouped by subtab, and counts of total and unseen
 * packages. Instances come from builder() or create(), and withNewNumUnseenPackages makes an
 * updated copy by going through toBuilder().
 */
package com.meldelix.words2.store;

import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.wwf2.free.StoreTabBuilder;

import java.util.List;
import java.util.Map;

public abstract class StoreTab {

    public abstract StoreTabEnum storeTabType();

    public abstract Map<StoreSubtab, List<StoreItemPresenter>> subtabs();

    public abstract int numPackages();

    public abstract int numUnseenPackages();

    public abstract Builder toBuilder();

    /**
     * All other fields are carried over through toBuilder(), and only the unseen count is
     * replaced, for example after the user has viewed some packages.
     */
    public StoreTab withNewNumUnseenPackages(int newNumUnseenPackages) {
        return toBuilder().numUnseenPackages(newNumUnseenPackages).build();
    }

    public abstract static class Builder {

        public abstract Builder storeTabType(StoreTabEnum storeTabType);

        public abstract Builder subtabs(Map<StoreSubtab, List<StoreItemPresenter>> subtabs);

        public abstract Builder numPackages(int numPackages);

        public abstract Builder numUnseenPackages(int numUnseenPackages);

        public abstract StoreTab build();
    }

    public static Builder builder() {
        return new StoreTabBuilder();
    }

    /**
     * Shortcut that sets all four fields at once, with arguments passed through unchanged; the
     * counts are not checked against the size of subtabList.
     */
    public static StoreTab create(StoreTabEnum storeTabEnum,
                                  Map<StoreSubtab, List<StoreItemPresenter>> subtabList,
                                  int numPackages,
                                  int numUnseenPackages) {
        return StoreTab.builder()
                .storeTabType(storeTabEnum)
                .subtabs(subtabList)
                .numPackages(numPackages)
                .numUnseenPackages(numUnseenPackages)
                .build();
    }
}
