/* Stand-in for the Facebook SDK 4.x API (the build serves 3.23.1, which lacks it): lets the project's code run; logs nobody in. */
package com.facebook.share.model;

public final class GameRequestContent {

    public enum Filters {
        APP_USERS, APP_NON_USERS
    }
}
