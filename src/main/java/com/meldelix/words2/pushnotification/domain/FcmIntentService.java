/*
 * Background worker for the FCM data messages that FcmBroadcastReceiver enqueues. It routes each
 * message by the first matching case. Conversation pushes go to the conversation handler, and
 * pushes whose origin extra matches the HELPSHIFT_BUNDLE_NAME value go to that handler. Otherwise
 * the JSON "payload" extra is flattened into the intent and the receipt is counted. Then the two
 * referral collapse keys become a PushNotificationReceivedEvent on the EventBus, and everything
 * else goes to the game notification manager.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.conversation.ConversationUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmIntentService extends JobIntentService {

    private static final String LOG_TAG = FcmIntentService.class.getSimpleName();
    private static final String HELPSHIFT_BUNDLE_NAME = "helpshift";
    /**
     * The origin extra must equal HELPSHIFT_BUNDLE_NAME exactly. The comparison is case-sensitive.
     */
    private static final String HELPSHIFT_BUNDLE_NAME_IDENTIFIER = "origin";

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // A null intent is reported instead of thrown, and the work item ends.
        if (intent == null) {
            WFApplication.getInstance().caughtException(new NullPointerException("FcmIntentService::onHandleIntent intent is null"));
            return;
        }

        final Bundle extras = intent.getExtras();

        // Intents built by FcmBroadcastReceiver always carry a collapse_key entry, even with a
        // null value, so they pass this check.
        if (!extras.isEmpty()) {
            handleMessage(intent);
        }
    }

    /**
     * @return true if the notification's origin extra marks it as coming from helpshift
     */
    public boolean isNotificationFromHelpshift(@Nullable final Intent intent) {
        // Null-safe at every step. A missing intent, bundle or origin value all give false.
        return (intent != null && intent.getExtras() != null
                && intent.getExtras().getString(HELPSHIFT_BUNDLE_NAME_IDENTIFIER) != null
                && intent.getExtras().getString(HELPSHIFT_BUNDLE_NAME_IDENTIFIER).equals(HELPSHIFT_BUNDLE_NAME));
    }

    private void handleMessage(@NonNull Intent intent) {
        if (ConversationUtils.isConversationPN(intent)) {
            W2ComponentProvider.get().provideConversationNotificationManager().handleConversationNotification(intent);
            return;
        }

        if (isNotificationFromHelpshift(intent)) {
            W2ComponentProvider.get().provideHelpshiftNotificationManager().handleHelpshiftNotification(intent);
            return;
        }

        final Bundle extras = intent.getExtras();

        // extract mercury messages that are sent in a JSON payload
        flattenMercuryPayload(extras);
        // The flattened values are written back into the intent, so the handlers below that read
        // the intent see alert, title and the payload keys.
        intent.putExtras(extras);

        W2ComponentProvider.get().provideZTrackManager().ztCount("notification_android", "c2dm", "received", null,
                null, null, null);

        String collapseKey = extras.getString("collapse_key");
        // Only these two collapse keys produce the event. For example,
        // "referral_redemption_sender" dispatches the event and skips the game notification
        // manager.
        if (!TextUtils.isEmpty(collapseKey) && (collapseKey.equals("referral_redemption_recipient")
                || collapseKey.equals("referral_redemption_sender")))
        {
            final PushNotificationReceivedEvent event = new PushNotificationReceivedEvent(Event.Type.PUSH_NOTIFICATION_RECEIVED, intent);
            EventBus.getInstance().dispatchEvent(event);
            return;
        }

        W2ComponentProvider.get().provideGameNotificationManager().handleGameNotification(intent);
    }

    /**
     * Copies the values of the JSON "payload" extra into the bundle. For a sub-object named
     * android, its alert and subject values are stored as the alert and title extras.
     */
    private void flattenMercuryPayload(@NonNull Bundle bundle) {
        // Payload values overwrite existing extras of the same name, and empty values are skipped.
        // The "android" key is matched case-insensitively, but the sub-object is fetched by the
        // exact name. A key spelled "Android" therefore gives a null object and adds nothing. For
        // example, {"g":"5","android":{"alert":"Hi"}} adds g=5 and alert=Hi.
        String jsonPayload = bundle.getString("payload");
        if (!TextUtils.isEmpty(jsonPayload)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonPayload);

                final Iterator<String> objectKeys = jsonObject.keys();
                while (objectKeys.hasNext()) {
                    final String key = objectKeys.next();

                    if ("android".equalsIgnoreCase(key)) {
                        // platform sub-object with special content for the payload
                        final JSONObject androidObj = jsonObject.optJSONObject("android");

                        if (androidObj != null) {
                            final String alert = androidObj.optString("alert");
                            if (!TextUtils.isEmpty(alert)) {
                                bundle.putString("alert", alert);
                            }

                            final String subject = androidObj.optString("subject");
                            if (!TextUtils.isEmpty(subject)) {
                                bundle.putString("title", subject);
                            }
                        }

                    } else {
                        final String value = jsonObject.optString(key);

                        if (!TextUtils.isEmpty(value)) {
                            bundle.putString(key, value);
                        }
                    }
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here, so malformed JSON leaves the
                // bundle unchanged and is reported.
                WFApplication.getInstance().caughtException(e);
            }
        }
    }
}
