/*
 * Keeps a list of user-update listeners for one zid and fans notifications out to them on the main
 * thread. add and remove are synchronized on the instance, and notifyListeners copies the list
 * under the same lock before posting. Because of that copy, a listener added or removed while a
 * notification is pending does not change who receives it.
 */
package com.meldelix.wwf2.free;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners that want to hear when the profile of one account changes. Listeners are called
 * on the main thread.
 */
public class UserUpdateObserver {
    private final String zid;
    /**
     * add() keeps null and duplicates out of this list, and listeners are notified in the order
     * they were added.
     */
    private final List<Words2ZLMCManager.UserUpdateListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UserUpdateObserver(Context context, String zid) {
        this.zid = zid;
    }

    /**
     * Adds a listener for the account; adding one twice changes nothing.
     */
    public synchronized void add(Context context, String zid, Words2ZLMCManager.UserUpdateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void remove(Context context, Words2ZLMCManager.UserUpdateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Tells every listener, on the main thread, that the account's profile changed.
     */
    public void notifyListeners() {
        final List<Words2ZLMCManager.UserUpdateListener> snapshot;
        synchronized (this) {
            // The copy is what the posted task iterates, so the main thread never reads the live
            // list while another thread changes it.
            snapshot = new ArrayList<>(listeners);
        }
        // Delivery is always posted, so it happens later even when this is called on the main
        // thread, never inside this call.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Words2ZLMCManager.UserUpdateListener listener : snapshot) {
                    listener.onUserUpdated();
                }
            }
        });
    }

    @Override
    public String toString() {
        return "UserUpdateObserver{zid=" + zid + ", listeners=" + listeners.size() + "}";
    }
}
