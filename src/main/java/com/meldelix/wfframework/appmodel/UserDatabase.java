/*
 * Deletes stored players one id at a time through the framework's user data home, which it fetches
 * again on each call.
 */
package com.meldelix.wfframework.appmodel;

import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.localstorage.datahomes.WFUserDataHome;

import java.util.List;

/**
 * The players stored on the device (the framework's user table).
 */
public final class UserDatabase {

    private static final UserDatabase INSTANCE = new UserDatabase();

    private UserDatabase() {
    }

    public static UserDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * Removes the players with these user ids from the device.
     */
    public void removeUsers(List<Long> userIds) {
        WFUserDataHome users = WFFramework.getUserDataHome();
        // Before the framework provides a data home, nothing is deleted and no error is raised.
        if (users == null) {
            return;
        }
        for (Long userId : userIds) {
            // Ids must not be null, because unboxing a null element throws NullPointerException
            // partway through the list.
            users.delete(userId.longValue());
        }
    }
}
