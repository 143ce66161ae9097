/*
 * Supplies the request-data fragment, its hosting activity and a named adapter to the
 * subcomponent, all derived from the fragment given to the constructor.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class GdprRequestDataDxModule {

    private GdprRequestDataFragment fragment;

    GdprRequestDataDxModule(GdprRequestDataFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public GdprRequestDataFragment provideView() {
        return this.fragment;
    }

    @Provides
    public Words2UXBaseActivity provideActivity() {
        // The cast requires the host to be a Words2UXBaseActivity, else ClassCastException;
        // getActivity gives null if the fragment is detached.
        return (Words2UXBaseActivity)this.fragment.getActivity();
    }

    @Provides
    @Named("gdpr_recycler_view_adapter")
    public RecyclerViewAdapter provideRecyclerViewAdapter(RecyclerViewAdapter recyclerViewAdapter) {
        return recyclerViewAdapter;
    }
}
