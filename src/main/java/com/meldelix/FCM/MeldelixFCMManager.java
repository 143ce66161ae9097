/*
 * Receives Firebase Cloud Messaging data messages, forwards each handled payload to Unity as JSON
 * and, when the app is in the background, also posts a system notification. It also offers static
 * entry points that Unity calls to fetch the registration token. onMessageReceived drops messages
 * flagged with "_ab". For the rest, onMessageReceivedHandler lifts the nested "payload" JSON into
 * the data map, picks the title, body, image and sound, derives a notification id and creates the
 * channel. It then tries three routes in order: a move-based YourTurnRichNotification, a
 * RichImageNotification when richImageKey is set, or a standard NotificationCompat notification.
 * Registration results and errors reach Unity through UnitySendMessage on the
 * MeldelixUnityCallbacks object.
 */
package com.meldelix.FCM;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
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

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.unity3d.player.UnityPlayer;
import com.meldelix.WordsRichNotification.RichImageNotification;
import com.meldelix.WordsRichNotification.YourTurnRichNotification;
import com.meldelix.MeldelixUnityActivity.MeldelixUnityActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a FirebaseMessagingService subclass, this class receives incoming messages from the Firebase
 * library through onMessageReceived once it is registered as a service. Its only shared state is
 * the static constants and the Random below.
 */
public class MeldelixFCMManager extends FirebaseMessagingService {

    private static final String TAG = "MeldelixFCMManager";
    private static final String mUnityObject = "MeldelixUnityCallbacks";
    private static final String mUnityMethod = "HandleCallbacks";

    /**
     * The plain keys win over the mer- keys. The title uses mer-title only when no title key
     * exists at all, while the body uses mer-alert when alert is missing or empty.
     */
    public static final String PAYLOAD_JSON_KEY_ANDROID_RESPONSE_MESSAGE = "alert";
    public static final String PAYLOAD_JSON_FCMV1_ALERT_KEY = "mer-alert";
    public static final String PAYLOAD_JSON_TITLE_KEY = "title";
    public static final String PAYLOAD_JSON_FCMV1_TITLE_KEY = "mer-title";

    /**
     * These are optional keys for the rich layouts, the large icon and the channel sound; each is
     * read as a plain string and any of them may be absent.
     */
    private static final String PAYLOAD_JSON_RICH_NOTIF_RICH_IMAGE_KEY = "richImageKey";
    private static final String PAYLOAD_JSON_RICH_NOTIF_PROFILE_IMAGE_KEY = "profile_image";
    private static final String PAYLOAD_JSON_RICH_NOTIF_IMAGE_KEY = "image";
    private static final String PAYLOAD_JSON_RICH_NOTIF_COLLAPSED_LAYOUT_KEY = "collapsedLayoutId";
    private static final String PAYLOAD_JSON_RICH_NOTIF_EXPANDED_LAYOUT_KEY = "expandedLayoutId";
    /**
     * Used for the notification id only when the payload has no collapse_key entry.
     */
    private static final String PAYLOAD_JSON_RICH_NOTIF_SEND_KEY = "sendkey";

    private static final String PAYLOAD_JSON_RICH_NOTIF_SOUND_ID_KEY = "soundId";

    /**
     * The move entry holds a JSON object string whose word_played and word_points members feed the
     * turn notification.
     */
    private static final String INTENT_EXTRAS_MOVE_KEY = "move";
    private static final String INTENT_EXTRAS_MOVE_WORD_PLAYED_KEY = "word_played";
    private static final String INTENT_EXTRAS_MOVE_WORD_POINTS_KEY = "word_points";


    /**
     * The same key name is used both to read the id from the payload and to carry the message's
     * own collapse key in the intent extras.
     */
    public static final String ANDROID_COLLAPSE_KEY = "collapse_key";
    public static final String APPBOY_PUSH_APPBOY_KEY = "_ab";


    /**
     * One Random is shared by all messages and is used only when the payload yields no id above 1;
     * nextInt(100) gives 0 to 99, so two random ids can collide and one notification then replaces
     * the other.
     */
    private static Random notificationId = new Random();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "FCM push notification received, message type = " + remoteMessage.getMessageType());

        // Braze push notifications are not handled here
        if(!isBrazePushNotification(remoteMessage)) {
            onMessageReceivedHandler(remoteMessage);
        }
    }

    /**
     * The whole handling of one data message runs here, and the order matters: later steps read
     * keys that flattenMercuryPayload writes into the same map.
     */
    public void onMessageReceivedHandler(RemoteMessage message) {
        Map<String, String> bundle = message.getData();
        // An empty map is only logged and processing continues, so in the background such a
        // message still becomes a notification with the default title and no body.
        if(bundle == null || bundle.keySet().isEmpty()) {
            Log.e(TAG, "Notification bundle is empty!");
        }

        String packageName = getPackageName();
        Resources resources = getResources();

        // This runs before the JSON copy so that Unity and the notification both see the lifted
        // keys; for example, payload {"android":{"alert":"Hi"}} adds alert=Hi to the map.
        flattenMercuryPayload(bundle);

        Context context = getApplicationContext();

        // Convert the Bundle Extras into JSON and forward onto Unity

        JSONObject extrasJSON = new JSONObject();
        // A JSONException drops only the entry that caused it, and the loop carries on with the
        // rest.
        for (Map.Entry<String, String> entry : bundle.entrySet()) {
            try {
                Log.d(TAG, "Adding notification payload data: Key=" + entry.getKey() + " Value=" + entry.getValue());
                extrasJSON.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                Log.d(TAG, "Unable to parse notification payload! " + e.getMessage());
                e.printStackTrace();
            }
        }

        // In the foreground the payload goes only to Unity and no system notification is posted;
        // the return skips everything below.
        if (MeldelixUnityActivity.isApplicationInForeground(context)) {
            Log.i(TAG, "Push notification received in foreground");
            UnityPlayer.UnitySendMessage("MeldelixUnityCallbacks", "PushNotificationReceivedInForeground", extrasJSON.toString());
            return;
        }

        Log.i(TAG, "Push notification received in background");
        // In the background Unity is still told about the message, and then a notification is
        // built from the same map.
        UnityPlayer.UnitySendMessage("MeldelixUnityCallbacks", "PushNotificationReceivedInBackground", extrasJSON.toString());

        Log.i(TAG, "******PN bundle contains payload");
        for (Map.Entry<String, String> entry : bundle.entrySet()) {
            Log.e(TAG, "Key=" + entry.getKey() + " Value=" + entry.getValue());
        }

        NotificationManager mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String payloadTitle;
        // Title order is the title key, then mer-title, then the app string resource named
        // pushNotifTitle, then the fixed English text. Any exception, such as a failing resource
        // lookup, also falls back to the fixed text.
        try {
            if(bundle.containsKey(PAYLOAD_JSON_TITLE_KEY)) {
                payloadTitle = bundle.get(PAYLOAD_JSON_TITLE_KEY);
            }else if(bundle.containsKey(PAYLOAD_JSON_FCMV1_TITLE_KEY)) {
                payloadTitle = bundle.get(PAYLOAD_JSON_FCMV1_TITLE_KEY);
            }
            else {
                int resourceId = resources.getIdentifier("pushNotifTitle", "string", packageName);
                if (resourceId != 0) {
                    payloadTitle = resources.getString(resourceId);
                } else {
                    payloadTitle = "You got a new message!";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            payloadTitle = "You got a new message!";
        }


        String payloadMessage;
        // The body is the alert key, or mer-alert when alert is missing or empty; if neither is
        // set it stays null.
        payloadMessage = bundle.get(PAYLOAD_JSON_KEY_ANDROID_RESPONSE_MESSAGE);
        if(TextUtils.isEmpty(payloadMessage)) {
            payloadMessage = bundle.get(PAYLOAD_JSON_FCMV1_ALERT_KEY);
        }


        Intent mNotificationIntent = new Intent(this, MeldelixUnityActivity.class);

        // The tapped notification opens MeldelixUnityActivity with every payload key as a string
        // extra.
        Bundle extras = new Bundle();
        for (String key: bundle.keySet()) {
            extras.putString(key, bundle.get(key));
        }
        // The message's collapse key is written after the payload copy, so it overwrites any
        // payload entry with the same name in the extras; it can be null when the message has
        // none.
        extras.putString(ANDROID_COLLAPSE_KEY, message.getCollapseKey());
        mNotificationIntent.putExtras(extras);//pass on bundle data to intent.



        // Converting JSON Payload

        String coolEffectId = null;
        String profileEffectId = null;
        String expandedEffectId = null;

        String profileImage = null;

        String soundId = null;

        // Each value stays null when its key is missing. The rich image and sound branches below
        // test for emptiness before using these values.
        try {

            if(bundle.containsKey(PAYLOAD_JSON_RICH_NOTIF_RICH_IMAGE_KEY)) {
                coolEffectId = bundle.get(PAYLOAD_JSON_RICH_NOTIF_RICH_IMAGE_KEY);
            }

            if(bundle.containsKey(PAYLOAD_JSON_RICH_NOTIF_COLLAPSED_LAYOUT_KEY)) {
                profileEffectId = bundle.get(PAYLOAD_JSON_RICH_NOTIF_COLLAPSED_LAYOUT_KEY);
            }

            if(bundle.containsKey(PAYLOAD_JSON_RICH_NOTIF_EXPANDED_LAYOUT_KEY)) {
                expandedEffectId = bundle.get(PAYLOAD_JSON_RICH_NOTIF_EXPANDED_LAYOUT_KEY);
            }


            // Large icon image: profile_image, falling back to image
            if(bundle.containsKey(PAYLOAD_JSON_RICH_NOTIF_PROFILE_IMAGE_KEY)){
                profileImage = bundle.get(PAYLOAD_JSON_RICH_NOTIF_PROFILE_IMAGE_KEY);
            }

            // When profile_image is missing or empty, the image key is used as the large icon
            // instead.
            if(TextUtils.isEmpty(profileImage) && bundle.containsKey(PAYLOAD_JSON_RICH_NOTIF_IMAGE_KEY)){
                profileImage = bundle.get(PAYLOAD_JSON_RICH_NOTIF_IMAGE_KEY);
            }


            if(bundle.containsKey(PAYLOAD_JSON_RICH_NOTIF_SOUND_ID_KEY)) {
                soundId = bundle.get(PAYLOAD_JSON_RICH_NOTIF_SOUND_ID_KEY);
            }

        } catch (Exception e) {
            Log.i(TAG, "******Custom Payload Exception");
            e.printStackTrace();
        }


        // savedKey starts at 1, which the check below treats as no id found. With collapse_key
        // "game_42x7" the non-digits are stripped to "427", giving id 427. A digit run too long
        // for an int, such as "99999999999", fails to parse, and its string hash is used instead.
        int savedKey = 1;
        if(bundle.containsKey(ANDROID_COLLAPSE_KEY)) {
            String collapse_key = bundle.get(ANDROID_COLLAPSE_KEY);
            collapse_key = collapse_key.replaceAll("[^0-9]+", "");
            collapse_key.trim();
            if (!collapse_key.isEmpty()) {
                try {
                    savedKey = Integer.parseInt(collapse_key);
                } catch (NumberFormatException e) {
                    savedKey = collapse_key.hashCode();
                }
            }
            Log.i(TAG, " Android Collapse_key id = " + savedKey);
        }else
        if(bundle.containsKey(PAYLOAD_JSON_RICH_NOTIF_SEND_KEY)) {
            String element = bundle.get(PAYLOAD_JSON_RICH_NOTIF_SEND_KEY);
            if(!TextUtils.isEmpty(element)) {
                savedKey = element.hashCode();
                Log.d(TAG, "Set notification id from sendkey key=" + savedKey);
            }
        }

        //Use a random key id if no other key got found
        if(savedKey <= 1) {
            savedKey = notificationId.nextInt(100);
            Log.d(TAG, "Set randomized notification id. key=" + savedKey);
        }

        // This is reached only when the random draw itself gave 0 or 1.
        if (savedKey <= 1) {
            Log.w(TAG, " No Android Collapse_key set. PN will default to 1 and replace");
        }


        // The id stays "miscellaneous" below API 26, where no channel is created; it is still
        // passed to the rich notification classes.
        String channelId = "miscellaneous";

        // The channel is created on every message. Once it exists, the system keeps its first
        // sound and light settings, so a soundId in a later message does not change the sound of
        // the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel =
                    new NotificationChannel("pn-words-channel-id", "PN channel",
                            NotificationManager.IMPORTANCE_DEFAULT);
            channelId = "pn-words-channel-id";
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager mNotificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            if(!TextUtils.isEmpty(soundId)) {
                String strURI = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/raw/" + soundId;
                Uri uri = Uri.parse(strURI);
                try {
                    mChannel.setSound(uri, new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build());

                    Log.i(TAG, "******Notification setSound done "+ strURI);
                } catch (Exception e) {
                    Log.i(TAG, "******Notification setSound failed");
                    e.printStackTrace();
                }
            }
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // The icon is looked up by name at run time; the result is 0 when the app has no drawable
        // called notification_icon.
        int smallIconId = resources.getIdentifier("notification_icon", "drawable", packageName);
        Log.i(TAG, "SmallIconId: " + smallIconId);

        if(bundle.containsKey(INTENT_EXTRAS_MOVE_KEY)){
            String moveValue = bundle.get(INTENT_EXTRAS_MOVE_KEY);
            String wordPlayed = "";
            String wordPoints = "";

            boolean moveParsedSuccessfully = false;
            try {
                JSONObject moveJSON = new JSONObject(moveValue);

                Iterator<String> keys = moveJSON.keys();
                // Keys other than word_played and word_points are logged and ignored. A missing
                // word_points leaves the score as an empty string.
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (key.equals(INTENT_EXTRAS_MOVE_WORD_PLAYED_KEY)) {
                        wordPlayed = moveJSON.optString(INTENT_EXTRAS_MOVE_WORD_PLAYED_KEY);
                    } else if (key.equals(INTENT_EXTRAS_MOVE_WORD_POINTS_KEY)) {
                        wordPoints = moveJSON.optString(INTENT_EXTRAS_MOVE_WORD_POINTS_KEY);
                    } else {
                        Log.e(TAG, "Unexpected key in move payload: " + key);
                    }
                }

                // This route is taken only when word_played is present, not JSON null and not
                // empty. With malformed JSON or an empty word, handling falls through to the rich
                // image or standard route.
                if(!moveJSON.isNull(INTENT_EXTRAS_MOVE_WORD_PLAYED_KEY) && !TextUtils.isEmpty(wordPlayed)){
                    moveParsedSuccessfully = true;
                }
            } catch (JSONException exception) {
                Log.e(TAG, "Unable to parse " + moveValue + " as JSONObject with exception " + exception);
            }

            if(moveParsedSuccessfully){
                HashMap<String, String> customData = new HashMap<>();
                customData.put("WORD_DISPLAYED_KEY", wordPlayed);
                customData.put("SCORE_DISPLAYED_KEY", wordPoints);

                YourTurnRichNotification yourTurnRichNotification = new YourTurnRichNotification(channelId, this, mNotificationIntent, payloadTitle, payloadMessage, savedKey, soundId);
                // The small icon resource id is passed as its decimal string, together with the
                // word and score under fixed map keys.
                yourTurnRichNotification.setCustomData(Integer.toString(smallIconId), "", customData);

                yourTurnRichNotification.execute();

                // Returning here keeps the rich image and standard routes from also posting a
                // notification for this message.
                return;

            }

        }



        // The rich image route needs a non-empty richImageKey and API 16 or higher; the layout ids
        // passed with it may still be null.
        if(!TextUtils.isEmpty(coolEffectId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            Log.i(TAG, "******Notification Create Rich Notification");

            RichImageNotification backgroundImageRichText = new RichImageNotification(channelId, this, mNotificationIntent, payloadTitle, payloadMessage, savedKey, soundId);
            backgroundImageRichText.setCustomData(coolEffectId, profileEffectId, expandedEffectId);
            backgroundImageRichText.execute();
        }
        else{
            Log.i(TAG, "******Notification Create Standard Notification");
            // Create the notifiaction object
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
            // there.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            // savedKey doubles as the request code, so notifications with different ids keep
            // separate PendingIntents. With a repeated id, FLAG_UPDATE_CURRENT makes the intent
            // carry the newest extras.
            PendingIntent contentIntent = PendingIntent.getActivity(this, savedKey, mNotificationIntent, flags);

            NotificationCompat.Builder builder;
            // From API 26 the builder must name a channel; older levels use the constructor that
            // takes no channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new NotificationCompat.Builder(this, channelId);
            } else {
                builder = new NotificationCompat.Builder(this);
            }

            // BigTextStyle lets a long body expand past one line, and setAutoCancel removes the
            // notification when it is tapped.
            builder.setSmallIcon(smallIconId)
                    .setContentTitle(payloadTitle)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(payloadMessage))
                    .setAutoCancel(true)
                    .setContentText(payloadMessage)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND); // add notif sound

            if(!TextUtils.isEmpty(profileImage)) {
                // The image is downloaded synchronously before posting; a failed download gives
                // null, and the notification then has no large icon.
                Bitmap bitmap = getBitmapFromURL(profileImage);
                builder.setLargeIcon(bitmap);
            }

            builder.setContentIntent(contentIntent);

            // Send the notification.
            mNM.notify("default-words-channel-id", savedKey, builder.build());
        }
    }

    /**
     * Opens the URL and decodes the whole response stream as one image. Any IOException, including
     * a malformed URL, returns null, and data BitmapFactory cannot decode also gives null.
     */
    private static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);

            return myBitmap;
        } catch (IOException e) {
            return null;
        }
    }

    //  Check if the message is received from Braze
    public static boolean isBrazePushNotification(RemoteMessage message) {
        Map<String, String> bundle = message.getData();

        if (bundle == null) {
            return false;
        }

        String brazeValue = bundle.get(APPBOY_PUSH_APPBOY_KEY);
        if ("true".equals(brazeValue)) {
            return true;
        }
        return false;
    }

    /// Embedded APIs

    public static void _RegisterForFCM(Activity activity,
                                       final String callbackKey)
    {
        // Every outcome reaches Unity as one HandleCallbacks message tagged with callbackKey,
        // holding either a token or an error, so Unity can match the reply to its request.
        final Activity innerActivity = activity;
        // The whole sequence starts on the activity's UI thread, and the Play Services listener is
        // bound to the same activity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{


                    // Make sure Google Play Services is updated
                    GoogleApiAvailability.getInstance()
                            .makeGooglePlayServicesAvailable(innerActivity)
                            .addOnCompleteListener(innerActivity, new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    // If Play Services cannot be made available, the token is
                                    // never requested.
                                    if (!task.isSuccessful()) {
                                        sendFailure(callbackKey, "Failed to make GooglePlayServices available");
                                        return;
                                    }


                                    try {
                                        Log.d(TAG,"******successfully updated GooglePlayServices");
                                        // The token is requested only after Play Services reports
                                        // success, and its listener runs separately from this
                                        // callback.
                                        FirebaseMessaging.getInstance().getToken()
                                                .addOnCompleteListener(new OnCompleteListener<String>(){
                                                    @Override
                                                    public void onComplete(Task<String> task) {
                                                        try{
                                                            if (!task.isSuccessful()) {
                                                                sendFailure(callbackKey, "Failed to register for Firebase ID");
                                                                return;
                                                            }

                                                            // Get new FCM registration token
                                                            String token = task.getResult();

                                                            // Send the token through to Unity
                                                            Map<String,Object> dict = new HashMap<>();
                                                            // The JSON sent to Unity has a callbackKey member
                                                            // and a response object holding deviceToken.
                                                            dict.put("callbackKey", callbackKey);

                                                            Map<String,Object> respObj = new HashMap<>();
                                                            respObj.put("deviceToken", task.getResult());
                                                            dict.put("response", respObj);

                                                            Type type=new TypeToken<HashMap<String, Object>>(){}.getType();
                                                            Gson gson = new Gson();
                                                            String json=gson.toJson(dict,type);

                                                            Log.d(TAG,"******sending back the registrationId after registering with GCM: " + json);
                                                            UnityPlayer.UnitySendMessage("MeldelixUnityCallbacks", "HandleCallbacks", json);
                                                        } catch (Exception e) {
                                                            sendFailure(callbackKey, e.getMessage());
                                                        }
                                                    }
                                                });


                                    } catch (IllegalStateException e) {
                                        // An IllegalStateException raised while requesting the
                                        // token is reported through the same failure path.
                                        sendFailure(callbackKey, e.getMessage());
                                    }
                                }
                            });
                }catch (Exception e){
                    // Exceptions thrown while starting the Play Services step are reported with
                    // the same callbackKey.
                    sendFailure(callbackKey, e.getMessage());
                }
            }
        });
    }

    /**
     * Sends callbackKey with responseError to the same Unity method that receives tokens, so Unity
     * tells the two outcomes apart by which member is present.
     */
    public static void sendFailure(String callbackKey, String errorMessage) {
        Map<String,Object> dict = new HashMap<>();
        dict.put("callbackKey", callbackKey);
        dict.put("responseError", errorMessage);

        Type type=new TypeToken<HashMap<String, Object>>(){}.getType();
        Gson gson = new Gson();
        String json=gson.toJson(dict,type);

        Log.d(TAG,"******reporting registration error: " +json);
        UnityPlayer.UnitySendMessage("MeldelixUnityCallbacks", "HandleCallbacks", json);
    }



    /*flatten the nested Mercury push notification payload as json keys*/
    String MERCURY_PN_PAYLOAD = "payload";
    /**
     * Inside payload, the android member is an object whose alert and subject become the top-level
     * alert and title keys.
     */
    String MERCURY_PN_ANDROID = "android";
    String MERCURY_PN_ALERT = "alert";
    String MERCURY_PN_SUBJECT = "subject";
    /**
     * Parses the JSON string under "payload" and writes its members into the same map in place.
     * Other members are copied under their own name when non-empty, replacing existing entries.
     * For example, {"android":{"alert":"Your move","subject":"Game"},"gameId":7} sets alert, title
     * and gameId="7". If parsing fails, only a log is written and the map is left unchanged.
     */
    private void flattenMercuryPayload(Map<String, String> bundle) {
        String payload = bundle.get(MERCURY_PN_PAYLOAD);
        if (!TextUtils.isEmpty(payload)) {
            try {
                JSONObject payloadJSONObject = new JSONObject(payload);
                Iterator<String> keys = payloadJSONObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (MERCURY_PN_ANDROID.equalsIgnoreCase(key)) {
                        JSONObject android = payloadJSONObject.optJSONObject(MERCURY_PN_ANDROID);
                        if (android != null) {
                            if (!TextUtils.isEmpty(android.optString(MERCURY_PN_ALERT))) {
                                bundle.put(PAYLOAD_JSON_KEY_ANDROID_RESPONSE_MESSAGE, android.optString(MERCURY_PN_ALERT));
                            }
                            String subject = android.optString(MERCURY_PN_SUBJECT);
                            if (!TextUtils.isEmpty(subject)) {
                                bundle.put(PAYLOAD_JSON_TITLE_KEY, subject);
                            }
                        }
                    } else {
                        String payloadValue = payloadJSONObject.optString(key);
                        if (!TextUtils.isEmpty(payloadValue)) {
                            bundle.put(key, payloadValue);
                        }
                    }
                }
            } catch (JSONException ex) {
                Log.e(TAG, "Unable to flat Mercury payload");
            }
        }
    }

}
