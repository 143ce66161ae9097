/*
 * Exposes the module's badge case view as a Dagger binding: each get call asks the wrapped module
 * again, so this factory caches nothing, and a null view is refused.
 */
package com.meldelix.words2.badge.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.meldelix.words2.ui.badge.badgecase.BadgeCaseDxModule;

public final class BadgeCaseDxModule_ProvideBadgeCaseViewFactory implements Factory<BadgeCaseView> {
    private final BadgeCaseDxModule module;

    public BadgeCaseDxModule_ProvideBadgeCaseViewFactory(BadgeCaseDxModule badgeCaseDxModule) {
        this.module = badgeCaseDxModule;
    }

    @Override // javax.inject.Provider
    public BadgeCaseView get() {
        // A null from provideBadgeCaseView ends here with a NullPointerException carrying this
        // message, not later at the injection site.
        return Preconditions.checkNotNull(this.module.provideBadgeCaseView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BadgeCaseView> create(BadgeCaseDxModule badgeCaseDxModule) {
        return new BadgeCaseDxModule_ProvideBadgeCaseViewFactory(badgeCaseDxModule);
    }
}
