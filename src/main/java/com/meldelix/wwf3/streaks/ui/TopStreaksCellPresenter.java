/*
 * Presents one cell of a top-streaks list. It takes a snapshot of a streak opponent's user details
 * and of whether a your-move game exists against them, then serves these to
 * TopStreaksCellViewHolder through its Presenter interface. The constructor does all the loading,
 * so every getter returns cached values, and later changes to the user or to games are not seen by
 * this instance. The cached flag drives both the call-to-action label and the click branch: true
 * opens the existing game, and false opens a create-game dialog. Each click also sends an
 * analytics event with the streak's expiring-soon flag and its length.
 */
package com.meldelix.wwf3.streaks.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GetGameIdWithStreakUserUseCase;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.streaks.domain.StreakData;
import com.meldelix.wwf3.streaks.domain.StreakUser;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import javax.inject.Inject;

import rx.functions.Actions;

@AutoFactory
public class TopStreaksCellPresenter extends RecyclerViewPresenter<Void> implements TopStreaksCellViewHolder.Presenter {

    // Models
    private StreakUser      streakUser;

    // Data
    private String          displayName;
    private String          profilePicUrl;
    private String          opponentInitial;
    private long            userId;
    /**
     * Set once, in the constructor; getCTAText and onCTAClicked both read it, so the button label
     * and the action taken always agree.
     */
    private boolean         hasYourMoveGame;

    // Domain
    private Words2UserCenter userCenter;
    private GameNavigator    gameNavigator;

    private GetGameIdWithStreakUserUseCase  getGameIdUseCase;
    private CreateGameAgainstUserDialogNavigatorFactory dialogNavigatorFactory;

    private StreaksTaxonomyHelper taxonomyHelper;

    @Inject
    public TopStreaksCellPresenter(StreakUser streakUser,
                                   @Provided Words2UserCenter userCenter,
                                   @Provided GameNavigator gameNavigator,
                                   @Provided GetGameIdWithStreakUserUseCase getGameIdUseCase,
                                   @Provided CreateGameAgainstUserDialogNavigatorFactory dialogNavigatorFactory,
                                   @Provided StreaksTaxonomyHelper taxonomyHelper) {
        // Ties this presenter to the TopStreaksCellViewHolder type.
        super(TopStreaksCellViewHolder.class);

        this.streakUser = streakUser;
        this.userCenter = userCenter;
        this.gameNavigator = gameNavigator;
        this.getGameIdUseCase = getGameIdUseCase;
        this.dialogNavigatorFactory = dialogNavigatorFactory;
        this.taxonomyHelper = taxonomyHelper;

        // Both loads run last, after every field they read has been assigned; loadHasYourMoveGame
        // needs userCenter to be set first.
        loadUserData();
        loadHasYourMoveGame();
    }

    private void loadUserData() {
        final User user = this.streakUser.user();
        this.userId = this.streakUser.user().getUserId();
        this.displayName = user.getDisplayName();
        this.profilePicUrl = user.getProfilePictureURL();
        this.opponentInitial = user.getTileDisplayLetter();
    }
    
    private void loadHasYourMoveGame() {
        this.hasYourMoveGame = this.userCenter.hasYourMoveGameAgainst(this.streakUser.user().getUserId());
    }

    // Presenter implementation
    @Override
    public long getUserId() {
        return this.userId;
    }

    @Override
    public String getName() {
        return this.displayName;
    }

    @Override
    public String getProfilePicUrl() {
        return this.profilePicUrl;
    }

    @Override
    public String getOpponentInitial() {
        return this.opponentInitial;
    }

    @Override
    public StreakData getStreakData() {
        return this.streakUser.streakData();
    }

    @Override
    public String getCTAText() {
        // Example: with a your-move game pending, the play string is shown; with none, the create
        // string is shown. The string is resolved with the context inherited from the base
        // presenter.
        int textId = this.hasYourMoveGame ? R.string.top_streaks_cta_play : R.string.top_streaks_cta_create;
        return this.mContext.getString(textId);
    }

    @Override
    public void onCTAClicked() {
        if (this.hasYourMoveGame) {
            startPlayFlow();
        } else {
            createGameAgainstUser();
        }
    }

    private void startPlayFlow() {
        // The game id is looked up asynchronously and the subscription is handed to
        // registerSubscription. Errors go to Actions.empty(), which drops them, so a failed lookup
        // opens nothing.
        registerSubscription(this.getGameIdUseCase.execute(this.userId, this::openGame, Actions.empty()));
        // Tracking runs straight away, before the lookup completes, so a click is counted even if
        // no game opens.
        this.taxonomyHelper.trackTopStreaksCellPlayClick(this.userId, this.streakUser.streakData().expiringSoon(), this.streakUser.streakData().length());
    }

    private void openGame(Long gameId) {
        // Only a positive id navigates; for example, 0 or -1 leaves the screen as it is.
        if (gameId > 0) {
            this.gameNavigator.execute(gameId);
        }
    }

    private void createGameAgainstUser() {
        // The dialog is built against whichever activity the application reports as current at the
        // moment of the click.
        this.dialogNavigatorFactory
                .create(Words3Application.getInstance().getCurrentActivity())
                .execute(CreateGameAgainstUserDialogData.create(
                        this.streakUser.user(),
                        14,
                        LocalizationEvent.Subtype.STREAKS_PROFILE,
                        GameCreateType.StreaksLocalProfile,
                        "streaks_profile"));
        // The create-click event is sent after the dialog has been asked to show, with the same
        // streak fields as the play-click event.
        this.taxonomyHelper.trackTopStreaksCellCreateClick(this.userId, this.streakUser.streakData().expiringSoon(), this.streakUser.streakData().length());
    }
}
