/*
 * One shared instance reads the advertising id and the limit-ad-tracking flag through
 * AdvertisingIdClient by reflection. Both are kept in volatile fields, so a load on a background
 * thread is visible to getters on other threads. Until a load succeeds, the id is null and the
 * flag is false.
 */
package com.meldelix.sdk.mobileads.googleplayservices;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Reads the device's advertising id from Google Play services, when the app carries them: the
 * services are reached by reflection, so the SDK runs without them. The id is read off the main
 * thread by {@link #loadAdvertisingInfo} and kept.
 */
public final class GooglePlayServicesProxy {

    private static final String TAG = "GooglePlayServicesProxy";
    private static final String ADVERTISING_ID_CLIENT = "com.google.android.gms.ads.identifier.AdvertisingIdClient";

    private static final GooglePlayServicesProxy INSTANCE = new GooglePlayServicesProxy();

    private volatile String adId;
    private volatile boolean limitAdTrackingEnabled;

    public static GooglePlayServicesProxy getInstance() {
        return INSTANCE;
    }

    private GooglePlayServicesProxy() {
    }

    /**
     * Reads the advertising id; blocks, so it must not run on the main thread.
     *
     * @return true if the id could be read
     * @throws ClassNotFoundException if the app carries no Google Play services
     */
    public boolean loadAdvertisingInfo(Context context) throws ClassNotFoundException {
        // Sits outside the try, so a missing Play services library reaches the caller as
        // ClassNotFoundException rather than as a false return.
        Class<?> client = Class.forName(ADVERTISING_ID_CLIENT);
        try {
            Method getInfo = client.getMethod("getAdvertisingIdInfo", Context.class);
            // getAdvertisingIdInfo is static, so it is invoked with a null receiver.
            Object info = getInfo.invoke(null, context.getApplicationContext());
            if (info == null) {
                return false;
            }
            // The id is written before the flag is read. If the flag lookup then fails, the new id
            // stays stored while the method returns false.
            adId = (String) info.getClass().getMethod("getId").invoke(info);
            limitAdTrackingEnabled = (Boolean) info.getClass().getMethod("isLimitAdTrackingEnabled").invoke(info);
            return adId != null;
        } catch (Exception e) {
            Log.w(TAG, "Advertising id not available: " + e);
            return false;
        }
    }

    /**
     * @return the advertising id read last, or null
     */
    public String getAdId() {
        return adId;
    }

    public boolean isLimitAdTrackingEnabled() {
        return limitAdTrackingEnabled;
    }
}
