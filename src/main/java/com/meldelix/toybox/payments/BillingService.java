package com.meldelix.toybox.payments;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import com.android.vending.billing.IMarketBillingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the entry point for receiving Intents from the Market.
 */
public class BillingService extends Service implements ServiceConnection {

    // Request ID->StoreListener map.
    static HashMap<Long, StoreListener> requestsById = new HashMap<Long, StoreListener>();
    /**
     * Requests waiting for the market connection, run in FIFO order in onServiceConnected. These
     * fields are static and shared by all instances.
     */
    static LinkedList<StoreListener> pendingRequests = new LinkedList<StoreListener>();
    /**
     * Null while disconnected.
     */
    static IMarketBillingService marketService;

	public final void attachContext(Context base) {
		attachBaseContext(base);
	}

	private static HandlerThread handlerThread;
    private static Handler handler;

    @Override
    public IBinder onBind(Intent arg0) {
	// Not bindable. Work arrives only through start intents.
	return null;
    }

    /**
     * We put all the incoming billing service requests on a worker
     * thread in order to free up the UI thread.
     */
    @Override
    public void onCreate() {
        // All intent processing runs on this background-priority looper, off the UI thread.
        handlerThread = new HandlerThread("BillingService", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new RivalItem(this, handlerThread.getLooper());
    }

    /**
     * Stops the worker thread.
     */
    @Override
    public void onDestroy() {
        // quit drops messages still queued, so unprocessed intents are lost.
        handlerThread.quit();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags,
            final int startId) {
        // Queue up the request processing in a handler.
        final Message message = new Message();
        // The handler receives the intent, flags and startId together.
        message.obj = intent;
        message.arg1 = flags;
        message.arg2 = startId;
        handler.sendMessage(message);
        // START_STICKY lets the system restart the service with a null intent. processIntent
        // ignores that case.
        return Service.START_STICKY;
    }

    /**
     * Handles an intent delivered to this service.
     */
    public final void processIntent(final Intent intent, final int startId) {
        if (intent == null) {
        	return;
		}
		
        final String action = intent.getAction();
		if ("com.meldelix.toybox.billing.GET_PURCHASE_INFORMATION".equals(action)) {
		    final String notificationId = intent
		            .getStringExtra("notification_id");
		    // A single notification id is wrapped in an array for the request.
		    final String[] notifyIds = new String[] { notificationId };
		    final PurchaseInfoRequest request = new PurchaseInfoRequest(this,
		            startId, notifyIds);
		    request.execute();
		} else if ("com.meldelix.toybox.billing.CONFIRM_NOTIFICATION".equals(action)) {
		    final String[] notifyIds = intent
		            .getStringArrayExtra("notification_id");
		    confirmNotifications(startId, notifyIds);
		}else if ("com.android.vending.billing.PURCHASE_STATE_CHANGED".equals(action)) {
		    final String signedData = intent
		            .getStringExtra("inapp_signed_data");
		    final String signature = intent
		            .getStringExtra("inapp_signature");
		    List<StatsProvider> results = null;
		    List<String> notifyList = new ArrayList<String>();
		    try {
				// A parse failure drops the whole intent, and nothing is confirmed.
				final JSONObject purchases = new JSONObject(signedData);

				final JSONArray purchasesArray = purchases.optJSONArray("orders");
				if (purchasesArray != null) {
				    final int purchasesArrayLength = purchasesArray.length();
				    for (int i = 0; i < purchasesArrayLength; i++) {
						final JSONObject order = purchasesArray.getJSONObject(i);

						// Received a purchase update
						PurchaseState pstate = PurchaseState.fromValue(order.getInt("purchaseState"));
						if (pstate == PurchaseState.PURCHASED) {
						    // parse gets the whole payload, not this order, and each PURCHASED
						    // order repeats the call with the same arguments.
						    results = StatsItemType.parse(getBaseContext(), signedData, signature, purchases);
							// Purchased ids are collected later from results, not here.
							continue;
						}

						// Process all other non-purchases.
						final String notificationId = order.has("notificationId")
						    ? order.getString("notificationId") : null;
						// Non-purchase orders without an id are never confirmed.
						if (notificationId != null) {
						    notifyList.add(notificationId);
						}
				    }
				}
			} catch (JSONException e) {
				// malformed purchase data: stop handling this intent
				return;
			}

		    // do something with results
		    if (results != null) {
		    	for (StatsProvider entry : results) {
		    		if (entry.notificationId != null) {
		    			notifyList.add(entry.notificationId);
				    }
				    // track the purchase...
				    FooterItem.record(entry.purchaseState, entry.productId, entry.orderId, entry.purchaseTime, entry.developerPayload, entry.receipt);
				}
		    }

		    // Notify the market.
		    if (!notifyList.isEmpty()) {
				// Confirms only when at least one id was collected.
				confirmNotifications(startId, notifyList.toArray(new String[notifyList.size()]));
		    }
		} else if ("com.android.vending.billing.RESPONSE_CODE".equals(action)) {
		    // A missing request_id gives -1. A missing response_code gives RESULT_ERROR.
		    final long requestId = intent.getLongExtra("request_id", -1L);
		    final int responseCodeIndex = intent.getIntExtra("response_code", ResponseCode.RESULT_ERROR.ordinal());
		    final ResponseCode responseCode = ResponseCode.fromValue(responseCodeIndex);
		    final StoreListener store = requestsById.get(requestId); // the store that started this request.
		    if (store != null) {
		    	store.onResponse(responseCode);
		    }
		    // Removed whether or not a listener was found, so each request id is answered once.
		    requestsById.remove(requestId);
		}
	}

    /**
     * Binds to the MarketBillingService and returns true if the bind
     * succeeded.
     *
     * @return true if the bind succeeded; false otherwise
     */
    final boolean bindMarketService() {
		try {
		    final Intent intent = new Intent("com.android.vending.billing.MarketBillingService.BIND");
		    // A false result means no connection will be made. A SecurityException from binding is
		    // also reported as false.
		    if (bindService(intent, this, Context.BIND_AUTO_CREATE)) {
				return true;
		    } else {
				Log.e("BillingService", "Could not bind to service.");
			}
		} catch (SecurityException e) {
		    Log.e("BillingService", "Security exception: " + e);
		}
		return false;
    }

    /**
     * Checks if in app billing is supported.
     *
     * @return true if in app billing is supported
     */
    public final boolean checkBillingSupported() {
	final StoreFailureHost storeFailureHost = new StoreFailureHost(this);
	return storeFailureHost.execute();
    }

    /**
     * Requests a purchase of the given product.
     *
     * @param productId the product identifier
     * @return the result of the request
     */
    public final boolean requestPurchase(String productId) {
        final PurchaseRequest request = new PurchaseRequest(this, productId);
        return request.execute();
    }

    /**
     * Confirms the given notifications with the Market.
     *
     * @param startId the start id of the service command
     * @param notifyIds the notification ids being acknowledged
     * @return the result of the request
     */
    private boolean confirmNotifications(final int startId, final String[] notifyIds) {
        final StatsItem statsItem = new StatsItem(this, startId, notifyIds);
        return statsItem.execute();
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        marketService = IMarketBillingService.Stub.asInterface(service);
        // Tracks the highest startId among completed requests for stopSelf.
        int maxStartId = -1;
        while (true) {
            final StoreListener storeListener = pendingRequests.peek();
            if (storeListener == null) break;
            // On failure the request stays at the head of the queue and is retried after
            // rebinding. The service is not stopped.
            if (storeListener.runIfConnected()) {
                pendingRequests.remove();
                final int startId = storeListener.getStartId();
                if (maxStartId < startId) maxStartId = startId;
			} else {
				// the request could not run: bind again and keep it queued
				bindMarketService();
				return;
			}
        }
        // stopSelf(int) stops only if no newer start command arrived. -1 means nothing ran, so the
        // service keeps running.
        if (maxStartId >= 0) stopSelf(maxStartId);
    }

    public void onServiceDisconnected(final ComponentName name) {
		Log.w("BillingService", "Billing service disconnected");
		// Cleared so requests don't use a dead binder.
		marketService = null;
    }

    /**
     * Unbinds from the MarketBillingService.
     */
    public final void unbindMarketService() {
		try {
		    // unbindService throws IllegalArgumentException when not bound.
		    unbindService(this);
		} catch (IllegalArgumentException e) {
		    // This might happen if the service was disconnected
		}
    }

}
