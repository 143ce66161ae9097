/*
 * Acts as the Presenter that the header view holder calls back into. Each click handler calls one
 * injected navigator's execute with a fixed argument, so the holder never talks to the navigators
 * directly. getUser asks Words2UserCenter on every call and caches nothing, so it returns whatever
 * user exists at the time of the call.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileNavigator;
import com.meldelix.words2.helpshift.ui.HelpNavigator;
import com.meldelix.words2.settings.ui.SettingsNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

/**
 * Header row of the player's own profile: the player's entry, which opens profile editing, and the
 * settings and help buttons. It carries no data item (Void).
 */
public class MyProfileHeaderPresenter extends RecyclerViewPresenter<Void> implements MyProfileHeaderViewHolder.Presenter {

    /**
     * All four collaborators come from injection and are only read after construction.
     */
    private final Words2UserCenter userCenter;
    private final SettingsNavigator settingsNavigator;
    private final HelpNavigator helpNavigator;
    private final EditProfileNavigator editProfileNavigator;

    @Inject
    public MyProfileHeaderPresenter(Words2UserCenter userCenter,
                                    SettingsNavigator settingsNavigator,
                                    HelpNavigator helpNavigator,
                                    EditProfileNavigator editProfileNavigator) {
        super(MyProfileHeaderViewHolder.class);
        this.userCenter = userCenter;
        this.settingsNavigator = settingsNavigator;
        this.helpNavigator = helpNavigator;
        this.editProfileNavigator = editProfileNavigator;
    }

    @Override
    public void onEditProfileClicked() {
        // Passes null, so the edit-profile screen is opened with no data.
        editProfileNavigator.execute(null);
    }

    /**
     * Opens settings at the top, with no item to scroll to.
     */
    @Override
    public void onSettingsClicked() {
        settingsNavigator.execute(null);
    }

    /**
     * Opens help without going straight to a conversation.
     */
    @Override
    public void onHelpClicked() {
        helpNavigator.execute(Boolean.FALSE);
    }

    /**
     * The logged-in player, or null while there is none.
     */
    @Override
    public User getUser() {
        try {
            return userCenter.getUser();
        } catch (UserNotFoundException e) {
            return null;
        }
    }
}
