/*
 * Presenter of the profile's achievements map cell, bound to ProfileAchievementsMapViewHolder. The
 * holder calls getData at each bind to fill its level text, and calls onMapClicked on a tap. The
 * level comes from the user center through the app-wide component provider at call time, with no
 * caching here.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapNavigatorFactory;

/**
 * The achievements map cell of the profile's "your info" tab: it shows the player's level, and a
 * tap opens the achievements map.
 */
public class ProfileAchievementsMapPresenter extends RecyclerViewPresenter<Void> implements ProfileAchievementsMapViewHolder.Presenter {

    public ProfileAchievementsMapPresenter() {
        super(ProfileAchievementsMapViewHolder.class);
    }

    /**
     * Read at each bind, so the cell follows the player's level. Level 0 while nobody is signed in.
     */
    @Override
    public ProfileAchievementsMapData getData() {
        long level = 0;
        try {
            // If getUser throws UserNotFoundException, the empty catch leaves level at 0, so the
            // cell shows "0" instead of failing the bind.
            level = W2ComponentProvider.get().provideUserCenter().getUser().getLevel();
        } catch (UserNotFoundException e) {
        }
        return ProfileAchievementsMapData.builder().currentUserLevel(level).build();
    }

    @Override
    public void onMapClicked() {
        // Navigates from whatever activity the application reports as current at tap time, and
        // passes null as the navigator's data.
        new AchievementsMapNavigatorFactory().create(Words2Application.getInstance().getCurrentActivity()).execute(null);
    }
}
