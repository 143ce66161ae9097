/*
 * Spares callers a user id: the returned Observable picks the signed-in user when it is
 * subscribed, and asks for id 0 otherwise.
 */
package com.meldelix.words2.config.data;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The client config, fetched from the server for the signed-in user, or for no user (id 0).
 */
@Singleton
public class ConfigRepository {

    private final ConfigProvider configProvider;

    @Inject
    public ConfigRepository(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    public Observable<GetConfigCommandResult> getConfig() {
        // defer reads the user id at each subscribe, not when getConfig() is called, so a
        // subscription made after a sign-in fetches for the new user.
        return Observable.defer(() -> configProvider.fetchConfig(currentUserId()));
    }

    private static int currentUserId() {
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        try {
            // The id is cast to the int that fetchConfig takes. A UserNotFoundException from
            // getUserId() falls back to 0, the same as having no user.
            return userCenter.hasUser() ? (int) userCenter.getUserId() : 0;
        } catch (UserNotFoundException e) {
            return 0;
        }
    }
}
