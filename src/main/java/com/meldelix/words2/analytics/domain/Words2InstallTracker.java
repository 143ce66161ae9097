/*
 * Configures the Adjust SDK once in the constructor from the injected AdjustConfig, using the
 * production environment and adding the app secret only when it is set. Each tracking method then
 * becomes at most one Adjust event. createEvent is the single place events are built. It returns
 * null when no token is listed, which turns that event's tracking into a no-op, and otherwise adds
 * the shared callback parameters before the caller adds its own. Facebook logging is independent
 * of Adjust, so it still happens when an event has no token.
 */
package com.meldelix.words2.analytics.domain;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.AuthSessionManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;

import org.json.JSONObject;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Sends install and engagement events to Adjust (each with event_name, ZID, client_device_ts,
 * GWF user id and gameID as callback parameters); registration, tutorial and content events also
 * go to Facebook. Ported from the older analytics.Words2InstallTracker, with the events the
 * current code sends (account creation, daily goals, events, live questions, ad revenue).
 */
@Singleton
public class Words2InstallTracker {

    /** The Adjust token of one event and the name sent with it. */
    public static final class AdjustEventData {
        /**
         * Sent as the event_name callback parameter on every event built from this data.
         */
        public final String eventName;
        /**
         * A null or empty token makes createEvent return null, so the event is skipped.
         */
        public final String eventToken;

        public AdjustEventData(String eventName, String eventToken) {
            this.eventName = eventName;
            this.eventToken = eventToken;
        }
    }

    /** The app secret Adjust signs with: its id and four info parts. */
    public static final class AdjustAppSecret {
        /**
         * isSet() checks only this field, so the four info parts are never inspected on their own.
         */
        public final long secretId;
        public final long info1;
        public final long info2;
        public final long info3;
        public final long info4;

        public AdjustAppSecret(long secretId, long info1, long info2, long info3, long info4) {
            this.secretId = secretId;
            this.info1 = info1;
            this.info2 = info2;
            this.info3 = info3;
            this.info4 = info4;
        }

        /**
         * The constructor hands the secret to Adjust only when this returns true.
         */
        boolean isSet() {
            return secretId != 0;
        }
    }

    /** The app's Adjust token, secret and the event tokens, in the order the apps list them. */
    public static final class AdjustConfig {
        /**
         * Used only once, when the SDK config is built in the constructor.
         */
        public final String appToken;
        public final AdjustAppSecret appSecret;
        /**
         * Any event field may be null or carry an empty token; either one makes tracking that
         * event a no-op.
         */
        public final AdjustEventData openEvent;
        public final AdjustEventData anonymousSessionEvent;
        public final AdjustEventData ftueCompleteEvent;
        public final AdjustEventData tutorialCompleteEvent;
        public final AdjustEventData wordPlayedEvent;
        public final AdjustEventData purchaseEvent;
        public final AdjustEventData loginEvent;
        public final AdjustEventData deviceTrackingEvent;
        public final AdjustEventData gameUpdatedEvent;
        public final AdjustEventData createAccountEmailEvent;
        public final AdjustEventData createAccountFacebookEvent;
        public final AdjustEventData createAccountSmsEvent;
        public final AdjustEventData createAccountNoAuthEvent;
        public final AdjustEventData createGamePvpEvent;
        public final AdjustEventData createGamePvpFriendsEvent;
        public final AdjustEventData createGamePvpUsernameEvent;
        public final AdjustEventData createGameSoloChallengeEvent;
        public final AdjustEventData completeGamePvpEvent;
        public final AdjustEventData completeTier1SoloChallengeEvent;
        public final AdjustEventData dlbClaimEvent;
        public final AdjustEventData dailyGoalCompletedEvent;
        public final AdjustEventData eventMilestone1CompleteEvent;
        public final AdjustEventData eventMilestone3CompleteEvent;
        public final AdjustEventData liveAcceptRulesEvent;
        public final AdjustEventData liveQ1Event;
        public final AdjustEventData liveQ6Event;
        public final AdjustEventData liveQ12Event;
        public final AdjustEventData tileStylesFavoriteEvent;

        /**
         * Takes every token in one fixed order. All event arguments share the type
         * AdjustEventData, so the compiler cannot catch a swapped pair and callers must match
         * positions.
         */
        public AdjustConfig(String appToken, AdjustAppSecret appSecret,
                            AdjustEventData openEvent, AdjustEventData anonymousSessionEvent,
                            AdjustEventData ftueCompleteEvent, AdjustEventData tutorialCompleteEvent,
                            AdjustEventData wordPlayedEvent, AdjustEventData purchaseEvent,
                            AdjustEventData loginEvent, AdjustEventData deviceTrackingEvent,
                            AdjustEventData gameUpdatedEvent, AdjustEventData createAccountEmailEvent,
                            AdjustEventData createAccountFacebookEvent, AdjustEventData createAccountSmsEvent,
                            AdjustEventData createAccountNoAuthEvent, AdjustEventData createGamePvpEvent,
                            AdjustEventData createGamePvpFriendsEvent, AdjustEventData createGamePvpUsernameEvent,
                            AdjustEventData createGameSoloChallengeEvent, AdjustEventData completeGamePvpEvent,
                            AdjustEventData completeTier1SoloChallengeEvent, AdjustEventData dlbClaimEvent,
                            AdjustEventData dailyGoalCompletedEvent, AdjustEventData eventMilestone1CompleteEvent,
                            AdjustEventData eventMilestone3CompleteEvent, AdjustEventData liveAcceptRulesEvent,
                            AdjustEventData liveQ1Event, AdjustEventData liveQ6Event,
                            AdjustEventData liveQ12Event, AdjustEventData tileStylesFavoriteEvent) {
            this.appToken = appToken;
            this.appSecret = appSecret;
            this.openEvent = openEvent;
            this.anonymousSessionEvent = anonymousSessionEvent;
            this.ftueCompleteEvent = ftueCompleteEvent;
            this.tutorialCompleteEvent = tutorialCompleteEvent;
            this.wordPlayedEvent = wordPlayedEvent;
            this.purchaseEvent = purchaseEvent;
            this.loginEvent = loginEvent;
            this.deviceTrackingEvent = deviceTrackingEvent;
            this.gameUpdatedEvent = gameUpdatedEvent;
            this.createAccountEmailEvent = createAccountEmailEvent;
            this.createAccountFacebookEvent = createAccountFacebookEvent;
            this.createAccountSmsEvent = createAccountSmsEvent;
            this.createAccountNoAuthEvent = createAccountNoAuthEvent;
            this.createGamePvpEvent = createGamePvpEvent;
            this.createGamePvpFriendsEvent = createGamePvpFriendsEvent;
            this.createGamePvpUsernameEvent = createGamePvpUsernameEvent;
            this.createGameSoloChallengeEvent = createGameSoloChallengeEvent;
            this.completeGamePvpEvent = completeGamePvpEvent;
            this.completeTier1SoloChallengeEvent = completeTier1SoloChallengeEvent;
            this.dlbClaimEvent = dlbClaimEvent;
            this.dailyGoalCompletedEvent = dailyGoalCompletedEvent;
            this.eventMilestone1CompleteEvent = eventMilestone1CompleteEvent;
            this.eventMilestone3CompleteEvent = eventMilestone3CompleteEvent;
            this.liveAcceptRulesEvent = liveAcceptRulesEvent;
            this.liveQ1Event = liveQ1Event;
            this.liveQ6Event = liveQ6Event;
            this.liveQ12Event = liveQ12Event;
            this.tileStylesFavoriteEvent = tileStylesFavoriteEvent;
        }
    }

    /**
     * Used only to reach the application context and to report a null user in trackLogin.
     */
    private final Words2Application application;
    /**
     * The injected int app id is stored as a string because it is only ever sent as the gameID
     * callback parameter.
     */
    private final String gameId;
    private final AdjustConfig adjustConfig;
    private final FacebookManager facebookManager;
    private final W2BranchManager branchManager;
    private final EventBus eventBus;
    /**
     * Supplies the ZID parameter on every event.
     */
    private final AuthSessionManager authSessionManager;
    /**
     * Supplies the GWF parameter; createEvent tolerates its lookup throwing.
     */
    private final Words2UserCenter userCenter;

    @Inject
    public Words2InstallTracker(Words2Application application, @Named("meldelix_app_id") int gameId,
                                AdjustConfig adjustConfig, FacebookManager facebookManager,
                                W2BranchManager branchManager, EventBus eventBus,
                                AuthSessionManager authSessionManager, Words2UserCenter userCenter) {
        this.application = application;
        this.gameId = String.valueOf(gameId);
        this.adjustConfig = adjustConfig;
        this.facebookManager = facebookManager;
        this.branchManager = branchManager;
        this.eventBus = eventBus;
        this.authSessionManager = authSessionManager;
        this.userCenter = userCenter;

        // Built and handed to Adjust.onCreate inside the constructor, so Adjust is started as soon
        // as this singleton is first created.
        com.adjust.sdk.AdjustConfig config = new com.adjust.sdk.AdjustConfig(application.getApplicationContext(),
                adjustConfig.appToken, com.adjust.sdk.AdjustConfig.ENVIRONMENT_PRODUCTION);
        AdjustAppSecret secret = adjustConfig.appSecret;
        // A null secret, or one whose isSet() is false, leaves the config without a secret.
        if (secret != null && secret.isSet()) {
            config.setAppSecret(secret.secretId, secret.info1, secret.info2, secret.info3, secret.info4);
        }
        // Every track method needs a constructed instance, so onCreate always runs before the
        // first event is tracked.
        Adjust.onCreate(config);
    }

    /**
     * Adds a fixed UASDKVersion parameter, then the caller's properties, after the shared
     * parameters from createEvent. A null map adds nothing.
     */
    public void trackOpen(Map<String, String> userProperties) {
        AdjustEvent event = createEvent(adjustConfig.openEvent);
        if (event == null) {
            return;
        }
        event.addCallbackParameter("UASDKVersion", "na");
        addAll(event, userProperties);
        Adjust.trackEvent(event);
    }

    public void onAnonymousSessionEstablished() {
        track(adjustConfig.anonymousSessionEvent);
    }

    /** Registration: also counted by Facebook, with the way the user registered. */
    public void trackLogin(User user) {
        // A null user is reported as a caught exception instead of being thrown, and nothing is
        // sent to Facebook or Adjust.
        if (user == null) {
            application.caughtException(new IllegalArgumentException("Trying to track login with a null user"));
            return;
        }
        // Logged before createEvent, so Facebook gets the registration even when the Adjust login
        // event has no token.
        facebookManager.logEvent("fb_mobile_complete_registration");
        AdjustEvent event = createEvent(adjustConfig.loginEvent);
        if (event == null) {
            return;
        }
        // Counts as Facebook only if the user has a positive Facebook id and a valid Facebook
        // session. For example, an id of 0, or a linked id with an invalid session, is reported as
        // GWF.
        String registrationMethod = user.getFacebookId() > 0 && facebookManager.isSessionValid() ? "Facebook" : "GWF";
        event.addCallbackParameter("registrar", registrationMethod);
        Adjust.trackEvent(event);
    }

    /**
     * Tells both Adjust and Facebook; Facebook records it as a tutorial completion.
     */
    public void trackFTUEComplete(User user) {
        track(adjustConfig.ftueCompleteEvent);
        facebookManager.logEvent("fb_mobile_tutorial_completion");
    }

    /**
     * tutorialId is sent as tutorialIdentifier. Unlike trackFTUEComplete, nothing goes to Facebook
     * here.
     */
    public void trackTutorialComplete(String tutorialId) {
        AdjustEvent event = createEvent(adjustConfig.tutorialCompleteEvent);
        if (event != null) {
            event.addCallbackParameter("tutorialIdentifier", tutorialId);
            Adjust.trackEvent(event);
        }
    }

    public void trackWordPlayed(Map<String, String> userProperties) {
        AdjustEvent event = createEvent(adjustConfig.wordPlayedEvent);
        if (event != null) {
            addAll(event, userProperties);
            Adjust.trackEvent(event);
        }
        // Logged for every played word, even when the Adjust event is skipped.
        facebookManager.logEvent("fb_mobile_content_view");
    }

    /** A real money purchase: the revenue in the store's currency (USD when none is given). */
    public void trackPurchase(String productId, double amount, String currencyCode) {
        AdjustEvent event = createEvent(adjustConfig.purchaseEvent);
        if (event == null) {
            return;
        }
        // For example, trackPurchase("x", 4.99, "") records 4.99 USD; a null currency also falls
        // back to USD.
        event.setRevenue(amount, TextUtils.isEmpty(currencyCode) ? "USD" : currencyCode);
        // A null product id leaves the parameter out, and the event is still sent.
        if (productId != null) {
            event.addCallbackParameter("product_id", productId);
        }
        Adjust.trackEvent(event);
    }

    /** Ad revenue reported by an ad network's impression data (may be null). */
    public void trackAdRevenue(String source, JSONObject impressionData) {
        // Skips createEvent, so ad revenue goes straight to Adjust without the shared parameters.
        // An empty source or missing impression data sends nothing.
        if (TextUtils.isEmpty(source) || impressionData == null) {
            return;
        }
        Adjust.trackAdRevenue(source, impressionData);
    }

    /**
     * Each of these one-line methods sends its event with only the shared parameters from
     * createEvent.
     */
    public void trackCreateAccountEmail() { track(adjustConfig.createAccountEmailEvent); }

    public void trackCreateAccountFacebook() { track(adjustConfig.createAccountFacebookEvent); }

    public void trackCreateAccountSms() { track(adjustConfig.createAccountSmsEvent); }

    public void trackCreateAccountNoAuth() { track(adjustConfig.createAccountNoAuthEvent); }

    public void trackCreateGamePvp() { track(adjustConfig.createGamePvpEvent); }

    public void trackCreateGamePvpFriends() { track(adjustConfig.createGamePvpFriendsEvent); }

    public void trackCreateGamePvpUsername() { track(adjustConfig.createGamePvpUsernameEvent); }

    public void trackCreateGameSoloChallenge() { track(adjustConfig.createGameSoloChallengeEvent); }

    public void trackCompleteGamePvp() { track(adjustConfig.completeGamePvpEvent); }

    public void trackSoloChallengeTier1Completed() { track(adjustConfig.completeTier1SoloChallengeEvent); }

    public void trackDLBClaim() { track(adjustConfig.dlbClaimEvent); }

    public void trackDailyGoalCompleted() { track(adjustConfig.dailyGoalCompletedEvent); }

    public void trackEventMilestone1Completed() { track(adjustConfig.eventMilestone1CompleteEvent); }

    public void trackEventMilestone3Completed() { track(adjustConfig.eventMilestone3CompleteEvent); }

    public void trackLiveAcceptRules() { track(adjustConfig.liveAcceptRulesEvent); }

    /** Only questions 1, 6 and 12 of a live show have an event. */
    public void trackLiveQuestionAnswered(int questionNumber) {
        // For example, 6 sends liveQ6Event, while 2 or 13 send nothing.
        switch (questionNumber) {
            case 1: track(adjustConfig.liveQ1Event); break;
            case 6: track(adjustConfig.liveQ6Event); break;
            case 12: track(adjustConfig.liveQ12Event); break;
            default: break;
        }
    }

    public void trackTileStyleFavorited() { track(adjustConfig.tileStylesFavoriteEvent); }

    public void trackGameUpdated() { track(adjustConfig.gameUpdatedEvent); }

    /** Nothing is kept per user; Adjust keeps its own device id. */
    public void onLogOut() {
    }

    /**
     * The path for events with no extra parameters. A null from createEvent means the event is
     * silently skipped.
     */
    private void track(AdjustEventData data) {
        AdjustEvent event = createEvent(data);
        if (event != null) {
            Adjust.trackEvent(event);
        }
    }

    /**
     * A null map adds nothing; entries are added in the map's iteration order.
     */
    private static void addAll(AdjustEvent event, Map<String, String> properties) {
        if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                event.addCallbackParameter(entry.getKey(), entry.getValue());
            }
        }
    }

    /** Null when the app lists no token for the event. */
    private AdjustEvent createEvent(AdjustEventData eventData) {
        // Both a missing event and an empty token mean the app lists no token, and every caller
        // then skips sending.
        if (eventData == null || TextUtils.isEmpty(eventData.eventToken)) {
            return null;
        }
        AdjustEvent event = new AdjustEvent(eventData.eventToken);
        event.addCallbackParameter("event_name", eventData.eventName);
        // Every event gets these shared parameters before its caller adds its own.
        event.addCallbackParameter("ZID", String.valueOf(authSessionManager.getAnonymousUserId()));
        // Seconds, not milliseconds: for example, 12345678 ms becomes "12345".
        event.addCallbackParameter("client_device_ts", Long.toString(System.currentTimeMillis() / 1000L));
        // If the user lookup throws, the event is still built and sent, just without GWF.
        try {
            event.addCallbackParameter("GWF", String.valueOf(userCenter.getUserId()));
        } catch (Exception e) {
            // no user yet
        }
        // Already a string, converted once in the constructor.
        event.addCallbackParameter("gameID", gameId);
        return event;
    }
}
