/*
 * Serves the module's show-badge-type flag as a Dagger Boolean binding; each get call re-reads
 * shouldShowBadgeType and boxes it, so a changed answer from the module shows on the next request.
 */
package com.meldelix.words2.badge.ui;

import dagger.internal.Factory;
import com.meldelix.words2.ui.badge.badgecase.BadgeCaseDxModule;

public final class BadgeCaseDxModule_ShouldShowBadgeTypeFactory implements Factory<Boolean> {
    private final BadgeCaseDxModule module;

    public BadgeCaseDxModule_ShouldShowBadgeTypeFactory(BadgeCaseDxModule badgeCaseDxModule) {
        this.module = badgeCaseDxModule;
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.valueOf(this.module.shouldShowBadgeType());
    }

    public static Factory<Boolean> create(BadgeCaseDxModule badgeCaseDxModule) {
        return new BadgeCaseDxModule_ShouldShowBadgeTypeFactory(badgeCaseDxModule);
    }
}
