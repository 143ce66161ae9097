/*
 * Shows a card for one suggested opponent, taken from the DiscoverUser, with a title, avatar and
 * name, plus a reward section when the economy is enabled, and lets the user start a game, open
 * the opponent's profile or close the card. The constructor inflates the layout, binds the views,
 * stores its collaborators, subscribes to the event bus and then fills the views. Views must be
 * bound before populateViews runs. The reward line is filled later, when the reward-type use case
 * calls showReward. The event-bus subscription is removed in onStop.
 */
package com.meldelix.wwf3.matchoftheday.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import rx.functions.Actions;

/**
 * Acts as an event-bus handler so other code can close this card by posting DISMISS_MOTD_DIALOG.
 */
public class W3MatchOfTheDayCardDialog extends Dialog implements EventBus.IEventHandler {

    @BindView(R.id.motd_profile_user)
    AvatarView mAvatarView;
    @BindView(R.id.motd_textview_profile_user_name)
    TextView mTextUserName;
    @BindView(R.id.textview_motd_profile_goto)
    TextView mViewProfile;
    @BindView(R.id.motd_dialog_text_instructions)
    TextView mTextInstruction;
    @BindView(R.id.motd_dialog_text_reward)
    TextView mTextReward;
    @BindView(R.id.motd_textview_title)
    TextView mTextTitle;
    @BindView(R.id.motd_dialog_image_coin)
    ImageView mImageCoin;

    /**
     * Collaborators passed in by the caller and kept for the dialog's lifetime; the navigators and
     * manager are used only by the click handlers.
     */
    private final EventBus eventBus;
    private final MatchOfTheDayEOSConfig matchOfTheDayConfig;
    private final W3MatchOfTheDayManager matchOfTheDayManager;
    private final CreateGameAgainstUserNavigator createGameNavigator;
    private final TheirProfileNavigator theirProfileNavigator;
    private final GetMatchOfTheDayMysteryBoxRewardTypeUseCase rewardTypeUseCase;
    private final EconomyEOSConfig economyConfig;

    /**
     * The opponent shown on the card; every action reads its user id from getUser().
     */
    private final DiscoverUser discoverUser;

    public W3MatchOfTheDayCardDialog(@NonNull Activity activity,
                                     @NonNull EventBus eventBus,
                                     @NonNull MatchOfTheDayEOSConfig matchOfTheDayConfig,
                                     @NonNull W3MatchOfTheDayManager matchOfTheDayManager,
                                     @NonNull CreateGameAgainstUserNavigator createGameNavigator,
                                     @NonNull TheirProfileNavigator theirProfileNavigator,
                                     @NonNull GetMatchOfTheDayMysteryBoxRewardTypeUseCase rewardTypeUseCase,
                                     @NonNull EconomyEOSConfig economyConfig,
                                     @NonNull DiscoverUser discoverUser) {
        super(activity, R.style.Theme_BaseDialog);
        setContentView(R.layout.w3_dialog_matchoftheday_create);
        // Runs after setContentView so the layout's ids can be found, and before populateViews,
        // which writes to the bound view fields.
        measuredBind(this);

        this.eventBus = eventBus;
        this.matchOfTheDayConfig = matchOfTheDayConfig;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.createGameNavigator = createGameNavigator;
        this.theirProfileNavigator = theirProfileNavigator;
        this.rewardTypeUseCase = rewardTypeUseCase;
        this.economyConfig = economyConfig;

        this.discoverUser = discoverUser;

        // Paired with the deregistration in onStop, so the bus only holds this dialog while it is
        // active.
        this.eventBus.registerEvent(Event.Type.DISMISS_MOTD_DIALOG, this);

        // Called last because it reads the config and user fields assigned above.
        populateViews();
    }

    private void populateViews() {
        // The title is replaced only when the config supplies non-empty text, otherwise the
        // layout's own title stays; for example "Match of the day" is shown as "MATCH OF THE DAY".
        if (!TextUtils.isEmpty(this.matchOfTheDayConfig.getCellTitle())) {
            this.mTextTitle.setText(this.matchOfTheDayConfig.getCellTitle().toUpperCase());
        }

        this.mTextUserName.setText(this.discoverUser.getDisplayName());
        // The avatar uses the user's id, picture URL and tile letter at fixed sizes, with a
        // profile-tile placeholder while it loads and dimming on touch.
        AvatarViewData data = AvatarViewData
                .builder()
                .userId(this.discoverUser.getUser().getUserId())
                .avatarUrl(this.discoverUser.getUser().getProfilePictureURL())
                .avatarDimOnTouch(true)
                .avatarWidth(Words3UXMetrics.MATCH_OF_THE_DAY_AVATAR_WIDTH)
                .avatarHeight(Words3UXMetrics.MATCH_OF_THE_DAY_AVATAR_HEIGHT)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .letterTextSizeRes(R.dimen.avatar_large_initial_text_size)
                .letterText(this.discoverUser.getUser().getTileDisplayLetter())
                .build();
        this.mAvatarView.loadAvatar(data);

        // On small devices the profile link is hidden, and only the play button and close targets
        // remain.
        if (UIUtils.isDeviceSmall()) {
            this.mViewProfile.setVisibility(View.GONE);
        }

        if (economyConfig.isEconomyEnabled() == false) {
            // hide reward related views when economy is disabled
            this.mTextInstruction.setVisibility(View.GONE);
            this.mTextReward.setVisibility(View.GONE);
            this.mImageCoin.setVisibility(View.GONE);
        }
        else {
            // setup text
            this.mTextInstruction.setText(getContext().getString(R.string.matchoftheday_dialog_instructions, matchOfTheDayConfig.getRewardMoves()));

            // Resolves the reward package's type asynchronously; on success showReward fills the
            // reward views, and errors are ignored through Actions.empty, which leaves the layout
            // defaults in place.
            rewardTypeUseCase.execute(matchOfTheDayConfig.getRewardPackageIdentifier(), type -> showReward(type), Actions.empty());
        }
    }

    private void showReward(MysteryBoxType type) {
        // For coins, the configured coin count goes into the text and the layout's coin image
        // stays; any other type replaces both the text and the image with that type's resources.
        if (type == MysteryBoxType.COINS) {
            this.mTextReward.setText(getContext().getString(R.string.matchoftheday_rewards_coins, matchOfTheDayConfig.getRewardCoins()));

        } else {
            this.mTextReward.setText(type.getNameResId());
            this.mImageCoin.setImageResource(type.getLargeImageResId());
        }
    }

    @Override
    public void onEventDispatched(final Event event) {
        // Only the dismiss event is acted on; other event types fall through untouched.
        switch (event.getEventType()) {
            case DISMISS_MOTD_DIALOG:
                dismiss();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.eventBus.deregisterEvent(Event.Type.DISMISS_MOTD_DIALOG, this);
    }

    @OnClick(R.id.button_motd_profile_play_now)
    void onStartGameClicked() {
        GameLanguage gameLanguage = LocalizationManager.getDeviceDefaultGameLanguage();
        // The game is created against the shown user with the Motd create type, the device's
        // default game language and the "motd" tag.
        CreateGameAgainstUserData data = CreateGameAgainstUserData.create(this.discoverUser.getUser().getUserId(), GameCreateType.Motd, gameLanguage, "motd");
        this.createGameNavigator.execute(data);
        // The manager is told a game was created after navigation starts and before the card
        // closes.
        this.matchOfTheDayManager.stageMOTDGameCreated();
        dismiss();
    }

    @OnClick(R.id.textview_motd_profile_goto)
    void onViewProfileClicked() {
        TheirProfileData data = TheirProfileData.create(this.discoverUser.getUser().getUserId());
        this.theirProfileNavigator.execute(data);
        dismiss();
    }

    /**
     * Three ids share this handler: the close icon, the outer layout acting as a tap-outside
     * backdrop, and the card content.
     */
    @OnClick({R.id.motd_image_dialog_x, R.id.layout_motd_dialog, R.id.layout_motd_dialog_content})
    void onCloseClicked(final View view) {
        if (view.getId() == R.id.layout_motd_dialog_content) {
            // not close when clicking on content
            return;
        }

        dismiss();
    }

    // Wraps ButterKnife.bind with SafeDK start-time measurement; skips binding when the SDK is disabled.
    public static Unbinder measuredBind(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // When the SDK is disabled, binding is skipped and null is returned, so no view fields are
        // assigned.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        // The bind call is bracketed by start and stop measurement under the same method signature
        // key.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }

}
