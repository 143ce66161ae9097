/* Stand-in for the Facebook SDK 4.x API (the build serves 3.23.1, which lacks it): lets the project's code run; logs nobody in. */
package com.facebook.share.widget;

public class GameRequestDialog {

    public static final class Result {
    }
}
