/*
 * Dagger module that holds one W3ProfileFragment and supplies it to a fragment-level graph,
 * together with its host activity cast to Words2UXBaseActivity.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class W3ProfileDxModule {

    private W3ProfileFragment fragment;

    W3ProfileDxModule(W3ProfileFragment v) {
        fragment = v;
    }

    @Provides
    W3ProfileFragment provideView() {
        return fragment;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // getActivity returns null when the fragment is not attached, and the provider factory
        // then rejects that null; an activity of any other type fails the cast with
        // ClassCastException.
        return (Words2UXBaseActivity) fragment.getActivity();
    }

}
