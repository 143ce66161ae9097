/*
 * Drives the weekly challenge header cell in the carousel and answers every query from
 * WeeklyChallengeCarouselHeaderViewHolder through its Presenter interface. When the cell is
 * attached to the adapter it builds the time-left model and, unless facepile is enabled,
 * subscribes to the coin amount for completing the weekly challenge, storing it in reward and
 * refreshing the cell. The title comes from the challenge's localized custom data, using an
 * override key chosen by whether ads are shown and whether the badge feature is on. Button one is
 * the close button: a click marks the current challenge hidden and passes the event to the
 * Interactor.
 */
package com.meldelix.words2.weeklychallenge.ui;

import androidx.annotation.StringRes;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.recyclerview.HeaderPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

import java.util.Map;

import javax.inject.Inject;

public class WeeklyChallengeCarouselHeaderPresenter extends HeaderPresenter<WeeklyChallengeCarouselHeaderPresenter.Interactor> implements WeeklyChallengeConstants, WeeklyChallengeCarouselHeaderViewHolder.Presenter {

    /**
     * Read on every shouldShowFacepile call, whereas the badge and economy flags below are
     * captured once at construction.
     */
    private WeeklyChallengeEOSConfig weeklyChallengeConfig;
    private final GetCurrencySourceUseCase getCurrencySourceUseCase;

    protected final WeeklyChallengeManager weeklyChallengeManager;

    protected EconomyEOSConfig economyConfig;

    protected WeeklyChallengeTimeLeftViewModel timeLeft;
    /**
     * Stays 0 until the currency subscription delivers a value. It stays 0 for good when facepile
     * is enabled, because setReward never subscribes in that case.
     */
    private long reward;

    /**
     * Badge feature flag. In getTitle it selects the v2/v3 widget keys when on and the unversioned
     * keys when off.
     */
    private final boolean featureEnabled;
    private final boolean economyEnabled;

    /**
     * Injected entry point. It fixes the view holder class to the default weekly challenge header
     * holder.
     */
    @Inject
    public WeeklyChallengeCarouselHeaderPresenter(WeeklyChallengeManager weeklyChallengeManager,
                                                  WeeklyChallengeEOSConfig weeklyChallengeEOSConfig,
                                                  EconomyEOSConfig economyEOSConfig,
                                                  W2BadgeEOSConfig badgeEOSConfig,
                                                  GetCurrencySourceUseCase getCurrencySourceUseCase) {
        this(WeeklyChallengeCarouselHeaderViewHolder.class, weeklyChallengeManager, weeklyChallengeEOSConfig,
                economyEOSConfig, badgeEOSConfig, getCurrencySourceUseCase);
    }

    /**
     * Lets a caller pair this presenter with a different view holder class. That class still has
     * to work against the same Presenter interface.
     */
    public WeeklyChallengeCarouselHeaderPresenter(Class<? extends ViewHolder> viewHolderToUse,
                                                  WeeklyChallengeManager weeklyChallengeManager,
                                                  WeeklyChallengeEOSConfig weeklyChallengeEOSConfig,
                                                  EconomyEOSConfig economyEOSConfig,
                                                  W2BadgeEOSConfig badgeEOSConfig,
                                                  GetCurrencySourceUseCase getCurrencySourceUseCase) {
        super(viewHolderToUse);
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.weeklyChallengeConfig = weeklyChallengeEOSConfig;
        this.getCurrencySourceUseCase = getCurrencySourceUseCase;
        this.featureEnabled = badgeEOSConfig.isFeatureEnabled();
        this.economyConfig = economyEOSConfig;
        this.economyEnabled = economyEOSConfig.isEconomyEnabled();
        // Button one is the one that setCloseButtonVisibility in the view holder toggles, and the
        // one that handleButtonOneClick handles.
        setHeaderButtonOne(HeaderCellButton.CLOSE);
    }

    /**
     * The time-left model is built before the subscription is registered. If a reward arrives
     * straight away and refreshes the cell, isTimeRemainingLow can then already read the model.
     */
    @Override
    public void onAttachedToAdapter() {
        setTimeLeft();
        setReward();
    }

    @Override
    @StringRes
    public int getDefaultTitleResId() {
        return R.string.gamelist_weekly_challenge;
    }

    /**
     * Tries keys in order and stops at the first non-empty map. With ads shown and the badge
     * feature on, the order is v3_PROMO, then v2_PROMO, then v2. With ads hidden and the badge
     * feature off, only the plain widget key is tried. Any exception, and any case with no data,
     * gives "", which makes the view holder fall back to getDefaultTitleResId.
     */
    @Override
    public String getTitle() {
        ChallengeController weeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
        try {
            if (weeklyChallenge != null) {
                // Custom data is localized to the device UI game language, so each language can
                // carry its own header text.
                Map<String, Object> data = weeklyChallenge.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());
                Map<String, Object> overrideChosen = null;
                if (WFApplication.getInstance().shouldShowAds()) {
                    //Try to use the promo key from weekly_challenge_widget_v3 if it exists.
                    if (this.featureEnabled) {
                        overrideChosen = ChallengeManagerUtils.tryGetDataWithOverrideKey(data, "weekly_challenge_widget_v3_PROMO");
                        //If not, try to use the promo key from weekly_challenge_widget_v2 if it exists.
                        if (MapUtils.isEmpty(overrideChosen)) {
                            overrideChosen = ChallengeManagerUtils.tryGetDataWithOverrideKey(data, "weekly_challenge_widget_v2_PROMO");
                        }
                    }
                    //Badge feature is off. Try to use the promo key from weekly_challenge_widget if it exists.
                    else {
                        overrideChosen = ChallengeManagerUtils.tryGetDataWithOverrideKey(data, "weekly_challenge_widget_PROMO");
                    }
                }
                //Ads are not enabled or there is no promo config. Try to use the base key if it exists.
                if (MapUtils.isEmpty(overrideChosen)) {
                    if (this.featureEnabled) {
                        overrideChosen = ChallengeManagerUtils.tryGetDataWithOverrideKey(data, "weekly_challenge_widget_v2");
                    }
                    else {
                        overrideChosen = ChallengeManagerUtils.tryGetDataWithOverrideKey(data, "weekly_challenge_widget");
                    }
                }
                //Without data the empty default title is returned
                if (!MapUtils.isEmpty(overrideChosen)) {
                    // A missing header field gives the default "". For example, "Weekly Word"
                    // becomes "WEEKLY WORD".
                    return ChallengeManagerUtils.extractField(overrideChosen, "weekly_challenge_widget_header_text", "", String.class).toUpperCase();
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Returns epoch milliseconds from the challenge's end Date. The -1 returned when there is no
     * challenge makes the view holder hide the time-left text.
     */
    @Override
    public long getEndDateOfChallenge() {
        ChallengeController weeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
        if (weeklyChallenge != null) {
            return weeklyChallenge.getEndTime().getTime();
        }
        return -1;
    }

    @Override
    public long getReward() {
        return reward;
    }

    /**
     * With facepile enabled the amount is never fetched, so getReward keeps returning 0.
     */
    public void setReward() {
        if (!shouldShowFacepile()) {
            registerSubscription(getCurrencySourceUseCase.execute(CurrencySource.WEEKLY_CHALLENGE_COMPLETED, reward -> this.updateReward(reward)));
        }
    }

    /**
     * The cell is refreshed after the field is set, so the view holder reads the new value through
     * getReward.
     */
    private void updateReward(Long reward) {
        this.reward = reward;
        updateCellSafe();
    }

    @Override
    public boolean isCurrencyEnabled() {
        return this.economyEnabled;
    }

    @Override
    public boolean shouldShowFacepile() {
        return weeklyChallengeConfig.isFacepileEnabled();
    }

    /**
     * Stays false until setTimeLeft has built a model. That only happens when the manager says the
     * gamelist cell should show and the challenge has a first goal.
     */
    @Override
    public boolean isTimeRemainingLow() {
        return this.timeLeft != null && this.timeLeft.isTimeRemainingLow();
    }

    /**
     * timeLeft is only ever assigned, never cleared. When any check fails, a model from an earlier
     * attach is kept.
     */
    protected void setTimeLeft() {
        boolean showCell = weeklyChallengeManager.shouldShowGamelistCell();

        if (showCell) {
            ChallengeController weeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
            if (weeklyChallenge != null) {
                // Only the first goal is used for the time-left model.
                ChallengeGoalController weeklyChallengeGoal = weeklyChallenge.getGoals().get(0);

                if (weeklyChallengeGoal != null) {
                    this.timeLeft = new WeeklyChallengeTimeLeftViewModel();
                    timeLeft.initWithModel(weeklyChallenge, weeklyChallengeGoal, R.color.gameslist_weekly_challenge_time_remaining_text_color);
                }
            }
        }
    }

    /**
     * In the view holder this check comes before the reward and time-left choices.
     */
    @Override
    public boolean shouldShowCloseButton() {
        return weeklyChallengeManager.shouldShowCloseButtonOnGamelistCell();
    }

    /**
     * With no interactor the click does nothing at all, and the challenge is not marked hidden.
     * The challenge is marked hidden before the interactor is notified, so the interactor already
     * sees it hidden.
     */
    @Override
    public void handleButtonOneClick() {
        WeeklyChallengeCarouselHeaderPresenter.Interactor interactor = getInteractor();
        if (interactor != null) {
            weeklyChallengeManager.markCurrentChallengeHidden();
            interactor.onWeeklyChallengeHeaderCloseClicked(this, adapter);
        }
    }

    /**
     * 0 tells the view holder to leave the layout's own reward image in place.
     */
    @Override
    public int getRewardImageResourceId() {
        return 0;
    }

    /**
     * Even with true, the value is shown only if the layout contains the reward value view.
     */
    @Override
    public boolean shouldShowRewardValue() {
        return true;
    }

    /**
     * Receives close clicks together with this presenter and the adapter it belongs to.
     */
    public interface Interactor {

        void onWeeklyChallengeHeaderCloseClicked(WeeklyChallengeCarouselHeaderPresenter cell, RecyclerViewAdapter recyclerViewAdapter);

    }

}
