/*
 * Thin singleton that forwards per-location view counts to WatchToEarnStorageService. The setter
 * takes no number: it stores the count the location object already carries.
 */
package com.meldelix.wwf3.watchtoearn.data;

import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Facade to WatchToEarnStorageService.
 */
@Singleton
public class WatchToEarnRepository {

    private WatchToEarnStorageService storageService;

    @Inject
    WatchToEarnRepository(WatchToEarnStorageService storageService) {
        this.storageService = storageService;
    }

    public void setViewsForSurfacingLocation(WatchToEarnSurfacingLocation location) {
        storageService.saveViews(location);
    }

    /**
     * Returns 0 for a location never saved for the current user.
     */
    public int getViewsForSurfacingLocation(WatchToEarnSurfacingLocation location) {
        return storageService.getViews(location);
    }
}
