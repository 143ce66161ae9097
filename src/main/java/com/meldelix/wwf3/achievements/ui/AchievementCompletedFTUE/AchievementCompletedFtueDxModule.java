/*
 * Holds the view, presenter data and activity handed in at construction and exposes each as a
 * dependency for the achievement-completed FTUE graph, plus a qualified RecyclerViewAdapter built
 * from an injected lifecycle listener. The matching factory classes call these provide methods and
 * reject null results, so all three constructor arguments must be non-null before anything is
 * injected from them.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import android.app.Activity;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class AchievementCompletedFtueDxModule {

    private AchievementCompletedFtueView view = null;
    private AchievementCompleteDialogPresenterData presenterData = null;
    private Words2UXBaseActivity activity = null;

    /**
     * The activity must be a Words2UXBaseActivity at runtime; any other Activity makes the cast
     * throw ClassCastException while the module is being built.
     */
    AchievementCompletedFtueDxModule(AchievementCompletedFtueView view,
                                     AchievementCompleteDialogPresenterData presenterData, Activity activity) {
        this.view = view;
        this.presenterData = presenterData;
        this.activity = (Words2UXBaseActivity) activity;
    }


    @Provides
    AchievementCompletedFtueView provideAchievementCompletedFtueView() {
        return view;
    }

    @Provides
    AchievementCompleteDialogPresenterData provideAchievementCompletedFtuePresenterData() {
        return presenterData;
    }

    @Provides
    Words2UXBaseActivity provideWords2UXBaseActivity() {
        return activity;
    }

    @Provides
    @Named("hud_adapter")
    @PerFragment
    public RecyclerViewAdapter provideRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
            return new RecyclerViewAdapter(viewLifecycleListener);
        }

}
