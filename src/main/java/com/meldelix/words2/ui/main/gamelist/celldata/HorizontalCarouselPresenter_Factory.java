/*
 * Dagger factory for HorizontalCarouselPresenter: get reads a Boolean from its provider, passes it
 * to the presenter constructor, then runs the members injector on the new instance before
 * returning it.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HorizontalCarouselPresenter_Factory implements Factory<HorizontalCarouselPresenter> {
    private final Provider<Boolean> booleanProvider;
    private final MembersInjector<HorizontalCarouselPresenter> membersInjector;

    public HorizontalCarouselPresenter_Factory(MembersInjector<HorizontalCarouselPresenter> membersInjector, Provider<Boolean> booleanProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert booleanProvider != null;
        this.booleanProvider = booleanProvider;
    }

    @Override
    public final HorizontalCarouselPresenter get() {
        // Unboxing with booleanValue throws NullPointerException if the provider yields null.
        return MembersInjectors.injectMembers(this.membersInjector, new HorizontalCarouselPresenter(this.booleanProvider.get().booleanValue()));
    }

    public static Factory<HorizontalCarouselPresenter> create(MembersInjector<HorizontalCarouselPresenter> membersInjector, Provider<Boolean> booleanProvider) {
        return new HorizontalCarouselPresenter_Factory(membersInjector, booleanProvider);
    }
}
