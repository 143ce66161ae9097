/*
 * Dagger members injector that sets W2BadgeCaseActivity's fragmentManager field; injectMembers
 * asks the provider for a value on every call and passes it to the static setter, which the
 * component can also call directly.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.FragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2BadgeCaseActivity_MembersInjector implements MembersInjector<W2BadgeCaseActivity> {
    private final Provider<FragmentManager> fragmentManagerProvider;

    public W2BadgeCaseActivity_MembersInjector(Provider<FragmentManager> provider) {
        this.fragmentManagerProvider = provider;
    }

    public static MembersInjector<W2BadgeCaseActivity> create(Provider<FragmentManager> provider) {
        return new W2BadgeCaseActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(W2BadgeCaseActivity w2BadgeCaseActivity) {
        injectMFragmentManager(w2BadgeCaseActivity, this.fragmentManagerProvider.get());
    }

    public static void injectMFragmentManager(W2BadgeCaseActivity w2BadgeCaseActivity, FragmentManager fragmentManager) {
        // Writes the package-private field directly, which is why this class lives in the
        // activity's package.
        w2BadgeCaseActivity.fragmentManager = fragmentManager;
    }
}
