/*
 * ADM implementation of PushNotifManager. It starts registration only when all five support checks
 * pass and the call is forced or shouldRegister allows it. The result arrives later in ADMService,
 * which writes the id or the failure backoff into the same preferences. Support requires API 15 or
 * higher, the AmazonAppstore installation source, both receive permissions, receivers for both the
 * message and registration actions, and the ADM class being loadable at runtime.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.amazon.device.messaging.ADM;
import com.meldelix.words2.WFApplication;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class AdmManager extends PushNotifManager {

    @Inject
    /* package */ AdmManager(@Named("application_context") Context applicationContext) {
        super(applicationContext);
    }

    @Override
    protected boolean shouldRegister() {
        // Unlike the base rule, which uses OR, this needs both conditions. A stored id stops any
        // non-forced re-registration. Without an id, the weekly backoff set by ADMService holds
        // registration off until that time passes. The default next-attempt time is 0, so a fresh
        // install with no id registers on the first call.
        boolean reqisterIdNeeded = TextUtils.isEmpty(getPushNotifRegistrationId());
        boolean timeToTryRegisterAgain = (getPushNotifRegistrationNextAttemptTime() < System.currentTimeMillis());
        return (reqisterIdNeeded && timeToTryRegisterAgain);
    }

    @Override
    public void registerPushNotif(Context context, boolean forceRegister) {
        ADM adm = new ADM(context);

        if (!isPushNotifSupported(context)) {
            return;
        }

        // Forcing skips the id and backoff checks but not the support checks above.
        if (forceRegister || shouldRegister()) {
            adm.startRegister();
        }
    }

    @Override
    public void registerPushNotif(Context context) {
        registerPushNotif(context, false);
    }

    @Override
    public boolean isPushNotifSupported(Context context) {
        // ADM requires at least API level 15
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return false;
        }

        // The checks run in a fixed order and return false at the first one that fails.
        if (!checkInstallationSource()) {
            return false;
        }

        if (!hasPushNotifPermissions(context)) {
            return false;
        }

        if (!isReceiverRegistered(context)) {
            return false;
        }

        if (!isADMLibraryAvailable()) {
            return false;
        }

        return true;
    }

    private boolean checkInstallationSource() {
        // ADM is only supported on Amazon Appstore installs
        return (WFApplication.getInstance().getAppSku().getInstallationSource() == WFApplication.InstallationSource.AmazonAppstore);
    }

    private static boolean isADMLibraryAvailable() {
        try {
            // Probes for the ADM class by name, so a missing library yields false instead of an
            // error.
            Class.forName("com.amazon.device.messaging.ADM");
            return true;
        } catch (ClassNotFoundException cnfe) {
            return false;
        }
    }

    private boolean hasPushNotifPermissions(Context context) {
        // validate if the specified authorization is allowed for the package
        // name
        final String packageName = context.getPackageName();
        final PackageManager packageManager = context.getPackageManager();
        // Both permissions must be granted. The second is named from the app's own package, so for
        // package p the check is on "p.permission.RECEIVE_ADM_MESSAGE".
        final int receivePermission = packageManager.checkPermission(
                "com.amazon.device.messaging.permission.RECEIVE", packageName);
        final int receiveAdmMessagePermission = packageManager.checkPermission(packageName + ".permission.RECEIVE_ADM_MESSAGE", packageName);
        if (receivePermission == PackageManager.PERMISSION_GRANTED
                && receiveAdmMessagePermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isReceiverRegistered(Context context) {
        boolean valid = true;
        final String packageName = context.getPackageName();
        final PackageManager packageManager = context.getPackageManager();

        final Intent baseIntent = new Intent(
                "com.amazon.device.messaging.intent.RECEIVE");
        // Adding the package name as a category limits matches to receivers declared for this
        // app's ADM intents.
        baseIntent.addCategory(packageName);

        final Intent registrationIntent = new Intent(
                "com.amazon.device.messaging.intent.REGISTRATION");
        registrationIntent.addCategory(packageName);

        final List<ResolveInfo> messageReceivers = packageManager
                .queryBroadcastReceivers(baseIntent, 0);

        final List<ResolveInfo> registrationReceivers = packageManager
                .queryBroadcastReceivers(registrationIntent, 0);

        // Valid only when at least one receiver resolves for each of the two actions.
        if (messageReceivers.isEmpty() || registrationReceivers.isEmpty()) {
            valid = false;
        }

        return valid;
    }

    /**
     * A push registration error, reported with its code and message.
     */
    public static class AdmException extends Exception {
        /**
         * The message reads "code: message", so error code 3 with "x" gives "3: x".
         */
        public AdmException(int errorCode, String message) {
            super(errorCode + ": " + message);
        }
    }
}
