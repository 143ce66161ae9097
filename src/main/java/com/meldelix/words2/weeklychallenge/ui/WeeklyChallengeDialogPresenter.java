/*
 * Presents the weekly challenge dialog and answers its buttons. buildDialogView creates either the
 * completion view or the plain view and stores it in dialogView. prepareForShow then fills that
 * view from the challenge in this order: banner, goals, challenge state, coin reward, buttons.
 * Those steps dereference dialogView, which only buildDialogView assigns, so the view has to be
 * built first. onShow and onClose flip a static flag shared by every instance, and each button
 * handler logs a tracking event, acts and then closes the dialog.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorData;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;

@AutoFactory(implementing = IWeeklyChallengeDialogPresenterFactory.class)
public class WeeklyChallengeDialogPresenter extends
        DialogMvpPresenter<DialogMvpModel, WeeklyChallengeDialogView, WeeklyChallengeDialogData, Void> implements
        WeeklyChallengeConstants {

    /**
     * Static, so one value is shared by all presenters. onShow sets it to true and onClose sets it
     * to false, so it reflects whichever of those calls ran most recently on any instance.
     */
    private static boolean sShowingDialog;

    protected final WeeklyChallengeManager weeklyChallengeManager;

    /**
     * Stays null until buildDialogView runs. Every populate step writes through this field.
     */
    protected WeeklyChallengeDialogView dialogView;
    /**
     * Chooses the view class in buildDialogView: true builds WeeklyChallengeCompletionDialogView,
     * false builds WeeklyChallengeDialogView.
     */
    protected boolean isCompletion;
    /**
     * Its ZTrack string is the second argument of every tracking call this presenter makes, so all
     * events for one dialog carry the same label.
     */
    private final WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy;
    private final Words2ZTrackHelper trackHelper;
    private final EconomyManager economyManager;
    private final WeeklyChallengeGoalPresenterFactory goalPresenterFactory;
    private W2BadgeCaseNavigatorFactory badgeCaseNavigatorFactory;
    private SettingsNavigatorFactory settingsNavigatorFactory;
    private Words2UserCenter userCenter;
    private PopupManager popupManager;

    // variables calculated from constructor args
    private boolean badgeFeatureEnabled; // initialized in the constructor, but never changes for the lifetime of the object
    protected EconomyEOSConfig economyConfig; // initialized in the constructor
    /**
     * When false, setupButtons hides the see-badges button after the button layout has been
     * chosen.
     */
    private boolean showSeeBadges;

    // SafeDK start-up measurement of this class's static initialization
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeDialogPresenter;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeDialogPresenter;-><clinit>()V");
            // This call happens only when the Adjust SDK is enabled, and it is placed between
            // startMeasure and stopMeasure so the measured span covers it.
            runStaticInitializer();
            instance.stopMeasure("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeDialogPresenter;-><clinit>()V");
        }
    }

    public WeeklyChallengeDialogPresenter(@NonNull DIALOG_TAXONOMY taxonomy, boolean isCompletion, boolean showSeeBadges,
                                          @Provided Words2ZTrackHelper trackHelper,
                                          @Provided W2BadgeCaseNavigatorFactory badgeCaseNavigatorFactory,
                                          @Provided SettingsNavigatorFactory settingsNavigatorFactory,
                                          @Provided WeeklyChallengeManager weeklyChallengeManager,
                                          @Provided WeeklyChallengeGoalPresenterFactory goalPresenterFactory,
                                          @Provided Words2UserCenter userCenter,
                                          @Provided W2BadgeEOSConfig config,
                                          @Provided EconomyManager economyManager,
                                          @Provided EconomyEOSConfig ecoConfig,
                                          @Provided PopupManager popupManager) {
        super();
        this.taxonomy = taxonomy;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.goalPresenterFactory = goalPresenterFactory;
        this.badgeCaseNavigatorFactory = badgeCaseNavigatorFactory;
        this.settingsNavigatorFactory = settingsNavigatorFactory;
        this.userCenter = userCenter;
        this.trackHelper = trackHelper;
        this.economyManager = economyManager;
        // The badge flag is read once here, so a later change to the badge config does not affect
        // a presenter that already exists.
        this.badgeFeatureEnabled = config.isFeatureEnabled();
        this.isCompletion = isCompletion;
        this.showSeeBadges = showSeeBadges;
        this.economyConfig = ecoConfig;
        this.popupManager = popupManager;
    }

    @Override
    @NonNull
    protected WeeklyChallengeDialogView buildDialogView() {
        // Throws before any view is built if the activity reference yields null.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        
        if (isCompletion) {
            dialogView = new WeeklyChallengeCompletionDialogView(this, mActivity.get());
        } else {
            dialogView = new WeeklyChallengeDialogView(this, mActivity.get());
        }
        
        // init runs before the view is returned, so the setters called later from populateDialog
        // act on an initialized view.
        dialogView.init();
        return dialogView;
    }

    @Override
    public void prepareForShow() {
        // The base class preparation runs first, and only then is the view populated.
        super.prepareForShow();
        populateDialog();
    }

    @Override
    public void onShow() {
        this.trackHelper.countFlowsWeeklyChallenge(
                "view_dialog",
                this.taxonomy.getZTrackString());

        this.dialogView.animateGoals();

        // The badge bounce animation runs only when the badge feature was enabled when this
        // presenter was constructed.
        if (isBadgeFeatureEnabled()) {
            this.dialogView.bounceBadgeIn(null);
        }
        WeeklyChallengeDialogPresenter.sShowingDialog = true;
    }

    @Override
    public void onClose() {
        WeeklyChallengeDialogPresenter.sShowingDialog = false;

        // tell PopupManager this popup was dismissed
        this.popupManager.popupDismissed("WeeklyChallenge");
    }

    boolean isBadgeFeatureEnabled() {
        return this.badgeFeatureEnabled;
    }

    /**
     * Returns true whenever the economy is enabled. Otherwise it returns true only while the
     * completed count differs from the goal count. For example, 3 of 5 goals gives true, while 5
     * of 5 with the economy off gives false.
     */
    boolean hasRewardsOrGoalsLeft() {
        ChallengeController challenge = this.weeklyChallengeManager.getWeeklyChallenge();
        return (this.economyConfig.isEconomyEnabled() || challenge.getNumGoalsCompleted() != challenge.getGoals().size());
    }

    void onOkayClicked() {
        this.trackHelper.countFlowsWeeklyChallenge(
                "click_dialog",
                this.taxonomy.getZTrackString(), "okay", null);

        // The callback is optional. Without one, the handler only tracks the click and closes.
        if (mCallback != null) {
            mCallback.onComplete(null);
        }

        close();
    }

    void onSeeBadgesClicked() {
        this.trackHelper.countFlowsWeeklyChallenge(
                "click_dialog",
                this.taxonomy.getZTrackString(), "see_badges", null);

        // The user id is looked up when the badge case asks for it, not when the button is
        // clicked. If UserNotFoundException is thrown, the id falls back to 0.
        W2BadgeCaseNavigatorData badgeCaseNavigatorData = new W2BadgeCaseNavigatorData() {
            @Override
            public long userId() {
                try {
                    return userCenter.getUserId();
                } catch (UserNotFoundException unfe) {
                    return 0;
                }
            }
        };

        // getActivity() is cast to Words2UXBaseActivity, so a host activity of any other type
        // throws ClassCastException at this point.
        this.badgeCaseNavigatorFactory.create((Words2UXBaseActivity) this.getActivity())
                .execute(badgeCaseNavigatorData);

        close();
    }

    void onOptOutClicked() {
        this.trackHelper.countFlowsWeeklyChallenge(
                "click_dialog",
                this.taxonomy.getZTrackString(), "opt_out", null);

        // The same cast as in the badge handler applies here, and the literal 2 is passed to the
        // settings navigator unchanged.
        this.settingsNavigatorFactory.create((Words2UXBaseActivity) this.getActivity()).execute(2);

        close();
    }

    //==============================================================================================
    // Private Methods
    //==============================================================================================

    private void populateDialog() {
        final ChallengeController weeklyChallenge = this.weeklyChallengeManager.getWeeklyChallenge();

        WeeklyChallengeDialogData dialogData = new WeeklyChallengeDialogData();
        // The badge is shown only when both conditions hold: the feature flag captured at
        // construction is on and the challenge itself has a badge.
        dialogData.initWithModel(weeklyChallenge, weeklyChallengeManager.getGoal(), this.badgeFeatureEnabled && weeklyChallenge.hasBadge());

        bindBanner(weeklyChallenge, dialogData);
        setupGoals(weeklyChallenge);
        bindChallengeState(dialogData);
        setupRewards();
        setupButtons();
    }

    /**
     * Sets the bundled banner resource first as a base. It then tries the badge image when badges
     * are enabled, or the dialog data's banner text and URL when they are not, and finally falls
     * back to the dialog data URL if no path was chosen.
     */
    private void bindBanner(ChallengeController challenge, WeeklyChallengeDialogData dialogData) {
        // load the banner image from the dialog data
        this.dialogView.setBannerImageResource(dialogData.getBannerImage());

        String bannerFilePath = null;
        if (this.badgeFeatureEnabled) {
            // configure based on badge image
            BadgeController badge = challenge.getBadge();
            if (badge != null) {
                // The image URL depends on whether the app is showing ads, so the same badge can
                // resolve to different URLs.
                String bannerUrl =
                        W2BadgeUtils.getImageUrl(badge, WFApplication.getInstance().shouldShowAds());
                if (!TextUtils.isEmpty(bannerUrl)) {
                    bannerFilePath = bannerUrl;
                    this.dialogView.loadBannerImage(bannerUrl);
                    this.dialogView.fitBannerImage();
                }
            }

        } else {
            // configure based on the dialog data
            this.dialogView.setBannerText(dialogData.getBannerText(), dialogData.getBannerTextColor());
            bannerFilePath = dialogData.getBannerImageURL();
            if (!TextUtils.isEmpty(bannerFilePath)) {
                this.dialogView.loadBannerImage(bannerFilePath);
            }
        }

        // fall back to the dialog data's banner image URL
        if (TextUtils.isEmpty(bannerFilePath)) {
            // This fallback runs when the badge path produced nothing, either because there is no
            // badge or its URL is empty. The dialog data URL is then loaded instead.
            bannerFilePath = dialogData.getBannerImageURL();
            this.dialogView.loadBannerImage(bannerFilePath);
        }
    }

    /**
     * Creates one goal presenter per goal index. For example, 3 goals give presenters for indices
     * 0, 1 and 2, and zero goals pass an empty list to the view.
     */
    private void setupGoals(ChallengeController challenge) {
        List<WeeklyChallengeGoalPresenter> presenters = new ArrayList<>();

        int numGoals = challenge.getGoals().size();
        for (int i = 0; i < numGoals; i++) {
            WeeklyChallengeGoalPresenter presenter =
                    this.goalPresenterFactory.create(challenge, this.weeklyChallengeManager, i);
            presenters.add(presenter);
        }

        this.dialogView.setGoals(presenters);
    }

    private void bindChallengeState(WeeklyChallengeDialogData dialogData) {

        // Only NEW and IN_PROGRESS show time remaining. COMPLETED and EXPIRED share one rendering,
        // and any other state leaves the description empty.
        switch (dialogData.getChallengeState()) {
            case NEW:
                // description text is dependent on whether we have last week's completion data
                if (dialogData.hasLastWeekProgress()) {
                    // bind SECONDARY text with last weeks completion data
                    this.dialogView.setDescriptionWithLastWeek(
                            dialogData.getSecondaryText(),
                            dialogData.getPrimaryText(),
                            dialogData.getPrimaryTextColor());
                } else {
                    // show something more generic when no last week completion data
                    // show 'New'
                    this.dialogView.setNew(dialogData.getPrimaryText(), dialogData.getPrimaryTextColor());
                }

                // TIME REMAINING
                this.dialogView.setTimeRemaining(
                        dialogData.getTimeLeftViewModel().getTimeLeftText(),
                        dialogData.getTimeLeftViewModel().getTimeLeftColor(),
                        dialogData.getTimeLeftViewModel().isTimeRemainingLow()
                );
                break;
            case IN_PROGRESS:
                // show the in progress text for the current weekly challenge
                this.dialogView.setInProgress(dialogData.getPrimaryText(), dialogData.getPrimaryTextColor());
                this.dialogView.setTimeRemaining(
                        dialogData.getTimeLeftViewModel().getTimeLeftText(),
                        dialogData.getTimeLeftViewModel().getTimeLeftColor(),
                        dialogData.getTimeLeftViewModel().isTimeRemainingLow()
                );
                break;
            case COMPLETED:
            case EXPIRED:
                this.dialogView.setCompleted(
                        dialogData.getPrimaryText(),
                        dialogData.getPrimaryTextColor(),
                        dialogData.getSecondaryText());
                break;
            default:
                break;
        }
    }

    /**
     * Chooses one button layout or two, depending on the badge feature flag captured at
     * construction.
     */
    private void setupButtons() {
        if (this.badgeFeatureEnabled) {
            this.dialogView.showTwoButtons();
        } else {
            this.dialogView.showSingleButton();
        }

        // This runs after the layout call, so hiding the see-badges button takes effect even in
        // the two-button layout.
        if (!this.showSeeBadges) {
            this.dialogView.hideSeeBadgesButton();
        }
    }

    /**
     * The coin reward appears only when the economy is enabled and the device is larger than
     * medium; in every other case the rewards area is hidden. The amount is the grant configured
     * for WEEKLY_CHALLENGE_COMPLETED. The method is protected, so subclasses can change this step.
     */
    protected void setupRewards() {
        if (this.economyConfig.isEconomyEnabled() && !UIUtils.isDeviceMediumOrLess()) {
            this.dialogView.setCoinReward(this.economyManager.getNumberOfCoinsToGrantForSource(CurrencySource.WEEKLY_CHALLENGE_COMPLETED));
        } else {
            this.dialogView.hideRewards();
        }
    }

    //==============================================================================================
    // Public Class Methods
    //==============================================================================================

    public static boolean isShowingDialog() {
        // Static, so it can be checked without a presenter instance, for example before deciding
        // whether to open another dialog.
        return sShowingDialog;
    }

    /**
     * Called only from the static block, inside the measured span.
     */
    static void runStaticInitializer() {}
}
