/*
 * Fills a referrals fragment's injected fields from four providers. Each injectMembers call takes
 * one value from every provider. It hands the presenter, lifecycle relay and exception logger to
 * the base fragment's injector, then sets the adapter field itself.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2ReferralsFragment_MembersInjector implements MembersInjector<W2ReferralsFragment> {
    private final Provider<W2ReferralsViewPresenter> presenterProvider;
    private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<RecyclerViewAdapter> adapterProvider;

    /**
     * Providers are only stored here, and no dependency is resolved until injectMembers runs, so
     * building the injector has no side effects.
     */
    public W2ReferralsFragment_MembersInjector(Provider<W2ReferralsViewPresenter> provider, Provider<ViewLifecycleRelay> provider2, Provider<ExceptionLogger> provider3, Provider<RecyclerViewAdapter> provider4) {
        this.presenterProvider = provider;
        this.viewLifecycleRelayProvider = provider2;
        this.exceptionLoggerProvider = provider3;
        this.adapterProvider = provider4;
    }

    public static MembersInjector<W2ReferralsFragment> create(Provider<W2ReferralsViewPresenter> provider, Provider<ViewLifecycleRelay> provider2, Provider<ExceptionLogger> provider3, Provider<RecyclerViewAdapter> provider4) {
        return new W2ReferralsFragment_MembersInjector(provider, provider2, provider3, provider4);
    }

    @Override
    public void injectMembers(W2ReferralsFragment w2ReferralsFragment) {
        // Inherited MVP fields are set first through the parent injector's static helpers, then
        // the subclass's own adapter field.
        MvpFragment_MembersInjector.injectMPresenter(w2ReferralsFragment, this.presenterProvider.get());
        MvpFragment_MembersInjector.injectMViewLifecycleRelay(w2ReferralsFragment, this.viewLifecycleRelayProvider.get());
        MvpFragment_MembersInjector.injectMExceptionLogger(w2ReferralsFragment, this.exceptionLoggerProvider.get());
        injectMAdapter(w2ReferralsFragment, this.adapterProvider.get());
    }

    /**
     * Writes the package-visible field directly, so other code in this package can set the adapter
     * without building an injector. A null adapter is stored as given.
     */
    public static void injectMAdapter(W2ReferralsFragment w2ReferralsFragment, RecyclerViewAdapter recyclerViewAdapter) {
        w2ReferralsFragment.mRecyclerViewAdapter = recyclerViewAdapter;
    }
}
