package com.meldelix.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Enum with one constant gives a single process-wide instance. Its synchronized methods all lock
 * that instance, so session notifications and receiver registration never run at the same time.
 */
public enum Events {

	/**
	 * Singleton Instance
	 */
	INSTANCE;

	private List<EventListener> listeners = new ArrayList<EventListener>();

	/**
	 * Receives network connectivity and SDCard state broadcasts.
	 */
	private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
	/**
	 * Guards registerReceivers so the shared receiver is registered only once per process.
	 */
	private boolean registered = false;

	/**
	 * Private native method implemented by the native API.
	 *
	 * @param notification	0 = session changed, 1 = session expired
	 * @param state			1 = active, 2 = inactive, 0 otherwise
	 */
	private native void sendJNINotification(int notification, int state);

	/**
	 * Public method used to notify the native API that it
	 * needs to handle a session event.
	 *
	 * @param eventType	EventType.SESSION_CHANGED or EventType.SESSION_EXPIRED
	 * @param value		Object, a StatsProvider for SESSION_CHANGED.
	 */
	public final synchronized void notifySessionChange(EventType eventType, Object value) {
		// Java listeners are iterated but not notified
		for (EventListener listener : this.listeners) {
		}

		// fire the event for native land
		// catches the "No implementation found for..." error and logs it instead of
		// letting it propagate
		try {
			// Codes sent to native: 0 means session changed and 1 means expired. State is 1 for
			// active, 2 for inactive, and 0 when unknown.
			int i_eventType = 0;
			int state = 0;
			switch(eventType) {
				case SESSION_CHANGED:
					i_eventType = 0;
					StatsProvider provider = (StatsProvider) value;
					if (provider != null) {
						// A null provider leaves state at 0.
						state = provider.isActive() ? 1 : 2;
					}
					break;
				case SESSION_EXPIRED:
					i_eventType = 1;
					state = 0;
					break;
			}
			sendJNINotification(i_eventType, state);
		} catch (java.lang.UnsatisfiedLinkError ule) {
			Logger.log(Log.INFO, "Events", "UnsatisfiedLinkError, " +
						"native Contoso API event listeners will not receive " +
						"EventType notifications: " + ule.toString());
		}
	}

	/**
	 * Registers broadcast
	 * receivers to handle SDCard state changes, such as SDCard availability
	 * and network connectivity events.
	 *
	 * @param context	Context
	 */
	protected final synchronized void registerReceivers(Context context) {
		// should only be called once
		if (!this.registered && context != null) {
			// register on the application context
			context = context.getApplicationContext();

			IntentFilter reachabilityFilter = new IntentFilter();
			reachabilityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

			// Media broadcasts carry a file URI, so this filter needs the "file" data scheme or
			// none of these actions would match.
			IntentFilter mediaStateFilter = new IntentFilter();
			mediaStateFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
			mediaStateFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
			mediaStateFilter.addAction(Intent.ACTION_MEDIA_EJECT);
			mediaStateFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
			mediaStateFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
			mediaStateFilter.addDataScheme("file");

			// register receivers
			context.registerReceiver(this.connectivityReceiver, reachabilityFilter);
			// One receiver under two filters, so it gets both connectivity and media events.
			context.registerReceiver(this.connectivityReceiver, mediaStateFilter);

			// Set only after both registrations succeed. A null context leaves it false, so a
			// later call can still register.
			this.registered = true;
		}
	}

}
