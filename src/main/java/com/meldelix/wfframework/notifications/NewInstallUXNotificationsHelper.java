/*
 * Shows a one-time reminder to a new install that has no games. scheduleNotification sets an RTC
 * alarm for one day after the profile's install date, and that alarm's broadcast comes back to
 * onReceive. onReceive shows the notification through the game manager and raises a sent counter
 * in shared preferences. canShowNotification gates both steps on the feature flag, an empty game
 * list and a zero counter, so once one notification is sent, no more are scheduled or shown.
 * cancelNotification removes the alarm by rebuilding the same PendingIntent.
 */
package com.meldelix.wfframework.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.model.PlayerProfile;

import java.text.SimpleDateFormat;

public final class NewInstallUXNotificationsHelper extends BroadcastReceiver
{
    @Override public final void onReceive(Context context, Intent intent)
    {
        if (canShowNotification())
        {
            AppServices.getGameManager().showNewInstallNotification();        

            final SharedPreferences prefs = WFApplication.getInstance().getSharedPreferences("numberOfNewInstallUXNotificationsSent", Context.MODE_PRIVATE);
            final int numberOfNotificationsSent = prefs.getInt("numberOfNewInstallUXNotificationsSent", 0);
            // commit writes synchronously, so the new count is stored before onReceive returns and
            // every later canShowNotification check sees it.
            prefs.edit().putInt("numberOfNewInstallUXNotificationsSent", numberOfNotificationsSent + 1).commit();
        }
    }

  
    public static void scheduleNotification(final Context context)
    {
        if (canShowNotification())
        {
            final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = createPendingIntent(context);
            // 1000 × 60 × 60 × 24 = 86,400,000 ms, one day. When getInstallTime returns 0, the
            // trigger time is long past and the alarm fires right away.
            alarmManager.set(AlarmManager.RTC, NewInstallUXNotificationsHelper.getInstallTime() + (1000 * 60 * 60 * 24), pendingIntent);
        }
    }

    public static void cancelNotification(final Context context)
    {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(NewInstallUXNotificationsHelper.createPendingIntent(context));
    }

    
    private static PendingIntent createPendingIntent(final Context context)
    {
        // The same context, request code 0, target class and flags yield an equal PendingIntent,
        // which is how cancelNotification matches the alarm set earlier.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, NewInstallUXNotificationsHelper.class), 0);
    }
    
    private static boolean canShowNotification()
    {
        if (WFApplication.getInstance().isNewInstallUxNotificationEnabled() &&
            AppServices.getGameManager().getGames(-1).size() <= 0)
        {
            final SharedPreferences prefs = WFApplication.getInstance().getSharedPreferences("numberOfNewInstallUXNotificationsSent", Context.MODE_PRIVATE);
            // The counter lives in its own preferences file under a key of the same name; it only
            // ever goes up, so any value above 0 blocks further notifications.
            if (prefs.getInt("numberOfNewInstallUXNotificationsSent", 0) <= 0)
            {
                return true;
            }
        }
        
        return false;
    }
    
    public static long getInstallTime()
    {
        try
        {
            final PlayerProfile profile = AppServices.getUserManager().getCurrentUser();
            if (profile != null)
            {
                final String install_date = (String) profile.getAttributes().get("install_date");
                if (install_date != null)
                { 
                    // The pattern needs a numeric zone offset such as -0800 after the seconds. A
                    // string that does not parse throws, is caught below, and yields 0.
                    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(install_date).getTime(); 
                }
            }
        }
        catch (Exception e)
        {
            Log.e(NewInstallUXNotificationsHelper.class.getSimpleName(), "Error trying user install time", e);
        }
        // 0 is returned when there is no user, no install_date attribute, or a parse failure.
        return 0;
    }    
}
