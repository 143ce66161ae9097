/*
 * Shows one local notification from the extras of the intent it is started with, on Android
 * versions before 12. onStartCommand passes each intent except a boot-completed one to notify.
 * notify first makes a notification channel for the requested sound. It then either forwards the
 * userInfo payload to Unity (when the app is in the foreground, or when the payload is tagged
 * noLocalNotification) or builds and posts a notification, through one of two rich notification
 * classes or through createNotification and NotificationManager. Afterwards the id is removed from
 * the "localNotifID" set in the shared preferences named after the package.
 */
package com.meldelix.MeldelixLocalNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.unity3d.player.UnityPlayer;
import com.meldelix.WordsRichNotification.RichImageNotification;
import com.meldelix.WordsRichNotification.YourTurnRichNotification;
import com.meldelix.MeldelixUnityActivity.MeldelixUnityActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationService extends Service {
    private static final String TAG = "NotificationService";

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding; the receiver only ever starts this service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On 8.0 and later the receiver starts this service with startForegroundService, which
        // requires the service to call startForeground soon after. A blank notification on the
        // default channel with id 1 meets that, and stopSelf then asks the system to stop the
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = this.createNotificationChannel(null);
            Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).build();
            startForeground(1, notification);
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            String action = intent.getAction();
            // Intents with the boot-completed action are skipped and post nothing.
            if (!Intent.ACTION_BOOT_COMPLETED.equals(action)) {
                notify(intent);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void notify(Intent intent) {
        Log.d(TAG, "notify local notification");

        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            // The channel is made before the foreground check, so it exists even when nothing is
            // shown. A missing or empty soundName gives the default channel.
            String NOTIFICATION_CHANNEL_ID  = this.createNotificationChannel(extras.getString("soundName"));

            //This variable is used for stacking/replace notification
            int id = 0;
            // The id serves as the NotificationManager id, so a later notification with the same
            // id replaces this one, and as the PendingIntent request code. Without it every
            // notification shares id 0.
            if (extras.containsKey("id")) {
                 id = extras.getInt("id");
                 Log.i(TAG, " found stacking/replace id = " + id);
            }


            // When the app is in the foreground, the payload is sent to the Unity object
            // MeldelixUnityCallbacks instead of posting a notification, and the id is still
            // removed from the stored set.
            if(extras.containsKey("isInForeground")  && extras.getBoolean("isInForeground")){
                    //app is in foreground
                if (extras.containsKey("userInfo")) {
                    String userinfo   = extras.getString("userInfo");
                    Log.i(TAG, "Sending the event to the Unity side for the notification with id=" + id);
                    UnityPlayer.UnitySendMessage("MeldelixUnityCallbacks", "LocalNotificationReceivedInForeground", userinfo);
                } else {
                    Log.e(TAG, "Can not find USER_INFO data for the notification with id="+ id);
                }
                Log.i(TAG, "Do not show the notification with id = "+id);
                RemoveFiredNotificationFromPreference(id);
                return;
            }

            if(extras.containsKey("userInfo")){
                String userinfo   = extras.getString("userInfo");
                String noLocalNotification = "";
                // A payload that is not valid JSON, or that has no tag, leaves the tag empty, so
                // the notification is shown as usual.
                try {
                    JSONObject dict = new JSONObject(userinfo);
                    if (dict.has("tag")) {
                        noLocalNotification = dict.getString("tag");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A tag of noLocalNotification, in any letter case, sends the payload to Unity and
                // returns before posting. This path also returns before
                // RemoveFiredNotificationFromPreference, so the id stays in the stored set.
                if(noLocalNotification.equalsIgnoreCase("noLocalNotification")){
                    //This ignores local notification
                    Log.e(TAG, "Ignore local notification for the notification with ID "+id );
                    UnityPlayer.UnitySendMessage("MeldelixUnityCallbacks", "LocalNotificationReceivedInForeground", extras.getString("userInfo"));
                    return;
                }
            }


            // Tapping the notification opens MeldelixUnityActivity with the action
            // "<package>.NOTIFICATION" and the same userInfo string.
            Intent notificationIntent = new Intent(this, MeldelixUnityActivity.class);
            notificationIntent.setAction(getPackageName() + ".NOTIFICATION");
            notificationIntent.setPackage(getPackageName());
            if (extras.containsKey("userInfo")) {
                notificationIntent.putExtra("userInfo",extras.getString("userInfo"));
            }
            // Each optional key defaults to the empty string, which the branch tests below treat
            // as absent.
            String richImageKey="";
            String backgroundUrl="";
            String smallIconKey="";
            String soundName="";
            String collapsedLayout="";
            String expandedLayout="";

            if(extras.containsKey("richImageKey")){
                richImageKey = extras.getString("richImageKey");
            }
            if(extras.containsKey("backgroundUrl")){
                backgroundUrl = extras.getString("backgroundUrl");

            }
            if(extras.containsKey("smallIcon")){
                smallIconKey = extras.getString("smallIcon");
            }
            if(extras.containsKey("soundName")){
                soundName = extras.getString("soundName");
            }
            if(extras.containsKey("collapsedLayout")){
                collapsedLayout = extras.getString("collapsedLayout");
            }
            if(extras.containsKey("expandedLayout")){
                expandedLayout = extras.getString("expandedLayout");
            }

            //Try to Parse userinfo to see if payload has data for the custom layout.
            HashMap<String, String> customData = new HashMap<>();
            if(extras.containsKey("userInfo")) {
                String userInfo = extras.getString("userInfo");
                // Every top-level key of the userInfo JSON is copied as a string. If parsing fails
                // part-way, the entries read before the failure stay in customData.
                try {
                    JSONObject data = new JSONObject(userInfo);
                    for (Iterator<String> iter = data.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        String value = data.getString(key);
                        customData.put(key,value);
                        Log.d(TAG, "Adding extended property key="+key+" value="+value);
                    }
                } catch (JSONException e) {
                    Log.e(TAG,"Can not parse extended property values "+e.getMessage());
                }
            }

            // Branches are tried in order. A small icon, or both WORD_DISPLAYED_KEY and
            // SCORE_DISPLAYED_KEY in the payload, selects YourTurnRichNotification; otherwise a
            // rich image key selects RichImageNotification; otherwise a plain notification is
            // built. For example, smallIcon "" with richImageKey "board" gives
            // RichImageNotification, while a payload with both word and score keys takes the first
            // branch even when richImageKey is set.
            boolean hasWordScrabbleValues=(customData.containsKey("WORD_DISPLAYED_KEY") && customData.containsKey("SCORE_DISPLAYED_KEY"));
            boolean usingSmallIcon=!TextUtils.isEmpty(smallIconKey);
            boolean usingRichImage=!TextUtils.isEmpty(richImageKey);
            Log.i(TAG, "hasWordAndScore="+hasWordScrabbleValues+" hasSmallImage="+usingSmallIcon+" hasRichImageKey="+usingRichImage);
            if( (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) && (usingSmallIcon || hasWordScrabbleValues) ){
                Log.i(TAG, "smallIconKey found. Using ImageNotification");
                YourTurnRichNotification cImNotify = new YourTurnRichNotification(NOTIFICATION_CHANNEL_ID,
                        this, notificationIntent, extras.getString("alertTitle"),
                        extras.getString("alertBody"), id, soundName);

                cImNotify.setCustomData(smallIconKey, backgroundUrl, customData).execute();

            }
            else if( (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) && usingRichImage) {
                Log.i(TAG, "RichImageKey found. Using RichImageNotification");
                RichImageNotification cImNotify = new RichImageNotification(NOTIFICATION_CHANNEL_ID,
                        this, notificationIntent, extras.getString("alertTitle"),
                        extras.getString("alertBody"), id, soundName);

                cImNotify.setCustomData(richImageKey, collapsedLayout, expandedLayout).execute();
            }
            else {
                // Any exception from posting is caught, so the id is removed from the stored set
                // whether or not posting succeeded.
                Notification notification = createNotification(NOTIFICATION_CHANNEL_ID,extras, notificationIntent);
                try {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    Log.i(TAG, "no richImageKey found, using notificationManager.notify using with stacking/replace id = "+id);

                    notificationManager.notify(id, notification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // All three posting paths reach this cleanup.
            RemoveFiredNotificationFromPreference(id);
        }
    }

    /**
     * Removes one id from the stored "localNotifID" set. Nothing is written when the id was not in
     * the set, and commit writes synchronously.
     */
    private void RemoveFiredNotificationFromPreference(int id) {
        SharedPreferences appPreferences = getSharedPreferences(this.getApplicationContext().getPackageName(), Context.MODE_MULTI_PROCESS);
        if(appPreferences!=null) {
            // Copy the stored set: the instance returned by getStringSet must not be modified
            Set<String> LocalNotifIDs = new HashSet<>(appPreferences.getStringSet("localNotifID", new HashSet<String>()));
            if (LocalNotifIDs.remove(String.valueOf(id))) {
                SharedPreferences.Editor editor = appPreferences.edit();
                editor.putStringSet("localNotifID", LocalNotifIDs);
                editor.commit();
            }
        }
    }

    /**
     * On API 26+ this creates the channel or updates the existing one; settings the user changed
     * are kept. A channel plays its own sound and ignores the builder's, and its sound is fixed
     * once made, so a custom sound gets a channel of its own. Older versions get "miscellaneous",
     * which the builder does not use there.
     */
    private String createNotificationChannel(String soundName){
        String NOTIFICATION_CHANNEL_ID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NOTIFICATION_CHANNEL_ID = TextUtils.isEmpty(soundName) ? "default-words-channel-id" : "default-words-channel-id-" + soundName;
            String name = "Default channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (!TextUtils.isEmpty(soundName))
                mChannel.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/" + soundName), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(mChannel);
        } else {
            NOTIFICATION_CHANNEL_ID = "miscellaneous";
        }
        return NOTIFICATION_CHANNEL_ID;
    }

    /**
     * Builds the plain notification from the extras. Ticker, title, body and small icon are set
     * only when their keys are present, and the builder without a channel id serves versions
     * before 8.0.
     */
    private Notification createNotification(String NOTIFICATION_CHANNEL_ID, Bundle extras, Intent notificationIntent) {
        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        } else {
            notificationBuilder = new NotificationCompat.Builder(this);
        }
        notificationBuilder.setAutoCancel(true);
        int flags;
        // The notification id is the request code, so FLAG_UPDATE_CURRENT only refreshes the
        // pending intent of a notification with the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // getInt returns 0 when "id" is absent, which matches the default id in notify.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(this, extras.getInt("id"), notificationIntent, flags));
        if (extras.containsKey("ticker"))
            notificationBuilder.setTicker(extras.getString("ticker"));
        if (extras.containsKey("alertTitle"))
            notificationBuilder.setContentTitle(extras.getString("alertTitle"));
        if (extras.containsKey("alertBody"))
            notificationBuilder.setContentText(extras.getString("alertBody"));
        if (extras.containsKey("iconId"))
            notificationBuilder.setSmallIcon(extras.getInt("iconId"));

        if (extras.containsKey("soundName"))
            notificationBuilder.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/" + extras.getString("soundName")));
        else
            notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
        return notificationBuilder.build();
    }

}
