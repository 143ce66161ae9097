/*
 * Builds a dialog, entirely in its constructor, that offers a match against one DiscoverUser. It
 * shows that user's avatar and name, a friend-type line, the task instructions, any no-ads and
 * coin rewards, and a comparison of both players' average scores. The local player's score arrives
 * later through an asynchronous fetch. Start game creates the game, marks it staged in
 * matchOfTheDayManager and dismisses the dialog. View profile and the avatar open other screens
 * and leave the dialog open. The dialog listens for APP_DISCONNECTED from construction until
 * onStop, and onStop records a not-played click unless a game was started.
 */
package com.meldelix.words2.ui.matchoftheday;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.gameslist.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.navigators.TheirProfileData;
import com.meldelix.words2.navigators.TheirProfileNavigator;
import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.dialog.AvatarDialog;
import com.meldelix.words2.discover.ui.DiscoverUserUtilities;
import com.meldelix.words2.localization.domain.LocalizationManager;

public class MatchOfTheDayCardDialog extends Dialog implements EventBus.IEventHandler {

    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final TheirProfileNavigator theirProfileNavigator;
    private final UserStatsManager userStatsManager;
    private final CreateGameAgainstUserNavigator createGameNavigator;

    private final DiscoverUser discoverUser;
    final Words2Application application;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final MatchOfTheDayManager matchOfTheDayManager;

    private Activity activity;
    /**
     * Set only by onStartGameClicked so that onStop can tell a play from a plain close.
     */
    private boolean startedGame = false;
    private final EventBus eventBus;

    @BindView(R.id.avatarview_player)
    AvatarView mAvatarView;

    @BindView(R.id.matchoftheday_dialog_text_name)
    TextView mTextUserName;

    // FRIEND TYPE

    @BindView(R.id.matchoftheday_image_friend_type)
    ImageView mIconFriendType;

    @BindView(R.id.matchoftheday_text_friend_type)
    TextView mTextFriendType;

    // DAILY TASK

    @BindView(R.id.matchoftheday_dialog_text_instructions)
    TextView mTextInstructions;

    // REWARDS

    @BindView(R.id.matchoftheday_section_reward_noads)
    View mViewRewardNoAds;

    @BindView(R.id.matchoftheday_dialog_reward_noads)
    TextView mTextRewardNoAds;

    @BindView(R.id.matchoftheday_section_reward_coins)
    View mViewRewardCoins;

    @BindView(R.id.matchoftheday_dialog_reward_currency)
    TextView mTextRewardCoins;

    @BindView(R.id.matchoftheday_dialog_image_reward_coins)
    ImageView mImageRewardCoins;

    // COMPARE SECTION

    @BindView(R.id.avatarview_compare_you)
    AvatarView mAvatarCompareYou;

    @BindView(R.id.avatarview_compare_friend)
    AvatarView mAvatarCompareFriend;

    @BindView(R.id.matchoftheday_compare_friendscore)
    TextView mTextCompareScoreFriend;

    @BindView(R.id.matchoftheday_compare_youscore)
    TextView mTextCompareScoreYours;

    public MatchOfTheDayCardDialog(Activity activity, Words2Application application, EventBus eventBus,
                                   MatchOfTheDayEOSConfig eosConfig, MatchOfTheDayManager matchOfTheDayManager,
                                   MatchOfTheDayTaxonomyHelper taxonomyHelper, CreateGameAgainstUserNavigator createGameNavigator,
                                   TheirProfileNavigator theirProfileNavigator, UserStatsManager userStatsManager, DiscoverUser discoverUser) {
        super(activity);

        // A window feature must be requested before setContentView below adds content, or Android
        // throws. The transparent background leaves only the layout's own drawing visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        this.activity = activity;
        this.application = application;
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.taxonomyHelper = taxonomyHelper;
        this.createGameNavigator = createGameNavigator;
        this.theirProfileNavigator = theirProfileNavigator;
        this.userStatsManager = userStatsManager;
        this.discoverUser = discoverUser;

        setContentView(com.meldelix.wwf2.free.R.layout.dialog_matchoftheday_create);
        // Binding must follow setContentView so the views exist; everything after it uses the
        // bound fields.
        ButterKnife.bind(this);

        // Runs before the reward strings are read further down.
        eosConfig.generateRewardStrings();

        final String discoverUserName = discoverUser.getDisplayName();

        mTextUserName.setText(discoverUserName);

        // Width and height come from the bound view's layout params, so this depends on the bind
        // above.
        AvatarViewData viewData = AvatarViewData.builder()
                .userId(discoverUser.getUser().getUserId())
                .avatarUrl(discoverUser.getImageUrl())
                .avatarResource(com.meldelix.wwf2.free.R.drawable.icon_default_90)
                .avatarDefaultLoadingResource(com.meldelix.wwf2.free.R.drawable.icon_default_90)
                .avatarWidth(this.mAvatarView.getLayoutParams().width)
                .avatarHeight(this.mAvatarView.getLayoutParams().height)
                .letterText(discoverUser.getUser().getTileDisplayLetter())
                .letterTextSizeRes(com.meldelix.wwf2.free.R.dimen.avatar_letter_size_90)
                .build();
        mAvatarView.loadAvatar(viewData);

        // A missing local user is logged and the dialog is still built. The "you" avatar is then
        // left as the layout has it.
        User currentUser = null;
        try {
            currentUser = this.application.getUserCenter().getUser();
        } catch (UserNotFoundException ex) {
            this.application.getExceptionLogger().caughtException(new Exception("Can't find local user."));
        }

        if (currentUser != null) {
            AvatarViewData avatarViewData = AvatarViewData.builder()
                    .avatarHeight(Words2UXMetrics.Y)
                    .avatarUrl(currentUser.getProfilePictureURL())
                    .avatarWidth(Words2UXMetrics.Y)
                    .letterText(currentUser.getTileDisplayLetter())
                    .letterTextSizeRes(com.meldelix.wwf2.free.R.dimen.avatar_letter_size_30)
                    .userId(currentUser.getUserId())
                    .build();

            this.mAvatarCompareYou.loadAvatar(avatarViewData);
        }

        AvatarViewData avatarViewData = AvatarViewData.builder()
                .avatarHeight(Words2UXMetrics.Y)
                .avatarUrl(this.discoverUser.getImageUrl())
                .avatarWidth(Words2UXMetrics.Y)
                .letterText(this.discoverUser.getUser().getTileDisplayLetter())
                .letterTextSizeRes(com.meldelix.wwf2.free.R.dimen.avatar_letter_size_30)
                .userId(this.discoverUser.getUser().getUserId())
                .build();

        this.mAvatarCompareFriend.loadAvatar(avatarViewData);

        // SPECIAL FRIEND TYPE
        int searchIconResource;
        String searchLineString;

        // Facebook Friend
        if (matchOfTheDayManager.getIsMOTDUserFacebookFriend()) {
            searchIconResource = R.drawable.icon_motd_fb;
            searchLineString = this.application.getString(com.meldelix.wwf2.free.R.string.matchoftheday_dialog_facebook);
        }
        // Not a Facebook friend
        else {
            searchIconResource = R.drawable.icon_motd_star;
            searchLineString = DiscoverUserUtilities.getSubtitle(this.application, discoverUser);
        }

        mIconFriendType.setImageDrawable(application.getResources().getDrawable(searchIconResource));
        mTextFriendType.setText(searchLineString);

        // Daily Task
        mTextInstructions.setText(this.application.getString(com.meldelix.wwf2.free.R.string.matchoftheday_dialog_instructions, this.eosConfig.getRewardMoves()));

        // Rewards
        String noAdsString = eosConfig.getRewardTimeString();
        // A null or empty time string hides the no-ads section. Otherwise a localized suffix is
        // appended after a space.
        if (TextUtils.isEmpty(noAdsString)) {
            mViewRewardNoAds.setVisibility(View.GONE);
        } else {
            noAdsString += " " + this.application.getString(com.meldelix.wwf2.free.R.string.matchoftheday_dialog_reward_noads);
            mTextRewardNoAds.setText(noAdsString);
        }

        String coinsString = eosConfig.getRewardCoinString();
        if (TextUtils.isEmpty(coinsString)) {
            mViewRewardCoins.setVisibility(View.GONE);
        } else {
            mTextRewardCoins.setText(coinsString);
        }

        // noAdsString is only changed when it was non-empty, so this still tests the original
        // values. When neither reward exists, the instructions are hidden as well.
        if (TextUtils.isEmpty(noAdsString) && TextUtils.isEmpty(coinsString)) {
            mTextInstructions.setVisibility(View.GONE);
        }

        // The other player's score is known at once. The local score is filled in only if the
        // fetch succeeds, and on failure the text stays as in the layout.
        mTextCompareScoreFriend.setText(String.valueOf(discoverUser.getAverageMoveScore()));

        this.userStatsManager.fetchBigDataStatsForCurrentUser(new Callback<User>() {
            @Override
            public void success(User user) {
                mTextCompareScoreYours.setText(String.valueOf(user.getGlobalStats().getAvgWordScore()));
            }

            @Override
            public void failure() {

            }
        });

        // Paired with deregistration in onStop.
        this.eventBus.registerEvent(Event.Type.APP_DISCONNECTED, this);
    }

    @OnClick(R.id.matchoftheday_button_startgame)
    public void onStartGameClicked() {
        // Set before dismiss, because dismissing runs onStop, which would otherwise record a
        // not-played click.
        startedGame = true;

        // Language
        final Game.GameLanguage gameLanguage = LocalizationManager.getDeviceDefaultGameLanguage();

        // Tracking

        final boolean playClicked = true;
        this.taxonomyHelper.trackClickDiscover(playClicked);

        // Create a game

        final String noSearchString = "motd";
        // The game uses the device's default language and the MatchOfTheDay create type, and a
        // fixed "motd" string fills the last slot.
        CreateGameAgainstUserData data = CreateGameAgainstUserData.create(discoverUser.getUser().getUserId(), Game.CreateType.MatchOfTheDay, gameLanguage, noSearchString);
        this.createGameNavigator.execute(data);

        this.matchOfTheDayManager.stageMOTDGameCreated();

        dismiss();
    }

    @OnClick(R.id.matchoftheday_button_viewprofile)
    public void onViewProfileClicked() {
        TheirProfileData theirProfileData = TheirProfileData.create(discoverUser.getUser().getUserId());
        // The dialog stays open behind the profile screen.
        this.theirProfileNavigator.execute(theirProfileData);
    }

    @OnClick(R.id.matchoftheday_avatarview_player)
    public void onAvatarClicked() {
        new AvatarDialog(this.getContext(), discoverUser.getUser()).show();
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only APP_DISCONNECTED is handled, and it closes the dialog.
        switch (event.getEventType()) {
            case APP_DISCONNECTED:
                dismiss();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the handler that the constructor registered.
        this.eventBus.deregisterEvent(Event.Type.APP_DISCONNECTED, this);

        // Reached on any close without a game start, such as back, an outside tap or a disconnect.
        if (!startedGame) {
            final boolean playClicked = false;
            this.taxonomyHelper.trackClickDiscover(playClicked);
        }
    }
}
