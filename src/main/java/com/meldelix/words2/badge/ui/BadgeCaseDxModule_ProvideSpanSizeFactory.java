/*
 * Wraps the module's int span size as a Dagger Integer binding; get calls provideSpanSize each
 * time and boxes the result, so nothing is cached between requests.
 */
package com.meldelix.words2.badge.ui;

import dagger.internal.Factory;
import com.meldelix.words2.ui.badge.badgecase.BadgeCaseDxModule;

public final class BadgeCaseDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
    private final BadgeCaseDxModule module;

    public BadgeCaseDxModule_ProvideSpanSizeFactory(BadgeCaseDxModule badgeCaseDxModule) {
        this.module = badgeCaseDxModule;
    }

    @Override // javax.inject.Provider
    public Integer get() {
        return Integer.valueOf(this.module.provideSpanSize());
    }

    public static Factory<Integer> create(BadgeCaseDxModule badgeCaseDxModule) {
        return new BadgeCaseDxModule_ProvideSpanSizeFactory(badgeCaseDxModule);
    }
}
