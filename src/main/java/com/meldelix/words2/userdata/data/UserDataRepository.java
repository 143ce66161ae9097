/*
 * Passes each user data call unchanged to the injected UserDataProvider and returns its observable
 * as is, so domain callers depend on this singleton and never on the server class itself.
 */
package com.meldelix.words2.userdata.data;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The user data source of the domain layer; today only the server.
 */
@Singleton
public class UserDataRepository {

    private final UserDataProvider provider;

    @Inject
    public UserDataRepository(UserDataProvider provider) {
        this.provider = provider;
    }

    public Observable<UserData> getUserData(boolean fetchBadgeProgress) {
        return provider.getUserData(fetchBadgeProgress);
    }

    public Observable<UserData> setCurrentUserData(Map<String, Object> data) {
        return provider.setCurrentUserData(data);
    }
}
