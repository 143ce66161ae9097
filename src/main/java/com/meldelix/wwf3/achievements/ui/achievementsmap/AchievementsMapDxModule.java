/*
 * Dagger module constructed with the achievements map activity. It exposes that activity under the
 * base activity type and builds a header adapter bound to the view lifecycle listener.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * Module of the achievements map screen: its activity, and the adapter of the screen's header
 * (the achievements HUD).
 */
@Module
public class AchievementsMapDxModule {
    /**
     * The same instance is returned for every request of Words2UXBaseActivity in this graph.
     */
    private final AchievementsMapActivity activity;

    public AchievementsMapDxModule(AchievementsMapActivity activity) {
        this.activity = activity;
    }

    @Provides
    Words2UXBaseActivity provideActivity() {
        return activity;
    }

    @Provides
    @Named("header_adapter")
    RecyclerViewAdapter provideHeaderRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        // There is no scope annotation, so each injection of the named adapter receives a new
        // instance.
        return new RecyclerViewAdapter(viewLifecycleListener);
    }
}
