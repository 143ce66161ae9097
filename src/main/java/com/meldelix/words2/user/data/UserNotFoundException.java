/*
 * Failure type for a user that is missing from local storage, passing an optional message or cause
 * up to ModelObjectNotFoundException.
 */
package com.meldelix.words2.user.data;

import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;

/**
 * Thrown when a user, or the current user id, is not stored locally.
 */
public class UserNotFoundException extends ModelObjectNotFoundException {

    public UserNotFoundException() {
    }

    public UserNotFoundException(String detailMessage) {
        super(detailMessage);
    }

    public UserNotFoundException(Throwable throwable) {
        super(throwable);
    }

    public UserNotFoundException(long userId, Throwable throwable) {
        // For user id 42 the message reads "Could not find User for id: '42'.", since
        // getSimpleName gives the bare class name.
        super("Could not find " + User.class.getSimpleName() + " for id: '" + userId + "'.", throwable);
    }
}
