/*
 * Serves the module's offline dialog flag as a Dagger Boolean binding; every get call re-asks
 * providesShowOfflineDialog and boxes the primitive, so the value can never be null.
 */
package com.meldelix.words2.badge.ui;

import dagger.internal.Factory;
import com.meldelix.words2.ui.badge.badgecase.BadgeCaseDxModule;

public final class BadgeCaseDxModule_ProvidesShowOfflineDialogFactory implements Factory<Boolean> {
    private final BadgeCaseDxModule module;

    public BadgeCaseDxModule_ProvidesShowOfflineDialogFactory(BadgeCaseDxModule badgeCaseDxModule) {
        this.module = badgeCaseDxModule;
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.valueOf(this.module.providesShowOfflineDialog());
    }

    public static Factory<Boolean> create(BadgeCaseDxModule badgeCaseDxModule) {
        return new BadgeCaseDxModule_ProvidesShowOfflineDialogFactory(badgeCaseDxModule);
    }
}
