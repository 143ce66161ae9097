/*
 * Shows a modal card for one DiscoverUser with its avatar and name, a friend-type icon and label,
 * reward and instruction text from MatchOfTheDayEOSConfig, and a comparison of that user's average
 * move score with the local player's. The constructor does all setup in a fixed order: window
 * features, content view, ButterKnife binding, then the helpers that fill the bound views, and
 * finally event-bus registration so a DISMISS_DIALOGS event closes the card. The buttons start a
 * game, open the profile or enlarge the avatar. The startedGame flag links onStartGameClicked to
 * onStop, so a declined click is reported from onStop only when the start button was not used.
 */
package com.meldelix.words2.matchoftheday.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarDialog;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverUserUtilities;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayCardDialog extends Dialog implements EventBus.IEventHandler {
    /**
     * These views are null until ButterKnife.bind runs in the constructor, and every bind and load
     * helper writes into them, so the helpers must run after binding.
     */
    @BindView(R.id.dialog_matchoftheday_avatar)
    AvatarView mAvatarView;

    @BindView(R.id.dialog_matchoftheday_avatar_compare_you)
    AvatarView mAvatarCompareYou;

    @BindView(R.id.dialog_matchoftheday_avatar_compare_friend)
    AvatarView mAvatarCompareFriend;

    @BindView(R.id.dialog_matchoftheday_text_compare_score_friend)
    TextView mTextCompareScoreFriend;

    @BindView(R.id.dialog_matchoftheday_text_compare_score_yours)
    TextView mTextCompareScoreYours;

    @BindView(R.id.dialog_matchoftheday_text_username)
    TextView mTextUserName;

    @BindView(R.id.dialog_matchoftheday_text_friendtype)
    TextView mTextFriendType;

    @BindView(R.id.dialog_matchoftheday_image_friendtype)
    ImageView mIconFriendType;

    @BindView(R.id.dialog_matchoftheday_text_instructions)
    TextView mTextInstructions;

    @BindView(R.id.dialog_matchoftheday_text_reward_noads)
    TextView mTextRewardNoAds;

    @BindView(R.id.dialog_matchoftheday_view_reward_noads)
    View mViewRewardNoAds;

    @BindView(R.id.dialog_matchoftheday_image_reward_coins)
    ImageView mImageRewardCoins;

    @BindView(R.id.dialog_matchoftheday_view_reward_coins)
    View mViewRewardCoins;

    @BindView(R.id.dialog_matchoftheday_text_reward_coins)
    TextView mTextRewardCoins;

    private Activity activity;
    private final Words2Application application;
    private final MatchOfTheDayManager motdManager;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final EventBus eventBus;
    private final DiscoverUser discoverUser;
    private final CreateGameAgainstUserNavigator createGameNavigator;
    private final TheirProfileNavigator theirProfileNavigator;
    private final UserStatsManager userStatsManager;
    /**
     * Only onStartGameClicked sets this; onStop reads it to decide whether to report the card as
     * closed without starting a game.
     */
    private boolean startedGame = false;

    public MatchOfTheDayCardDialog(Activity activity,
                                   Words2Application application,
                                   EventBus eventBus,
                                   MatchOfTheDayEOSConfig eosConfig,
                                   MatchOfTheDayManager motdManager,
                                   MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                   CreateGameAgainstUserNavigator createGameNavigator,
                                   TheirProfileNavigator theirProfileNavigator,
                                   UserStatsManager userStatsManager,
                                   DiscoverUser discoverUser) {
        super(activity);

        // Android requires window features to be requested before setContentView and throws
        // otherwise. The transparent background removes the default dialog window background so
        // only the laid-out content is drawn.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Save inputs.
        this.activity = activity;
        this.application = application;
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.motdManager = motdManager;
        this.taxonomyHelper = taxonomyHelper;
        this.createGameNavigator = createGameNavigator;
        this.theirProfileNavigator = theirProfileNavigator;
        this.userStatsManager = userStatsManager;
        this.discoverUser = discoverUser;

        // Layout and finish setting up the dialog views.
        this.setContentView(R.layout.dialog_matchoftheday_create);
        // Binding has to follow setContentView because it looks the annotated views up in the
        // inflated layout. It has to precede the helpers below because they write into those
        // views.
        ButterKnife.bind(this);
        // Runs before bindInstructionsAndRewards, which reads the reward strings back through the
        // config's getters.
        this.eosConfig.generateRewardStrings();
        this.bindAvatars();
        this.setFriendType();
        this.bindInstructionsAndRewards();
        this.loadUserStats();

        // Finish hooking up the dialog.
        eventBus.registerEvent(Event.Type.DISMISS_DIALOGS, this);
    }

    // Data and stat loading code.

    private void bindAvatars() {
        // Set the display name.
        final String displayName = this.discoverUser.getDisplayName();
        this.mTextUserName.setText(displayName);

        // Throw the avatars into their views.
        final AvatarViewData motdAvatarData = AvatarViewData.builder()
                .userId(discoverUser.getUser().getUserId())
                .avatarUrl(discoverUser.getImageUrl())
                .avatarResource(R.drawable.icon_default_90)
                .avatarDefaultLoadingResource(R.drawable.icon_default_90)
                .avatarWidth(mAvatarView.getLayoutParams().width)
                .avatarHeight(mAvatarView.getLayoutParams().height)
                .letterText(discoverUser.getUser().getTileDisplayLetter())
                .letterTextSizeRes(R.dimen.avatar_letter_size_90)
                .build();
        // The large avatar takes its size from the view's layout params and uses the default
        // drawable both as its image and while loading. The two comparison avatars below use the
        // fixed small size and set only id, URL and letter.
        mAvatarView.loadAvatar(motdAvatarData);

        // Stays null when the user center throws UserNotFoundException. The failure is logged and
        // the "you" comparison avatar is left as laid out, so the rest of the dialog still fills.
        User localUser = null;
        try {
            localUser = this.application.getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            this.application.getExceptionLogger().caughtException(new Exception("Can't find local user."));
        }
        if (localUser != null) {
            final AvatarViewData localAvatarData = AvatarViewData.builder()
                    .userId(localUser.getUserId())
                    .avatarHeight(Words2UXMetrics.smallAvatarSize)
                    .avatarWidth(Words2UXMetrics.smallAvatarSize)
                    .avatarUrl(localUser.getProfilePictureURL())
                    .letterTextSizeRes(R.dimen.avatar_letter_size_30)
                    .letterText(localUser.getTileDisplayLetter())
                    .build();
            mAvatarCompareYou.loadAvatar(localAvatarData);
        }

        // Mirrors the large avatar at the small size, using the same user id, image URL and tile
        // letter.
        final AvatarViewData friendAvatarData = AvatarViewData.builder()
                .userId(this.discoverUser.getUser().getUserId())
                .avatarHeight(Words2UXMetrics.smallAvatarSize)
                .avatarWidth(Words2UXMetrics.smallAvatarSize)
                .avatarUrl(discoverUser.getImageUrl())
                .letterText(discoverUser.getUser().getTileDisplayLetter())
                .letterTextSizeRes(R.dimen.avatar_letter_size_30)
                .build();
        mAvatarCompareFriend.loadAvatar(friendAvatarData);
    }

    private void setFriendType() {
        int drawableID;
        String friendTypeString;
        // The manager's flag picks the row. A Facebook friend gets a fixed string; anyone else
        // gets the subtitle DiscoverUserUtilities derives for this user.
        if (this.motdManager.getIsMOTDUserFacebookFriend()) {
            drawableID = com.meldelix.wwf3.R.drawable.exo_controls_fullscreen_exit;
            friendTypeString = this.application.getString(R.string.matchoftheday_dialog_facebook);
        } else {
            drawableID = com.meldelix.wwf3.R.drawable.exo_controls_pause;
            friendTypeString = DiscoverUserUtilities.getSubtitle(this.application, this.discoverUser);
        }

        // Both branches assign an icon and a label, so this row is filled in either case.
        this.mIconFriendType.setImageDrawable(this.application.getResources().getDrawable(drawableID));
        this.mTextFriendType.setText(friendTypeString);
    }

    /**
     * The friend's average is shown at once from the DiscoverUser. The local average arrives
     * asynchronously through the stats callback, so the two scores can appear at different times.
     */
    private void loadUserStats() {
        // Set the move average of the friend.
        this.mTextCompareScoreFriend.setText(String.valueOf(this.discoverUser.getAverageMoveScore()));

        // Pull in the local user's move average.
        this.userStatsManager.fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
            @Override
            public void onError(AppModelErrorCode code, String message) {
                application.getExceptionLogger().caughtException(new Exception("Can't read stats for local user."));
                // INVISIBLE rather than GONE keeps the view's space, so the comparison layout does
                // not shift when the local stats fail to load.
                mTextCompareScoreYours.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete(UserStats stats) {
                // A null result is ignored, which leaves the score text as the layout set it.
                if (stats != null) {
                    // The format rounds to no decimals. For example, an average of 23.6 shows as
                    // "24" and 23.4 as "23".
                    mTextCompareScoreYours.setText(String.format("%1$.0f", stats.averageMoveScore));
                }
            }
        });
    }

    /**
     * The instruction text is formatted with the number of reward moves from the config. Each
     * reward row is hidden with GONE when its string is empty, and the instruction line is hidden
     * as well when both strings are empty.
     */
    private void bindInstructionsAndRewards() {
        // Set instructions.
        this.mTextInstructions.setText(this.application.getString(R.string.matchoftheday_dialog_instructions, this.eosConfig.getRewardMoves()));

        // Set up no ads info.
        String rewardNoAdsString = this.eosConfig.getRewardTimeString();
        // TextUtils.isEmpty treats null and "" alike, so a missing string also hides the row.
        if (TextUtils.isEmpty(rewardNoAdsString)) {
            this.mViewRewardNoAds.setVisibility(View.GONE);
        } else {
            // After this append the local string is never empty, so the final check treats it as
            // empty only when the config returned nothing.
            rewardNoAdsString = rewardNoAdsString + " " + this.application.getString(R.string.matchoftheday_dialog_reward_noads);
            this.mTextRewardNoAds.setText(rewardNoAdsString);
        }

        // Set up coin info.
        final String rewardCoinString = this.eosConfig.getRewardCoinString();
        if (TextUtils.isEmpty(rewardCoinString)) {
            this.mViewRewardCoins.setVisibility(View.GONE);
        } else {
            this.mTextRewardCoins.setText(rewardCoinString);
        }

        // Hide the let's go text if we're hiding all of the reward-related info.
        if (TextUtils.isEmpty(rewardNoAdsString) && TextUtils.isEmpty(rewardCoinString)) {
            // For example, an empty no-ads string with coin string "50" hides only the no-ads row.
            // If both strings are empty, both rows and this instruction text are hidden.
            this.mTextInstructions.setVisibility(View.GONE);
        }
    }


    // Butterknife onclick event handlers.
    @OnClick(R.id.dialog_matchoftheday_btn_startgame)
    public void onStartGameClicked() {
        // Flag that this click came from the button.
        this.startedGame = true;

        // The game is created in the device's default game language, not in a language chosen on
        // the card.
        final GameLanguage gameLanguage = LocalizationManager.getDeviceDefaultGameLanguage();

        // Do taxonomy.
        this.taxonomyHelper.trackClickDiscover(true);

        // Start the game.
        final CreateGameAgainstUserData data = CreateGameAgainstUserData.create(
                discoverUser.getUser().getUserId(),
                GameCreateType.Motd,
                gameLanguage,
                "motd");
        // The request carries the discovered user's id, the Motd create type and the "motd" tag.
        // It goes to the navigator before the manager stages the game as created.
        this.createGameNavigator.execute(data);

        // Stage the match of the day game as created.
        this.motdManager.stageMOTDGameCreated();

        // Dismissing last means onStop runs with startedGame already true. The declined-click
        // tracking is then skipped, and only the accepted click recorded above counts.
        this.dismiss();
    }

    @OnClick(R.id.dialog_matchoftheday_text_profile)
    public void onViewProfileClicked() {
        final TheirProfileData data = TheirProfileData.create(discoverUser.getUser().getUserId());
        // Opens the discovered user's profile and leaves this card showing.
        this.theirProfileNavigator.execute(data);
    }

    @OnClick(R.id.dialog_matchoftheday_avatar)
    public void onAvatarClicked() {
        // Shows an AvatarDialog for the discovered user on top of this card, using the dialog's
        // own context.
        new AvatarDialog(this.getContext(), discoverUser.getUser()).show();
    }

    // EventBus.IEventHandler code
    @Override
    public void onEventDispatched(Event event) {
        // Only DISMISS_DIALOGS is acted on, and it is the only type this dialog registers for in
        // the constructor. Other types fall through unchanged.
        switch (event.getEventType()) {
            case DISMISS_DIALOGS:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    // Automatic taxonomy handlers.
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This pairs with the registration in the constructor, so the event bus stops dispatching
        // to this dialog once it stops.
        eventBus.deregisterEvent(Event.Type.DISMISS_DIALOGS, this);
        // A stop without the start button, such as a back press or a DISMISS_DIALOGS event,
        // records the card as declined.
        if (!this.startedGame) {
            // Did not start a game. This is likely a "dismissed" event.
            this.taxonomyHelper.trackClickDiscover(false);
        }
    }
}
