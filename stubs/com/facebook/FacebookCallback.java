/* Stand-in for the Facebook SDK 4.x API (the build serves 3.23.1, which lacks it): lets the project's code run; logs nobody in. */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
