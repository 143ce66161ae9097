/*
 * Gates Bugsnag's connectivity queries behind NetworkBridge.isNetworkEnabled, and answers as if
 * the device were offline when access is denied.
 */
package com.safedk.android.internal.partials;

import android.annotation.TargetApi;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.safedk.android.utils.Logger;

public class BugsnagNetworkBridge {

    static public NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager connectivityManager) {
        Logger.d("BugsnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugsnagNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");
        // Returns null when access is denied, the same value the platform gives when no network is
        // active, so callers must already handle null.
        return NetworkBridge.isNetworkEnabled("com.bugsnag") ? connectivityManager.getActiveNetworkInfo() : null;
    }

    /**
     * The annotation only silences lint, so callers must still be on API 24 or later. When access
     * is denied, the callback is never registered and so never fires.
     */
    @TargetApi(24)
    static public void connectivityManagerRegisterDefaultNetworkCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback callback) {
        Logger.d("BugsnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugsnagNetworkBridge;->connectivityManagerRegisterDefaultNetworkCallback(Landroid/net/ConnectivityManager;Landroid/net/ConnectivityManager$NetworkCallback;)V");

        if (NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            connectivityManager.registerDefaultNetworkCallback(callback);
        }
    }

    static public boolean networkInfoIsConnectedOrConnecting(NetworkInfo networkInfo) {
        Logger.d("BugsnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugsnagNetworkBridge;->networkInfoIsConnectedOrConnecting(Landroid/net/NetworkInfo;)Z");
        // Returns false when access is denied, which reports that there is no connection.
        return NetworkBridge.isNetworkEnabled("com.bugsnag") ? networkInfo.isConnectedOrConnecting() : false;
    }

}
