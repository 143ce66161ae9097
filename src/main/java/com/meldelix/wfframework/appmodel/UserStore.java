/*
 * Writes only a FacebookFriend's display name back to local storage, keyed by its user id; no
 * other field of the player is saved.
 */
package com.meldelix.wfframework.appmodel;

import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.localstorage.WFLocalStorage;
import com.meldelix.wfframework.model.FacebookFriend;

/**
 * Writes a changed player back to the framework's local storage (the name it shows).
 */
public final class UserStore {

    private static final UserStore INSTANCE = new UserStore();

    private UserStore() {
    }

    public static UserStore getInstance() {
        return INSTANCE;
    }

    public void saveUser(FacebookFriend user) {
        WFLocalStorage storage = WFFramework.getLocalStorage();
        // Before the framework has local storage, the save is dropped silently.
        if (storage != null) {
            storage.updateUserName(user.getUserId(), user.getName());
        }
    }
}
