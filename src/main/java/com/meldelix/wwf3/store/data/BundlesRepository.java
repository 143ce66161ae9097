/*
 * Singleton pass-through to BundlesStorage for the bundle popup flag and the cooldown popup
 * timestamp; it adds no logic or caching of its own.
 */
package com.meldelix.wwf3.store.data;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The bundle popup's state, kept by {@link BundlesStorage}.
 */
@Singleton
public class BundlesRepository {
    private final BundlesStorage bundlesStorage;

    @Inject
    public BundlesRepository(BundlesStorage bundlesStorage) {
        this.bundlesStorage = bundlesStorage;
    }

    public boolean getShouldShowBundlePopup() {
        return bundlesStorage.getShouldShowBundlePopup();
    }

    public void setShouldShowBundlePopup(boolean shouldShow) {
        bundlesStorage.setShouldShowBundlePopup(shouldShow);
    }

    /**
     * Returns 0 when the popup has never shown, following the storage default.
     */
    public long getLastTimeCooldownPopupShown() {
        return bundlesStorage.getLastTimeCooldownPopupShown();
    }

    public void setLastTimeCooldownPopupShown(long time) {
        bundlesStorage.setLastTimeCooldownPopupShown(time);
    }
}
