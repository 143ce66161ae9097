/*
 * Adapts the module's activity method into a Dagger factory: create wraps one module instance, and
 * each get call asks that module for the activity again and rejects a null result before handing
 * it on.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.meldelix.words2.ui.badge.badgecase.BadgeCaseDxModule;

public final class BadgeCaseDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
    private final BadgeCaseDxModule module;

    public BadgeCaseDxModule_ProvideActivityFactory(BadgeCaseDxModule badgeCaseDxModule) {
        this.module = badgeCaseDxModule;
    }

    @Override // javax.inject.Provider
    public Words2UXBaseActivity get() {
        // If provideActivity returns null, checkNotNull throws a NullPointerException with this
        // message, because the binding is not marked nullable.
        return Preconditions.checkNotNull(this.module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Words2UXBaseActivity> create(BadgeCaseDxModule badgeCaseDxModule) {
        return new BadgeCaseDxModule_ProvideActivityFactory(badgeCaseDxModule);
    }
}
