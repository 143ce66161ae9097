/*
 * Turns content-change notifications into a profile refresh. A notify on the observed rows reaches
 * onChange on the given handler's thread, which calls the callback with forceFetch set to false.
 */
package com.meldelix.words2.zlmc.ui;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Registered on a user's profile rows of the profiles provider: when they change, it asks its
 * callback to fetch the profile again, on the handler's thread.
 */
public class ProfilesContentObserver extends ContentObserver {

    /**
     * Told to fetch the profile again after the stored one changed.
     */
    public interface IProfilesContentObserverCallback {
        void fetchProfile(boolean forceFetch);
    }

    private final IProfilesContentObserverCallback callback;

    public ProfilesContentObserver(IProfilesContentObserverCallback callback, Handler handler) {
        // ContentObserver delivers onChange on this handler. With a null handler it runs on
        // whichever thread dispatches the notification instead.
        super(handler);
        this.callback = callback;
    }

    /**
     * The changed profile is already stored, so it is read again without forcing a server fetch.
     */
    @Override
    public void onChange(boolean selfChange) {
        // selfChange is ignored, so changes made by this process also trigger a refetch.
        callback.fetchProfile(false);
    }
}
