package com.meldelix.words2.userdata.data;

import java.util.Map;

import rx.Observable;

/**
 * Server calls for the current user's game data.
 */
public interface UserDataProvider {

    /** GET user_data of the current user; with badge progress when asked. */
    Observable<UserData> getUserData(boolean fetchBadgeProgress);

    /** POST user_data: stores the given keys (a JSON body) and returns the user's data after it. */
    Observable<UserData> setCurrentUserData(Map<String, Object> data);
}
