/*
 * A thin static front over NetworkUtils for connection facts, plus a default player name taken
 * from the device's settings or its model.
 */
package com.meldelix.toybox.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The device facts the older login, launch and account screens log and check: the network and
 * the device's name.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The kind of the active network ("wifi", "mobile" ...); detailed adds its subtype.
     */
    public static String getConnectionType(Context context, boolean detailed) {
        return NetworkUtils.getConnectionType(context, detailed);
    }

    /**
     * What the device-event logs record of the device: its network, as getConnectionType.
     */
    public static String getDeviceInfo(Context context, boolean detailed) {
        // Returns exactly what getConnectionType returns for the same arguments.
        return getConnectionType(context, detailed);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * A name for a player who gave none: the device's model when useModel, else the name the
     * owner gave the device (the model where there is none).
     */
    public static String getDefaultUserName(Context context, boolean useModel) {
        // The global device-name setting exists from API 25 (N_MR1), so earlier devices always get
        // the model.
        if (!useModel && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            String deviceName = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
            // A null or blank name falls through to the model; a name with surrounding spaces is
            // returned untrimmed.
            if (deviceName != null && deviceName.trim().length() > 0) {
                return deviceName;
            }
        }
        return Build.MODEL;
    }
}
