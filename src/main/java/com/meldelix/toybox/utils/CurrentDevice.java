/*
 * Static lookups of device facts, read directly from Build, Settings.Secure, the telephony and
 * connectivity services, and the app cache folder, with nothing kept between calls. The identifier
 * methods form a chain. getDeviceId tries the telephony id and then falls back to
 * getDeviceIdCompat. That method uses getAndroidId and ends at UNKNOWN_DEVICE_ID.
 */
package com.meldelix.toybox.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * Facts about the device the app runs on: build, identifiers, network and cache files.
 */
public final class CurrentDevice {

    /**
     * Identifier given when the device offers none.
     */
    public static final String UNKNOWN_DEVICE_ID = "unknown";

    private CurrentDevice() {
    }

    public static String getOperatingSystem() {
        return "Android";
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * @return the device's internal (code) name, e.g. the board's product name
     */
    public static String getInternalDeviceName() {
        return Build.DEVICE;
    }

    public static String getManufacturerAndModel() {
        // Maker and model are joined with a single space, in the form "maker model".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getModelAndVersion() {
        return Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    public static boolean isFroyoOrHigher() {
        // Each version check compares the running API level with a fixed platform constant, so the
        // result stays the same while the app runs.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    public static boolean isHoneycombOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * @return the Android id of this device and user, or null if it can't be read
     */
    public static String getAndroidId(Context context) {
        // A null context gives null rather than throwing, which lets getDeviceIdCompat fall
        // through to its fallback.
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * @return the Android id, or {@link #UNKNOWN_DEVICE_ID} when there is none
     */
    public static String getDeviceIdCompat(Context context) {
        String androidId = getAndroidId(context);
        // Both null and the empty string count as no id.
        return TextUtils.isEmpty(androidId) ? UNKNOWN_DEVICE_ID : androidId;
    }

    /**
     * @return the telephony device id where the app may read it, else the Android id (see
     * {@link #getDeviceIdCompat})
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Reading this id needs phone-state permission; without it the system throws a
                // SecurityException, which is caught below.
                deviceId = telephonyManager.getDeviceId();
            }
        } catch (SecurityException e) {
            deviceId = null;
        } catch (RuntimeException e) {
            // Any other runtime failure also falls back. For example, a null context fails here
            // with a NullPointerException, and the fallback then returns "unknown" through
            // getAndroidId's null check.
            deviceId = null;
        }
        // An empty telephony id is treated like a missing one.
        return TextUtils.isEmpty(deviceId) ? getDeviceIdCompat(context) : deviceId;
    }

    /**
     * @return true if a network is connected or connecting
     */
    public static boolean hasActiveNetwork(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // With no active network, NetworkInfo is null, which counts as offline.
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * @return the file of that name in the app's cache folder, created empty if it isn't there
     */
    public static File getCacheFile(Context context, String filename) throws IOException {
        File file = new File(context.getCacheDir(), filename);
        // An existing file is returned as is, contents kept; only a missing one is created empty.
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("Cannot create cache file " + file);
        }
        return file;
    }

    /**
     * Deletes the file of that name from the app's cache folder, if it is there.
     */
    public static void deleteCacheData(Context context, String filename) throws IOException {
        File file = new File(context.getCacheDir(), filename);
        // A missing file is not an error; only a failed delete of an existing file throws.
        if (file.exists() && !file.delete()) {
            throw new IOException("Cannot delete cache file " + file);
        }
    }
}
