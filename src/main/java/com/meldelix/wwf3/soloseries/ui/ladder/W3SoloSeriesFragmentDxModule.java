/*
 * A Dagger module for the ladder fragment that binds the fragment itself and its host activity,
 * cast to Words2UXBaseActivity and scoped per fragment.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class W3SoloSeriesFragmentDxModule {

    private final W3SoloSeriesFragment fragment;

    W3SoloSeriesFragmentDxModule(final W3SoloSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    W3SoloSeriesFragment provideSoloProgressionFragment() {
        return this.fragment;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // This throws ClassCastException if the host is another activity type.
        return (Words2UXBaseActivity)this.fragment.getActivity();
    }
}
