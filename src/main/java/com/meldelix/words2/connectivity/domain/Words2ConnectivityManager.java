package com.meldelix.words2.connectivity.domain;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.jni.Words2Callbacks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Single shared instance. All state is guarded by this object's monitor, and the delayed dispatch
 * takes the same lock.
 */
@Singleton
public class Words2ConnectivityManager implements EventBus.IEventHandler {
    /**
     * Listeners are held weakly, so registering does not keep them alive. Cleared references are
     * pruned on each dispatch and on each removal.
     */
    private ArrayList<WeakReference<ConnectionChangedListener>> listeners = new ArrayList<>();

    // posts the network connected/disconnected callbacks on the main thread
    private Handler handler = new Handler(Looper.getMainLooper());

    boolean connected = false; // default to disconnected.  After the first call to onReceive, this will be properly initialized.
    /**
     * Becomes true only after the first delayed dispatch has run. Until then, new listeners are
     * not told the provisional default.
     */
    boolean stateInitialized = false;
    /**
     * Set by the first accepted update and not cleared in this class. After that, repeated updates
     * with the current value return early.
     */
    private boolean hasPendingUpdate = false;

    private EventBus eventBus;
    private Context context;

    // A helper interface for listeners to receive connectivity state changes.
    public interface ConnectionChangedListener {
        void onConnected();
        void onDisconnected();
    }

    /**
     * Runs on the main looper one second after the last accepted change. It holds the manager's
     * lock, so connected is read consistently and listeners are called under it.
     */
    private Runnable dispatchRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized(Words2ConnectivityManager.this) {
                dispatchConnectionChanged(connected);
                stateInitialized = true;
            }
        }
    };

    @Inject
    public Words2ConnectivityManager(@Named("application_context") Context context, EventBus eventBus) {
        this.context = context;
        this.eventBus = eventBus;
        // Schedules the first dispatch. isConnected reflects this reading at once, but
        // stateInitialized stays false until the dispatch runs.
        onReceive(context);
        this.eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, this);
    }

    /**
     * The fallback check means the state is set disconnected only when the system reports no
     * CONNECTED active network and CurrentDevice.hasActiveNetwork also says no.
     */
    public synchronized void onReceive(Context context) {
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = null;
        if ( manager != null ) {
            activeNetwork = manager.getActiveNetworkInfo();
        }

        if (activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
            updateConnectionState(true);
        } else if ( CurrentDevice.hasActiveNetwork(context)) {
            // getActiveNetworkInfo() returned null or it wasn't CONNECTED. If hasActiveNetwork is true (i.e. we're connected to wifi/etc)
            // then we have connectivity and should be online.
            updateConnectionState(true);
        } else{
            updateConnectionState(false);
        }
    }

    public synchronized void addConnectivityListener(ConnectionChangedListener listener) {
        addConnectivityListener(listener, true);
    }

    /**
     * The immediate callback runs synchronously on the caller's thread while holding this lock.
     * With notifyIfConnected false, or before the first dispatch, the listener waits for the next
     * change.
     */
    public synchronized void addConnectivityListener(ConnectionChangedListener listener, boolean notifyIfConnected) {
        WeakReference<ConnectionChangedListener> listenerRef = new WeakReference<>(listener);
        listeners.add(listenerRef);

        // if the caller doesn't mind us calling back immediately, notify about the current state
        // if our state has been initialized
        if(notifyIfConnected && stateInitialized) {
            if(isConnected()) {
                listener.onConnected();
            } else {
                listener.onDisconnected();
            }
        }
    }

    /**
     * Matches by identity, so every registration of the same listener is removed, along with any
     * cleared references found on the way.
     */
    public synchronized void removeConnectivityListener(ConnectionChangedListener listener) {
        Iterator<WeakReference<ConnectionChangedListener>> iter = listeners.iterator();
        while(iter.hasNext()) {
            WeakReference<ConnectionChangedListener> next = iter.next();
            if(next.get() == null || next.get() == listener) {
                iter.remove();
            }
        }
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    private synchronized void updateConnectionState(boolean connected) {
        // avoid interrupting a pending update, for the same "connected" value.
        if ( hasPendingUpdate && this.connected == connected ) {
            return;
        }

        this.connected = connected;
        // Each accepted change restarts the one-second delay, so rapid toggles collapse into one
        // dispatch of the last value.
        handler.removeCallbacks(dispatchRunnable);

        // dispatch the new state after a one second delay
        handler.postDelayed(dispatchRunnable, 1000);

        hasPendingUpdate = true;
    }

    final synchronized void dispatchConnectionChanged(boolean connected) {
        if(connected) {
            eventBus.dispatchEvent(new Event(Event.Type.APP_CONNECTED));
        } else {
            eventBus.dispatchEvent(new Event(Event.Type.APP_DISCONNECTED));
        }
        // Compacts live listeners toward the front in one pass. For example, [A, dead, B] leaves
        // writeIndex 2, and index 2 is then cleared.
        int length = listeners.size();
        int writeIndex = 0;
        for(int i = 0; i < length; i++) {
            WeakReference<ConnectionChangedListener> next = listeners.get(i);
            ConnectionChangedListener listener = next.get();
            if(listener != null) {
                // copy to a position within the list greater or equal to the read position
                listeners.set(writeIndex, next);

                writeIndex++;
            }
        }
        if(writeIndex < length) {
            // clear any dead listeners from the end of the list
            listeners.subList(writeIndex, length).clear();
        }

        // notify from a copy, so listeners may add or remove themselves during their callback
        for(WeakReference<ConnectionChangedListener> ref : new ArrayList<>(listeners)) {
            ConnectionChangedListener listener = ref.get();
            if(listener != null) {
                if(connected) {
                    listener.onConnected();
                } else {
                    listener.onDisconnected();
                }
            }
        }

        // The native side is told last, after the event bus and the Java listeners.
        Words2Callbacks.onNetworkConnectivityChanged(connected);
    }

    @Override
    public void onEventDispatched(Event event) {
        if(event.getEventType() == Event.Type.APP_FOREGROUNDED) {
            // An unchanged value is ignored once a dispatch has been scheduled.
            onReceive(context);
        }
    }
}
