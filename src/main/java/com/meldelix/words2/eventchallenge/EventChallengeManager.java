/*
 * Shows event-challenge goal completions as inline notifications. After EOS assignment succeeds,
 * initialize subscribes to three streams, but only if the event config and the economy are both
 * enabled: EVENT-type challenge updates, goal-completion zoom messages, and not-showing
 * interstitial ad states. A goal-completion message is decoded into a localized title, subtitle
 * and image URL. Once the image loads, the notification is shown, or queued in
 * pendingNotifications if inline notifications can't show yet. Each not-showing ad state drains
 * that queue 350 ms later, and onLogout drops the subscriptions and the queue so initialize can
 * run again.
 */
package com.meldelix.words2.eventchallenge;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeRepository;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.zoom.messages.GoalCompletionZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.utils.image.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.InlineNotificationClickHandler;
import com.meldelix.wwf2.free.PendingInlineNotification;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class EventChallengeManager implements EventBus.IEventHandler {

    /**
     * Tag passed to exceptionLogger when decoding a goal-completion message fails.
     */
    static final String TAG = EventChallengeManager.class.getSimpleName();
    Words2Application app;
    /**
     * Guards initialize so repeated EOS_ASSIGN_SUCCEEDED events don't add the subscriptions twice;
     * only onLogout resets it.
     */
    private boolean initialized = false;
    /**
     * Holds all three stream subscriptions; clear() in onLogout unsubscribes them while leaving
     * this container usable for the next initialize.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final ChallengeRepository challengeRepository;
    private Words2ZoomController zoomController;
    private EconomyManager economyManager;
    private EventChallengeConfig config;
    ImageLoaderManager imageLoaderManager;
    ExceptionLogger exceptionLogger;
    private EventChallengeWebViewNavigatorFactory webViewNavigatorFactory;
    EventChallengeTaxonomyHelper taxonomyHelper;

    /**
     * Notifications whose image has loaded but that couldn't be shown yet. The image callback adds
     * to this list and the interstitial subscriber drains it, each while holding this list's
     * monitor.
     */
    List<PendingInlineNotification> pendingNotifications;

    /**
     * Static accessor that returns the navigator factory held by the given manager.
     */
    public static EventChallengeWebViewNavigatorFactory getWebViewNavigatorFactory(EventChallengeManager eventChallengeManager) {
        return eventChallengeManager.webViewNavigatorFactory;
    }

    @Inject
    public EventChallengeManager(Words2Application app,
                          ChallengeRepository challengeRepository,
                          Words2ZoomController words2ZoomController,
                          EconomyManager economyManager,
                          EventChallengeConfig config,
                          ImageLoaderManager imageLoaderManager,
                          ExceptionLogger exceptionLogger,
                          EventChallengeWebViewNavigatorFactory webViewNavigatorFactory,
                          EventChallengeTaxonomyHelper taxonomyHelper) {
        this.app = app;
        this.challengeRepository = challengeRepository;
        this.zoomController = words2ZoomController;
        this.economyManager = economyManager;
        this.config = config;
        this.imageLoaderManager = imageLoaderManager;
        this.exceptionLogger = exceptionLogger;
        this.webViewNavigatorFactory = webViewNavigatorFactory;
        this.taxonomyHelper = taxonomyHelper;

        // Created once here; onLogout clears it but never replaces it.
        pendingNotifications = new ArrayList<PendingInlineNotification>();
    }

    /**
     * Start listening for relevant updates. This is called from the
     * EOS_ASSIGN_SUCCEEDED event (@see onEventDispatched()).
     */
    public synchronized void initialize() {
        if (initialized) {
            return;
        }

        // Config is refreshed before isEnabled is checked, so the decision uses the values EOS
        // just assigned.
        config.refresh();

        // Returns without setting initialized, so a later EOS_ASSIGN_SUCCEEDED refreshes and
        // checks again.
        if (!config.isEnabled() || !economyManager.isEnabled()) {
            return;
        }

        //Listen for challenge changes
        subscriptions.add(challengeRepository.getUpdatedChallenges()
                .filter(EventChallengeManager::isEventChallenge)
                .subscribeOn(Schedulers.io())
                .subscribe(challengeUpdatesSubscriber::onNext, challengeUpdatesSubscriber::onError));


        //Listen for goal completion notifications
        subscriptions.add(zoomController.getZoomMessages()
                .filter(EventChallengeManager::isGoalCompletionMessage)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(zoomMessageSubscriber::onNext, zoomMessageSubscriber::onError));

        //Listen if ad is being shown or not
        subscriptions.add(app.getInterstitialAdState()
                .filter(EventChallengeManager::isNotShowingInterstitial)
                .delay(350, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(interstitialAdSubscriber::onNext, interstitialAdSubscriber::onError));

        // Set only after all three subscriptions are added.
        initialized = true;
    }

    /**
     * For filtering challenge events to yield only EVENT challenges
     */
    public static Boolean isEventChallenge(ChallengeController challengeController) {
        // Used as the filter predicate for the challenge update stream.
        return challengeController.getType() == ChallengeType.EVENT;
    }

    /**
     * Only onNext and onError are passed to subscribe, as method references, so onCompleted is
     * never called; the same holds for the other two subscribers.
     */
    private Subscriber<ChallengeController> challengeUpdatesSubscriber = new Subscriber<ChallengeController>() {
        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onError(final Throwable error) {
        }

        @Override
        public final void onNext(final ChallengeController updatedChallenge) {
        }
    };

    /**
     * For filtering events to yield only goal completion notifications
     */
    public static Boolean isGoalCompletionMessage(ZoomMessage message) {
        // Used as the filter predicate for the zoom message stream.
        return (message.messageType() == ZoomMessageType.GOAL_COMPLETION);
    }

    private Subscriber<ZoomMessage> zoomMessageSubscriber = new Subscriber<ZoomMessage>() {
        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onError(final Throwable error) {
        }

        @Override
        public final void onNext(final ZoomMessage zoomMessage) {
            // The cast relies on the GOAL_COMPLETION filter applied upstream in initialize.
            final JSONObject data = ((GoalCompletionZoomMessage)zoomMessage).data();

            // optString returns an empty string for a missing key, so an absent goal_config_data
            // skips all the work below.
            final String type = data.optString("type");
            final String goalConfigData = data.optString("goal_config_data");

            if (!TextUtils.isEmpty(goalConfigData)) {

                try {
                    // The field is URL-encoded JSON keyed by language code, for example {"en":
                    // {...}, "fr": {...}}, with each entry holding the notification text for that
                    // language.
                    final String configDataString = URLDecoder.decode(goalConfigData, "UTF8");
                    final JSONObject configDataContainerJSON = new JSONObject(configDataString);

                    JSONObject configDataJSON = null;
                    String userLocale = LocalizationManager.getDefaultLanguageStringForLocalUser();
                    configDataJSON = configDataContainerJSON.optJSONObject(userLocale);

                    // Falls back to the English entry when the user's language has none; if
                    // English is missing too, nothing is shown.
                    if (configDataJSON == null) {
                        final String englishLocale = Game.GameLanguage.ENGLISH.toLanguageCode();
                        configDataJSON = configDataContainerJSON.optJSONObject(englishLocale);
                    }

                    if (configDataJSON != null) {

                        final String title = configDataJSON.optString("goal_completed_notification_title");
                        final String subtitle = configDataJSON.optString("goal_completed_notification_subtitle");
                        final String imageUrl = configDataJSON.optString("complete_image");

                        // All three values must be non-empty; otherwise the message is dropped
                        // without logging.
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle) && !TextUtils.isEmpty(imageUrl)) {
                            imageLoaderManager.loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                // Checked after the image loads, since the inline notification
                                // state may have changed while loading.
                                if(!Words2InlineNotification.canShowInlineNotif()) {
                                    //Queue the notification until it can be shown
                                    synchronized(pendingNotifications) {
                                        // The type is kept so the click handler and display
                                        // tracking receive it when the queue is drained.
                                        pendingNotifications.add(new PendingInlineNotification(EventChallengeManager.this, title, subtitle, loadedImage, type));
                                    }
                                }
                                else{
                                    // With no current activity no notification is built, and it
                                    // isn't queued either, so it is lost.
                                    Words2InlineNotification inlineNotification = (app.getCurrentActivity() != null)
                                            ? Words2InlineNotification.makeInlineNotif(app.getCurrentActivity(),
                                            loadedImage, title, subtitle, null,
                                            Words2Config.getInlineNotifShowDuration(),
                                            new InlineNotificationClickHandler(EventChallengeManager.this, app,
                                                    getActiveChallenge(), taxonomyHelper, type), null)
                                            : null;
                                    if (inlineNotification != null) {
                                        inlineNotification.show();
                                        // Display is tracked only when a notification was actually
                                        // shown.
                                        taxonomyHelper.trackInlineNotifDisplayed(type);
                                    }
                                }
                                }
                            });

                        }

                    }

                } catch (UnsupportedEncodingException | JSONException e) {
                    // Decoding or JSON parsing failures are logged and the message is dropped.
                    exceptionLogger.caughtException(TAG, e);
                }
            }
        }
    };

    public static Boolean isNotShowingInterstitial(Words2Application.InterstitialAdState interstitialAdState) {
        // Filter predicate that passes only the not-showing state, so states where an ad is
        // showing never trigger a drain.
        return (interstitialAdState == Words2Application.InterstitialAdState.NOT_SHOWING_INTERSTITIAL);
    }

    private Subscriber<Words2Application.InterstitialAdState> interstitialAdSubscriber = new Subscriber<Words2Application.InterstitialAdState>() {
        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onError(final Throwable error) {
        }

        @Override
        public final void onNext(Words2Application.InterstitialAdState interstitialAdState) {
            // The delayed state may be stale, so whether inline notifications can show is checked
            // again here.
            if(Words2InlineNotification.canShowInlineNotif()) {

                //show pending goal completion notifications
                synchronized(pendingNotifications) {
                    // Each queued entry is built against the activity current at drain time, with
                    // a fresh active-challenge lookup.
                    for (PendingInlineNotification notif : pendingNotifications) {
                        Words2InlineNotification inlineNotification = (app.getCurrentActivity() != null)
                                ? Words2InlineNotification.makeInlineNotif(app.getCurrentActivity(),
                                notif.bitmap, notif.title, notif.subtitle, null,
                                Words2Config.getInlineNotifShowDuration(),
                                new InlineNotificationClickHandler(EventChallengeManager.this, app,
                                        getActiveChallenge(), taxonomyHelper, notif.type), null)
                                : null;
                        if (inlineNotification != null) {
                            inlineNotification.show();
                            taxonomyHelper.trackInlineNotifDisplayed(notif.type);
                        }
                    }
                    // Cleared after the loop whether or not each entry was shown, so an entry
                    // skipped for lack of an activity is discarded.
                    pendingNotifications.clear();
                }
            }
        }
    };

    /**
     * @return The active event challenge, or null if there is no
     * active event challenge.
     */
    @Nullable
    public EventChallengeController getActiveChallenge() {
        // Each call builds a new controller, which resolves the localized custom data again.
        ChallengeController eventChallenge = challengeRepository.getActiveChallenge(ChallengeType.EVENT);
        if (eventChallenge != null) {
            return new EventChallengeController(eventChallenge);
        }
        return null;
    }

    /**
     *
     * @return T/F if there is an active challenge or not.
     */
    public boolean hasActiveChallenge() {
        // Builds a full controller just to test whether one exists.
        return (getActiveChallenge() != null);
    }

    /**
     * Stop listening for updates, and stop doing work - our instance
     * will be preserved and initialize() can be called again after
     * the next login.
     */
    public synchronized void onLogout() {

        // Unsubscribes all three streams, so no further messages reach the subscribers.
        subscriptions.clear();

        pendingNotifications.clear();
        // Lets the next EOS_ASSIGN_SUCCEEDED run initialize again.
        initialized = false;
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only EOS_ASSIGN_SUCCEEDED is handled; other event types are ignored.
        switch(event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                initialize();
                break;
        }
    }
}
