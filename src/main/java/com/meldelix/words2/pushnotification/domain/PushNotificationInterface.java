/*
 * Maps the push manager's delegate callbacks onto two abstract methods, so a subclass only handles
 * either a token or a coded error.
 */
package com.meldelix.words2.pushnotification.domain;

import com.meldelix.words2.Words2Application;

/**
 * A push manager delegate told of the registration id on success and of an error code and message
 * on failure. A failed registration gives its count of failed attempts as the code; any other
 * error gives 0.
 */
public abstract class PushNotificationInterface implements PushNotifManager.PushNotifManagerDelegate {

    public abstract void onSuccessWithTokenReceived(String pushRegId);

    public abstract void onError(int errorCode, String message);

    @Override
    public void onError(String errorMsg) {
        onError(0, errorMsg);
    }

    @Override
    public void onRegisterationError(String errorMsg, int failedAttempts) {
        onError(failedAttempts, errorMsg);
    }

    @Override
    public void onRegisterationSuccess() {
        // The callback does not carry the token, so it is read back from the application's push
        // manager; Words2Application.getInstance() must be set up when success fires.
        onSuccessWithTokenReceived(Words2Application.getInstance().getPushNotifManager().getPushNotifRegistrationId());
    }
}
