/*
 * Posts one local notification as WorkManager work on Android 12 and later, reading the
 * string-only input data that NotificationBroadcastReceiver built from the broadcast extras.
 * triggerNotification creates a channel for the requested sound and builds the notification with
 * createNotification. It then either sends the userInfo payload to Unity, when the app was in the
 * foreground, or posts the notification. It finally removes the id from the "localNotifID" set in
 * shared preferences. doWork reports success once triggerNotification returns.
 */
package com.meldelix.MeldelixLocalNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.unity3d.player.UnityPlayer;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NotificationWorker extends  Worker {
    private static final String TAG = "NotificationWorker";

    /**
     * Holds the context passed in by WorkManager, which is used for system services, resources and
     * shared preferences.
     */
    Context currentContext=null;

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        currentContext=context;
    }

    @NonNull
    @Override
    public Result doWork() {
        triggerNotification();
        return Result.success();
    }

    private void triggerNotification() {
        Log.d(TAG, "notify local notification");

        Map<String, Object> data=getInputData().getKeyValueMap();
        // Input values arrive as strings, so the cast yields null only when soundName is absent,
        // which selects the channel without a custom sound.
        String  NOTIFICATION_CHANNEL_ID  = this.createNotificationChannel((String) data.get("soundName"));

        // The tap intent names no activity class. It is an implicit intent with the action
        // "<package>.NOTIFICATION", limited to this package.
        Intent notificationIntent = new Intent(currentContext.getPackageName() + ".NOTIFICATION");
        notificationIntent.setPackage(currentContext.getPackageName());
        if (data.containsKey("userInfo")) {
            notificationIntent.putExtra("userInfo", data.get("userInfo").toString());
        }
        int id = 0;
        if(data.containsKey("id")){
            // The receiver stored the id as text, so "7" parses back to 7. A missing id leaves 0,
            // which is also the request code used in createNotification.
            id = Integer.parseInt(data.get("id").toString());
        }
        // The notification is built before the foreground check, so it is made even when only
        // Unity is told.
        Notification notification = createNotification(NOTIFICATION_CHANNEL_ID, data, notificationIntent);
        // Any exception from messaging Unity or posting is caught and printed, so the preference
        // cleanup below still runs.
        try {

            // Both the key and a value of "true" (in any case) are needed; a missing key counts as
            // background.
            boolean isInForeground=data.containsKey("isInForeground") && Boolean.parseBoolean(data.get("isInForeground").toString());
            if(isInForeground){
                //app is in foreground
                if (data.containsKey("userInfo")) {
                    Log.i(TAG, "Sending the event to the Unity side for the notification with id=" + id);
                    UnityPlayer.UnitySendMessage("MeldelixUnityCallbacks", "LocalNotificationReceivedInForeground",data.get("userInfo").toString());
                } else {
                    Log.e(TAG, "Can not find USER_INFO data for the notification with id="+ id);
                }
            }
            else {
            NotificationManager notificationManager = (NotificationManager) currentContext.getSystemService(Context.NOTIFICATION_SERVICE);
            Log.i(TAG, "using notificationManager.notify using with stacking/replace id = " + id);
            notificationManager.notify(id, notification);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stored set is copied, the id is removed, and the set is written back only if it held
        // the id. apply writes asynchronously.
        SharedPreferences appPreferences = currentContext.getSharedPreferences(this.getApplicationContext().getPackageName(), Context.MODE_MULTI_PROCESS);
        if (appPreferences != null) {
            Set<String> LocalNotifIDs = new HashSet<>(appPreferences.getStringSet("localNotifID", new HashSet<>()));
            if (LocalNotifIDs.remove(String.valueOf(id))) {
                SharedPreferences.Editor editor = appPreferences.edit();
                editor.putStringSet("localNotifID", LocalNotifIDs);
                editor.apply();
            }
        }

    }

    /**
     * Uses the framework Notification.Builder on the application context. Ticker, title and body
     * are set only when present, and their absence is logged.
     */
    private Notification createNotification(String notificationChannelId, Map<String, Object> extras, Intent notificationIntent) {
        Notification.Builder notificationBuilder;
        Context applicationContext = currentContext.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new Notification.Builder(applicationContext, notificationChannelId);
        } else {
            notificationBuilder = new Notification.Builder(applicationContext);
        }

        // Auto-cancel removes the notification when it is tapped. The pending intent below is
        // immutable from 6.0 on, and FLAG_UPDATE_CURRENT replaces the extras of an existing
        // pending intent with the same request code.
        notificationBuilder.setAutoCancel(true);
        // The notification id is used as the request code, so each notification keeps its own intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                applicationContext,
                extras.containsKey("id") ? Integer.parseInt(extras.get("id").toString()) : 0 ,
                notificationIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT :PendingIntent.FLAG_UPDATE_CURRENT
        );
        notificationBuilder.setContentIntent(pendingIntent);
        if (extras.containsKey("ticker"))
            notificationBuilder.setTicker(extras.get("ticker").toString());
        else Log.d(TAG, "ticker is not set in local notification");

        if (extras.containsKey("alertTitle"))
            notificationBuilder.setContentTitle(extras.get("alertTitle").toString());
        else Log.e(TAG, "title is not set in local notification");

        if (extras.containsKey("alertBody"))
            notificationBuilder.setContentText(extras.get("alertBody").toString());
        else Log.e(TAG, "content is not set in local notification");


        boolean SetIcon=false;

        // The small icon is looked up by drawable name. getIdentifier returns 0 for an unknown
        // name, so "alertLaunchImage" is used only when it names a drawable in this package.
        if (extras.containsKey("alertLaunchImage")){
            String iconResourceName = extras.get("alertLaunchImage").toString();
            int iconResourceId = 0;

            Resources resources = applicationContext.getResources();
            iconResourceId = resources
                    .getIdentifier(
                            iconResourceName, "drawable",
                            applicationContext.getPackageName());

            if(iconResourceId != 0){
                Log.e(TAG, String.format("setSmallIcon called with ID 0x%x for name %s", iconResourceId, iconResourceName));
                notificationBuilder.setSmallIcon(iconResourceId);
                SetIcon=true;
            }
            else {
                Log.e(TAG, String.format("icon resource name %s does not map to a valid resource ID", iconResourceName));
            }
        }
        else {
            Log.e(TAG, "icon name is not set in local notification bundle info");
        }

        // Falls back to a drawable named notification_icon. If that is missing too, the builder
        // gets no small icon.
        if(SetIcon == false) {
            //Try to load the app's default notification_icon resource.
            String iconResourceName="notification_icon";
            int iconResourceId = 0;

            Resources resources = applicationContext.getResources();
            iconResourceId = resources
                    .getIdentifier(
                            iconResourceName, "drawable",
                            applicationContext.getPackageName());
            if(iconResourceId != 0){
                Log.e(TAG, String.format("setSmallIcon called with ID 0x%x for default name %s", iconResourceId, iconResourceName));
                notificationBuilder.setSmallIcon(iconResourceId);
            }
            else {
                Log.e(TAG, String.format("default icon name %s does not map to a valid resource ID", iconResourceName));
            }
        }

        if (extras.containsKey("soundName"))
            notificationBuilder.setSound(Uri.parse("android.resource://" + applicationContext.getPackageName() + "/" + extras.get("soundName").toString()));
        else{
            notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }

        return notificationBuilder.build();
    }

    /**
     * The channel id is "<package>.LocalN2", a separate channel from the one NotificationService
     * uses. A channel plays its own sound and ignores the builder's, and its sound is fixed once
     * made, so a custom sound gets a channel of its own, "<package>.LocalN2-<sound name>".
     */
    private String createNotificationChannel(String soundName){
        String NOTIFICATION_CHANNEL_ID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NOTIFICATION_CHANNEL_ID = getApplicationContext().getPackageName()+".LocalN2";
            if (soundName != null && !soundName.isEmpty())
                NOTIFICATION_CHANNEL_ID += "-" + soundName;
            String name = "WordsWithFriends Local Notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.CYAN);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (soundName != null && !soundName.isEmpty())
                mChannel.setSound(Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/raw/" + soundName), Notification.AUDIO_ATTRIBUTES_DEFAULT);

            NotificationManager manager = (NotificationManager) currentContext.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(mChannel);
        } else {
            // Versions before 8.0 have no channels; createNotification passes the returned id to
            // the builder only on 8.0 and later.
            NOTIFICATION_CHANNEL_ID = "miscellaneous";
        }
        return NOTIFICATION_CHANNEL_ID;
    }
}
