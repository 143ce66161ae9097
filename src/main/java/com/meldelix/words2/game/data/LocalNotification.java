/*
 * Notification payload read from JSON with Gson, whose launch URI is built from a base uri and a
 * parameter map. addUriParams copies the notification through toBuilder and fills in launchUri.
 * Callers that need the launch URI should use the returned copy, not the parsed instance.
 */
package com.meldelix.words2.game.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public abstract class LocalNotification {

    public static final String ELEMENT_USER_LOCAL_NOTIFICATION_JSON = "local_notification_json";
    public static final String URL = "url";
    private static final String ACTION_PARAMS = "action_params";
    private static final String ZTRACK_CATEGORY = "ztrack_notification_category";
    private static final String ALERT = "alert";

    public static LocalNotification$Builder builder() {
        return new $AutoValue_LocalNotification$Builder();
    }

    /**
     * These defaults give fields missing from the JSON an empty string or an empty map. launchUri
     * has no default.
     */
    public static TypeAdapter<LocalNotification> typeAdapter(Gson gson) {
        return new AutoValue_LocalNotification$GsonTypeAdapter(gson)
                .setDefaultBaseUri("")
                .setDefaultNotificationText("")
                .setDefaultZTrackNotificationCategory("")
                .setDefaultUriParams(new HashMap<String, String>());
    }

    public abstract LocalNotification$Builder toBuilder();

    @SerializedName(URL)
    protected abstract String baseUri();

    @SerializedName(ACTION_PARAMS)
    protected abstract Map<String, String> uriParams();

    @SerializedName(ZTRACK_CATEGORY)
    public abstract String zTrackNotificationCategory();

    @SerializedName(ALERT)
    public abstract String notificationText();

    /*
     * this launchUri is generated at the addUriParams() method
     */
    @SerializedName("launchUri")
    public abstract String launchUri();

    public LocalNotification addUriParams() {
        // Without a parameter map, the base uri is used unchanged as the launch uri.
        if (uriParams() == null) {
            return toBuilder()
                    .launchUri(baseUri())
                    .build();
        }
        Map<String, String> uriParams = uriParams();
        StringBuilder launchUriStringBuilder = new StringBuilder();
        for (Map.Entry<String, String> uriParam : uriParams.entrySet()) {
            String key = uriParam.getKey();
            boolean isActionKey = TextUtils.equals(key, "launch_action");
            // the "launch_action" key is written into the uri as "launchAction"
            if (isActionKey) {
                key = "launchAction";
            }
            launchUriStringBuilder.append(key)
                    .append('=')
                    .append(uriParam.getValue())
                    .append('&');
        }
        // Drops the trailing & left by the loop. With an empty map nothing is appended, so the
        // result is the base uri followed by the connector alone.
        if (launchUriStringBuilder.length() > 0) {
            launchUriStringBuilder.setLength(launchUriStringBuilder.length() - 1);
        }

        // The baseUri may already contain a query string, so we
        // need to know whether to append '&' instead of '?'.
        String baseUri = baseUri();
        String connector = baseUri != null && baseUri.contains("?") ? "&" : "?";
        String launchUri = baseUri + connector + launchUriStringBuilder.toString();
        return toBuilder().launchUri(launchUri).build();
    }
}
