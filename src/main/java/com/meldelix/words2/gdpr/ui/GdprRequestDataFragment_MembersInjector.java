/*
 * Dagger members injector that fills GdprRequestDataFragment's adapter field from a
 * RecyclerViewAdapter provider. It is applied to an existing fragment and is not used to construct
 * one.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdprRequestDataFragment_MembersInjector implements MembersInjector<GdprRequestDataFragment> {
    private final Provider<RecyclerViewAdapter> adapterProvider;

    public GdprRequestDataFragment_MembersInjector(Provider<RecyclerViewAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<GdprRequestDataFragment> create(Provider<RecyclerViewAdapter> adapterProvider) {
        return new GdprRequestDataFragment_MembersInjector(adapterProvider);
    }

    @Override
    public final void injectMembers(GdprRequestDataFragment instance) {
        // The provider is resolved once per injection, so injecting again replaces the field with
        // whatever the provider yields then.
        injectMAdapter(instance, this.adapterProvider.get());
    }

    public static void injectMAdapter(GdprRequestDataFragment instance, RecyclerViewAdapter adapter) {
        // The field is assigned directly, so it must stay visible to this package.
        instance.adapter = adapter;
    }
}
