/*
 * Backs the opponent profile header. A caller sets the opponent and two hide flags, and the header
 * view holder reads them back through the Presenter interface. A create-game tap is logged through
 * Words2ZTrackHelper and then handed to CreateGameAgainstUserDialogNavigator as a
 * CreateGameAgainstUserDialogData. setOpponent must run before a tap for the tap to do anything.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;

public class TheirProfileHeaderPresenter extends RecyclerViewPresenter<Void>
        implements TheirProfileHeaderViewHolder.Presenter {

    private CreateGameAgainstUserDialogNavigator createGameNavigator;
    private Words2ZTrackHelper trackHelper;

    /**
     * Both flags start false, so the create button and the user name are shown unless a setter
     * turns them off.
     */
    private boolean shouldHideCreateButton;
    private boolean shouldHideUserName;
    private User opponent;

    @Inject
    public TheirProfileHeaderPresenter(CreateGameAgainstUserDialogNavigator createGameNavigator,
                                       Words2ZTrackHelper trackHelper) {
        super(TheirProfileHeaderViewHolder.class);
        this.createGameNavigator = createGameNavigator;
        this.trackHelper = trackHelper;
    }

    public void setShouldHideCreateButton(boolean shouldHideCreateButton) {
        this.shouldHideCreateButton = shouldHideCreateButton;
    }

    public void setShouldHideUserName(boolean shouldHideUserName) {
        this.shouldHideUserName = shouldHideUserName;
    }

    public void setOpponent(User opponent) {
        this.opponent = opponent;
    }

    @Override
    public void onCreateGameClicked() {
        // Without an opponent the tap is dropped, with no tracking event and no dialog.
        if (opponent == null) {
            return;
        }

        // The opponent's user id goes in as a string. Tracking runs before the navigator, so the
        // event is already recorded if navigation throws.
        trackHelper.countFlowsProfile("other_profile_screen", "clicked", "create_game", null, String.valueOf(opponent.getUserId()));

        // Only the opponent varies between calls; the other four arguments are constants.
        CreateGameAgainstUserDialogData data = CreateGameAgainstUserDialogData.create(
                opponent, 14, LocalizationEvent.Subtype.OtherProfile, GameCreateType.OtherProfile, "profile");

        createGameNavigator.execute(data);
    }

    @Override
    public boolean shouldHideCreateButton() {
        return shouldHideCreateButton;
    }

    @Override
    public boolean shouldHideUserName() {
        return shouldHideUserName;
    }

    @Override
    public User getOpponent() {
        return opponent;
    }
}
