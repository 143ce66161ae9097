/*
 * Keeps the nonces this process has sent and checks each PURCHASE_STATE_CHANGED payload against
 * them. generateNonce records one before a request goes out, and parse consumes one when a
 * verified payload carries it, so each nonce is honoured once. parse then turns the payload's
 * orders into StatsProvider objects, returning null rather than a partial list on any failure.
 */
package com.meldelix.toybox.payments;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import inapppurchase.meldelix.com.androidbillingpluginlibrary.BillingUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the market's signed purchase payloads: the signature must verify against the app's public
 * key (manifest meta-data com.meldelix.toybox.billing.PUBLIC_KEY) and the nonce must be one this
 * app sent. Without a key nothing verifies, so nothing counts as bought.
 */
class StatsItemType {
    private static final String TAG = "BillingService";
    private static final String KEY_META_DATA = "com.meldelix.toybox.billing.PUBLIC_KEY";
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Guarded by the class lock through the synchronized methods. It lives only in memory, so
     * nonces sent before a process restart are unknown afterwards.
     */
    private static final HashSet<Long> knownNonces = new HashSet<Long>();

    static synchronized long generateNonce() {
        long nonce = RANDOM.nextLong();
        knownNonces.add(nonce);
        return nonce;
    }

    static synchronized void removeNonce(long nonce) {
        knownNonces.remove(nonce);
    }

    private static synchronized boolean takeNonce(long nonce) {
        // remove both checks and consumes, so a second payload carrying the same nonce fails.
        return knownNonces.remove(nonce);
    }

    /**
     * The orders of a payload, or null when its signature or nonce does not check out.
     */
    static List<StatsProvider> parse(Context context, String signedData, String signature, JSONObject purchases) {
        if (signedData == null || signature == null) {
            return null;
        }
        // Checked before the nonce, so a payload that fails verification does not use up a nonce.
        if (!BillingUtils.verifyPurchase(publicKey(context), signedData, signature)) {
            Log.w(TAG, "purchase signature does not verify");
            return null;
        }
        // optLong gives 0 for a missing nonce, which passes only if 0 was ever issued.
        if (!takeNonce(purchases.optLong("nonce"))) {
            Log.w(TAG, "purchase nonce not known");
            return null;
        }
        List<StatsProvider> result = new ArrayList<StatsProvider>();
        JSONArray orders = purchases.optJSONArray("orders");
        try {
            // A missing orders array gives an empty list, not null.
            for (int i = 0; orders != null && i < orders.length(); i++) {
                JSONObject order = orders.getJSONObject(i);
                // purchaseState, productId and purchaseTime are required and throw if absent; a
                // missing notificationId or developerPayload becomes null, and a missing orderId
                // becomes empty.
                result.add(new StatsProvider(
                        PurchaseState.fromValue(order.getInt("purchaseState")),
                        order.has("notificationId") ? order.getString("notificationId") : null,
                        order.getString("productId"),
                        order.optString("orderId", ""),
                        order.getLong("purchaseTime"),
                        order.optString("developerPayload", null),
                        signedData));
            }
        } catch (JSONException e) {
            // One malformed order discards the whole payload, and the nonce stays consumed.
            return null;
        }
        return result;
    }

    private static String publicKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Null when the meta-data is absent; verifyPurchase is then given a null key.
            return info.metaData != null ? info.metaData.getString(KEY_META_DATA) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
