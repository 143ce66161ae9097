/*
 * Tracks the active challenge of one ChallengeType and runs how it is shown in the game: inline
 * notifications for goals and a reward dialog when the challenge is completed. Once initialize
 * passes the config checks, it subscribes to the repository's active-challenge stream. Each
 * ChallengeController from that stream becomes the subclass's typed controller through
 * createTypedChallengeController and goes to onChallengeUpdated, which moves NEW to IN_PROGRESS,
 * shows the reward dialog for NEWLY_COMPLETED and republishes through updatedChallengeRelay.
 * Notifications and the reward dialog that arrive while canShowUI is false wait in
 * pendingInlineNotifications and pendingRewardDialogData. A second subscription shows them once
 * the interstitial state reports that nothing is showing. onLogout clears the subscriptions and
 * the pending UI, so initialize can run again.
 */
package com.meldelix.words2.eventchallenge.domain;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.challenge.domain.ChallengeRewardController;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.ui.InventoryItemDisplayData;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialog;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialogData;
import com.meldelix.words2.rewarddialog.ui.GenericRewardDialogData$TaxonomyFunctions;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.subscriptions.CompositeSubscription;

/**
 * Subclasses supply createTypedChallengeController and may override the hooks onPostInitialize,
 * processUpdatedEventChallenge, openUnclaimedMysteryBoxes, getPopupManagerId, shouldInitialize and
 * canShowUI.
 */
public abstract class EventChallengeManager<T extends EventChallengeController> implements EventBus.IEventHandler, PopupManager.IPopupReceiver
{
    /**
     * Set to true by the first initialize call that passes shouldInitialize and set back to false
     * by resetState, so both subscriptions are made once per session.
     */
    protected AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Selects which active challenge the repository returns and streams; also appears in the
     * initialization log line.
     */
    protected ChallengeType challengeType;

    protected final EventChallengeWebViewNavigatorFactory webViewNavigatorFactory;
    protected final EventRewardDialogNavigatorFactory rewardDialogNavigatorFactory;
    protected final EventBus eventBus;
    public final Words2Application application;
    protected final PopupManager popupManager;
    protected final ChallengeRepository challengeRepository;
    protected final ChallengeManager challengeManager;
    protected final Words2ZoomController zoomController;
    protected final EventChallengeConfig eventChallengeConfig;
    protected final EconomyManager economyManager;
    private EconomyEOSConfig economyEosConfig;
    private InventoryManager inventoryManager;

    protected final EventChallengeTaxonomyHelper taxonomyHelper;
    public final ImageLoaderManager imageLoaderManager;
    protected final ExceptionLogger exceptionLogger;
    protected final Words2UserCenter userCenter;

    protected String logTag;
    /**
     * Holds the two subscriptions made in initialize. resetState calls clear rather than
     * unsubscribe, so the same container accepts new subscriptions on the next initialize.
     */
    protected CompositeSubscription subscriptions;
    /**
     * BehaviorRelay replays the latest accepted controller to each new subscriber of
     * getUpdatedEventChallenge, then delivers every later one that onChallengeUpdated passes to
     * it.
     */
    protected Relay<T, T> updatedChallengeRelay;
    /**
     * A single slot: a reward dialog built while the UI cannot be shown replaces any earlier one
     * still waiting here.
     */
    private GenericRewardDialogData pendingRewardDialogData;
    protected ServerTimeProvider serverTimeProvider;

    // Count of outstanding inline notifications; a pending reward dialog waits until it is back to zero
    protected int activeNotificationCount;

    /**
     * createInlineNotification attaches this listener to every notification it builds, so each
     * dismissal lowers the counter and retries the pending reward dialog.
     */
    protected Words2InlineNotification.VisualListener inlineNotificationVisualListener = new Words2InlineNotification.VisualListener()
    {
        @Override
        public void onDisplayed(Words2InlineNotification inlineNotification)
        {
        }

        // The counter is clamped at zero. With a count of 0, the pre-decrement gives -1 and
        // Math.max brings it back to 0, so extra dismissals never leave it negative, which would
        // keep the reward dialog waiting for good.
        @Override
        public void onDismissed(Words2InlineNotification inlineNotification)
        {
            // Decrement the notification counter.
            activeNotificationCount = Math.max(0, --activeNotificationCount);

            // Detaches the listener so this notification cannot report a dismissal twice.
            inlineNotification.setVisualListener(null);

            // Display a reward dialog that was waiting for the notifications to be dismissed, if possible
            tryToDisplayPendingRewardDialog();
        }
    };

    /**
     * Receives each typed controller from the active-challenge stream. Errors, including a wrapped
     * InvalidEventChallengeDataException, are only logged, and after onError the stream delivers
     * nothing more.
     */
    private Subscriber<T> activeChallengeSubscriber = new Subscriber<T>()
    {
        @Override
        public void onCompleted() { }

        @Override
        public void onError(Throwable e)
        {
            exceptionLogger.caughtException(logTag, e);
        }

        @Override
        public void onNext(T challengeController)
        {
            onChallengeUpdated(challengeController);
        }
    };

    /**
     * Runs on the main thread after the interstitial state reports that no ad is showing. If
     * canShowUI still says no, the queued notifications and the pending dialog stay queued until
     * the next emission.
     */
    private Subscriber<Words2Application.InterstitialAdState> interstitialAdSubscriber = new Subscriber<Words2Application.InterstitialAdState>()
    {
        @Override
        public void onCompleted() { }

        @Override
        public void onError(Throwable e) { }

        @Override
        public void onNext(Words2Application.InterstitialAdState interstitialAdState)
        {
            if(canShowUI())
            {
                // Locked because showNotification in displayInlineNotification adds to this list
                // from image-loader callbacks.
                synchronized(pendingInlineNotifications)
                {
                    for(PendingInlineNotification pendingInlineNotification : pendingInlineNotifications)
                    {
                        // Uses the bitmap captured when the entry was queued. A null result (no
                        // current activity) drops that entry, because the whole list is cleared
                        // below anyway.
                        Words2InlineNotification inlineNotification = createInlineNotification(pendingInlineNotification.title, pendingInlineNotification.message, pendingInlineNotification.image, pendingInlineNotification.dismissAction, pendingInlineNotification.goalIdentifier, pendingInlineNotification.goalIds);
                        if(inlineNotification != null)
                        {
                            Log.d(logTag, "Showing delayed inline notification");
                            // Counted so that tryToDisplayPendingRewardDialog, called after this
                            // loop, holds the dialog until these notifications are dismissed.
                            activeNotificationCount++;
                            inlineNotification.show();

                            if(pendingInlineNotification.tapAction != null)
                            {
                                // tapAction runs right after show, not on a tap; dismissAction is
                                // the one that createInlineNotification wires to a click.
                                pendingInlineNotification.tapAction.run();
                            }
                        }
                    }

                    pendingInlineNotifications.clear();
                }

                // Called after the loop, so the notifications just counted keep the dialog waiting
                // until they are dismissed.
                tryToDisplayPendingRewardDialog();
            }
        }
    };

    /**
     * Set only in onChallengeUpdated; null means no usable active challenge is held.
     */
    @Nullable private T activeChallengeController;

    /**
     * Filled while canShowUI is false, and emptied by interstitialAdSubscriber after it shows the
     * entries, or by resetState.
     */
    private List<PendingInlineNotification> pendingInlineNotifications;

    /**
     * Registers with popupManager under getPopupManagerId while the object is being built. A
     * subclass override of that method therefore runs before the subclass's own fields are set and
     * must not depend on them. No stream is subscribed here; initialize does that.
     */
    public EventChallengeManager(
                                    Words2Application application,
                                    ChallengeRepository challengeRepository,
                                    Words2ZoomController zoomController,
                                    EconomyManager economyManager,
                                    EconomyEOSConfig economyEosConfig,
                                    EventChallengeConfig eventChallengeConfig,
                                    ImageLoaderManager imageLoaderManager,
                                    ExceptionLogger exceptionLogger,
                                    EventChallengeWebViewNavigatorFactory webViewNavigatorFactory,
                                    EventRewardDialogNavigatorFactory rewardDialogNavigatorFactory,
                                    ChallengeManager challengeManager,
                                    EventBus eventBus,
                                    EventChallengeTaxonomyHelper taxonomyHelper,
                                    PopupManager popupManager,
                                    Words2UserCenter userCenter,
                                    ServerTimeProvider serverTimeProvider,
                                    InventoryManager inventoryManager,
                                    ChallengeType challengeType)
    {
        this.application = application;
        this.challengeRepository = challengeRepository;
        this.zoomController = zoomController;
        this.economyManager = economyManager;
        this.economyEosConfig = economyEosConfig;
        this.eventChallengeConfig = eventChallengeConfig;
        this.imageLoaderManager = imageLoaderManager;
        this.exceptionLogger = exceptionLogger;
        this.webViewNavigatorFactory = webViewNavigatorFactory;
        this.rewardDialogNavigatorFactory = rewardDialogNavigatorFactory;
        this.challengeManager = challengeManager;
        this.eventBus = eventBus;
        this.taxonomyHelper = taxonomyHelper;
        this.popupManager = popupManager;
        this.userCenter = userCenter;
        this.serverTimeProvider = serverTimeProvider;
        this.challengeType = challengeType;
        this.inventoryManager = inventoryManager;

        pendingInlineNotifications = new ArrayList<>();
        // Uses the runtime subclass's simple name, so log lines name the concrete manager.
        logTag = getClass().getSimpleName();

        this.popupManager.registerPopupQuery(this.getPopupManagerId(), this);

        subscriptions = new CompositeSubscription();
        // Created empty, so subscribers receive nothing until the first update that
        // onChallengeUpdated accepts.
        updatedChallengeRelay = BehaviorRelay.create();
    }

    /**
     * Throws InvalidEventChallengeDataException when the data cannot form a typed controller.
     * loadActiveChallenge then treats the challenge as absent, while in the stream the exception
     * ends the subscription through onError.
     */
    protected abstract T createTypedChallengeController(@NonNull ChallengeController challengeController) throws InvalidEventChallengeDataException;

    protected String getPopupManagerId()
    {
        return "EventChallengeReward";
    }

    /**
     * Reports the reward popup as not immediate.
     */
    @Override
    public boolean isPopupImmediate()
    {
        return false;
    }

    /**
     * shouldInitialize is checked before compareAndSet, so the config refresh runs on every call,
     * even after initialization; only the first passing call subscribes. debounce passes only the
     * last repository update of a burst arriving less than 500 ms apart. The argument to
     * startWith, loadActiveChallenge, is evaluated on the calling thread while the chain is built,
     * so the repository's current challenge, possibly null, is delivered first, ahead of any
     * debounced update.
     */
    public synchronized void initialize()
    {
        if (shouldInitialize() && initialized.compareAndSet(false, true))
        {
            // Get active challenge
            registerSubscription(
                challengeRepository.getActiveChallengeObservable(challengeType)
                    // Debounce updates
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .map(challengeController -> {
                        try
                        {
                            return createTypedChallengeController(challengeController);
                        }
                        catch (InvalidEventChallengeDataException ex)
                        {
                            // Wrap the checked exception so it reaches the subscriber's onError
                            throw Exceptions.propagate(ex);
                        }
                    })
                    .startWith(loadActiveChallenge())
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(activeChallengeSubscriber::onNext, activeChallengeSubscriber::onError, activeChallengeSubscriber::onCompleted));

            // Once the interstitial ad is out of the way, show queued inline notifications and the pending reward dialog
            registerSubscription(
                    application.getInterstitialAdState()
                            .filter(EventChallengeManager::isInterstitialDismissed)
                            .delay(350, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(interstitialAdSubscriber::onNext, interstitialAdSubscriber::onError, interstitialAdSubscriber::onCompleted));

            // Subclass hook that runs only on the call that actually initialized, after both
            // subscriptions exist.
            onPostInitialize();
            Log.d(logTag, challengeType.getServerKey() + " has been initialized");
        }
    }

    /**
     * Lets through only NOT_SHOWING_INTERSTITIAL, so the pending UI is shown once no ad is up; the
     * 350 ms delay on the main thread comes after this filter.
     */
    private static Boolean isInterstitialDismissed(Words2Application.InterstitialAdState interstitialAdState) {
        return interstitialAdState == Words2Application.InterstitialAdState.NOT_SHOWING_INTERSTITIAL;
    }

    /**
     * Refreshes eventChallengeConfig before reading it. Requires the event feature to be enabled,
     * the device UI language to be eligible, the economy to be enabled and the device not to be a
     * tablet; any false check leaves the manager uninitialized.
     */
    protected boolean shouldInitialize()
    {
        eventChallengeConfig.refresh();
        return eventChallengeConfig.isEnabled() && eventChallengeConfig.isLanguageEligible(LocalizationManager.getDeviceUIGameLanguageCode()) && economyEosConfig.isEconomyEnabled() && !application.isTablet();
    }

    protected void onPostInitialize() { }

    protected void registerSubscription(Subscription subscription)
    {
        this.subscriptions.add(subscription);
    }

    /**
     * True only after initialization and while a typed controller is held; a challenge whose data
     * failed to convert counts as absent.
     */
    public boolean isEnabled()
    {
        return initialized.get() && hasActiveChallenge();
    }

    @Nullable
    public T getActiveChallenge()
    {
        return activeChallengeController;
    }

    public Observable<T> getUpdatedEventChallenge()
    {
        return this.updatedChallengeRelay;
    }

    public boolean hasActiveChallenge()
    {
        return (activeChallengeController != null);
    }

    /**
     * Returns 0 when there is no active challenge; otherwise returns the repository's timestamp
     * for the underlying challenge.
     */
    public long getCompletionTimestamp()
    {
        return (activeChallengeController != null) ? this.challengeRepository.getCompletionTimestamp(activeChallengeController.getChallenge()) : 0;
    }

    /**
     * A synchronous read from the repository. Returns null both when no challenge is active and
     * when createTypedChallengeController rejects the data, after logging the error.
     */
    private T loadActiveChallenge()
    {
        ChallengeController challengeController = this.challengeRepository.getActiveChallenge(this.challengeType);
        if(challengeController != null)
        {
            try
            {
                return createTypedChallengeController(challengeController);
            }
            catch (InvalidEventChallengeDataException ex)
            {
                // Log the exception and treat the challenge as missing
                exceptionLogger.caughtException(logTag, ex);
                return null;
            }
        }

        return null;
    }

    /**
     * The reload runs first, so when nothing was held or the held challenge had expired, the
     * repository's current challenge becomes the reference. An update is applied only if its
     * challenge id matches that reference; updates for other challenges are dropped. Example: the
     * manager holds expired challenge 7, an update for 9 arrives and the repository reports 9 as
     * active. The reload yields 9, the ids match, the update is applied and
     * EVENT_CHALLENGE_UPDATED is dispatched.
     */
    private synchronized void onChallengeUpdated(@Nullable T updatedChallenge)
    {
        boolean previousControllerNull = (this.activeChallengeController == null);
        boolean currentControllerExpired = (this.activeChallengeController != null && this.activeChallengeController.hasExpired());

        // Reload the active challenge from the repo if the previous controller is null
        // or if the current one has expired
        if(previousControllerNull || currentControllerExpired)
        {
            this.activeChallengeController = loadActiveChallenge();
        }

        // Null updates, such as the startWith value when nothing was active, stop here once the
        // reload is done.
        if(updatedChallenge != null && (this.activeChallengeController != null && this.activeChallengeController.getChallengeId() == updatedChallenge.getChallengeId()))
        {
            // Call hook before doing anything else
            T prevChallenge = this.activeChallengeController;
            // The hook receives the controller being replaced and the new one, before the state
            // handling below.
            this.activeChallengeController = updatedChallenge;
            processUpdatedEventChallenge(prevChallenge, this.activeChallengeController);

            ChallengeState challengeState = this.activeChallengeController.getState();

            Log.d(this.logTag, "Got a challenge update, the current state = " + challengeState);

            switch (challengeState)
            {
                case NEW:
                {
                    // The move from NEW to IN_PROGRESS waits until the challenge has started. Until then it
                    // stays NEW until a later update.
                    if (updatedChallenge.hasStarted())
                    {
                        // Persists IN_PROGRESS through challengeManager.
                        this.challengeManager.setState(this.activeChallengeController.getChallenge(), ChallengeState.IN_PROGRESS);
                    }
                }
                break;

                case NEWLY_COMPLETED:
                {
                    // Posted to the UI thread; showActiveRewardDialog reads
                    // activeChallengeController when it runs, not when it is posted.
                    UIUtils.runOnUIThread(this::showActiveRewardDialog);
                }
                break;
                default:
                    // Do nothing
            }

            // Both flags were taken before the reload, so the bus event fires only for the first
            // update accepted after holding nothing or an expired challenge, not for ordinary
            // progress updates.
            boolean stateChanged = previousControllerNull || currentControllerExpired;
            if (stateChanged)
            {
                Event event = new Event(Event.Type.EVENT_CHALLENGE_UPDATED);
                eventBus.dispatchEvent(event);
            }

            // Notify subscribers of the updated challenge
            updatedChallengeRelay.call(activeChallengeController);
        }
    }

    /**
     * Passes whichever controller is active when it runs on the UI thread.
     */
    private void showActiveRewardDialog()
    {
        this.showRewardDialog(this.activeChallengeController);
    }

    /**
     * Replaces every occurrence of each key with its value, one key at a time in the map's
     * iteration order, so text produced by one replacement that matches a later key is replaced
     * again. Example: "Play {n} words" with {"{n}" -> "3"} gives "Play 3 words". Null or empty
     * input, or a null or empty mapping, returns the input unchanged. A null value in the mapping
     * makes String.replace throw NullPointerException.
     */
    public String performStringSubstitions(String inString, Map<String, String> mapping)
    {
        if(MapUtils.isEmpty(mapping) || TextUtils.isEmpty(inString))
        {
            return inString;
        }
        else
        {
            String formattedString = inString;

            for(String phraseToMatch : mapping.keySet())
            {
                formattedString = formattedString.replace(phraseToMatch, mapping.get(phraseToMatch));
            }

            return formattedString;
        }
    }

    /**
     * Completion overload: with no goal-map key, it uses the completed title key, the image
     * fallbacks and the default tracking callbacks.
     */
    protected void displayGoalCompletionInlineNotif(
        @NonNull ChallengeGoalController challengeGoalController,
        @Nullable Map<String, String> substitutions,
        String imageUrl,
        String overrideTitleSuffix)
    {
        displayGoalCompletionInlineNotif(challengeGoalController, substitutions, imageUrl, overrideTitleSuffix, null, null);
    }

    /**
     * Requires an active challenge, because isUsingSponsoredContent dereferences
     * activeChallengeController. The text comes from sponsored localized data under
     * "event_sponsored" when the challenge uses sponsored content and that data is non-empty;
     * otherwise it comes from the goal's localized custom data. A "native_client" entry switches
     * to its override copy. turnGoalMapKey chooses between the completion title (null) and the
     * progress title, and is passed on together with goalIds.
     */
    protected void displayGoalCompletionInlineNotif(
        @NonNull ChallengeGoalController challengeGoalController,
        @Nullable Map<String, String> substitutions,
        String imageUrl,
        String overrideTitleSuffix,
        String turnGoalMapKey,
        Set<Integer> goalIds)
    {
        String deviceLanguage = LocalizationManager.getDeviceUIGameLanguageCode();
        Map<String, Object> localizedGoalData;

        // Check if using sponsored content
        if(isUsingSponsoredContent())
        {
            // Get the sponsored data
            localizedGoalData = ChallengeManagerUtils.getSponsoredLocalizedCustomViewData(
                deviceLanguage,
                challengeGoalController.getCustomViewData(),
                "event_sponsored",
                true);
        }
        else
        {
            localizedGoalData = null;
        }

        // Also covers the non-sponsored case, where localizedGoalData was set to null just above.
        if(MapUtils.isEmpty(localizedGoalData))
        {
            localizedGoalData = challengeGoalController.getLocalizedCustomData(deviceLanguage);
        }

        Map<String, Object> goalData;
        // If there is an override, get a copy of the goal notification data using the correct key
        if(localizedGoalData.containsKey("native_client"))
        {
            goalData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedGoalData, "native_client");
        }
        else // Use the regular data
        {
            goalData = localizedGoalData;
        }

        // A null key gives the completed title; any non-null key, even an empty one, gives the
        // progress title.
        String titleKey = (turnGoalMapKey == null) ?
                          "goal_completed_notification_title":
                          "goal_progress_notification_title";

        String inlineNotificationTitle = ChallengeManagerUtils.extractField(goalData, titleKey, null, String.class);
        inlineNotificationTitle = performStringSubstitions(inlineNotificationTitle, substitutions);

        // Example: "Goal complete!" with the suffix " x2" becomes "Goal complete x2"; a null title
        // is left as null.
        if (!TextUtils.isEmpty(overrideTitleSuffix) && inlineNotificationTitle != null)
        {
            //remove the exclamation mark that comes with the title to put the overriding suffix.
            //if the title has more than one exclamation mark this will have weird side effects, but it should not be the case.
            inlineNotificationTitle = inlineNotificationTitle.replace("!", "");
            inlineNotificationTitle = inlineNotificationTitle.concat(overrideTitleSuffix);
        }

        // The subtitle uses the completion key for both completion and progress notifications.
        String inlineNotificationSubtitle = ChallengeManagerUtils.extractField(goalData, "goal_completed_notification_subtitle", null, String.class);
        inlineNotificationSubtitle = performStringSubstitions(inlineNotificationSubtitle, substitutions);

        // Image fallbacks apply only to completion notifications: first the caller's URL, then
        // "complete_image" read from localizedGoalData rather than the override copy, then the
        // active challenge's widget image. Progress notifications use imageUrl as given.
        if (turnGoalMapKey == null)
        {
            if(TextUtils.isEmpty(imageUrl))
            {
                imageUrl = ChallengeManagerUtils.extractField(localizedGoalData, "complete_image", null, String.class);
                if(TextUtils.isEmpty(imageUrl) && activeChallengeController != null)
                {
                    imageUrl = activeChallengeController.getWidgetImageUrl();
                }
            }

            // The tracking lambda fills the tapRunnable slot, which runs right after show, and the
            // tap handler fills dismissRunnable, which runs on click.
            this.displayInlineNotification(inlineNotificationTitle, inlineNotificationSubtitle, imageUrl, () -> trackDefaultGoalNotifDisplayed(challengeGoalController), () -> onDefaultGoalNotifTapped(challengeGoalController));
        }
        else
        {

            // Uses the same slots as the completion branch, plus the goal-map key and ids that
            // createInlineNotification receives.
            this.displayInlineNotification(inlineNotificationTitle, inlineNotificationSubtitle, imageUrl,
                () -> trackGoalNotifDisplayed(challengeGoalController), () -> onGoalNotifTapped(challengeGoalController),
            turnGoalMapKey, goalIds);
        }
    }

    /**
     * Tracks with whichever challenge is active when the notification is shown, which may be later
     * if the notification was queued.
     */
    private void trackGoalNotifDisplayed(@NonNull ChallengeGoalController challengeGoalController)
    {
        this.taxonomyHelper.trackGoalCompletionInlineNotifDisplayed(challengeGoalController, this.activeChallengeController);
    }

    /**
     * Opens the web view first. That call does nothing without a usable activity or an active
     * challenge, but the click is tracked either way.
     */
    private void onGoalNotifTapped(@NonNull ChallengeGoalController challengeGoalController)
    {
        displayEventChallengeWebView();
        this.taxonomyHelper.trackGoalCompletionInlineNotifClicked(challengeGoalController, this.activeChallengeController);
    }

    /**
     * Makes the same tracking call as trackGoalNotifDisplayed, for the completion path.
     */
    private void trackDefaultGoalNotifDisplayed(@NonNull ChallengeGoalController challengeGoalController)
    {
        this.taxonomyHelper.trackGoalCompletionInlineNotifDisplayed(challengeGoalController, this.activeChallengeController);
    }

    /**
     * Takes the same steps as onGoalNotifTapped, for the completion path.
     */
    private void onDefaultGoalNotifTapped(@NonNull ChallengeGoalController challengeGoalController)
    {
        displayEventChallengeWebView();
        this.taxonomyHelper.trackGoalCompletionInlineNotifClicked(challengeGoalController, this.activeChallengeController);
    }

    /**
     * Throws NullPointerException when no challenge is active, so callers must hold one.
     */
    private boolean isUsingSponsoredContent()
    {
        return this.activeChallengeController.usingSponsoredContent();
    }

    /**
     * Overload without goal data; passes null for both the key and the ids.
     */
    protected void displayInlineNotification(String title, String subtitle, String imageUrl, Runnable tapRunnable, Runnable dismissRunnable)
    {
        displayInlineNotification(title, subtitle, imageUrl, tapRunnable, dismissRunnable, null, null);
    }

    /**
     * When a URL is given, loads the image first and decides in the loader callback whether to
     * show or queue. An empty URL calls onLoadingComplete directly with a null bitmap, so the
     * notification is handled synchronously on the calling thread.
     */
    protected void displayInlineNotification(String title, String subtitle, String imageUrl, Runnable tapRunnable, Runnable dismissRunnable, String turnGoalMapKey, Set<Integer> goalsList)
    {
        W2ImageLoadingListener callback = new W2ImageLoadingListener()
        {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
            {
                showNotification(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason)
            {

                // A failed load still shows the notification, without an image.
                showNotification(null);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view)
            {
                // Show the notification in the failure case
                showNotification(null);
            }

            private void showNotification(@Nullable Bitmap image)
            {
                // Checked when the image is ready, not when the call was made. Queued entries keep
                // the bitmap and are built later by interstitialAdSubscriber.
                if(!canShowUI())
                {
                    Log.d(logTag, "Queuing up inline notif to be displayed after the interstitial ad is dismissed");
                    synchronized(pendingInlineNotifications)
                    {
                        pendingInlineNotifications.add(new PendingInlineNotification(title, subtitle, image, tapRunnable, dismissRunnable, turnGoalMapKey, goalsList));
                    }
                }
                else
                {
                    // activeNotificationCount is not raised on this path; the visual listener
                    // still lowers it on dismissal, clamped at zero.
                    Words2InlineNotification inlineNotification = createInlineNotification(title, subtitle, image, dismissRunnable, turnGoalMapKey, goalsList);

                    if(inlineNotification != null)
                    {
                        Log.d(logTag, "Showing goal completion inline notif immediately");
                        inlineNotification.show();

                        if(tapRunnable != null)
                        {
                            // Runs right after show, in the same order as the delayed path.
                            tapRunnable.run();
                        }
                    }
                }
            }
        };

        // TextUtils.isEmpty covers both null and the empty string.
        if (!TextUtils.isEmpty(imageUrl))
        {
            imageLoaderManager.loadImageFromURL(imageUrl, callback);
        }
        else
        {
            callback.onLoadingComplete(imageUrl, null, null);
        }
    }

    /**
     * Returns null when there is no current activity, and callers then skip showing. The
     * notification shows for Words2Config.getInlineNotifShowDuration, and a click on it runs
     * dismissRunnable if one was given. turnGoalMapKey and goalsList are accepted but not used
     * here.
     */
    protected Words2InlineNotification createInlineNotification(String title, String subtitle, Bitmap image, @Nullable Runnable dismissRunnable, String turnGoalMapKey, Set<Integer> goalsList)
    {
        Words2InlineNotification inlineNotification = null;
        if(application.getCurrentActivity() != null)
        {
            inlineNotification = Words2InlineNotification.makeInlineNotif(
                    application.getCurrentActivity(),
                    null,
                    image,
                    title,
                    subtitle,
                    null,
                    Words2Config.getInlineNotifShowDuration(),
                    notificationView -> runOnClick(dismissRunnable, notificationView),
                    null);

            // Without this listener, dismissal would neither lower activeNotificationCount nor
            // retry the pending reward dialog.
            inlineNotification.setVisualListener(inlineNotificationVisualListener);
        }

        return inlineNotification;
    }

    /**
     * Ignores the clicked view; only the runnable matters.
     */
    private static void runOnClick(@Nullable Runnable dismissRunnable, View notificationView)
    {
        if (dismissRunnable != null)
        {
            dismissRunnable.run();
        }
    }

    /**
     * Displays the event challenge web view.
     *
     */
    protected void displayEventChallengeWebView()
    {
        final Words2UXBaseActivity currentActivity = application.getCurrentActivity();
        // Requires a current activity that is not finishing and an active challenge; otherwise
        // nothing happens.
        if (currentActivity != null && !currentActivity.isFinishing() && activeChallengeController != null)
        {
            webViewNavigatorFactory.create(currentActivity)
                .execute(activeChallengeController);
        }
    }

    /**
     * Open the unclaimed mystery boxes.
     *
     * @return true if at least one mystery box was opened.
     */
    @UiThread
    public boolean openUnclaimedMysteryBoxes()
    {
        // Opens nothing and returns false unless a subclass overrides it.
        return false;
    }

    /**
     * Optional call back for when a update comes in for the event Challenge
     */
    protected void processUpdatedEventChallenge(@NonNull T prevController, @NonNull T newController)
    {

    }

    /**
     * All three conditions must hold: the UI can be shown, a dialog is waiting and no counted
     * notification is up. The slot is cleared after display so the same dialog is not shown twice.
     * Called on notification dismissal and after the interstitial flush.
     */
    protected void tryToDisplayPendingRewardDialog()
    {
        if(canShowUI() && pendingRewardDialogData != null && activeNotificationCount == 0)
        {
            Log.d(logTag, "Displaying the reward dialog now");
            this.displayRewardDialog2(pendingRewardDialogData, application.getCurrentActivity());
            pendingRewardDialogData = null;
        }
    }

    /**
     * Synchronized with initialize, so a reset cannot interleave with setting up new
     * subscriptions.
     */
    public synchronized void onLogout()
    {
        resetState();
    }

    private void resetState()
    {
        subscriptions.clear();
        pendingInlineNotifications.clear();
        pendingRewardDialogData = null;
        activeNotificationCount = 0;
        // Lets the next initialize call, for example on EOS_ASSIGN_SUCCEEDED, subscribe again.
        initialized.set(false);
    }

    /**
     * Reward types other than BADGE and PACKAGE are ignored. The package lookup runs on the
     * executor scheduler and the built data comes back on the main thread, where it is shown or
     * queued; errors are only logged.
     */
    protected void showRewardDialog(@NonNull EventChallengeController withController)
    {
        List<ChallengeRewardController> rewardControllerList = withController.getChallenge().getRewards();

        // Build the list of rewards to show.
        // Only rewards that are not tied to a specific goal are included
        List<String> rewardedProductIdList = new ArrayList<>();
        List<BadgeController> rewardedBadgeList = new ArrayList<>();

        // Example: rewards [badge, package "p1" with goal id 3, package "p2"] give one badge and
        // the product id list ["p2"].
        for (ChallengeRewardController rewardController : rewardControllerList)
        {
            if (! rewardController.hasChallengeGoalId())
            {
                // We have special handling by reward type
                switch (rewardController.getType())
                {
                    case BADGE:
                        // Add the appropriate badge
                        BadgeController badgeController = rewardController.getBadgeController();
                        if (badgeController != null)
                        {
                            rewardedBadgeList.add(badgeController);
                        }
                        break;
                    case PACKAGE:
                        // Add all of the necessary products
                        rewardedProductIdList.add(rewardController.getUniqueIdForRewardType());
                        break;
                }
            }
        }

        // Fetch the package and reward dialogData info
        economyManager.getAllPackages()
                // Keep only the rewarded packages
                .filter(package1 -> rewardedProductIdList.contains(package1.packageIdentifier()))
                .toList()
                // Compile the package list and the rewarded badges into the dialog data
                .map(packages -> buildRewardDialogData(rewardedBadgeList, withController, packages))
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    rewardDialogData -> queueOrShowRewardDialog(rewardDialogData),
                    exceptionLogger::caughtException);
    }

    /**
     * Only the first rewarded badge appears, as its image URL in textTop; textQuantityTop and
     * imageTop stay empty. Each product shown adds its quantity to textBottom and its icon to
     * imageBottom, so the two lists stay the same length and aligned by index. Example: a package
     * with 50 of one enabled item and 0 of another yields textBottom ["50"] and one icon.
     */
    private GenericRewardDialogData buildRewardDialogData(List<BadgeController> rewardedBadgeList, @NonNull EventChallengeController currentChallenge, List<Package> packageList)
    {
        List<String> textTop = new ArrayList<>();
        ArrayList<String> textQuantityTop = new ArrayList<>();
        ArrayList<Integer> imageTop = new ArrayList<>();
        List<String> textBottom = new ArrayList<>();
        List<Integer> imageBottom = new ArrayList<>();

        if(rewardedBadgeList.size() > 0)
        {
            textTop.add(W2BadgeUtils.getImageUrl(rewardedBadgeList.get(0), application.shouldShowAds()));
        }

        // Compile packages
        for (Package k : packageList)
        {
            for (Product j : k.products())
            {
                // Skip products with 0 items
                if(j.quantity() == 0)
                {
                    continue;
                }

                InventoryItemType key = InventoryItemType.fromKey(j.productIdentifier());

                // When the identifier maps to INVALID, the key is looked up again by product type.
                if (key == InventoryItemType.INVALID)
                {
                    key = InventoryItemType.fromKey(j.productType());
                }

                // Item types that are not enabled are left out entirely, whatever their quantity.
                if(economyManager.isProductEnabled(key))
                {
                    // Every enabled type outside these four passes this check.
                    if (!(
                            (key == InventoryItemType.NO_ADS ||
                             key == InventoryItemType.NO_ADS_ANDROID ||
                             key == InventoryItemType.NO_ADS_TEMP ||
                             key == InventoryItemType.NO_THIRD_PARTY_ADS_GOOD_CODE)
                                &&

                            // Skip these item types for users with UPP, a paid SKU or the no-ads IAP
                            inventoryManager.hasUPPOrPaidSKUOrHasNoAdsIAP()
                          )
                    )
                    {
                        // The quantity is written as plain decimal text; for example, 50 becomes
                        // "50".
                        textBottom.add(Integer.toString(j.quantity()));

                        InventoryItemDisplayData itemDisplayData = InventoryItemDisplayData.fromKey(j.productIdentifier());

                        // The same fallback applies to display data: INVALID is looked up again by
                        // product type.
                        if (itemDisplayData.equals(InventoryItemDisplayData.INVALID))
                        {
                            itemDisplayData = InventoryItemDisplayData.fromKey(j.productType());
                        }

                        imageBottom.add(itemDisplayData.getIconResource());
                    }
                }
            }
        }

        // Header and description come from the controller passed in; the bottom header and the
        // button label come from string resources.
        GenericRewardDialogData dialogData = GenericRewardDialogData.builder()
            .textHeader(currentChallenge.getCongratsDialogTitle())
            .textDescription(currentChallenge.getCongratsDialogSubtitle())
            .textCloseButton(application.getString(R.string.common_dialog_ok))

            .textRewardTop(textTop)
            .textQuantityTop(textQuantityTop)
            .imageRewardTop(imageTop)

            .textHeaderBottom(application.getString(R.string.events_reward_bottom_title))
            .textRewardBottom(textBottom)
            .imageRewardBottom(imageBottom)

            .taxonomyFunctions(new GenericRewardDialogData$TaxonomyFunctions() {
                // These callbacks read activeChallengeController when the dialog opens or closes,
                // not currentChallenge, and pass null as the name if no challenge is active.
                @Override
                public void onDisplay()
                {
                    taxonomyHelper.trackRewardDialogDisplayed(activeChallengeController != null ? activeChallengeController.getName() : null);
                }

                @Override
                public void onClose()
                {
                    taxonomyHelper.trackRewardDialogClicked(activeChallengeController != null ? activeChallengeController.getName() : null);
                }
            })
            .build();

        return dialogData;
    }

    /**
     * Runs on the main thread because of observeOn in showRewardDialog; a dialog that cannot be
     * shown now waits for tryToDisplayPendingRewardDialog.
     */
    private void queueOrShowRewardDialog(GenericRewardDialogData rewardDialogData)
    {
        if(canShowUI())
        {
            this.displayRewardDialog2(rewardDialogData, application.getCurrentActivity());
        }
        else // The UI can't be shown right now
        {
            // Display it once the UI can be shown again
            this.pendingRewardDialogData = rewardDialogData;
        }
    }

    /**
     * setChallengeCompleted runs right after the dialog is launched, so the challenge moves on
     * when the dialog opens, not when it is closed.
     */
    private void displayRewardDialog2(@NonNull GenericRewardDialogData rewardDialogData, @NonNull Words2UXBaseActivity currentActivity)
    {
        this.rewardDialogNavigatorFactory.create(currentActivity).execute(rewardDialogData);
        setChallengeCompleted();
    }

    /* Sets the challenge state to completed */
    public void setChallengeCompleted()
    {
        // Public, and also called by displayRewardDialog2; does nothing when no challenge is
        // active.
        ChallengeController challengeController;
        if (this.activeChallengeController != null)
        {
            challengeController = this.activeChallengeController.getChallenge();
            // Only NEWLY_COMPLETED moves to COMPLETED. Any other state is left unchanged.
            if (challengeController != null && challengeController.getState() == ChallengeState.NEWLY_COMPLETED)
            {
                this.challengeManager.setState(challengeController, ChallengeState.COMPLETED);
            }
        }
    }

    // Checks whether an inline notification can be shown right now
    protected boolean canShowUI()
    {
        // The same check also gates reward dialogs, and subclasses may override it.
        return Words2InlineNotification.canShowInlineNotif();
    }

    // PopupManager.IPopupReceiver Implementation
    @Override
    public void onShowPopup(String id, Context context)
    {
        // Shows the reward dialog for the active challenge whatever id is passed; with no active
        // challenge, nothing is shown.
        if (activeChallengeController != null)
        {
            this.showRewardDialog(activeChallengeController);
        }
    }

    @Override
    public PopupManager.QueryState onQuery(String id, boolean immediate)
    {
        // Always reports DOESNT_WANT_TO_SHOW, whatever the id or immediacy.
        return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }

    @Override
    public boolean isShowingPopup()
    {
        // Answers from GenericRewardDialog's static state.
        return GenericRewardDialog.isShowingDialog();
    }

    @Override
    public void onEventDispatched(final Event event)
    {
        // Only EOS_ASSIGN_SUCCEEDED is handled. It calls initialize, which checks the config again
        // and subscribes if the manager is not yet initialized; other event types are ignored.
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                this.initialize();
                break;
        }
    }

    public void fetchChallenges()
    {
        // Delegates to the repository; no field of this manager changes here.
        this.challengeRepository.fetchChallenges();
    }

    /**
     * Snapshot of the arguments given to showNotification, including the loaded bitmap, kept until
     * interstitialAdSubscriber rebuilds the notification. message holds the subtitle and
     * goalIdentifier the goal-map key.
     */
    class PendingInlineNotification
    {
        final String title;
        final String message;
        final Bitmap image;
        final Runnable tapAction;
        final Runnable dismissAction;
        final String goalIdentifier;
        final Set<Integer> goalIds;

        PendingInlineNotification(String title, String message, Bitmap image, Runnable tapAction, Runnable dismissAction, String goalIdentifier, Set<Integer> goalIds)
        {
            this.title = title;
            this.message = message;
            this.image = image;
            this.tapAction = tapAction;
            this.dismissAction = dismissAction;
            this.goalIdentifier = goalIdentifier;
            this.goalIds = goalIds;
        }
    }
}
