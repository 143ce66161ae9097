/*
 * Shows the daily login bonus completion dialog and redeems the bonus while it is on screen.
 * buildDialogView creates the view, then populateDialogView shows a spinner and starts the redeem
 * request on a background scheduler. When the request completes, onAnimationLoaded fills in the
 * badge text, image and avatar on the main thread; if it fails, the dialog closes instead. Closing
 * by button or back reports success to the flow-finished use case, a failed redeem reports
 * failure, and onClose also tells the popup manager the popup is gone.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.helpshift.common.StringUtils;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogPresenter;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogView;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

@AutoFactory
public class DailyLoginBonusCompletionDialogPresenter extends GenericLottieRewardsDialogPresenter
{
    /**
     * Tag sent to the exception logger when the current user cannot be found while loading the
     * avatar.
     */
    private static final String logTag = DailyLoginBonusCompletionDialogPresenter.class.getSimpleName();

    private final DailyLoginBonusManager dailyLoginBonusManager;
    private final Words2UserCenter userCenter;
    private final ExceptionLogger exceptionLogger;
    private PopupManager popupManager;
    /**
     * Told how the flow ended: true when the user closes the dialog by button or back, false when
     * redeeming fails.
     */
    private final DailyLoginBonusFlowFinishedUseCase flowFinishedUseCase;

    public DailyLoginBonusCompletionDialogPresenter(@Provided DailyLoginBonusManager dailyLoginBonusManager,
                                                    @Provided Words2Application app,
                                                    @Provided CustomTileEOSConfig customTileEOSConfig,
                                                    @Provided SoloSeriesRequestProvider soloSeriesRequestProvider,
                                                    @Provided ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory,
                                                    @Provided OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
                                                    @Provided OnMysteryBoxOpenedUseCase onMysteryBoxOpenedUseCase,
                                                    @Provided ImageLoaderManager imageLoaderManager,
                                                    @Provided Words2UserCenter userCenter,
                                                    @Provided ExceptionLogger exceptionLogger,
                                                    @Provided PopupManager popupManager,
                                                    @Provided DailyLoginBonusFlowFinishedUseCase dailyLoginBonusFlowFinishedUseCase)
    {
        // The superclass takes these in a different order than this constructor does (navigator
        // factory before solo series provider), so the order here must follow the superclass
        // signature.
        super(app, customTileEOSConfig, claimableMysteryBoxNavigatorFactory, soloSeriesRequestProvider, onMysteryBoxFlowFinishedUseCase, onMysteryBoxOpenedUseCase, imageLoaderManager);
        this.dailyLoginBonusManager = dailyLoginBonusManager;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.popupManager = popupManager;
        this.flowFinishedUseCase = dailyLoginBonusFlowFinishedUseCase;
    }

    @Override
    public boolean hasReward()
    {
        return false;
    }

    @Override
    public boolean shouldShowBadge()
    {
        return true;
    }

    @NonNull
    @Override
    public GenericLottieRewardsDialogView buildDialogView()
    {
        // Fails fast when there is no activity to build the view on, since the view needs it as
        // its context.
        if(mActivity.get() == null)
        {
            throw new NullPointerException("Current Activity is null");
        }

        // Stored in the inherited dialogView field, which the later populate and callback steps
        // use; so this must run before populateDialogView.
        this.dialogView = new GenericLottieRewardsDialogView(this, mActivity.get(), R.layout.daily_login_bonus_completion_dialog);
        dialogView.init();
        return dialogView;
    }

    @Override
    public void populateDialogView()
    {
        super.populateDialogView();

        // The spinner is hidden only on the success path in onAnimationLoaded; on failure the
        // dialog is closed instead.
        dialogView.showLoadingSpinner();

        // Redeeming runs on the executor scheduler and results come back on the main thread, so
        // all callbacks may touch the view. Because of toList, the first callback gets one list
        // (ignored), then the completion callback runs onAnimationLoaded once. An error skips both
        // and goes to onRedeemFailed.
        registerSubscription(dailyLoginBonusManager.redeemReward()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .toList() // toList is used to coalesce multiple events from redeemReward() into a single event so that this subscriber will be notified only once.
                .subscribe(DailyLoginBonusCompletionDialogPresenter::consumeRedeemedRewards,
                           e -> onRedeemFailed(e),
                           () -> onAnimationLoaded()));
    }

    /**
     * The error itself is not used; the dialog closes and the flow ends with false.
     */
    private void onRedeemFailed(Throwable e)
    {
        close();
        flowFinishedUseCase.execute(false);
    }

    /**
     * Runs only after the redeem stream completes without error.
     */
    private void onAnimationLoaded()
    {
        dialogView.hideLoadingSpinner();

        // If there is no badge reward, parsing is skipped and the subtitle uses whatever
        // primaryText already holds.
        this.badgeController = dailyLoginBonusManager.getBadgeReward();

        if(badgeController != null)
        {
            // Parses the custom data for the device UI language first. English data is parsed only
            // when that leaves primaryText empty. For example, with French text present, the
            // English pass never runs.
            parseCustomConfigs(badgeController.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguage().toLanguageCode()));

            // queue up English as a fallback if necessary
            if(StringUtils.isEmpty(primaryText))
            {
                parseCustomConfigs(badgeController.getLocalizedCustomData("en"));
            }
        }

        // primaryText is inserted into the localized "you earned" string as the subtitle.
        dialogView.setSubtitle(app.getResources().getString(R.string.daily_login_bonus_you_earned, primaryText));
        dialogView.setBadgeImageUrl(imageUrl);
        // The bundled drawable is set as the fallback before loadBadge, for when the image URL
        // cannot be used.
        dialogView.setBadgeFallback(R.drawable.badge_daily_login_bonus);
        dialogView.loadBadge();

        // A missing user is only logged; the rest of the dialog stays visible without an avatar.
        try
        {
            dialogView.loadAvatar(userCenter.getUser());
        }
        catch(UserNotFoundException unfe)
        {
            exceptionLogger.log(logTag, "Unable to find current user for DLB reward dialog.");
        }
    }

    @Override
    public void onDialogButtonClicked()
    {
        // Closes before reporting true, so the flow learns it is done only after the dialog starts
        // closing.
        close();
        flowFinishedUseCase.execute(true);
    }

    @Override
    public void onBackPressed()
    {
        // Back acts like the button, so it also reports success.
        onDialogButtonClicked();
    }

    @Override
    public void onClose()
    {
        // The superclass close handling runs first, then the popup manager learns the popup was
        // dismissed.
        super.onClose();
        popupManager.popupDismissed();
    }

    private static void consumeRedeemedRewards(List items)
    {
        // no-op
    }
}
