/*
 * Holds the parsed User together with its cross-promotion and notification lists as one return
 * value. The lists are stored by reference, not copied, so later changes the caller makes to them
 * show through the getters.
 */
package com.meldelix.wfframework.datamodel;

import java.util.List;

/**
 * What the serializer reads from a user object: the User, and the cross-promoted games and local
 * notifications that come with it (each null when the payload has none).
 */
public class UserResult {

    private final User user;
    private final List<XPromoGameType> gameTypes;
    private final List<LocalNotification> localNotifications;

    public UserResult(User user, List<XPromoGameType> gameTypes, List<LocalNotification> localNotifications) {
        this.user = user;
        this.gameTypes = gameTypes;
        this.localNotifications = localNotifications;
    }

    public User getUser() {
        return user;
    }

    public List<XPromoGameType> getGameTypes() {
        return gameTypes;
    }

    public List<LocalNotification> getLocalNotifications() {
        return localNotifications;
    }
}
