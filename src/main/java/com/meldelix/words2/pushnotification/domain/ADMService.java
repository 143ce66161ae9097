/*
 * Handles Amazon Device Messaging callbacks by updating the shared push manager's stored state or
 * starting app work. A successful registration stores the id and tells the delegate. A
 * registration error raises a persisted failure counter and moves the next attempt out by a
 * doubling number of weeks. Unregistration clears the stored state. Each incoming message either
 * goes to the conversation notification handler or starts SyncService with the push extras, and
 * the nested Receiver binds the platform broadcast to this handler.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import com.amazon.device.messaging.ADMMessageHandlerBase;
import com.amazon.device.messaging.ADMMessageReceiver;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;

public class ADMService extends ADMMessageHandlerBase {
    private static final String LOG_TAG = ADMService.class.getSimpleName();

    /**
     * Taken from the application when the handler is built. The registration callbacks require it
     * to be an AdmManager and throw otherwise.
     */
    private final PushNotifManager mPushNotifManager = WFApplication.getInstance().getPushNotifManager();
    @NonNull
    private final SyncServiceManager mSyncServiceManager;

    public ADMService() {
        super("AdmReceiver");
        mSyncServiceManager = W2ComponentProvider.get().provideSyncServiceManager();
    }

    @Override
    protected void onRegistered(String registrationId) {
        // The type check runs before any state change, so an ADM id is never stored into a
        // different provider's manager.
        if (!(mPushNotifManager instanceof AdmManager)) {
            throw new IllegalStateException("Trying to use ADM Service without using a Adm Manager");
        }

        // A blank id is reported through onError and nothing is stored. With no stored id,
        // AdmManager.shouldRegister can request registration again once its time check allows.
        if (TextUtils.isEmpty(registrationId)) {
            if (mPushNotifManager.getDelegate() != null) {
                mPushNotifManager.getDelegate().onError("Amazon sent us a blank regId.");
            }
            return;
        }

        mPushNotifManager.setPushNotifRegistrationId(registrationId);

        if (mPushNotifManager.getDelegate() != null) {
            mPushNotifManager.getDelegate().onRegisterationSuccess();
        }
    }

    @Override
    protected void onUnregistered(String registrationId) {
        // The manager's unregister clears the stored id, resets the failure count and resets the
        // stored app version.
        mPushNotifManager.unregister();
    }

    @Override
    protected void onRegistrationError(String errorId) {
        if (!(mPushNotifManager instanceof AdmManager)) {
            throw new IllegalStateException("Trying to use ADM Service without using a Adm Manager");
        }

        // A negative stored count is clamped to zero before adding one, so the first failure gives
        // 1. The backoff is 2^(n-1) weeks: the first failure waits one week, the second two weeks
        // and the third four weeks.
        int failedAttempts = Math.max(mPushNotifManager.getPushNotifRegistrationFailedAttempts(), 0) + 1;
        mPushNotifManager.setPushNotifRegistrationFailedAttempts(failedAttempts);
        long backoff = (1 << (failedAttempts - 1)) * DateUtils.WEEK_IN_MILLIS;
        long nextAttemptTime = System.currentTimeMillis() + backoff;
        mPushNotifManager.setPushNotifRegistrationNextAttemptTime(nextAttemptTime);

        if (mPushNotifManager.getDelegate() != null) {
            mPushNotifManager.getDelegate().onRegisterationError(errorId, failedAttempts);
        }
    }

    @Override
    protected void onMessage(Intent intent) {
        handleMessage(WFApplication.getInstance().getApplicationContext(), intent);
    }

    private void handleMessage(Context context, Intent intent) {
        if (ConversationUtils.isConversationPN(intent)) {
            W2ComponentProvider.get().provideConversationNotificationManager().handleConversationNotification(intent);
            return;
        }

        // Trigger a sync carrying the push extras
        Intent refreshIntent = new Intent(context, SyncService.class);
        // SyncService receives every push extra plus a PollType naming the C2dm poll.
        refreshIntent.putExtras(intent.getExtras());
        refreshIntent.putExtra("PollType",
                               SyncService.SyncServicePollType.C2dm.toString());
        context.startService(refreshIntent);

        // Only non-conversation messages are counted here, because conversation pushes return
        // earlier.
        W2ComponentProvider.get().provideZTrackManager().ztCount("notification_android", "c2dm", "received", null,
                null, null, null);
    }

    /**
     * Platform broadcast receiver that hands ADM intents to ADMService.
     */
    public static class Receiver extends ADMMessageReceiver {
        public Receiver() {
            super(ADMService.class);
        }
    }

}
