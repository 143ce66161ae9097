/*
 * Presents one day tile of the login-bonus calendar inside a recycler list. The constructor takes
 * a snapshot of the day's data, the coin-cap status and the day's position in the active calendar,
 * then derives a display state from the manager's active day index and whether collection is still
 * open. The view holder reads everything through the getters. onClick either starts the collect
 * flow and records the claim, or records a tap on a tile that cannot be collected. The state is
 * computed only during construction, so a presenter shows the manager as it was when the presenter
 * was built.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusDayState;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusCalendarDayData;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.dailyloginbonus.domain.StartDailyLoginBonusFlowUseCase;

import javax.inject.Inject;

@AutoFactory
public class DailyLoginBonusRewardItemPresenter extends RecyclerViewPresenter
        implements DailyLoginBonusRewardItemViewHolder.Presenter {

    private DailyLoginBonusManager manager;

    private DailyLoginBonusDayState state;

    private String rewardId;

    /**
     * Starts false and is set in the constructor; after the view reports that the transition ran,
     * it goes back to false.
     */
    private boolean shouldAnimate = false;

    private boolean isLastDay;

    private int dayIndex;

    private boolean isMilestone;

    private boolean isBadge;

    /**
     * Read once at construction, so a claim is reported with the coin-cap status from when the
     * tile was built, not from when it was tapped.
     */
    private boolean atCoinCap;

    /**
     * Set when this day is the calendar's last official day; days beyond that are bonus days.
     */
    private boolean isFinalMilestone;

    private boolean isBonusDay;

    private String imageName;

    private StartDailyLoginBonusFlowUseCase startFlowUseCase;

    private ImageLoaderManager imageLoader;

    private DailyLoginBonusTaxonomyHelper taxonomyHelper;

    private Words2InstallTracker installTracker;

    @Inject
    public DailyLoginBonusRewardItemPresenter(DailyLoginBonusCalendarDayData data,
                                              @Provided DailyLoginBonusManager manager,
                                              @Provided StartDailyLoginBonusFlowUseCase startFlowUseCase,
                                              @Provided ImageLoaderManager imageLoader,
                                              @Provided EconomyManager economyManager,
                                              @Provided DailyLoginBonusTaxonomyHelper taxonomyHelper,
                                              @Provided Words2InstallTracker installTracker) {
        super(DailyLoginBonusRewardItemViewHolder.class);
        this.manager = manager;
        this.dayIndex = data.day();
        this.isMilestone = data.isMilestone();
        this.isBadge = data.isBadge();
        this.imageName = data.imageName();
        this.rewardId = data.id();
        this.atCoinCap = economyManager.isAtCoinCap();
        DailyLoginBonusCalendarData activeCalendar = manager.getActiveCalendar();
        // Day numbers start at 1, as getIsFirstDay shows. With lastOfficialDay 7 and eight days of
        // data, day 7 is the final milestone, day 8 is a bonus day and also the last day. With no
        // active calendar, all three flags are false.
        this.isFinalMilestone = activeCalendar != null && dayIndex == activeCalendar.lastOfficialDay();
        this.isBonusDay = activeCalendar != null && dayIndex > activeCalendar.lastOfficialDay();
        this.isLastDay = activeCalendar != null && dayIndex == activeCalendar.daysData().size();
        int activeDayIndex = manager.getActiveDayIndex();
        // Only the days next to the active one animate into their new state
        this.shouldAnimate = manager.shouldPlayCollectionTransition()
                && dayIndex >= activeDayIndex - 1 && dayIndex <= activeDayIndex + 1;
        updateState();
        this.startFlowUseCase = startFlowUseCase;
        this.imageLoader = imageLoader;
        this.taxonomyHelper = taxonomyHelper;
        this.installTracker = installTracker;
    }

    private void updateState() {
        this.state = computeState();
    }

    /**
     * The check for the day before the active one must come before the "< active" branch, or it
     * would never match. With active day 5 and nothing left to collect, days up to 4 are
     * COLLECTED, 5 is JUST_COLLECTED, 6 is NEXT_AVAILABLE and 7 or later is NEXT_UNAVAILABLE. If
     * collection is still open, day 4 is JUST_COLLECTED, 5 is TODAY_AVAILABLE and 6 is
     * NEXT_UNAVAILABLE.
     */
    private DailyLoginBonusDayState computeState() {
        int activeDayIndex = this.manager.getActiveDayIndex();

        boolean hasClaimedForCurrentDay = !this.manager.canCollectNow();

        if (this.dayIndex == activeDayIndex - 1) {
            return hasClaimedForCurrentDay ? DailyLoginBonusDayState.COLLECTED : DailyLoginBonusDayState.JUST_COLLECTED;
        } else if (this.dayIndex < activeDayIndex) {
            return DailyLoginBonusDayState.COLLECTED;
        } else if (this.dayIndex == activeDayIndex) {
            return hasClaimedForCurrentDay ? DailyLoginBonusDayState.JUST_COLLECTED : DailyLoginBonusDayState.TODAY_AVAILABLE;
        } else if (this.dayIndex == activeDayIndex + 1) {
            return hasClaimedForCurrentDay ? DailyLoginBonusDayState.NEXT_AVAILABLE : DailyLoginBonusDayState.NEXT_UNAVAILABLE;
        } else {
            return DailyLoginBonusDayState.NEXT_UNAVAILABLE;
        }
    }

    @Override
    public int getDayIndex() {
        return this.dayIndex;
    }

    @Override
    public boolean getIsFirstDay() {
        return this.dayIndex == 1;
    }

    @Override
    public boolean getIsLastDay() {
        return this.isLastDay;
    }

    @Override
    public boolean getIsMilestone() {
        return this.isMilestone;
    }

    @Override
    public boolean getIsBadge() {
        return this.isBadge;
    }

    @Override
    public String getRewardId() {
        return this.rewardId;
    }

    @Override
    public boolean getIsBonusDay() {
        return this.isBonusDay;
    }

    @Override
    public String getImageName() {
        return this.imageName;
    }

    @Override
    public DailyLoginBonusDayState getState() {
        return this.state;
    }

    @Override
    public boolean shouldAnimateIntoCurrentState() {
        return this.shouldAnimate;
    }

    @Override
    public void setHasAnimatedIntoCurrentState() {
        // Clearing the flag makes later reads return false, so this presenter does not ask for the
        // transition again.
        this.shouldAnimate = false;
    }

    /**
     * With no active calendar the tap is ignored completely and no analytics event is sent.
     */
    @Override
    public void onClick() {
        DailyLoginBonusCalendarData activeCalendar = this.manager.getActiveCalendar();

        if (activeCalendar == null) {
            return;
        }

        if (state == DailyLoginBonusDayState.TODAY_AVAILABLE) {
            // The flow's subscription is handed to the base presenter through
            // registerSubscription. The tracking calls that follow run right away and do not wait
            // for the flow to finish.
            registerSubscription(this.startFlowUseCase.execute(null));
            this.taxonomyHelper.trackCollectedClient(activeCalendar.calendarId(), activeCalendar.daysData().size(),
                    this.dayIndex, this.rewardId, this.atCoinCap);
            this.installTracker.trackDLBClaim();

            // Both checks are independent, so a day that is both the final milestone and the last
            // day sends both events.
            if (isFinalMilestone) {
                this.taxonomyHelper.trackCompletedFinalMilestone(activeCalendar.calendarId(), activeCalendar.daysData().size(),
                        this.dayIndex, this.rewardId);
            }
            if (isLastDay) {
                this.taxonomyHelper.trackCompletedAllBonus(activeCalendar.calendarId(), activeCalendar.daysData().size(),
                        this.dayIndex, this.rewardId);
            }
        } else {
            // Sends the active day index along with the tapped day, so the event shows how far the
            // tapped tile is from today.
            this.taxonomyHelper.trackTappedNonCollectable(activeCalendar.calendarId(), activeCalendar.daysData().size(),
                    this.manager.getActiveDayIndex(), this.dayIndex, this.rewardId);
        }
    }

    @Override
    public ImageLoaderManager getImageLoader() {
        return this.imageLoader;
    }

    @Override
    public boolean isClaimButtonFilled() {
        // Asks the manager on each call, unlike the day state, which is fixed when the presenter
        // is built.
        return this.manager.isClaimButtonFilled();
    }

    @Override
    public boolean isClaimButtonVisible() {
        return this.manager.isClaimButtonVisible();
    }

}
