/*
 * Receives the scheduled local-notification broadcast, marks the intent with whether the app is in
 * the foreground, and hands it on to be shown. On Android 12 and later the extras are copied into
 * WorkManager input data and run by NotificationWorker. On 8.0 to 11 the intent starts
 * NotificationService as a foreground service, and on older versions it starts that service
 * normally. The foreground flag travels with the extras, so the worker or service can pass the
 * event to Unity instead of posting a notification.
 */
package com.meldelix.MeldelixLocalNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.meldelix.MeldelixUnityActivity.MeldelixUnityActivity;

import java.util.HashMap;
import java.util.Map;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "NotifBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {

            boolean isInForeground=MeldelixUnityActivity.isApplicationInForeground(context);
            intent.putExtra("isInForeground", isInForeground);
            Log.v(TAG, "onReceive (Context = " + context + ", intent = " + intent + ")");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                intent.setClass(context, NotificationWorker.class);
                Data notifyData=putBundleIntoData(intent.getExtras());
                OneTimeWorkRequest notificationWorkRequest= new OneTimeWorkRequest.Builder(NotificationWorker.class)
                        .setInputData(notifyData)
                        .addTag("NOTIFICATION_WORKER_TAG")
                        .build();
                WorkManager.getInstance(context).enqueue(notificationWorkRequest);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setClass(context, NotificationService.class);
                context.startForegroundService(intent);
            } else {
                intent.setClass(context, NotificationService.class);
                context.startService(intent);
            }
        } else {
            Log.e(TAG, "local notification error : context/intent is null");
        }
    }

    /**
     * Every value is stored as its toString() form, so the worker has to parse types back. For
     * example, an int id of 7 becomes "7" and a true isInForeground becomes "true".
     */
    private Data putBundleIntoData(Bundle extras) {
        Map<String, Object> map =new HashMap<>();
        for (String key:extras.keySet()){
            map.put(key, extras.get(key).toString());
        }
       Data.Builder dataBuilder= new Data.Builder().putAll(map);
        return dataBuilder.build();
    }
}
