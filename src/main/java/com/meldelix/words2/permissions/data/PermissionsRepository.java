package com.meldelix.words2.permissions.data;

import com.meldelix.wwf2.free.PermissionsStorage;

import javax.inject.Inject;

import rx.Observable;

/**
 * PermissionsRepository is the class that is used to allow for the storage of
 * when permissions were last requested for a given type, and how many times the requests
 * were made.
 */

public class PermissionsRepository {
    /**
     * The preferences inside storage are read directly on every call.
     */
    PermissionsStorage storage;

    @Inject
    PermissionsRepository(PermissionsStorage storage) {
        this.storage = storage;
    }

    /**
     * Sets the number of requests that have been made for a permission
     * @param  permission is the String to associate to a permission
     * @param  count      is the integer value to save
     * @return            the integer that was saved
     */
    public Observable<Integer> setNumberOfRequestsForPermission(String permission, int count) {
        // defer delays the write until subscription. Calling without subscribing stores nothing,
        // and each subscription writes again. apply persists asynchronously.
        return Observable.defer(() -> {
            storage.preferences.edit().putInt(permission+StorageKeys.NUMBER_OF_REQUESTS, count).apply();
            return Observable.just(count);
        });
    }

    /**
     * Gets the number of requests that have been made for a permission
     * @param  permission is the String to associate to a permission
     * @return            the integer that was saved, or 0 if there isn't one
     */
    public Observable<Integer> getNumberOfRequestsForPermission(String permission) {
        // The key is the permission name plus a suffix, e.g. "camera" becomes
        // "camera_number_of_requests". The value is read per subscription, so later subscribers
        // see updates.
        return Observable.defer(() -> Observable.just(storage.preferences.getInt(permission+StorageKeys.NUMBER_OF_REQUESTS, 0)));
    }

    /**
     * Sets the timestamp that a permission was last requested at
     * @param  permission is the String to associate to a permission
     * @param  timestamp  is the timestamp value to save
     * @return            the timestamp that was saved
     */
    public Observable<Long> setLastRequestedTimestampForPermission(String permission, long timestamp) {
        return Observable.defer(() -> {
            storage.preferences.edit().putLong(permission+StorageKeys.LAST_REQUESTED_TIMESTAMP, timestamp).apply();
            return Observable.just(timestamp);
        });
    }

    /**
     * Gets the timestamp that a permission was last requested at
     * @param  permission is the String to associate to a permission
     * @return            the timestamp that was saved, or 0 if there isn't one
     */
    public Observable<Long> getLastRequestedTimestampForPermission(String permission) {
        // A missing entry reads as 0L, the same as never requested.
        return Observable.defer(() -> Observable.just(storage.preferences.getLong(permission+StorageKeys.LAST_REQUESTED_TIMESTAMP, 0L)));
    }

    private static class StorageKeys {
        public final static String NUMBER_OF_REQUESTS = "_number_of_requests";
        public final static String LAST_REQUESTED_TIMESTAMP = "_last_requested_timestamp";
    }
}
