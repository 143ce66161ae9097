/*
 * Receives Amazon Device Messaging callbacks and routes them through the app-wide
 * PushNotifManager. A registration id is stored and reported to the delegate. A registration error
 * raises the failed count and sets a retry time. Incoming messages go either to the conversation
 * center or to SyncService, with a sync also scheduled. Registration callbacks require that
 * manager to be an AdmManager.
 */
package com.meldelix.wfframework.pushnotif.adm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.amazon.device.messaging.ADMMessageHandlerBase;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.pushnotif.PushNotifManager;

public class ADMService extends ADMMessageHandlerBase {
	private static final String LOG_TAG = ADMService.class.getSimpleName();

	private final PushNotifManager manager;

    public ADMService() {
        // The name is handed to ADMMessageHandlerBase.
        super("AdmReceiver");
	    // The manager is fetched once here and reused by every callback of this instance.
	    manager = WFApplication.getInstance().getPushNotifManager();
    }

    protected void onRegistered( String regId ) {
        // Throws IllegalStateException, rather than storing state, when the app's manager is not
        // the ADM implementation.
        if( !(manager instanceof AdmManager) ){
            throw new IllegalStateException( "Trying to use ADM Service without using a Adm Manager" );
        }
        // An empty id is not stored and is reported only as a general error, not as a registration
        // error.
        if( TextUtils.isEmpty( regId ) ){
            if( manager.getDelegate() != null ){
                manager.getDelegate().onError( "Amazon sent us a blank regId." );
            }
        }else{
            manager.setPushNotifRegistrationId(regId);
            if( manager.getDelegate() != null ){
                manager.getDelegate().onRegisterationSuccess();
            }
        }
    }

    protected void onUnregistered( String regId ) {
        // The id passed in is not used; all stored registration state is reset through the
        // manager.
        manager.unregister();
    }


	@Override
    protected void onRegistrationError(final String error) {
        if( !(manager instanceof AdmManager) ){
            throw new IllegalStateException( "Trying to use ADM Service without using a Adm Manager" );
        }

        // Math.max treats a negative stored count as 0, so the first failure records 1 and a
        // stored 2 becomes 3.
        int failedAttempts = Math.max( manager.getPushNotifRegistrationFailedAttempts(), 0 ) + 1;
        manager.setPushNotifRegistrationFailedAttempts( failedAttempts );

        // Exponential back-off: wait one week after the first failure, doubling after each further failure.
        long nextAttempt = System.currentTimeMillis() + 604800000L * (1 << (failedAttempts - 1));
        // With 3 failures the shift gives 4, so the retry time is now plus 4 weeks (2419200000
        // ms); AdmManager.shouldRegister waits for it.
        manager.setPushNotifRegistrationNextAttemptTime( nextAttempt );

        if( manager.getDelegate() != null ){
            manager.getDelegate().onRegisterationError( error, failedAttempts );
        }
    }

	@Override
	protected void onMessage(Intent msg) {
		// Messages are handled with the application context, not the service's own.
		handleMessage(WFApplication.getInstance().getApplicationContext(), msg);
	}

    private void handleMessage(Context context, Intent intent){
        // Conversation notifications are handled by the conversation center and skip the sync
        // path.
        if( ConversationUtils.isConversationPN(intent) ) {
            WFApplication.getInstance().getConversationCenter().handleConversationNotification(intent);
        }else{
            Intent msg = new Intent(context, SyncService.class);
            // Copies every extra from the push and tags it with the C2dm poll type, so SyncService
            // handles it as a push-triggered poll.
            msg.putExtras(intent.getExtras());
            msg.putExtra("PollType", SyncService.SyncServicePollType.C2dm.toString());
            context.startService(msg);
            // Counts each non-conversation push received.
            WFApplication.getZTrackManager().ztCount( "notification_android", "c2dm", "received", null, null, null, null);

            SyncServiceManager syncManager = SyncServiceManager.getInstance(  );
            // Schedules a sync as well as starting SyncService directly.
            syncManager.scheduleSync( context );
        }
    }
}
