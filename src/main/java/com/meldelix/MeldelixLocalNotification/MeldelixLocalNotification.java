/*
 * Turns JSON descriptions of local notifications into broadcast alarms, and cancels them again.
 * Queuing parses the JSON and copies each known field into the extras of an intent aimed at
 * NotificationBroadcastReceiver. It then picks a notification ID and a fire time, records the ID
 * as a decimal string in a string set kept in the package-named SharedPreferences, and sets an
 * RTC_WAKEUP alarm on a PendingIntent whose request code is that ID. The cancel methods rebuild a
 * PendingIntent for the same receiver with the same request code, so AlarmManager can match and
 * cancel the alarm, and then drop the IDs from the stored set. The queue, clear and cancel methods
 * all post their work to the activity's UI thread.
 */
package com.meldelix.MeldelixLocalNotification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MeldelixLocalNotification
{
    private static final String TAG = "MeldelixLocalNotif.java : ";
    /**
     * Next candidate for an auto-assigned ID. It is held only in memory, so it restarts at 1 with
     * the process, and the stored ID set is what keeps reused numbers from clashing with IDs that
     * are still queued.
     */
    private static int notificationID = 1;

    /**
     * SharedPreferences key for the set of queued notification IDs, stored as decimal strings such
     * as "3".
     */
    public static final String localNotifID ="localNotifID";

    /**
     * Names shared by the incoming JSON fields and the intent extras, so the receiver can look
     * values up under the same strings; ICON_ID is only an extra, holding the drawable resource ID
     * resolved from ICON_NAME.
     */
    public static final class Keys
    {
        public static final String EXTRA_NOTIFICATION_TAG = "tag";
        public static final String NO_LOCAL_NOTIFICATION_TAG = "noLocalNotification";
        public static final String IS_IN_FOREGROUND = "isInForeground";
        public static final String TICKER = "ticker";
        public static final String RICHIMAGE = "richImageKey";
        public static final String TITLE = "alertTitle";
        public static final String CONTENT = "alertBody";
        public static final String USER_INFO = "userInfo";
        public static final String ICON_NAME = "alertLaunchImage";
        public static final String FIREDATEUNIXTS = "firedateunixts";
        public static final String ID = "id";
        public static final String ICON_ID = "iconId";
        public static final String SOUND = "soundName";
        public static final String RICHIMAGE_LAYOUT_COLLAPSED = "collapsedLayout";
        public static final String RICHIMAGE_LAYOUT_EXPANDED = "expandedLayout";
        public static final String SMALL_ICON_KEY = "smallIcon";
        public static final String BACKGROUND_URL = "backgroundUrl";
    }

    /**
     * Every field is optional, and a missing one is only logged. A malformed JSON string, or a
     * non-numeric firedateunixts or id, throws into one of the catches below, and then nothing is
     * stored or scheduled.
     */
    static public void _QueueLocalNotification(final Activity activity, final String localNotificationString)
    {
        activity.runOnUiThread(new Runnable()
        {
            public void run() {
                try {
                    Log.d(TAG, "_QueueLocalNotification"+localNotificationString);
                    Context context = activity.getApplicationContext();
                    JSONObject jsonObject = new JSONObject(localNotificationString);
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    if (alarmManager == null)
                        Log.e(TAG, "Error !!!!!! can't find Alarm Manager !");

                    // Explicit intent to the receiver; every extra added below travels with it and
                    // is delivered when the alarm fires.
                    Intent intent = new Intent(context, NotificationBroadcastReceiver.class);

                    if(jsonObject.has(Keys.TITLE))
                        intent.putExtra(Keys.TITLE, jsonObject.getString(Keys.TITLE));
                    else
                        Log.e(TAG, "alertTitle is not set in local notification");

                    if(jsonObject.has(Keys.CONTENT))
                        intent.putExtra(Keys.CONTENT, jsonObject.getString(Keys.CONTENT));
                    else
                        Log.e(TAG, "alertBody is not set in local notification");

                    if(jsonObject.has(Keys.TICKER))
                        intent.putExtra(Keys.TICKER, jsonObject.getString(Keys.TICKER));
                    else
                        Log.d(TAG, "ticker is not set in local notification");

                    if(jsonObject.has(Keys.USER_INFO))
                    {
                        String userInfo = jsonObject.getString(Keys.USER_INFO);
                        intent.putExtra(Keys.USER_INFO, userInfo);
                        Log.d(TAG, "Ading USER_INFO = "+userInfo);
                    }
                    else
                        Log.d(TAG, "userInfo is not set in local notification");

                    if(jsonObject.has(Keys.ICON_NAME)) {
                        // getIdentifier returns 0 when the app package has no drawable with that
                        // name, and that 0 is still passed on as the icon extra.
                        int resourceId = context.getResources().getIdentifier(
                                jsonObject.getString(Keys.ICON_NAME), "drawable", context.getPackageName());
                        if (resourceId == 0)
                            Log.d(TAG, "alertLaunchImage icon id is 0");
                        intent.putExtra(Keys.ICON_ID, resourceId);
                    }
                    else
                        Log.e(TAG, "alertLaunchImage is not set in local notification, NotificationManager will ignore this notification");

                    // Default fire time in epoch milliseconds: now plus 10*60*1000 = 600000 ms,
                    // i.e. ten minutes ahead.
                    long firedateunixts = System.currentTimeMillis() + 10*60*1000;

                    if(jsonObject.has(Keys.FIREDATEUNIXTS))
                    {
                        intent.putExtra(Keys.FIREDATEUNIXTS, jsonObject.getString(Keys.FIREDATEUNIXTS));
                        // The JSON gives Unix seconds, but AlarmManager wants milliseconds, so
                        // "120" becomes 120000. The extra keeps the original seconds string.
                        firedateunixts = Long.parseLong(jsonObject.getString(Keys.FIREDATEUNIXTS)) * 1000;
                    }
                    else
                        Log.d(TAG, "firedateunixts is not set in local notification, will set default 10 mins");

                    if(jsonObject.has(Keys.SOUND))
                    {
                        intent.putExtra(Keys.SOUND, jsonObject.getString(Keys.SOUND));
                    }
                    else
                        Log.d(TAG, "sound is not set in local notification, will set the default sound");

                    // This local shadows the static counter of the same name, which is why the
                    // counter is reached below through the class name.
                    int notificationID = 0;
                    if(jsonObject.has(Keys.ID))
                        notificationID = Integer.parseInt(jsonObject.getString(Keys.ID));
                    else
                    {
                        // Stored IDs are skipped. For example, with the counter at 1 and the
                        // stored set {"1","2"}, the loop tries 1, then 2, then keeps 3, leaving
                        // the counter at 4.
                        Set<String> usedIDs = activity.getSharedPreferences(context.getPackageName(), Context.MODE_MULTI_PROCESS)
                                .getStringSet(localNotifID, new HashSet<String>());
                        do {
                            notificationID = MeldelixLocalNotification.notificationID++;
                        } while (usedIDs.contains(String.valueOf(notificationID)));
                        Log.d(TAG, "id is not set in local notification, will set auto-increased id : "+notificationID);
                    }
                    // The same int is the extra and, below, the PendingIntent request code;
                    // cancelling later must pass this number again.
                    intent.putExtra(Keys.ID, notificationID);

                    if(jsonObject.has(Keys.RICHIMAGE))
                    {
                        intent.putExtra(Keys.RICHIMAGE, jsonObject.getString(Keys.RICHIMAGE));
                    }
                    else
                        Log.e(TAG, "RICHIMAGE is not set in local notification");

                    if(jsonObject.has(Keys.RICHIMAGE_LAYOUT_COLLAPSED))
                    {
                        intent.putExtra(Keys.RICHIMAGE_LAYOUT_COLLAPSED, jsonObject.getString(Keys.RICHIMAGE_LAYOUT_COLLAPSED));
                    }

                    if(jsonObject.has(Keys.RICHIMAGE_LAYOUT_EXPANDED))
                    {
                        intent.putExtra(Keys.RICHIMAGE_LAYOUT_EXPANDED, jsonObject.getString(Keys.RICHIMAGE_LAYOUT_EXPANDED));
                    }

                    if(jsonObject.has(Keys.SMALL_ICON_KEY))
                        intent.putExtra(Keys.SMALL_ICON_KEY, jsonObject.getString(Keys.SMALL_ICON_KEY));
                    else
                        Log.e(TAG, "SMALL_IMAGE_KEY is not set in local notification");

                    if(jsonObject.has(Keys.BACKGROUND_URL))
                        intent.putExtra(Keys.BACKGROUND_URL, jsonObject.getString(Keys.BACKGROUND_URL));
                    else
                        Log.e(TAG, "BACKGROUND_URL is not set in local notification");

                    // Records the ID in a copy of the stored set, because the set returned by
                    // getStringSet must not be modified in place. A repeated ID collapses into one
                    // entry, and commit writes synchronously before the alarm is set.
                    SharedPreferences prefs = activity.getSharedPreferences(activity.getApplicationContext().getPackageName(),Context.MODE_MULTI_PROCESS);
                    if(prefs != null) {
                        Set<String> localNotificationIDs = new HashSet<String>(prefs.getStringSet(localNotifID, new HashSet<String>()));
                        localNotificationIDs.add(String.valueOf(notificationID));
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putStringSet(localNotifID, localNotificationIDs);
                        editor.commit();
                    }
                    else {
                        Log.e(TAG, "Error!!!! sharedPreferences NULL");
                    }
                    // FLAG_CANCEL_CURRENT discards any existing PendingIntent that has this
                    // request code, so the new extras are the ones delivered.
                    PendingIntent broadcastPI = getBroadcastPendingIntent(context, notificationID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    // From KITKAT on, plain set may be deferred by the system, so setExact is used
                    // to fire at the requested wall-clock time. RTC_WAKEUP also wakes the device.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, firedateunixts, broadcastPI);
                        Log.d(TAG, "Setting AlarmManager wake up at " + firedateunixts);
                    }
                    else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, firedateunixts, broadcastPI);
                        Log.d(TAG, "Setting AlarmManager wake up at " + firedateunixts);
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "JSONException triggered ");
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "Exception triggered ");
                }
            }
        });
    }
    /**
     * Removes only the notifications this app is already showing; scheduled alarms and the stored
     * ID set stay as they are, so queued notifications still fire later.
     */
    static public void _ClearNotifications(final Activity activity)
    {
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                try
                {
                    NotificationManager notificationManager =
                            (NotificationManager)activity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                }
                catch (Exception e)
                {
                    Log.e(TAG, "cancelAll Exception thrown");
                }
            }
        });
    }
    /**
     * Cancels the alarm for each stored ID, then saves an empty set. The intent carries no extras,
     * and it still matches because PendingIntent identity depends on the request code and the
     * intent's component, action and data, not on its extras.
     */
    static public void _CancelAllLocalNotifications(final Activity activity)
    {
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                final Context context = activity.getApplicationContext();
                try
                {
                    Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
                    SharedPreferences prefs = activity.getSharedPreferences(activity.getApplicationContext().getPackageName(),Context.MODE_MULTI_PROCESS);
                    if (prefs != null)
                    {
                        Set<String> allIDs = new HashSet<String>(prefs.getStringSet(localNotifID, new HashSet<String>()));
                        AlarmManager alarmManager =
                                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        // Entries that are not all digits are skipped instead of being parsed, but
                        // clear below still removes them from the store.
                        Pattern p = Pattern.compile("[0-9]+");
                        for (String id : allIDs) {
                            if(p.matcher(id).matches()){
                                PendingIntent broadcastPI = getBroadcastPendingIntent(context, Integer.parseInt(id), intent,
                                        PendingIntent.FLAG_UPDATE_CURRENT);
                                alarmManager.cancel(broadcastPI);
                                broadcastPI.cancel();
                            }
                        }
                        allIDs.clear();
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putStringSet(localNotifID,allIDs);
                        editor.commit();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Takes comma-separated IDs such as "3,7". An entry like " 7" or "x" throws in parseInt, and
     * the catch only prints the trace. Alarms for the IDs before it are already cancelled, but the
     * stored set is not rewritten, so those IDs stay stored.
     */
    static public void _CancelLocalNotifications(final Activity activity, final String IDs)
    {
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                final Context context = activity.getApplicationContext();
                try
                {
                    Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
                    AlarmManager alarmManager =
                            (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    String[] ids = IDs.split(",");

                    SharedPreferences prefs = activity.getSharedPreferences(activity.getApplicationContext().getPackageName(),Context.MODE_MULTI_PROCESS);
                    if (prefs != null) {
                        Set<String> allIDs = new HashSet<String>(prefs.getStringSet(localNotifID, new HashSet<String>()));
                        for (String id : ids) {
                            PendingIntent broadcastPI = getBroadcastPendingIntent(context, Integer.parseInt(id), intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT);
                            alarmManager.cancel(broadcastPI);
                            broadcastPI.cancel();
                            // Removal uses the raw string, so "07" cancels request code 7 but does
                            // not remove a stored "7".
                            allIDs.remove(id);
                        }
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putStringSet(localNotifID,allIDs);
                        editor.commit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    // Android 12+ requires an explicit mutability flag on PendingIntents
    public static PendingIntent getBroadcastPendingIntent(Context context, int requestCode, Intent intent,
                                                          int flags) {
        // From S on, FLAG_IMMUTABLE is OR-ed into the caller's flags, so FLAG_CANCEL_CURRENT
        // becomes FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE. Both the queuing and cancelling paths call
        // this helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }
    static public void _DonotDisturb(final Activity activity, final String notifID, final String triggerDate)
    {

    }
    static public void _ScheduleNotifications(final Activity activity)
    {

    }
}
