/*
 * Shows a translucent full-screen reward dialog with the user's avatar and, when the economy is
 * enabled, a reward text chosen by the mystery box type that a use case reports for the configured
 * reward package. That type is kept in rewardBoxType. The OK button reads it to decide whether to
 * open the claim flow for the manager's claimable reward id, or only to close. The view fields
 * must be bound before populateViews runs, so the constructor sets the content view, binds, stores
 * its dependencies and only then fills the views. onStart and onStop report the reward moment to
 * the taxonomy helper, passing false on start and true on stop.
 */
package com.meldelix.wwf3.matchoftheday.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;

import rx.functions.Actions;

public class W3MatchOfTheDayRewardDialog extends Dialog {

    @BindView(R.id.avatarview_reward_profile_user)
    AvatarView mAvatarView;

    @BindView(R.id.rewards_dialog_subheader)
    TextView mSubtitleText;

    @BindView(R.id.rewards_dialog_message)
    TextView mRewardDialogMessageText;

    @BindView(R.id.rewards_dialog_coin_reward)
    TextView mCoinRewardText;

    @BindView(R.id.rewards_dialog_button)
    TextView mOkButton;

    @BindView(R.id.rewards_dialog_skip)
    TextView mSkipButton;

    private Words2Application app;
    private MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private MatchOfTheDayEOSConfig motdConfig;
    private ReactNativeEOSConfig reactNativeConfig;
    private EconomyEOSConfig economyConfig;
    private GetMatchOfTheDayMysteryBoxRewardTypeUseCase rewardTypeUseCase;
    private W3MatchOfTheDayManager matchOfTheDayManager;
    private ClaimableMysteryBoxNavigatorFactory navigatorFactory;
    private MysteryBoxManager mysteryBoxManager;
    private User user;
    /**
     * Starts as NONE and changes only in showRewardType. It stays NONE when the economy is off or
     * the use case never answers, and then onOkClicked only dismisses.
     */
    private MysteryBoxType rewardBoxType = MysteryBoxType.NONE;

    public W3MatchOfTheDayRewardDialog(Activity activity,
                                       Words2Application app,
                                       MatchOfTheDayEOSConfig motdConfig,
                                       ReactNativeEOSConfig reactNativeConfig,
                                       MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                       EconomyEOSConfig economyConfig,
                                       GetMatchOfTheDayMysteryBoxRewardTypeUseCase rewardTypeUseCase,
                                       W3MatchOfTheDayManager matchOfTheDayManager,
                                       ClaimableMysteryBoxNavigatorFactory navigatorFactory,
                                       MysteryBoxManager mysteryBoxManager,
                                       User user) {
        // The translucent full-screen no-title theme lets the layout cover the whole screen over
        // the activity.
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setContentView(R.layout.w3_dialog_matchoftheday_reward);
        // Binding looks views up in the window, so it must follow setContentView. The returned
        // Unbinder is not kept, so these bindings are never cleared from this class.
        safedkButterKnifeBind(this);
        this.app = app;
        this.taxonomyHelper = taxonomyHelper;
        this.motdConfig = motdConfig;
        this.reactNativeConfig = reactNativeConfig;
        this.economyConfig = economyConfig;
        this.rewardTypeUseCase = rewardTypeUseCase;
        this.matchOfTheDayManager = matchOfTheDayManager;
        this.navigatorFactory = navigatorFactory;
        this.mysteryBoxManager = mysteryBoxManager;
        this.user = user;

        // Runs last, after every dependency field is assigned, because it reads user,
        // economyConfig, rewardTypeUseCase and motdConfig.
        populateViews();
    }

    private void populateViews() {

        // The skip button is hidden in every case.
        mSkipButton.setVisibility(View.GONE);

        // set up avatar
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .avatarUrl(user.getProfilePictureURL())
                .avatarDimOnTouch(true)
                .avatarWidth(Words3UXMetrics.REWARD_AVATAR_WIDTH)
                .avatarHeight(Words3UXMetrics.REWARD_AVATAR_HEIGHT)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .userId(user.getUserId())
                .letterTextSizeRes(R.dimen.avatar_large_initial_text_size)
                .letterText(user.getTileDisplayLetter())
                .build();

        mAvatarView.loadAvatar(avatarViewData);

        // With the economy off, the subtitle and coin text are hidden. The message text and the OK
        // label keep their layout values, and no reward type is fetched.
        if (economyConfig.isEconomyEnabled()) {
            // Errors go to an empty action, so on failure the views keep their layout values and
            // rewardBoxType stays NONE.
            rewardTypeUseCase.execute(motdConfig.getRewardPackageIdentifier(), this::showRewardType, Actions.empty());
        } else {
            mSubtitleText.setVisibility(View.GONE);
            mCoinRewardText.setVisibility(View.GONE);
        }
    }

    private void showRewardType(MysteryBoxType boxType){
        // The reward move count fills the string's argument; for example, if getRewardMoves
        // returns 5, the task text is formatted with 5.
        mSubtitleText.setText(getContext().getString(R.string.matchoftheday_rewards_task, motdConfig.getRewardMoves()));
        rewardBoxType = boxType;
        // A box reward relabels the button and hides both the message and the coin count.
        // Otherwise the coin text shows getRewardCoins, for example "50" for 50.
        if (rewardBoxType != MysteryBoxType.NONE) {
            // we have a mystery box reward
            mOkButton.setText(R.string.motd_reward_dialog_see_rewards);
            mRewardDialogMessageText.setVisibility(View.GONE);
            mCoinRewardText.setVisibility(View.GONE);
        } else {
            // this will be a straight coins only reward
            mCoinRewardText.setText(String.valueOf(motdConfig.getRewardCoins()));
        }
    }

    @OnClick(R.id.rewards_dialog_button)
    public void onOkClicked() {

        // Dismissing first closes the dialog before any navigation starts, and the dismissal runs
        // onStop, which reports the reward moment with true.
        dismiss();

        long rewardId = matchOfTheDayManager.getClaimableRewardId();

        // Navigation needs both a box reward and a claimable id; an id of 0 skips it even when a
        // box type was reported.
        if(rewardBoxType != MysteryBoxType.NONE && rewardId != 0){
            ClaimableMysteryBoxNavigatorData navigatorData =  ClaimableMysteryBoxNavigatorData.builder()
                    .claimableId(rewardId)
                    .taxonomyClass("motd").build();

            // The mystery box manager is told about the box only when the reward flow is enabled,
            // but the navigator runs either way.
            if (reactNativeConfig.isRewardFlowEnabled()) {
                mysteryBoxManager.onReceiveMysteryBox(navigatorData);
            }

            // The navigator is built for the application's current activity, not for this
            // dismissed dialog.
            navigatorFactory.create(app.getCurrentActivity()).execute(navigatorData);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        taxonomyHelper.trackRewardMoment(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        taxonomyHelper.trackRewardMoment(true);
    }

    // SafeDK-instrumented ButterKnife.bind; skips binding when the SDK is disabled
    public static Unbinder safedkButterKnifeBind(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // When butterknife is disabled, nothing is bound and null is returned, so the annotated
        // view fields stay unset.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        // The timing covers only the ButterKnife.bind call, between the start and stop
        // measurements.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // ButterKnife.bind finds W3MatchOfTheDayRewardDialog_ViewBinding for the dialog's class
        // and builds it with the dialog as the target.
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
