package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * Module of the (older) achievements list: its fragment, activity and list adapter, and the grid:
 * three columns, each achievement card one column wide.
 */
@Module
public class OldAchievementsListDxModule {
    private final OldAchievementsListFragment fragment;

    public OldAchievementsListDxModule(OldAchievementsListFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    OldAchievementsListFragment provideView() {
        return fragment;
    }

    @Provides
    Words2UXBaseActivity provideActivity() {
        return (Words2UXBaseActivity) fragment.getActivity();
    }

    @Provides
    @Named("achievement_list_adapter")
    RecyclerViewAdapter provideAchievementListRecyclerViewAdapter(RecyclerViewAdapter adapter) {
        return adapter;
    }

    @Provides
    @Named("span_size")
    int provideSpanSize() {
        return 3;
    }

    @Provides
    @Named("achievement_card_span_size")
    int provideAchievementCardSpanSize() {
        return 1;
    }
}
