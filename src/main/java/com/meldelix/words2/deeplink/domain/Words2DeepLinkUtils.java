package com.meldelix.words2.deeplink.domain;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Words2DeepLinkUtils {
    private static final String tag = Words2DeepLinkUtils.class.getSimpleName();

    /**
     * True only when at least one activity in this app's own package resolves the intent. A null
     * intent, or one that resolves only to other apps, gives false.
     */
    public static boolean isIntentHandledByUs(Intent intent) {
        if (intent == null) {
            return false;
        }

        try {
            PackageManager packageManager = Words2Application.getInstance().getPackageManager();
            String packageName = Words2Application.getInstance().getPackageName();

            List<ResolveInfo> resolveInfoForIntent = packageManager.queryIntentActivities(intent, 0);
            boolean isIntentHandledByUs = false;
            for (ResolveInfo resolveInfo : resolveInfoForIntent) {
                if (resolveInfo.activityInfo != null && packageName.equals(resolveInfo.activityInfo.packageName)) {
                    isIntentHandledByUs = true;
                    break;
                }
            }
            return isIntentHandledByUs;
        } catch (NullPointerException e) {
            // Guards against a null pointer while querying the package manager.
            return false;
        }
    }

    /**
     * Creates a Bundle containing all of the extras from the Intent, as well as query parameters from the
     * intent's Uri.
     *
     * @param intent The Intent containing the deep link.
     * @return Bundle of all params.
     */
    public static Bundle createBundleFromIntentParams(Intent intent) {
        // The intent must be non-null. Extras go in first, then the query parameters of the data
        // Uri are added as Strings.
        Bundle bundle = new Bundle();

        Bundle extras = intent.getExtras();
        if (extras != null) {
            bundle.putAll(extras);
        }

        Uri uri = intent.getData();
        Set<String> uriParameterKeys = Utils.getSafeQueryParameterNames(uri);
        // putString replaces any existing key, so a query parameter overrides an extra of the same
        // name. For example, extra "id"=5 plus "?id=7" leaves "id" as the String "7".
        for (String parameterKey : uriParameterKeys) {
            String parameterValue = uri.getQueryParameter(parameterKey);
            bundle.putString(parameterKey, parameterValue);
        }

        return bundle;
    }

    /**
     * Creates a Bundle containing all of the (String) params from the JSONObject.
     *
     * @param jsonObject The JSONObject containing the param values.
     * @return Bundle of all params.
     */
    public static Bundle createBundleFromJsonParams(JSONObject jsonObject) {
        Bundle bundle = new Bundle();

        if (jsonObject != null) {
            // optString turns every value into text. Numbers and nested objects are stored as
            // their string form, never as typed values.
            Iterator iter = jsonObject.keys();
            while(iter.hasNext()){
                String key = (String)iter.next();
                String value = jsonObject.optString(key);
                bundle.putString(key, value);
            }
        }

        return bundle;
    }

    /**
     * Creates a JSONObject containing all the extras from the Bundle.
     *
     * @param bundle The Bundle containing the extras.
     * @return JSONObject containing all of the bundle extras.
     */
    public static JSONObject createJSONObjectFromBundle(Bundle bundle) {
        // The bundle must be non-null. JSONObject.wrap returns null for values it cannot wrap, and
        // put with a null value stores nothing, so those keys are silently absent.
        JSONObject jsonObject = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            try {
                jsonObject.put(key, JSONObject.wrap(value));
            } catch (JSONException e) {
                // If the value can't be put, just drop it from the Json object.
            }
        }
        return jsonObject;
    }

    /**
     * Attempt to read a String from Bundle and convert to Long.
     * @param bundle The Bundle to read.
     * @param key The key to get the String.
     * @return [Falable] Long. (If the value was not found, or it was not a Long, null is returned)
     */
    public static Long getSafeStringAsLong(Bundle bundle, String key) {
        Long value;
        // getString returns null for a missing key or a non-String value, and parseLong(null)
        // throws NumberFormatException. Missing, non-numeric, wrong-type and out-of-range values
        // (e.g. "9223372036854775808") all come back as null.
        String sValue = bundle.getString(key);
        try {
            value = Long.parseLong(sValue);
        } catch (NumberFormatException e) {
            value = null;
        }
        return value;
    }

    /**
     * Attempt to read a String from Bundle and convert to Integer.
     * @param bundle The Bundle to read.
     * @param key The key to get the String.
     * @return [Falable] Integer. (If the value was not found, or it was not an int, null is returned)
     */
    public static Integer getSafeStringAsInteger(Bundle bundle, String key) {
        Integer value;
        // Same rules as the Long version. Anything outside the int range, such as "2147483648",
        // yields null.
        String sValue = bundle.getString(key);
        try {
            value = Integer.parseInt(sValue);
        } catch (NumberFormatException e) {
            value = null;
        }
        return value;
    }
}
