/*
 * Turns the module's int badge span size into a Dagger Integer binding; each get call re-reads
 * provideBadgeSpanSize and boxes it, so no value is kept here.
 */
package com.meldelix.words2.badge.ui;

import dagger.internal.Factory;
import com.meldelix.words2.ui.badge.badgecase.BadgeCaseDxModule;

public final class BadgeCaseDxModule_ProvideBadgeSpanSizeFactory implements Factory<Integer> {
    private final BadgeCaseDxModule module;

    public BadgeCaseDxModule_ProvideBadgeSpanSizeFactory(BadgeCaseDxModule badgeCaseDxModule) {
        this.module = badgeCaseDxModule;
    }

    @Override // javax.inject.Provider
    public Integer get() {
        // No null check is made, since a boxed primitive can never be null.
        return Integer.valueOf(this.module.provideBadgeSpanSize());
    }

    public static Factory<Integer> create(BadgeCaseDxModule badgeCaseDxModule) {
        return new BadgeCaseDxModule_ProvideBadgeSpanSizeFactory(badgeCaseDxModule);
    }
}
