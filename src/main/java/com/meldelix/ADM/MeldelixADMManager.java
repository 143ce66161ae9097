/*
 * Connects Amazon Device Messaging to a Unity game. It registers the device, and it reports the
 * registration id or error to the Unity object MeldelixUnityCallbacks as Gson-encoded JSON.
 * _RegisterForADM must run first, because it stores the caller's callback key in a static field
 * that the later, asynchronous sendRegistrationId and sendRegistrationError calls reuse.
 * showPushnotification copies the message extras into a string map and merges a nested JSON
 * payload into it. It then hands the map to Unity, and if the app is in the background it also
 * builds a your-turn, rich-image or plain system notification.
 */
package com.meldelix.ADM;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.amazon.device.messaging.ADM;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.unity3d.player.UnityPlayer;
import com.meldelix.WordsRichNotification.RichImageNotification;
import com.meldelix.WordsRichNotification.YourTurnRichNotification;
import com.meldelix.MeldelixUnityActivity.MeldelixUnityActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MeldelixADMManager {
    private static final String TAG = "MeldelixADM";
    /**
     * Every Unity message targets this game object. Registration results go to HandleCallbacks,
     * and incoming pushes go to the two PushNotificationReceived methods.
     */
    private static final String mUnityObject = "MeldelixUnityCallbacks";
    private static final String mUnityMethod = "HandleCallbacks";
    /**
     * Callback key from the most recent _RegisterForADM call, attached to every registration
     * result or error sent to Unity. It is assigned only after the ADM class and its Context
     * constructor have been found.
     */
    private static String registerCallbackKey;
    
    public static final String PAYLOAD_JSON_KEY_ANDROID_RESPONSE_MESSAGE = "alert";
    public static final String PAYLOAD_JSON_TITLE_KEY = "title";
    
    /**
     * Keys read from the JSON in the payload extra. The alert and subject of the android object
     * become the top-level alert and title entries.
     */
    public static final String MERCURY_PN_ANDROID = "android";
    public static final String MERCURY_PN_ALERT = "alert";
    public static final String MERCURY_PN_SUBJECT = "subject";
    public static final String MERCURY_PN_PAYLOAD = "payload";

    /**
     * The digits of this extra choose the notification id. The bundle attached to the click intent
     * always carries this key set to 1.
     */
    public static final String ANDROID_COLLAPSE_KEY = "collapse_key";
    private static final String INTENT_EXTRAS_MOVE_WORD_PLAYED_KEY = "move.word_played";
	private static final String INTENT_EXTRAS_MOVE_WORD_POINTS_KEY = "move.word_points";

	/**
	 * Optional keys read for rich notifications. profile_image wins over the older image key for
	 * the large icon.
	 */
	private static final String PAYLOAD_JSON_RICH_NOTIF_RICH_IMAGE_KEY = "richImageKey";
    private static final String PAYLOAD_JSON_RICH_NOTIF_PROFILE_IMAGE_KEY = "profile_image";
    private static final String PAYLOAD_JSON_RICH_NOTIF_IMAGE_KEY = "image";
    private static final String PAYLOAD_JSON_RICH_NOTIF_SEND_KEY = "sendkey";
    private static final String PAYLOAD_JSON_RICH_NOTIF_SOUND_ID_KEY = "soundId";
    private static final String PAYLOAD_JSON_RICH_NOTIF_COLLAPSED_LAYOUT_KEY = "collapsedLayoutId";
    private static final String PAYLOAD_JSON_RICH_NOTIF_EXPANDED_LAYOUT_KEY = "expandedLayoutId";

    /**
     * Shared random source for fallback notification ids, which range from 0 to 99.
     */
    private static Random notificationId = new Random();

    /**
     * If ADM is supported, this either starts registration or reports an id that is already
     * stored. A started registration delivers its result later through the intent service's
     * onRegistered or onRegistrationError.
     */
    public static void _RegisterForADM(final Activity activity,
            final String callbackKey) {
        //Now, run the registration process on the UI thread
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Log.d(TAG, "******Calling _RegisterForADM");
                boolean registering = false;
                try {
                    //Start of ADM Code
                    final Class<?> admClass = Class
                            .forName("com.amazon.device.messaging.ADM");
                    final Constructor<?> admClassConstructor = admClass
                            .getConstructor(new Class[] {
                                    Context.class
                            });
                    // Stored before the instance is created so that the asynchronous callbacks
                    // triggered by startRegister can tag their result with this key.
                    registerCallbackKey = callbackKey;
                    final ADM adm = (ADM) admClassConstructor
                            .newInstance(activity);
                    if (adm.isSupported()) {
                        final String registrationId = adm.getRegistrationId();
                        // A null id means the device has no registration yet, so registration
                        // starts and the id arrives later through onRegistered.
                        if (registrationId == null) {
                            Log.d(TAG, "Start ADM Register");
                            adm.startRegister();
                        } else {
                            Log.d(TAG, "ADM already have Registration Id :" + registrationId);
                            sendRegistrationId(registrationId);
                        }
                        // Set after either branch. The not-supported message below is therefore
                        // sent only when isSupported is false or something was thrown.
                        registering = true;
                    }
                } catch (final Exception e) {
                    Log.e(TAG, "ADM register failed");
                    e.printStackTrace();
                } catch (final Error e) {
                    Log.e(TAG, "ADM register failed");
                    e.printStackTrace();
                }
                // End of ADM Code
                if (!registering) {
                    Log.d(TAG, "You cannot register for ADM since the device is not supported");
                    Map<String, Object> results = new HashMap<String, Object>();
                    results.put("callbackKey", callbackKey);
                    results.put("responseError", "You cannot register for ADM since the device is not supported");
                    // TypeToken keeps the generic map type at runtime so Gson writes a JSON object
                    // such as {"callbackKey":"k","responseError":"..."}.
                    Type typeOfT = new TypeToken < HashMap < String, Object >> () {}.getType();
                    String strResults = (new Gson()).toJson(results, typeOfT);
                    Log.d(TAG, "******sending back the registrationId after registering with ADM: " + strResults);
                    UnityPlayer.UnitySendMessage(mUnityObject, mUnityMethod, strResults);
                }
            }
        });
    }

    /**
     * Wraps the id in a nested response object, giving JSON such as
     * {"callbackKey":"k","response":{"deviceToken":"abc","transport":"ADM"}}, and passes it to
     * HandleCallbacks.
     */
    public static void sendRegistrationId(final String registrationId) {
        Map<String, Object> results = new HashMap<String, Object>();
        results.put("callbackKey", registerCallbackKey);
        Map<String, Object> response = new HashMap<String, Object>();
        response.put("deviceToken", registrationId);
        response.put("transport", "ADM");
        results.put("response", response);
        Type typeOfT = new TypeToken < HashMap < String, Object >> () {}.getType();
        String strResults = (new Gson()).toJson(results, typeOfT);
        UnityPlayer.UnitySendMessage(mUnityObject, mUnityMethod, strResults);
        Log.d(TAG, "******sending back the registrationId after registering with ADM: " + strResults);
        UnityPlayer.UnitySendMessage(mUnityObject, mUnityMethod, strResults);
    }

    /**
     * Same shape as the not-supported message: the error text goes in a top-level responseError
     * entry, keyed by the stored callback key. It is called from the intent service's
     * onRegistrationError.
     */
    public static void sendRegistrationError(String errorMsg) {
        Map<String, Object> results = new HashMap<String, Object>();
        results.put("callbackKey", registerCallbackKey);
        results.put("responseError", errorMsg);
        Type typeOfT = new TypeToken < HashMap < String, Object >> () {}.getType();
        String strResults = (new Gson()).toJson(results, typeOfT);
        Log.d(TAG, "******sending back the registration error after registering with ADM: " + strResults);
        UnityPlayer.UnitySendMessage(mUnityObject, mUnityMethod, strResults);
    }
    
    /**
     * On Android 8.0 and later, registers a channel whose id is default. Earlier versions have no
     * channels, so the method returns at once.
     */
    private static void initChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel = new NotificationChannel("default",
                "Channel name",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Channel description");
        notificationManager.createNotificationChannel(channel);

    }

    /**
     * context supplies resources, the package name, system services and the notification itself.
     * appContext is used only for the foreground check.
     */
    public static void showPushnotification(final Bundle bundle,
            final Context context, final Context appContext) {

        if (bundle == null || bundle.keySet().isEmpty()) {
            Log.e(TAG, "Notification bundle is empty!");
        }

        String packageName = context.getPackageName();

        Resources resources = context.getResources();

        // 1st step: Pull key/value from Bundle object to make the payload manageable
        Map < String, String > pluginParsePayloadMap = new HashMap < > ();
        Set < String > bundleKeys = bundle.keySet();
        for (String key: bundleKeys) {
            // Bundle.getString returns null for a value that is not a String, so such keys are
            // mapped to null.
            pluginParsePayloadMap.put(key, bundle.getString(key));
        }
        // 2nd step: check if it's a mercury payload and use 'payload' object as 'real' payload
        flattenMercuryPayload(pluginParsePayloadMap);

        // 3rd step: stick payload in a JSON object
        JSONObject callbackJsonObject = new JSONObject();
        for (Map.Entry < String, String > entry: pluginParsePayloadMap.entrySet()) {
            try {
                Log.d(TAG, "Adding notification payload data: Key=" + entry.getKey() + " Value=" + entry.getValue());
                // Putting a null value removes the key instead of storing it, so extras that were
                // not strings never reach Unity.
                callbackJsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException error) {
                Log.d(TAG, "Unable to parse notification payload! " + error.getMessage());
                error.printStackTrace();
            }
        }

        // In the foreground only Unity is told, and no system notification is built. In the
        // background Unity is told and a notification follows.
        if (MeldelixUnityActivity.isApplicationInForeground(appContext)) {
            Log.i(TAG, "Push notification received in foreground");
            // Send pn callback object to Unity on Foreground
            UnityPlayer.UnitySendMessage(mUnityObject, "PushNotificationReceivedInForeground", callbackJsonObject.toString());
            return;
        }
        
        
        Log.i(TAG, "Push notification received in background");
        // Send pn callback object to Unity on Background
        UnityPlayer.UnitySendMessage(mUnityObject, "PushNotificationReceivedInBackground", callbackJsonObject.toString());

        Log.i(TAG, "******PN bundle contains payload");
        for (Map.Entry<String,String> entry : pluginParsePayloadMap.entrySet()) {
            Log.e(TAG, "Key=" + entry.getKey()+ " Value="+ entry.getValue());
        }

        String title;
        String androidMsg;
        NotificationManager mNotificationManager;
        //Creates an explicit intent for an Activity in your app
        Intent resultIntent;

        mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            // A title that was sent directly, or taken from the payload's subject, wins. Otherwise
            // the app's pushNotifTitle string resource is looked up by name, and the fixed text
            // covers a missing resource or any lookup failure.
            if (pluginParsePayloadMap.containsKey("title")) {
                title = pluginParsePayloadMap.get("title");
            } else {
                // default title if no title is provided
                int titleResId = resources.getIdentifier("pushNotifTitle", "string", packageName);
                if (titleResId != 0) {
                    title = resources.getString(titleResId);
                } else {
                    title = "You got a new message!";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            title = "You got a new message!";
        }
        // Null when neither a top-level alert nor an android alert in the payload was present. The
        // builders then receive a null message.
        androidMsg = pluginParsePayloadMap.get("alert");

        // Resurrect and Pass the notification payload to the intent
        resultIntent = new Intent(context, MeldelixUnityActivity.class);

        // Rebuild bundle object to re-send it
        Bundle resultBundle = new Bundle();
        for (String key: pluginParsePayloadMap.keySet()) {
            resultBundle.putString(key, pluginParsePayloadMap.get(key));
        }
        // Replaces the incoming collapse_key in the extras handed to the activity. The id computed
        // below still reads the original value from the map.
        resultBundle.putString(MeldelixADMManager.ANDROID_COLLAPSE_KEY, "1");
        resultIntent.putExtras(resultBundle);

        String soundId = null;
        // Starts at 1, which the check below treats as no usable id.
        int id = 1;
        String coloredLogoUrl = null;
        String bgImageUrl = null;

        String collapsedLayoutId = null;
        String expandedLayoutId = null;
        try {
            if (pluginParsePayloadMap.containsKey(PAYLOAD_JSON_RICH_NOTIF_RICH_IMAGE_KEY)) {
                bgImageUrl = pluginParsePayloadMap.get(PAYLOAD_JSON_RICH_NOTIF_RICH_IMAGE_KEY);
            }
            if (pluginParsePayloadMap.containsKey(PAYLOAD_JSON_RICH_NOTIF_COLLAPSED_LAYOUT_KEY)) {
                collapsedLayoutId = pluginParsePayloadMap.get(PAYLOAD_JSON_RICH_NOTIF_COLLAPSED_LAYOUT_KEY);
            }
            if (pluginParsePayloadMap.containsKey(PAYLOAD_JSON_RICH_NOTIF_EXPANDED_LAYOUT_KEY)) {
                expandedLayoutId = pluginParsePayloadMap.get(PAYLOAD_JSON_RICH_NOTIF_EXPANDED_LAYOUT_KEY);
            }
            if (pluginParsePayloadMap.containsKey(PAYLOAD_JSON_RICH_NOTIF_PROFILE_IMAGE_KEY)) {
                coloredLogoUrl = pluginParsePayloadMap.get(PAYLOAD_JSON_RICH_NOTIF_PROFILE_IMAGE_KEY);
            }
            if (TextUtils.isEmpty(coloredLogoUrl) && pluginParsePayloadMap.containsKey(PAYLOAD_JSON_RICH_NOTIF_IMAGE_KEY)) {
                // use legacy field as fallback
                coloredLogoUrl = pluginParsePayloadMap.get(PAYLOAD_JSON_RICH_NOTIF_IMAGE_KEY);
            }
            if (pluginParsePayloadMap.containsKey(PAYLOAD_JSON_RICH_NOTIF_SOUND_ID_KEY)) {
                soundId = pluginParsePayloadMap.get(PAYLOAD_JSON_RICH_NOTIF_SOUND_ID_KEY);
            }
        } catch (Exception customPayloadException) {
            Log.i(TAG, "******Custom Payload Exception");
            customPayloadException.printStackTrace();
        }
        if (pluginParsePayloadMap.containsKey(ANDROID_COLLAPSE_KEY)) {
            String idStr = pluginParsePayloadMap.get(ANDROID_COLLAPSE_KEY);
            // Keeps only the digits, so a collapse key ab12c3 gives id 123. A key with no digits,
            // or with more digits than an int holds, makes parseInt fail, and id stays 1.
            idStr = idStr.replaceAll("[^0-9]+", "");
            idStr.trim();
            try {
                id = Integer.parseInt(idStr);
            } catch (NumberFormatException e) {
                Log.w(TAG, "Unusable collapse_key digits: " + idStr);
            }
            Log.i(TAG, " Android Collapse_key id = " + id);
        } else if (pluginParsePayloadMap.containsKey(PAYLOAD_JSON_RICH_NOTIF_SEND_KEY)) {
            // fallback on `sendkey`
            String sendKey = pluginParsePayloadMap.get(PAYLOAD_JSON_RICH_NOTIF_SEND_KEY);
            if (!TextUtils.isEmpty(sendKey)) {
                // Equal send keys give equal hashes and therefore share one notification. A hash
                // of 1 or less still counts as unusable below.
                id = sendKey.hashCode();
                Log.d(TAG, "Set notification id from sendkey key=" + id);
            }
        }
        
        // Any id of 1 or less, including a parsed 0 or a negative hash, is replaced by a random
        // value from 0 to 99. Unrelated messages can therefore collide and replace each other.
        if (id <= 1) {
            // if no usable id was found, use a random id
            id = notificationId.nextInt(100);
            Log.d(TAG, "Set randomized notification id. key=" + id);
        }
        
        // Reached only when nextInt itself returned 0 or 1.
        if (id <= 1) {
        	Log.w(TAG, " No Android Collapse_key set. PN will default to 1 and replace");	
        }

        String channelId;

        // A channel is required from Android 8.0, so pn-words-channel-id is created on every
        // message. Later calls cannot change its sound, because the system keeps the settings of
        // an existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

        	channelId = "pn-words-channel-id";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "PN channel", NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (!TextUtils.isEmpty(soundId)) {
                // Points at a raw resource of the app. For example, soundId ding gives a URI
                // ending in /raw/ding.
                String soundURIStr = "android.resource://" + packageName + "/raw/" + soundId;
                Uri soundURI = Uri.parse(soundURIStr);
                try {
                    AudioAttributes attributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                    notificationChannel.setSound(soundURI, attributes);
                    Log.i(TAG, "******Notification setSound done " + soundURIStr);
                } catch (Exception setSoundException) {
                    Log.i(TAG, "******Notification setSound failed");
                    setSoundException.printStackTrace();
                }
            }

            notificationManager.createNotificationChannel(notificationChannel);
        } else {
            // Below Android 8.0 the channel id has no effect on the plain notification. It is only
            // passed along to the rich notification classes.
            channelId = "miscellaneous";
        }

        // Looked up by name, so a missing notification_icon drawable yields 0.
        int smallIconId = resources.getIdentifier("notification_icon", "drawable", packageName);
        Log.i(TAG, "SmallIconId: " + smallIconId);

        //Create new notification
        if (pluginParsePayloadMap.containsKey(INTENT_EXTRAS_MOVE_WORD_PLAYED_KEY)) {
            // A non-empty played word selects the your-turn notification ahead of any rich image.
            // The score defaults to empty, and the small icon id is passed as a decimal string.
            String wordDisplayed = pluginParsePayloadMap.get(INTENT_EXTRAS_MOVE_WORD_PLAYED_KEY);
            String scoreDisplayed = "";
            if (pluginParsePayloadMap.containsKey(INTENT_EXTRAS_MOVE_WORD_POINTS_KEY)) {
                scoreDisplayed = pluginParsePayloadMap.get(INTENT_EXTRAS_MOVE_WORD_POINTS_KEY);
            }

            if (!TextUtils.isEmpty(wordDisplayed)) {
                HashMap<String, String> customData = new HashMap < String, String > ();
                customData.put("WORD_DISPLAYED_KEY", wordDisplayed);
                customData.put("SCORE_DISPLAYED_KEY", scoreDisplayed);
                new YourTurnRichNotification(channelId, context, resultIntent, title, androidMsg, id, soundId)
                        .setCustomData(Integer.toString(smallIconId), "", customData)
                        .execute();
                return;
            }
        }

        // A background image URL on Android 4.1 or later selects the rich-image notification.
        // Otherwise a plain big-text notification is built here.
        if (!TextUtils.isEmpty(bgImageUrl) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Log.i(TAG, "******Notification Create Rich Notification");
            new RichImageNotification(channelId, context, resultIntent, title, androidMsg, id, soundId)
                    .setCustomData(bgImageUrl, collapsedLayoutId, expandedLayoutId)
                    .execute();

        } else {
            Log.i(TAG, "******Notification Create Standard Notification");
            PendingIntent contentIntent;
            // From Android 12 every PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The notification id is the request code, so each notification keeps its own
                // extras; FLAG_UPDATE_CURRENT only refreshes a notification with the same id.
                contentIntent = PendingIntent.getActivity(context, id,
                        resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                contentIntent = PendingIntent.getActivity(context, id,
                        resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationCompat.Builder mBuilder;
            // From Android 8.0 a notification must name a channel to be shown, so the
            // channel-aware constructor is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder = new NotificationCompat.Builder(context, channelId);
            } else {
                mBuilder = new NotificationCompat.Builder(context);
            }
            
            // On Android 8.0 and later the channel's sound settings take the place of
            // DEFAULT_SOUND.
            mBuilder.setSmallIcon(smallIconId)
                    .setContentTitle(title)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(androidMsg))
                    .setAutoCancel(true)
                    .setContentText(androidMsg)
                    .setDefaults(Notification.DEFAULT_SOUND);

            if (!TextUtils.isEmpty(coloredLogoUrl)) {
                // Downloads the logo synchronously on the calling thread. A failed download leaves
                // the large icon null.
                mBuilder.setLargeIcon(getBitmapFromURL(coloredLogoUrl));
            }
                
            mBuilder.setContentIntent(contentIntent);
            // Posted under a fixed tag plus the computed id, so a later message with the same id
            // replaces this notification, while different ids stack.
            mNotificationManager.notify("default-words-channel-id",
                    id,
                    mBuilder.build());

        }
    }

    //Function to get the image associated with the PushNotification
    private static Bitmap getBitmapFromURL(String imageUrl) {
        // Any IOException, including a malformed URL, yields null. decodeStream also returns null
        // for data it cannot decode.
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            return null;
        }
    }
	    
	/*
	*  This function flat Mercury payload based on key value and refresh key/value in map reference object passed
	*/
    private static void flattenMercuryPayload(Map < String, String > flattenMercuryPayload) {
        // Only a non-empty payload extra is parsed. From the android object, alert and subject are
        // copied only when non-empty. Every other key is copied as its string form, overwriting a
        // top-level extra of the same name. For example,
        // {"android":{"alert":"Hi","subject":"Turn"},"gameId":7} adds alert=Hi, title=Turn and
        // gameId=7.
        String jsonStr = flattenMercuryPayload.get(MERCURY_PN_PAYLOAD);
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                Iterator < String > keys = jsonObj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (MERCURY_PN_ANDROID.equalsIgnoreCase(key)) {
                        JSONObject androidObj = jsonObj.optJSONObject(MERCURY_PN_ANDROID);
                        if (androidObj != null) {
                            if (!TextUtils.isEmpty(androidObj.optString(PAYLOAD_JSON_KEY_ANDROID_RESPONSE_MESSAGE))) {
                                flattenMercuryPayload.put(MERCURY_PN_ALERT, androidObj.optString(PAYLOAD_JSON_KEY_ANDROID_RESPONSE_MESSAGE));
                            }
                            final String subject = androidObj.optString(MERCURY_PN_SUBJECT);
                            if (!TextUtils.isEmpty(subject)) {
                                flattenMercuryPayload.put(PAYLOAD_JSON_TITLE_KEY, subject);
                            }
                        }
                    } else {
                        final String value = jsonObj.optString(key);
                        if (!TextUtils.isEmpty(value)) {
                            flattenMercuryPayload.put(key, value);
                        }
                    }
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here, so malformed payload JSON leaves
                // the map unchanged.
                Log.e(TAG, "Unable to flat Mercury payload");
            }
        }
    }
    
}
