package com.meldelix.wwf3.dailyloginbonus.domain;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf3.dailydrip.domain.DailyDripAutoPopFrequency;
import com.meldelix.wwf3.dailydrip.domain.W3DailyDripEOSConfig;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusConstants;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusRepository;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusCompletionDialogPresenterFactory;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusExtraDaysDialogNavigatorFactory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Singleton that keeps daily login bonus progress in step with the EOS calendars. It schedules
 * calendar rollover refreshes, runs reward claims and answers popup queries. It listens for app
 * background and resume events to stop and restart the refresh timer.
 */
@Singleton
public class DailyLoginBonusManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver {
    private static final String TAG = "DailyLoginBonusManager";

    // Instance dependencies
    private DailyLoginBonusEOSConfig eosConfig;
    private W3DailyDripEOSConfig dailyDripEOSConfig;
    private BadgeController badgeReward;
    private DailyLoginBonusRepository progressRepository;
    private Words2UserCenter userCenter;
    private EOSManager eosManager;
    private Gson gson;
    private ServerTimeProvider serverTimeProvider;
    private PopupManager popupManager;
    private boolean collectionTransitionPending;
    private String badgeImageName;
    private PublishRelay<Boolean> claimedStatusRelay; // emits the result of each reward collection flow
    private Words2Application app;
    private GrantableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory;
    private DailyLoginBonusCompletionDialogPresenterFactory completionDialogPresenterFactory;
    private InventoryManager inventoryManager;
    private DailyLoginBonusProductMapper productMapper;
    private EventBus eventBus;
    private BadgeRepository badgeRepository;
    private long userId;
    /**
     * Guards the one-time setup in initialize. It goes back to false only when the bonus is
     * disabled, so a later call can retry.
     */
    private AtomicBoolean initializing = new AtomicBoolean(false);

    // Countdown state
    private Subscription countdownSubscription;

    // Auto-pop frequency state (controls which EOS popup query variable to use)
    private DailyDripAutoPopFrequency popFrequency;
    private Subscription optimizationSubscription;
    private ExceptionLogger exceptionLogger;
    private DailyLoginBonusTaxonomyHelper taxonomyHelper;
    private DailyLoginBonusExtraDaysDialogNavigatorFactory extraDaysDialogNavigatorFactory;

    @Inject
    public DailyLoginBonusManager(PopupManager popupManager,
                                  DailyLoginBonusEOSConfig eosConfig,
                                  W3DailyDripEOSConfig dailyDripEOSConfig,
                                  DailyLoginBonusRepository progressRepository,
                                  Words2UserCenter userCenter,
                                  ServerTimeProvider serverTimeProvider,
                                  Words2Application app,
                                  GrantableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory,
                                  DailyLoginBonusCompletionDialogPresenterFactory completionDialogPresenterFactory,
                                  @Named("w3_autovalue_gson") Gson gson,
                                  BadgeRepository badgeRepository,
                                  DailyLoginBonusProductMapper productMapper,
                                  InventoryManager inventoryManager,
                                  EventBus eventBus,
                                  DailyLoginBonusTaxonomyHelper taxonomyHelper,
                                  DailyLoginBonusExtraDaysDialogNavigatorFactory extraDaysDialogNavigatorFactory,
                                  EOSManager eosManager,
                                  ExceptionLogger exceptionLogger) {
        this.popupManager = popupManager;
        this.eosConfig = eosConfig;
        this.dailyDripEOSConfig = dailyDripEOSConfig;
        this.progressRepository = progressRepository;
        this.userCenter = userCenter;
        this.gson = gson;
        this.serverTimeProvider = serverTimeProvider;
        this.claimedStatusRelay = PublishRelay.create();
        this.app = app;
        this.mysteryBoxNavigatorFactory = mysteryBoxNavigatorFactory;
        this.completionDialogPresenterFactory = completionDialogPresenterFactory;
        this.extraDaysDialogNavigatorFactory = extraDaysDialogNavigatorFactory;
        this.productMapper = productMapper;
        this.inventoryManager = inventoryManager;
        this.taxonomyHelper = taxonomyHelper;
        this.eventBus = eventBus;
        // Registered here so a refresh timer is never left running while the app is in the
        // background.
        this.eventBus.registerEvent(new Event.Type[]{Event.Type.APP_BACKGROUNDED, Event.Type.APP_RESUMED}, this);
        this.badgeRepository = badgeRepository;
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;

        // Every delivery of the calendar optimization calls initialize until setup has completed
        // once with the bonus enabled.
        subscribeToOptimizations();
    }

    private void subscribeToOptimizations() {
        optimizationSubscription = eosManager.getOptimizationObservable("wwf3_dailycalendar")
                .subscribe(this::onOptimizationChanged, exceptionLogger::caughtException);
    }

    private void onOptimizationChanged(Optimization optimization) {
        // Re-run the initialization whenever the calendar optimization is delivered
        initialize();
    }

    /**
     * Setup runs only on a call where the flag was false and the bonus is enabled. The user data
     * fetch runs on every call, even when setup was skipped or the bonus is disabled.
     */
    public synchronized void initialize() {
        if (initializing.compareAndSet(false, true)) {
            eosConfig.initialize();

            if (!eosConfig.isDailyLoginBonusEnabled()) {
                initializing.set(false);
                return;
            }

            updateBadgeImageName();
            popFrequency = computeAutoPopFrequency();

            // After the first enabled setup, later optimization deliveries no longer call
            // initialize. Only logout subscribes again.
            if (optimizationSubscription != null) {
                optimizationSubscription.unsubscribe();
            }
        }

        // Once the user data is loaded, the stored progress is applied and the next refresh is scheduled
        fetchUserData();
    }

    private void updateBadgeImageName() {
        DailyLoginBonusCalendarData activeCalendar = getActiveCalendar();
        if (activeCalendar != null) {
            List<DailyLoginBonusCalendarDayData> days = activeCalendar.daysData();
            // Walks backwards, so the last badge day in the calendar gives the image name. If no
            // day is a badge, the previous name stays.
            for (int i = days.size() - 1; i >= 0; i--) {
                DailyLoginBonusCalendarDayData dayData = days.get(i);
                if (dayData.isBadge()) {
                    badgeImageName = dayData.imageName();
                    return;
                }
            }
        }
    }

    private void fetchUserData() {
        // On error nothing is applied and no refresh is scheduled.
        userCenter.getCurrentUserData(new AppModelCallback<UserData>() {
            @Override
            public void onComplete(UserData returned) {
                applyUserDataProgress();
            }

            @Override
            public void onError(AppModelErrorCode code, String message) {
            }
        });
    }

    private void applyUserDataProgress() {
        try {
            // Load the stored progress from the user data, or start from empty progress
            DailyLoginBonusProgressData tempProgressData;
            boolean hadPrevData;
            String dlbJson = userCenter.getUserDataObject("daily_calendar");
            if (!TextUtils.isEmpty(dlbJson)) {
                tempProgressData = gson.fromJson(dlbJson, DailyLoginBonusProgressData.class);
                hadPrevData = true;
            } else {
                tempProgressData = DailyLoginBonusProgressData.builder().build();
                hadPrevData = false;
            }

            // Grab a copy of the previous progress data before we overwrite it
            DailyLoginBonusProgressData previousProgressData = progressRepository.getProgressData();
            // getActiveCalendar reads the repository, so the loaded progress must be stored before
            // the check below.
            progressRepository.setProgressData(tempProgressData);

            // If the stored progress doesn't point at a running calendar, move to the current one and track the reset
            if (getActiveCalendar() == null) {
                resetProgressToActiveCalendar();

                DailyLoginBonusProgressData localProgressData = progressRepository.getProgressData();

                // Reports three values: the progress held in memory before the load, the progress
                // read from user data, and the calendar chosen by the reset. That calendar ID is
                // empty when no calendar is running.
                taxonomyHelper.trackLocalReset(
                	hadPrevData,
					previousProgressData.calendarId(),
					previousProgressData.day(),
					tempProgressData.calendarId(),
					tempProgressData.day(),
					localProgressData.calendarId());
            }

            // Schedule the next refresh
            scheduleNextRefresh();
        } catch (UserNotFoundException e) {
            // Any failure is only logged. Progress stored before the failure stays in the
            // repository, and no refresh is scheduled.
            Log.w(TAG, "User not found while updating DLB progress from UserData: " + e.getMessage());
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "JSON parsing error while updating DLB progress from UserData: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "General exception while updating DLB progress from UserData: " + e.getMessage());
        }
    }

    // Countdown

    private void scheduleNextRefresh() {
        // Remove any prior schedule
        cancelScheduledRefresh();

        // Time until the active calendar ends, plus some padding; zero when no calendar is active
        DailyLoginBonusCalendarData activeCalendar = getActiveCalendar();
        // Example: the calendar ends in 10 minutes, so 600000 + 3000 = 603000 ms. The 3 s padding
        // makes the timer fire just after the inclusive end time.
        long timeToRefreshMs = (activeCalendar != null) ? (activeCalendar.endDate().getMillis() - serverTimeProvider.getClientServerAdjustedTime() + 3000) : 0;
        if (timeToRefreshMs <= 0) {
            // Covers no active calendar and an end time already past, so the state is polled every
            // 60 s until a calendar is running.
            timeToRefreshMs = TimeUnit.SECONDS.toMillis(60); // Refresh in 60s
        }

        // Refresh calendar state after the remaining time in this calendar passes so the user can roll over to the next one
        countdownSubscription = Observable
                .timer(timeToRefreshMs, TimeUnit.MILLISECONDS)
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRefreshTimer);
    }

    private void onRefreshTimer(Long f) {
        refreshCalendarState();
    }

    private void cancelScheduledRefresh() {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            countdownSubscription = null;
        }
    }

    /**
     * Progress is reset only once the stored calendar is no longer running. The refresh always
     * reschedules itself, so it keeps running until the app is backgrounded.
     */
    private void refreshCalendarState() {
        if (getActiveCalendar() == null) {
            resetProgressToActiveCalendar();
        }

        scheduleNextRefresh();
    }

    // Public calendar state

    /**
     * Inspect EOS data & current results to determine if the Daily Login Bonus system should be live yet
     */
    public boolean canShowDLB() {
        return eosConfig.isDailyLoginBonusEnabled() && getActiveCalendar() != null;
    }

    /**
     * Return an observable that will emit a boolean value whenever a day of the calendar is claimed.
     */
    public Observable<Boolean> getClaimedStatusObservable() {
        return claimedStatusRelay.asObservable();
    }

    /**
     * Start the reward collection process.
     * <p>
     * Determines which reward the active day gives and either opens the matching mystery box
     * or brings up the completion dialog for the badge.
     */
    public void startRewardCollectionFlow() {
        // Nothing to collect without an active calendar
        DailyLoginBonusCalendarData activeCalendar = getActiveCalendar();
        if (activeCalendar == null) {
            return;
        }
        int activeDay = getActiveDayIndex();

        // Grab the active day in the calendar.
        List<DailyLoginBonusCalendarDayData> days = activeCalendar.daysData();
        // Days are numbered from 1, so activeDay must lie between 1 and the number of days. Any
        // other value makes get() throw.
        DailyLoginBonusCalendarDayData activeDayData = days.get(activeDay - 1);

        // Ensure that the active day equals the retrieved day.
        if (activeDayData.day() != activeDay) {
            Log.e(TAG, "Retrieved day index " + activeDayData.day() + " does not match desired day index "
                    + activeDay);
            return;
        }

        // Handle the given reward type for the active day.
        String rewardType;
        // A badge day uses the badge flow whatever its rewardType says.
        if (activeDayData.isBadge()) {
            rewardType = "badge";
        } else {
            rewardType = activeDayData.rewardType();
        }

        // Only run the flow if there is an activity that isn't finishing
        Words2UXBaseActivity currentActivity = app.getCurrentActivity();
        // Any reward type other than package, coin_product or badge does nothing.
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }

        // Package rewards open the matching mystery box.
        if (rewardType.equals("package")) {
            MysteryBoxType boxType = MysteryBoxType.fromIdentifier(activeDayData.id());
            GrantableMysteryBoxNavigatorData navData = GrantableMysteryBoxNavigatorData.builder()
                    .isDailyLoginBonus(true)
                    .mysteryBoxType(boxType)
                    .build();
            mysteryBoxNavigatorFactory.create(currentActivity).execute(navData);
        } else if (rewardType.equals("coin_product")) {
            // Handle coin case. Use default box type
            GrantableMysteryBoxNavigatorData navData = GrantableMysteryBoxNavigatorData.builder()
                    .isDailyLoginBonus(true)
                    .mysteryBoxType(MysteryBoxType.DEFAULT)
                    .build();
            mysteryBoxNavigatorFactory.create(currentActivity).execute(navData);
        } else if (rewardType.equals("badge")) {
            // Only the badge dialog is posted to the UI thread. The mystery box navigators run on
            // the calling thread.
            UIUtils.runOnUIThread(() -> showCompletionDialog(currentActivity));
        }
    }

    private void showCompletionDialog(Words2UXBaseActivity currentActivity) {
        completionDialogPresenterFactory.create().show(currentActivity);
    }

    public BadgeController getBadgeReward() {
        return badgeReward;
    }

    public String getBadgeImageName() {
        return badgeImageName;
    }

    /**
     * Complete the reward collection process
     */
    public void endRewardCollectionFlow(final boolean result) {
        // A successful claim marks the collection transition to be played.
        if (result) {
            collectionTransitionPending = true;
        }

        // On the last official day of a calendar with bonus days, show the extra days dialog before notifying.
        if (isLastOfficialDayActive()) {
            UIUtils.runOnUIThread(() -> showExtraDaysDialog(result));
        } else {
            claimedStatusRelay.call(result);
        }
    }

    private void showExtraDaysDialog(boolean result) {
        extraDaysDialogNavigatorFactory.create(app.getCurrentActivity())
                .setOnNavigationCompleteRunnable(() -> notifyClaimStatus(result))
                .execute(null);
    }

    private void notifyClaimStatus(boolean result) {
        claimedStatusRelay.call(result);
    }

    /**
     * True only when the active calendar has bonus days and the active day equals its last
     * official day.
     */
    private boolean isLastOfficialDayActive() {
        DailyLoginBonusCalendarData activeCalendar = getActiveCalendar();
        boolean officialLast = false;
        if (activeCalendar != null) {
            boolean hasBonusDays = activeCalendar.hasBonusDays();
            boolean isActiveDay = getActiveDayIndex() == activeCalendar.lastOfficialDay();
            officialLast = hasBonusDays && isActiveDay;
        }

        return officialLast;
    }

    /**
     * Query to see if we should play the collection transition now. Once it has been played,
     * signal this via {@link #setCollectionTransitionPlayed()}
     *
     * @return true if the collection transition needs to be played, false otherwise.
     */
    public boolean shouldPlayCollectionTransition() {
        // Set only by a successful claim and cleared only by setCollectionTransitionPlayed. A
        // failed claim leaves any earlier pending value unchanged.
        return collectionTransitionPending;
    }

    public void setCollectionTransitionPlayed() {
        collectionTransitionPending = false;
    }

    /**
     * Returns an observable of products for redemption and an error if the redemption fails
     */
    public Observable<Product> redeemReward() {
        // Empty result for when nothing can be redeemed
        List<Product> noProducts = new ArrayList<>();
        // When a check fails, subscribers get onCompleted with no products, not an error.
        Observable<Product> empty = Observable.from(noProducts);

        if (!canCollectNow()) {
            return empty;
        }

        // Grab the active calendar
        DailyLoginBonusCalendarData activeCalendar = getActiveCalendar();
        if (activeCalendar == null) {
            return empty;
        }

        // Grab the active game day
        int activeCollectionDay = getActiveDayIndex();
        if (activeCollectionDay > activeCalendar.daysData().size()) {
            return empty;
        }

        // The calendar, day and timestamp are captured before the request. The saved progress then
        // matches what was sent, even if time moves on. The timestamp is in seconds.
        final String calendarId = activeCalendar.calendarId();
        final long timestamp = serverTimeProvider.getClientServerAdjustedTimeInSeconds();

        // Request the reward grant from the server, grant the returned products and save the progress once complete.
        DailyLoginBonusGrantRequest request = DailyLoginBonusGrantRequest.builder()
                .calendarId(calendarId)
                .day(activeCollectionDay)
                .timestamp(timestamp)
                .build();
		
        // Each product is granted into the inventory as it is emitted. Progress is saved only on
        // completion, so after an error the day stays unclaimed, though products emitted before
        // the error are already granted.
        return progressRepository
                .grantDailyLoginBonusReward(request)
                .flatMap(this::processGrantResponse)
                .compose(productTransformer())
                .doOnError(DailyLoginBonusManager::logRedeemError)
                .doOnCompleted(() -> saveRedeemedProgress(calendarId, activeCollectionDay, timestamp));
    }

    /**
     * Side effect: every badge in the response is created and granted to the user. badgeReward
     * ends up holding the last one.
     */
    private Observable<Product> processGrantResponse(DailyLoginBonusGrantResponse grantResponse) {
        // Check if the response contains a badge.
        List<DailyLoginBonusGrantResponseProductsGranted>  productsGranted =
                grantResponse.data().coinProductsGranted();
        for (DailyLoginBonusGrantResponseProductsGranted product : productsGranted) {
            // If the response contains a badge, grant it to the user.
            if (product.badgeGranted() != null) {
                // Retrieve and store a reference to the granted badge.
                badgeReward = badgeRepository.createBadge(product.badgeGranted());

                // Grant the reward to the user.
                try {
                    userId = userCenter.getUser().getUserId();
                    badgeRepository.grantBadgeToUser(userId, badgeReward.id());
                } catch (UserNotFoundException e) {
                    Log.i(TAG, "No user");
                }
            }
        }

        return Observable.from(productMapper.map(grantResponse));
    }

    private static void logRedeemError(Throwable throwable) {
        Log.w(TAG, "problem with attempting to redeem: " + throwable.getMessage());
    }

    private void saveRedeemedProgress(String calendarId, int day, long timestamp) {
        final DailyLoginBonusProgressData freshProgressData = DailyLoginBonusProgressData.builder()
                .calendarId(calendarId)
                .day(day)
                .timestamp(timestamp)
                .build();
        progressRepository.setProgressData(freshProgressData);
        // Zeroing the streak affects the next computeAutoPopFrequency call, which happens on
        // initialize or the next popup showing.
        progressRepository.setUnclaimedStreak(0);
    }

    private Observable.Transformer<Product, Product> productTransformer() {
        return this::applyProductSideEffects;
    }

    private Observable applyProductSideEffects(Observable<Product> observable) {
        return observable.doOnNext(this::grantProduct);
    }

    private void grantProduct(Product product) {
        String grantableKey = product.productIdentifier();

        // These bonus coin products are granted into the inventory as regular coins.
        if (product.productIdentifier().equals(InventoryItemType.DAILY_LOGIN_BONUS_COIN.getKey()) ||
                product.productIdentifier().equals(InventoryItemType.MYSTERY_BOX_COIN.getKey())) {
            grantableKey = InventoryItemType.COIN.getKey();
        }
        inventoryManager.grantInventoryItem(grantableKey, product.quantity());
    }

    // PopupManager.IPopupReceiver

    /**
     * While the DLB can be shown, counts another unclaimed showing and switches the auto-pop frequency
     * when the unclaimed streak moves it into another threshold.
     */
    @Override
    public void onShowPopup(String eosVariable, Context context) {
        // Each showing while the bonus can be shown adds one to the unclaimed streak. The shown
        // event is dispatched even when it cannot be shown.
        if (canShowDLB()) {
            int unclaimedStreak = progressRepository.getUnclaimedStreak();
            progressRepository.setUnclaimedStreak(unclaimedStreak + 1);

            DailyDripAutoPopFrequency prevFrequency = popFrequency;
            DailyDripAutoPopFrequency newFrequency = computeAutoPopFrequency();

            if (newFrequency != prevFrequency) {
                // Relies on popFrequency having been set by initialize. Only the old query is
                // deregistered here.
                popupManager.deregisterPopUpQuery(prevFrequency.getEosVariableName());
                popFrequency = newFrequency;
            }
        }

        eventBus.dispatchEvent(new Event(Event.Type.DAILY_LOGIN_BONUS_POPUP_SHOWN));
    }

    /**
     * The DLB pops only for the EOS variable of the current auto-pop frequency, while a calendar
     * is active and a reward can be collected.
     */
    @Override
    public PopupManager.QueryState onQuery(String eosVariable, boolean force) {
        // Relies on popFrequency having been set by initialize. Queries for any other frequency's
        // variable are rejected.
        if (!TextUtils.equals(eosVariable, popFrequency.getEosVariableName())) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }

        if (!canShowDLB()) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }

        if (!canCollectNow()) {
            return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
        }

        return PopupManager.QueryState.WANT_TO_SHOW;
    }

    /**
     * Returns the auto-pop frequency for the Daily Drip, which depends on how long the
     * user has left the reward unclaimed
     */
    private DailyDripAutoPopFrequency computeAutoPopFrequency() {
        // Thresholds are inclusive. Example: weekly threshold 3 and monthly 10 give DAILY for a
        // streak of 0–3, WEEKLY for 4–10 and MONTHLY for 11 or more.
        if (progressRepository.getUnclaimedStreak() <= dailyDripEOSConfig.getWeeklyThreshold()) {
            return DailyDripAutoPopFrequency.DAILY;
        } else if (progressRepository.getUnclaimedStreak() <= dailyDripEOSConfig.getMonthlyThreshold()) {
            return DailyDripAutoPopFrequency.WEEKLY;
        } else {
            return DailyDripAutoPopFrequency.MONTHLY;
        }
    }

    // Local calendar status

    /*
        The stored day, advanced by one once the next collection window is open
     */
    public int getActiveDayIndex() {
        int activeDay = progressRepository.getProgressData().day();
        // Example: stored day 2 gives 2 until the next window opens, then 3.
        return isCollectionWindowOpen() ? (activeDay + 1) : activeDay;
    }

    /**
     * Determine if the next eligible collection time has passed.
     *
     * @return True if now is past the next eligible collection time.
     */
    private boolean isCollectionWindowOpen() {
        // Strictly after. At exactly the eligible time the window is still closed.
        return (new DateTime(serverTimeProvider.getClientServerAdjustedTime())).compareTo(getNextEligibleCollectionTime()) > 0;
    }

    /**
     * If the collection window is open and the active day is within the active calendar, we can collect right now
     */
    public boolean canCollectNow() {
        if (!isCollectionWindowOpen()) {
            return false;
        }

        DailyLoginBonusCalendarData calendar = getActiveCalendar();
        if (calendar == null) {
            return false;
        }

        // Allows every day up to the last one in daysData, bonus days included.
        return getActiveDayIndex() <= calendar.daysData().size();
    }

    // True once the final day of the active calendar has been reached and can no longer be collected.
    public boolean isActiveCalendarComplete() {
        DailyLoginBonusCalendarData calendar = getActiveCalendar();

        if (calendar == null) {
            return false;
        }

        // The calendar must have at least one day. The final day is taken as the last element of
        // daysData.
        DailyLoginBonusCalendarDayData finalDay = calendar.daysData().get(calendar.daysData().size() - 1);
        int currentCalendarDay = getActiveDayIndex();

        // Verify that the active day index is at least the final day in the evaluated calendar.
        if (currentCalendarDay < finalDay.day()) {
            return false;
        }

        // Return true only when we can *not* collect on the final day of the calendar.
        return !canCollectNow() || currentCalendarDay != finalDay.day();
    }

    public DateTime getNextEligibleCollectionTime() {
        final long lastCollectedTime = progressRepository.getProgressData().timestamp();

        // The stored timestamp is in seconds, so it is scaled to milliseconds.
        DateTime freshTime = new DateTime(lastCollectedTime * 1000L);
        if (progressRepository.getIsUsingDebugInterval()) {
            // Debug interval: the next collection opens 15 seconds after the last one.
            return freshTime.plusSeconds(15);
        } else {
            // The next midnight in DailyLoginBonusConstants.pacificZone after the last claim.
            // Example: a claim at 23:30 there opens the window at 00:00, 30 minutes later.
            return freshTime.withZone(DailyLoginBonusConstants.pacificZone).plusDays(1).withTimeAtStartOfDay();
        }
    }

    public boolean isEligibleToSeeIntroAnim(boolean markAsSeen) {
        if (!canShowDLB()) {
            return false;
        }

        DailyLoginBonusCalendarData calendar = getActiveCalendar();

        // The calendar cannot be null here because canShowDLB checked it. The stored intro
        // calendar ID must not be null.
        boolean neverSeenForCalendar = !progressRepository.getIntroAnimSeenForCalendar().equals(calendar.calendarId());
        // Stored day 0 means nothing has been claimed on this calendar yet.
        boolean isStartDay = progressRepository.getProgressData().day() == 0;

        boolean neverSeenIntroAnim = neverSeenForCalendar && isStartDay;

        if (neverSeenIntroAnim) {
            if (markAsSeen) {
                progressRepository.setIntroAnimSeenForCalendar(calendar.calendarId());
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Return the daily login bonus calendar of the user's progress.
     * Null if there is no stored calendar ID, or the calendar is unknown or not running at the current time
     */
    public DailyLoginBonusCalendarData getActiveCalendar() {
        // Returns the first calendar with a matching ID, and only while now lies within its start
        // and end, both inclusive.
        String activeCalendarId = progressRepository.getProgressData().calendarId();

        if (TextUtils.isEmpty(activeCalendarId)) {
            // User does not have a active calendar ID, abort.
            return null;
        }

        DailyLoginBonusCalendarData desiredCalendar = null;
        List<DailyLoginBonusCalendarData> calendars = eosConfig.getCalendars();
        if (calendars != null) {
            for (DailyLoginBonusCalendarData calendarData : calendars) {
                // Find the calendar with the user's active calendar ID.
                if (calendarData.calendarId().equals(activeCalendarId)) {
                    desiredCalendar = calendarData;
                    break;
                }
            }
        }

        // Checks to see if an active calendar has been found for the given activeCalendarId.
        if (desiredCalendar != null) {
            DateTime currentTime = new DateTime(serverTimeProvider.getClientServerAdjustedTime());
            // Determine if the current time falls within the acceptable range given by the active calendar.
            if (currentTime.compareTo(desiredCalendar.startDate()) >= 0 && currentTime.compareTo(desiredCalendar.endDate()) <= 0) {
                return desiredCalendar;
            }
        }
        return null;
    }

    // Starts fresh progress on the calendar running at the current time, or on none if no calendar is running
    private void resetProgressToActiveCalendar() {
        // The first running calendar in config order wins. When none is running, the stored ID
        // becomes empty and getActiveCalendar returns null.
        DateTime freshTime = new DateTime(serverTimeProvider.getClientServerAdjustedTime());
        DailyLoginBonusCalendarData activeCalendarData = null;
        List<DailyLoginBonusCalendarData> calendars = eosConfig.getCalendars();
        if (calendars != null) {
            for (DailyLoginBonusCalendarData calendar : calendars) {
                if ((freshTime.compareTo(calendar.startDate()) >= 0) && (freshTime.compareTo(calendar.endDate()) <= 0)) {
                    activeCalendarData = calendar;
                    break;
                }
            }
        }

        // If a new calendar is active, report the reset to taxonomy.
        if (activeCalendarData != null) {
            taxonomyHelper.trackCreatedNewCalendar(
				activeCalendarData.calendarId(), activeCalendarData.daysData().size());
        }

        String activeCalendarId = (activeCalendarData == null) ? "" : activeCalendarData.calendarId();
        // Any switch of calendar also zeroes the unclaimed streak. Only the calendar ID is set on
        // the new progress.
        progressRepository.setUnclaimedStreak(0);
        progressRepository.setProgressData(DailyLoginBonusProgressData.builder().calendarId(activeCalendarId).build());

    }

    // Event handling

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            // Rescheduling on resume recomputes the delay from the current server time.
            case APP_RESUMED:
                scheduleNextRefresh();
                break;
            case APP_BACKGROUNDED:
                cancelScheduledRefresh();
                break;
        }
    }

    /**
     * Log the user out of DLB features.
     */
    public void logout() {
        // initializing stays true, so later optimization deliveries only reload user data and skip
        // the EOS setup.
        cancelScheduledRefresh();
        progressRepository.logout();

        if (optimizationSubscription != null) {
            optimizationSubscription.unsubscribe();
        }

        subscribeToOptimizations();
    }

    // Countdown heartbeat

    private Observable<Long> countdownRemaining(final long targetTime) {
        // The value is in milliseconds, clamped so a target already passed yields 0.
        long seconds = Math.max(0, targetTime - serverTimeProvider.getClientServerAdjustedTime());
        return Observable.just(seconds);
    }

    /**
     * Returns an Observable emitting the milliseconds left until a target server time, repeated on a timer
     * until that time is reached.
     *
     * @param targetTime The server time in milliseconds to count down to
     */
    public Observable<Long> createCountdownHeartbeat(final long targetTime) {
        // defer recomputes the remaining time on each repetition. repeatWhen resubscribes after
        // every tick delay.
        return Observable
                .defer(() -> countdownRemaining(targetTime))
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .repeatWhen(o -> repeatCountdown(targetTime, o));
    }

    private Observable repeatCountdown(long targetTime, Observable o) {
        return o.flatMap((Func1<Void, Observable>) aVoid -> nextCountdownTick(targetTime, aVoid));
    }

    private Observable nextCountdownTick(long targetTime, Void aVoid) {
        long deltaSeconds = 1;
        long remainingMs = targetTime - serverTimeProvider.getClientServerAdjustedTime();
        // Under an hour left, it ticks every second. Example: 3 hours left gives a 60 s tick.
        if (remainingMs >= TimeUnit.HOURS.toMillis(1)) {
            // Tick every minute within a day of the target, every hour beyond that
            if (remainingMs < TimeUnit.HOURS.toMillis(24)) {
                deltaSeconds = 60;
            } else {
                deltaSeconds = 60 * 60;
            }
        }

        if (remainingMs > 0) {
            return Observable.timer(deltaSeconds, TimeUnit.SECONDS);
        } else {
            // Stop repeating.
            return null;
        }
    }

    // Debug

    public void debugResetActiveDay() {
        // Also reports a new calendar to taxonomy and zeroes the unclaimed streak, like any reset.
        resetProgressToActiveCalendar();
    }

    /**
     * Claim button appearance as configured in EOS.
     */
    public boolean isClaimButtonVisible() {
        return eosConfig.isClaimStateVisible();
    }

    public boolean isClaimButtonFilled() {
        return eosConfig.isClaimStateFilled();
    }

    @Override
    public boolean isShowingPopup() {
        // Always false. Showing is not tracked here.
        return false;
    }

    @Override
    public boolean isPopupImmediate() {
        // Always false.
        return false;
    }
}
