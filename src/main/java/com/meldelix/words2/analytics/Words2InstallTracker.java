/*
 * Reports install-attribution events to Adjust, and some of them also to the Facebook event log
 * and Fabric Answers. The constructor starts Adjust in the production environment with the
 * config's app token and registers an activity lifecycle listener, so it must run before any track
 * call. Each track method builds its event through createEvent, which adds the event name,
 * anonymous ZID, device time in seconds, game id and, when a signed-in user exists, the GWF user
 * id; the method then adds its own parameters and sends it.
 */
package com.meldelix.words2.analytics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustInstance;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.Price;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.ActivityLifecycleListener2;

import java.util.Map;

public class Words2InstallTracker {

    private Words2InstallTracker$AdjustConfig adjustConfig;
    private String gameId;
    private AdjustInstance adjustInstance;

    public Words2InstallTracker(Application application, int gameId, Words2InstallTracker$AdjustConfig installTrackerConfig) {
        // Stored as text because Adjust callback parameters are strings.
        this.gameId =  String.valueOf(gameId);
        this.adjustConfig = installTrackerConfig;
        // Initialize Adjust
        AdjustConfig config = new AdjustConfig(application.getApplicationContext(), this.adjustConfig.appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        Adjust.onCreate(config);

        // Kept so every track call sends through the default instance obtained after onCreate.
        this.adjustInstance = Adjust.getDefaultInstance();

        // Registered on the application so the listener receives lifecycle callbacks for every
        // activity.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener2((byte) 0));
    }

    public void trackOpen(Map<String, String> userProperties) {
        AdjustEvent event = createEvent(adjustConfig.openEvent);
        // A fixed "na" value, added before the caller's properties.
        event.addCallbackParameter("UASDKVersion", "na");
        if (userProperties != null) {
            for (String key : userProperties.keySet()) {
                event.addCallbackParameter(key, userProperties.get(key));
            }
        }
        adjustInstance.trackEvent(event);
    }

    public void trackAnonymousSessionEstablished() {
        AdjustEvent event = createEvent(adjustConfig.anonymousSessionEvent);
        adjustInstance.trackEvent(event);
    }

    public void trackLogin(User user) {
        // A null user is reported as a caught exception and nothing is sent, not even the Facebook
        // event.
        if (user == null) {
            Words2Application.getInstance().caughtException(new IllegalArgumentException("Trying to track login with a null user"));
            return;
        }
        // facebook
        Toybox.getFacebookManager().logEvent("fb_mobile_complete_registration");

        // adjust
        AdjustEvent event = createEvent(adjustConfig.loginEvent);
        String registrationMethod = "GWF";
        // Facebook is checked first: a user with Facebook id 12, a valid session and also a
        // connected Google id is sent as "Facebook"; with neither condition met, "GWF" stays.
        if (user.getFacebookId() > 0 && Toybox.getFacebookManager().isSessionValid()) {
            registrationMethod = "Facebook";
        } else if (!TextUtils.isEmpty(user.getGoogleId()) && Toybox.getGooglePlusManager().isGooglePlusConnected()) {
            registrationMethod = "Google Plus";
        }
        event.addCallbackParameter("registrar", registrationMethod);
        adjustInstance.trackEvent(event);
    }

    public void trackFTUEComplete(User user) {
        AdjustEvent event = createEvent(adjustConfig.ftueCompleteEvent);
        adjustInstance.trackEvent(event);

        // facebook
        Toybox.getFacebookManager().logEvent("fb_mobile_tutorial_completion");
    }

    public void trackTutorialComplete(String tutorialId) {
        AdjustEvent event = createEvent(adjustConfig.tutorialCompleteEvent);
        event.addCallbackParameter("tutorialIdentifier", tutorialId);
        adjustInstance.trackEvent(event);
    }

    public void trackWordPlayed(Map<String, String> userProperties) {
        AdjustEvent event = createEvent(adjustConfig.wordPlayedEvent);

        if (userProperties != null) {
            for (String key : userProperties.keySet()) {
                event.addCallbackParameter(key, userProperties.get(key));
            }
        }
        adjustInstance.trackEvent(event);

        Toybox.getFacebookManager().logEvent("fb_mobile_content_view");

        // Fabric Custom Event "Moves Played"
        Context context = Words2Application.getInstance().getApplicationContext();
        String appVersion = ApplicationUtils.getVersionName(context);

        // Also logs a Fabric Answers "Moves Played" event tagged with the app's version name.
        Answers.getInstance().logCustom(new CustomEvent("Moves Played")
                .putCustomAttribute("Version", appVersion));
    }

    public void trackPurchase(RealMoneyPurchase purchase) {
        AdjustEvent event = createEvent(adjustConfig.purchaseEvent);
        Item item = Words2Application.getInstance().getEconomyManager().getItemByCode(purchase.getItemCode());
        // An item code that does not resolve still sends the event, only without revenue.
        if (item != null) {
            Price price = item.getLocalizedPrice();
            String localCurrencyCode = price.getCurrencyCode();
            // With no localized currency code the base price is sent labelled USD, so a 4.99 base
            // price is reported as 4.99 USD.
            if (TextUtils.isEmpty(localCurrencyCode)) {
                price = item.getPrice();
                localCurrencyCode = "USD";
            }
            event.setRevenue(price.getPriceAsDouble(), localCurrencyCode);
        }

        adjustInstance.trackEvent(event);
    }

    private AdjustEvent createEvent(Words2InstallTracker.AdjustEventData eventData) {
        AdjustEvent event = new AdjustEvent(eventData.eventToken);
        // Parameters added here come before any the calling method adds.
        event.addCallbackParameter("event_name", eventData.eventName);

        long zid = Words2Application.getInstance().getAuthManager().getAnonymousUserId();
        event.addCallbackParameter("ZID", String.valueOf(zid));
        // Milliseconds cut to whole seconds, for example 12,345,678 ms becomes 12345.
        long clientTS = System.currentTimeMillis() / 1000L;
        event.addCallbackParameter("client_device_ts", Long.toString(clientTS));

        // Without a signed-in user the event still goes out, just without the GWF parameter.
        try {
            long userId = Words2Application.getInstance().getUserCenter().getUser().getUserId();
            event.addCallbackParameter("GWF", String.valueOf(userId));
        } catch (UserNotFoundException e) {
            // Nothing we can do
        }

        event.addCallbackParameter("gameID", gameId);

        return event;
    }
}
