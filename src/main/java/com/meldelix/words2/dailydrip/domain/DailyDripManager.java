/*
 * Grants a once-per-day coin reward and announces it with an inline notification. The constructor
 * registers for app events and loads the reward amount. A positive amount marks the drip ready and
 * calls requestGrant, which goes ahead only after init() and a SYNC_COMPLETED event.
 * checkDripEligibility refuses while a grant is in flight, compares the stored grant time with the
 * start of today, and otherwise asks the economy repository for the package, then credits the
 * coins and stores today's start. A granted drip is shown once the coin balance arrives; if it
 * cannot be shown yet, it stays pending and the next app event retries it.
 */
package com.meldelix.words2.dailydrip.domain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.network.WFNetworkException;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.data.WFEmptyPackageProductsException;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf2.free.R;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class DailyDripManager implements EventBus.IEventHandler
{
    /**
     * Set by init and cleared by deinit; both requestGrant and checkDripEligibility refuse to run
     * while it is false.
     */
    protected AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Becomes true on the first SYNC_COMPLETED and stays true, so no grant is requested before
     * that event.
     */
    protected AtomicBoolean eventSeen = new AtomicBoolean(false);

    private Context appContext;
    private CompositeSubscription subscriptions;
    private EconomyEOSConfig economyConfig;
    private EconomyRepository economyRepository;
    private InventoryRepository inventoryRepository;
    private InventoryManager inventoryManager;
    private ConfigManager configManager;
    private IUserCenter userCenter;
    private EventBus eventBus;
    private CurrencyTaxonomyHelper taxonomyHelper;
    private ExceptionLogger exceptionLogger;
    /**
     * Coins per daily grant as loaded from the currency source; it stays 0 until loaded, and 0
     * makes checkDripEligibility report false.
     */
    private long dripAmount;
    /**
     * The same subscription is also added to subscriptions, and this field keeps only the latest
     * one.
     */
    private Subscription inlineSubscription;

    /**
     * True once a positive amount is loaded or a notification was deferred; showNotification
     * consumes it, so each grant is shown once.
     */
    private boolean dripReady;
    /**
     * Set when a notification could not be shown; the next event then calls showInline instead of
     * reloading, and displayNotification shows the notification even if canShowInlineNotif is
     * false.
     */
    private boolean inlinePending;
    /**
     * Set inside the synchronized checkDripEligibility and cleared on the main thread by
     * onEligibilityChecked or onGrantFailed.
     */
    private boolean grantInProgress;

    @Inject
    public DailyDripManager(@Named("application_context") Context context,
                            EconomyRepository economyRepository,
                            EconomyEOSConfig economyConfig,
                            InventoryRepository inventoryRepository,
                            InventoryManager inventoryManager,
                            IUserCenter userCenter,
                            EventBus eventBus,
                            CurrencyTaxonomyHelper taxonomyHelper,
            ConfigManager configManager,
            ExceptionLogger exceptionLogger)
    {
        this.appContext = context;
        this.economyRepository = economyRepository;
        this.economyConfig = economyConfig;
        this.inventoryRepository = inventoryRepository;
        this.inventoryManager = inventoryManager;
        this.economyRepository = economyRepository;
        this.configManager = configManager;
        this.userCenter = userCenter;
        this.eventBus = eventBus;
        // These events retry the flow, plus SYNC_COMPLETED, which is deregistered after its first
        // delivery.
        this.eventBus.registerEvent(new Event.Type[]{
                Event.Type.APP_RESUMED, Event.Type.SYNC_COMPLETED,
                Event.Type.USER_LOGGED_IN,
                Event.Type.GAME_LIST_REFRESHED, Event.Type.CONNECTIVITY_RESTORED}, this);
        this.exceptionLogger = exceptionLogger;
        this.taxonomyHelper = taxonomyHelper;

        // Loading starts at construction, but requestGrant returns early until init and a sync
        // have happened; later events reload the amount to retry.
        loadDripAmount();
    }

    public void init()
    {
        initialized.set(true);
    }

    public void deinit()
    {
        initialized.set(false);
    }

    /**
     * Load the amount of the daily drip reward, as a non-zero amount
     * indicates that we can try to grant.
     */
    private void loadDripAmount()
    {
        // With the economy disabled nothing is subscribed, so the amount stays 0 and no grant or
        // notification follows.
        if (!economyConfig.isEconomyEnabled())
        {
            return;
        }

        // Each call adds a new subscription to the composite, and load failures are dropped.
        addSubscription(economyRepository.getCurrencySourceObservable(CurrencySource.DAILY_DRIP_SOURCE)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::onDripAmountLoaded, DailyDripManager::discardFailure));
    }

    private void onDripAmountLoaded(Long amount)
    {
        dripAmount = amount;

        // A zero or negative amount leaves dripReady alone and skips the grant, whereas an amount
        // of 50 sets dripReady and calls requestGrant.
        if (amount > 0)
        {
            dripReady = true;
            requestGrant();
        }
    }

    private void addSubscription(Subscription subscription)
    {
        // The composite is created on first use.
        if (subscriptions == null)
        {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * Determine if user is eligible for daily drip, and if so grant sku.
     * @return emits true once the grant is done, false if conditions aren't met, nothing if a
     * check is already running or the manager is not initialized.
     */
    private synchronized Observable<Boolean> checkDripEligibility()
    {
        // Because the method is synchronized and checks this flag, a concurrent caller gets an
        // empty result instead of sending a second grant request, and leaves the flag untouched.
        if(grantInProgress || !initialized.get())
        {
            return Observable.empty();
        }

        grantInProgress = true;

        // A zero amount still returns after the flag is set, so onEligibilityChecked receives
        // false and clears it.
        if(dripAmount == 0)
        {
            return Observable.just(false);
        }

        // Start of the current day in device time, in seconds; a stored grant time at or after it
        // counts as granted today.
        long dayTimestamp = DateUtils.getFirstSecondOfTodayinDeviceTimeInSeconds();

        boolean dripGrantedToday = economyRepository.getDailyDripTimestamp() >= dayTimestamp;
        // The config flag dailyDripSkipLocalChecks, false by default, sends the grant request even
        // when the stored time says today's drip was already granted.
        if (!configManager.getBoolean("dailyDripSkipLocalChecks", false) && dripGrantedToday)
        {
            // User has the drip, just return and don't update.
            return Observable.just(false);
        }
        else
        {
            String timeStampId = Long.toString(dayTimestamp);
            // The throttle id defaults to today's start as a decimal string, so it changes once
            // per day unless config overrides it.
            String throttleId = configManager.getString("dailyDripThrottleId", timeStampId);

            try {
                // A UserNotFoundException from getUserId becomes false rather than an error, while
                // failures of the grant observable go to onGrantFailed.
                return economyRepository.grantPackage("wwf2_coin_daily_drip", userCenter.getUserId(), throttleId)
                        .map(product -> onPackageGranted(dayTimestamp, product));
            } catch (UserNotFoundException e) {
                return Observable.just(false);
            }
        }
    }

    /**
     * Reward user with the package's coins and store last grant timestamp.
     * @param dayTimestamp today's timestamp to be stored
     */
    private Boolean onPackageGranted(long dayTimestamp, Product product)
    {
        // The coins credited come from the granted product's quantity, not from dripAmount.
        inventoryManager.grantPendingCoins(product.quantity());
        // Once today's start is stored, later checks on the same day return false unless local
        // checks are skipped.
        economyRepository.setDailyDripTimestamp(dayTimestamp);
        return true;
    }

    public void showInline()
    {
        // first() takes one balance value, so each call leads to at most one notification; the
        // balance is read on the executor and delivered on the main thread for the UI work.
        inlineSubscription = inventoryRepository.getCoinBalanceObservable()
                .first()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(mainThreadScheduler())
                .subscribe(this::showNotification, DailyDripManager::discardError);

        addSubscription(inlineSubscription);
    }

    /**
     * Initiate Daily Drip notification
     * @param coins current coin balance of the user
     */
    private void showNotification(Long coins)
    {
        Bitmap icon = BitmapFactory.decodeResource(
                appContext.getResources(),
                R.drawable.coins_daily_bonus);

        // Consuming dripReady here means repeated showInline calls show only one notification;
        // with dripAmount 50 and a balance of 300, the title is formatted with 50 and the
        // description with 300.
        if (dripReady)
        {
            dripReady = false;
            displayNotification(
                    icon,
                    appContext.getString(R.string.daily_drip_title, dripAmount),
                    appContext.getString(R.string.daily_drip_description, coins));
        }
    }

    /**
     * Construct the Words2InlineNotification which displays daily drip prompt.
     * @param icon Icon to display in prompt
     * @param title Title prompt
     * @param description Text to display in prompt
     */
    private void displayNotification(Bitmap icon, String title, String description)
    {
        // A pending notification bypasses canShowInlineNotif on the retry.
        if (Words2InlineNotification.canShowInlineNotif() || inlinePending)
        {
            inlinePending = false;

            Words2InlineNotification notif = Words2InlineNotification.makeInlineNotif(
                    Words2Application.getInstance().getCurrentActivity(),
                    null,
                    icon,
                    title,
                    description,
                    null,
                    null,
                    null);

            notif.setClickListener(this::onNotificationClicked);
            // Only the display is tracked, and dismissal does nothing.
            notif.setVisualListener(new Words2InlineNotification.VisualListener()
            {
                @Override
                public void onDisplayed(Words2InlineNotification notification)
                {
                    taxonomyHelper.trackDailyDripShow();
                }

                @Override
                public void onDismissed(Words2InlineNotification notification)
                {

                }
            });
            notif.hideXButton();
            notif.show();
        }
        else
        {
            // Deferring re-arms dripReady, which showNotification cleared, so the next showInline
            // from startDailyDripGrantFlow can display it.
            inlinePending = true;
            dripReady = true;
        }
    }

    private void onNotificationClicked(View view) {
        taxonomyHelper.trackDailyDripClick();
    }

    @Override
    public void onEventDispatched(Event event)
    {
        // SYNC_COMPLETED only opens the eventSeen gate and starts no flow, so the grant waits for
        // one of the other events.
        switch(event.getEventType())
        {
            case USER_LOGGED_IN:
            case APP_RESUMED:
            case CONNECTIVITY_RESTORED:
            case GAME_LIST_REFRESHED:
                startDailyDripGrantFlow();
                break;
            case SYNC_COMPLETED:
                eventBus.deregisterEvent(Event.Type.SYNC_COMPLETED, this);
                eventSeen.set(true);
                break;
        }
    }

    public void startDailyDripGrantFlow()
    {
        // A pending notification is retried without reloading or granting again; otherwise the
        // reload leads on to requestGrant.
        if(inlinePending)
        {
            showInline();
        }
        else
        {
            loadDripAmount();
        }
    }

    /**
     * Initiate check for user drip eligibility, once initialized and the
     * gating event has been seen.
     */
    private void requestGrant()
    {
        if (!initialized.get() || !eventSeen.get())
        {
            return;
        }

        // The check and the grant request run on the executor, and the results arrive on the main
        // thread, where the flag is cleared and the notification shown.
        addSubscription(checkDripEligibility()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(mainThreadScheduler())
                .subscribe(this::onEligibilityChecked, this::onGrantFailed));
    }

    private void onEligibilityChecked(Boolean granted)
    {
        // False covers an existing grant for today, a zero amount or a missing user, and none of
        // these shows anything.
        if (granted)
        {
            showInline();
        }

        // An empty result from a refused check never reaches this line, and that check never set
        // the flag.
        grantInProgress = false;
    }

    private void onGrantFailed(Throwable e)
    {
        // Without an HTTP response, the failure is reported with status 0 and a null message.
        int statusCode = 0;
        String errorMessage = null;
        if (e instanceof WFNetworkException)
        {
            Response response = ((WFNetworkException) e).getResponse();
            if (response != null)
            {
                errorMessage = responseMessage(response);
                statusCode = responseCode(response);
            }
        }

        // For empty package products, the exception is also logged and the message set here
        // replaces any message taken from a response.
        if (e instanceof WFEmptyPackageProductsException)
        {
            exceptionLogger.caughtException(e);
            errorMessage = "Empty Package Products";
        }

        // Clearing the flag lets the next event try the grant again.
        grantInProgress = false;
        taxonomyHelper.trackDailyDripGrantFailed(errorMessage, statusCode);
    }

    private static void discardFailure(Throwable t) {
        // Just a best effort failure.
    }

    private static void discardError(Throwable t) {
        // Just a best effort error.
    }

    // Main thread scheduler, or null while the rx.android SDK is disabled.
    public static Scheduler mainThreadScheduler()
    {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android"))
        {
            return null;
        }
        // The scheduler lookup is bracketed by startMeasure and stopMeasure under the rx.android
        // key.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }

    // Response code, or 0 while the retrofit2 SDK is disabled.
    public static int responseCode(Response response)
    {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Response;->code()I");
        if (!DexBridge.isSDKEnabled("retrofit2"))
        {
            return 0;
        }
        // The code() call is bracketed by startMeasure and stopMeasure under the retrofit2 key.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2", "Lretrofit2/Response;->code()I");
        int code = response.code();
        instance.stopMeasure("Lretrofit2/Response;->code()I");
        return code;
    }

    // Response message, or an empty object while the retrofit2 SDK is disabled.
    public static String responseMessage(Response response)
    {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Response;->message()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("retrofit2"))
        {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        // The message() call is bracketed by startMeasure and stopMeasure under the retrofit2 key.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2", "Lretrofit2/Response;->message()Ljava/lang/String;");
        String message = response.message();
        instance.stopMeasure("Lretrofit2/Response;->message()Ljava/lang/String;");
        return message;
    }
}
