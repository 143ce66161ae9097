/*
 * Static helpers shared across the app: a bounded thread pool for AsyncTasks, stack-trace dumps,
 * text colouring and colour parsing, day arithmetic and the weekly leaderboard reset time, intent,
 * activity and Play services checks, address lookup, URI query names and CSV splitting. Many
 * helpers first check their arguments, and on null or empty input they pass a UtilsException to
 * the application's caughtException and return a fallback instead of throwing. The only shared
 * state is the executor and the compiled IPv4 pattern, both built when the class loads.
 */
package com.meldelix.words2.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.DelegatingRejectedExecutionHandler;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class Utils {
    /**
     * Keeps 4 core threads and adds more, up to 8, only once the 128-slot queue is full; threads
     * above the core count stop after 1 second idle. A task arriving when all 8 threads are busy
     * and the queue is full goes to the rejection handler, which is built around
     * DiscardOldestPolicy.
     */
    private final static ThreadPoolExecutor executor =
            new ThreadPoolExecutor(
                    4, /* corePoolSize */
                    8, /* maxPoolSize */
                    1, /* keep-alive */
                    TimeUnit.SECONDS, /* time unit */
                    new LinkedBlockingQueue<Runnable>(128), /* working queue */
                    new DelegatingRejectedExecutionHandler( /* rejected handler */
                            new ThreadPoolExecutor.DiscardOldestPolicy()));

    private final static Pattern ipv4Pattern = Pattern.compile("^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$");

    private Utils() {
    }

    public static void debugAssert(boolean condition, String msg) {
    }

    /**
     * Logs the stack at error level, one frame per line with an "at" prefix. The trace's first
     * element is not logged; a header naming the tag takes its place.
     */
    public static void printStackTrace(String tag, Thread currentThread) {
        // An empty tag or a null thread is reported with each bad argument named, and nothing is
        // logged.
        if (TextUtils.isEmpty(tag) || currentThread == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("PrintStackTrace: ");
            if (TextUtils.isEmpty(tag)) {
                sb.append("tag is empty ");
            }
            if (currentThread == null) {
                sb.append("thread is null");
            }

            Words2Application.getInstance().caughtException(new UtilsException(sb.toString()));

            return;
        }

        boolean first = true;
        StackTraceElement[] trace = currentThread.getStackTrace();
        for (StackTraceElement e : trace) {
            if (first) {
                Log.e(tag, "Dumping stack trace for " + tag + ":");
                first = false;
            } else {
                Log.e(tag, "    at " + e);
            }
        }
    }

    /**
     * Uses the same layout as printStackTrace, skipping the first element, but returns text with
     * no "at" prefix. It checks no arguments, so a null thread throws NullPointerException.
     */
    public static String getStackTraceString(String tag, Thread currentThread) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        StackTraceElement[] trace = currentThread.getStackTrace();
        for (StackTraceElement e : trace) {
            if (first) {
                sb.append("Dumping stack trace for " + tag + ":");
                sb.append("\n");

                first = false;
            } else {
                sb.append(e.toString());
                sb.append("\n");
            }
        }

        return sb.toString();
    }

    /**
     * Covers the whole string with one foreground colour span. A null string is reported and null
     * is returned.
     */
    public static Spannable getColoredText(String str, int colorInHex) {
        if (str == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("getColoredText: ");
            if (TextUtils.isEmpty(str)) {
                sb.append("string is empty ");
            }

            Words2Application.getInstance().caughtException(new UtilsException(sb.toString()));

            return null;
        }

        Spannable spannable = new SpannableString(str);
        // The unsigned shift keeps alpha in 0..255: 0x80FF0000 >>> 24 is 128, where >> would give
        // -128.
        int a = (colorInHex >>> 24);
        int r = (colorInHex >> 16) & 0xFF;
        int g = (colorInHex >> 8) & 0xFF;
        int b = colorInHex & 0xFF;
        int color = Color.argb(a, r, g, b);
        spannable.setSpan(new ForegroundColorSpan(color), 0, str.length(), 0);
        return spannable;
    }

    /**
     * Rewrites a "0x" prefix to "#" before Color.parseColor, so "0xFF00FF" becomes "#FF00FF".
     * Null, empty or unparsable input yields defaultColor, since the IllegalArgumentException is
     * caught.
     */
    public static int safeParseColor(String colorString, int defaultColor) {
        if (!TextUtils.isEmpty(colorString)) {
            int color = defaultColor;
            if (colorString.startsWith("0x")) {
                colorString = "#" + colorString.substring(2);
            }
            try {
                color = Color.parseColor(colorString);
                return color;
            } catch (IllegalArgumentException e) {

            }
        }
        return defaultColor;
    }

    public static <Type> void executeOnThreadPool(AsyncTask<Type, ?, ?> task, Type... params) {
        if (task == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("executeOnThreadPool: task is null");

            Words2Application.getInstance().caughtException(new UtilsException(sb.toString()));

            return;
        }

        // Runs on the shared pool above instead of AsyncTask's default executor, so up to 8 tasks
        // run at once.
        task.executeOnExecutor(executor, params);
    }

    /**
     * Counts whole calendar days from date1 to date2, negative when date2 is earlier. Both dates
     * are cut to local midnight, and the millisecond gap is divided by 86,400,000 and rounded, so
     * a 23- or 25-hour day across a daylight-saving change still counts as one. Monday 23:00 to
     * Tuesday 01:00 gives 1.
     */
    public static long getDaysDiff(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("getDaysDiff: ");
            if (date1 == null) {
                sb.append("date1 is null ");
            }
            if (date2 == null) {
                sb.append("date2 is null");
            }

            Words2Application.getInstance().caughtException(new UtilsException(sb.toString()));

            return -1;
        }

        Calendar date1Cal = getDatePart(date1);
        Calendar date2Cal = getDatePart(date2);
        return Math.round((date2Cal.getTimeInMillis() - date1Cal.getTimeInMillis()) / (1000.0 * 60 * 60 * 24));
    }

    /**
     * A null date is reported and the current time is returned, not cut to midnight.
     */
    public static Calendar getDatePart(Date date) {
        if (date == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("getDatePart: date is null");

            Words2Application.getInstance().caughtException(new UtilsException(sb.toString()));

            return Calendar.getInstance();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0); // set hour to midnight
        cal.set(Calendar.MINUTE, 0); // set minute in hour
        cal.set(Calendar.SECOND, 0); // set second in minute
        cal.set(Calendar.MILLISECOND, 0); // set millisecond in second
        return cal;
    }

    /**
     * Returns the time that is either the current or previous Monday at 12:01AM US/Pacific.
     *
     * @return {@link long} Time's value in milliseconds
     */
    public static long getLeaderboardLastResetTime() {
        // The US locale starts weeks on Sunday, so setting Monday picks the Monday of the current
        // Sunday-to-Saturday week. On a Sunday that Monday is tomorrow, still ahead, so a week is
        // subtracted below; the same happens on Monday at 00:00:30.
        Calendar leaderboardCal = Calendar.getInstance(TimeZone.getTimeZone("US/Pacific"), Locale.US);
        // Weekly leaderboards reset at Monday 12:01AM US/Pacific
        leaderboardCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        leaderboardCal.set(Calendar.HOUR_OF_DAY, 0);
        leaderboardCal.set(Calendar.MINUTE, 1);
        leaderboardCal.set(Calendar.SECOND, 0);
        leaderboardCal.set(Calendar.MILLISECOND, 0);
        long leaderboardLastResetTime = leaderboardCal.getTimeInMillis();
        // If this Monday at 12:01AM US/Pacific hasn't occurred yet,
        // return last Monday at 12:01AM US/Pacific
        if (System.currentTimeMillis() < leaderboardLastResetTime) {
            // One week, 604,800,000 ms, fits in an int, so this multiplication does not overflow.
            leaderboardLastResetTime -= 1000 * 60 * 60 * 24 * 7;
        }
        return leaderboardLastResetTime;
    }

    public static boolean canCrop(Context context) {
        if (context == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("canCrop: context is null");

            Words2Application.getInstance().caughtException(new UtilsException(sb.toString()));

            return false;
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        return isIntentAvailable(context, intent);
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        if (context == null || intent == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("isIntentAvailable: ");

            if (context == null) {
                sb.append("context is null ");
            }

            if (intent == null) {
                sb.append("intent is null");
            }

            Words2Application.getInstance().caughtException(new UtilsException(sb.toString()));

            return false;
        }

        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities declaring CATEGORY_DEFAULT, the ones an
        // implicit startActivity call can reach.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    public static boolean isLowerThanLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * The comparison is strict, so Lollipop itself (API 21) gives false here and also false in
     * isLowerThanLollipop.
     */
    public static boolean isVersionGreaterThanLollipop() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isIPv4Address(String ipAddress) {
        return ipv4Pattern.matcher(ipAddress).matches();
    }

    /**
     * Returns the first non-loopback address of the requested family, in the order interfaces and
     * addresses are listed, as uppercase text. It returns "" when none matches or any exception is
     * thrown.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress().toUpperCase(Locale.ENGLISH);
                        // The family is judged from the text, so any address the IPv4 pattern
                        // rejects counts as IPv6.
                        boolean isIPv4 = isIPv4Address(sAddr);
                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                // "FE80::1%WLAN0" becomes "FE80::1".
                                int delim = sAddr.indexOf('%'); // drop IPv6 zone suffix
                                return delim < 0 ? sAddr : sAddr.substring(0, delim);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        } // exceptions are ignored
        return "";
    }

    /**
     * Uri.getQueryParameterNames throws UnsupportedOperationException for opaque URIs such as
     * "mailto:x", so those get an empty modifiable set. A null URI is reported and gets an
     * unmodifiable empty set.
     */
    public static Set<String> getSafeQueryParameterNames(Uri uri) {
        if (uri == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("getSafeQueryParameterNames: uri = null");
            Words2Application.getInstance().caughtException(new UtilsException(sb.toString()));
            return Collections.unmodifiableSet(new LinkedHashSet<String>());
        } else if (uri.isOpaque()) {
            return new HashSet<String>();
        }
        return uri.getQueryParameterNames();
    }

    public static String getResourcePathPrefix() {
        return "android.resource://" + Words2Application.getInstance().getPackageName() + "/";
    }

    /**
     * Checks whether the Activity is still usable, i.e. not finishing and not destroyed.
     *
     * @param activity Activity that needs to check whether it is previously destroyed or not.
     * @param checkIsRunning whether a Words2UXBaseActivity must also be running to be valid.
     * @return Returns true if it is neither finishing nor destroyed, otherwise false is returned.
     */
    public static boolean isActivityContextValid(Activity activity, boolean checkIsRunning) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        // Activity.isDestroyed exists only from API 17, so older releases skip this check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return false;
            }
        }

        // A Words2UXBaseActivity is checked again through its own isDestroyed and, when
        // checkIsRunning is set, through isRunning.
        if (activity instanceof Words2UXBaseActivity) {
            Words2UXBaseActivity activity2 = (Words2UXBaseActivity) activity;
            if (activity2.isDestroyed() || (checkIsRunning && !activity2.isRunning())) {
                return false;
            }
        }

        return true;
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        // SERVICE_VERSION_UPDATE_REQUIRED also counts as available, so an installed but outdated
        // Play services still gives true.
        return errorCode == ConnectionResult.SUCCESS || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    /**
     * Splits on commas and trims each value, so "a, b ,c" gives ["a","b","c"]. String.split drops
     * trailing empty values, so "a,b," gives two values, while ",a" keeps a leading "".
     */
    public static String[] csvToArray(String csv) {
        String[] values;
        if (!TextUtils.isEmpty(csv)) {
            values = csv.split(",");
            for (int i = 0, len = values.length; i < len; i++) {
                values[i] = values[i].trim();
            }
        } else {
            values = new String[0];
        }
        return values;
    }

    /**
     * The fields are set to local midnight, but Calendar resolves them only when getTimeInMillis
     * runs, after the zone switch. The result is therefore 00:00 GMT of the device's local date,
     * which on a UTC+9 device is nine hours after local midnight.
     */
    public static long getFirstSecondOfToday() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        calendar.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        return calendar.getTimeInMillis();
    }

    /**
     * Checked exception whose message is the executor's toString, which for ThreadPoolExecutor
     * lists its state and its thread, queue and task counts.
     */
    public static class RejectedExecutionException extends Exception {
        private static final long serialVersionUID = 1L;

        public RejectedExecutionException(ThreadPoolExecutor executor) {
            super(executor.toString());
        }
    }

    /**
     * Fetches the ZLMC profiles of the user's account for the consumer, which is called back on the
     * main thread; forceRefresh skips the cached profiles.
     */
    public static void fetchProfile(com.meldelix.words2.user.data.User user, boolean forceRefresh, com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask.IProfileDataConsumer consumer) {
        // A null user throws NullPointerException here, before any fetch starts; the account id is
        // passed as its decimal text.
        new com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask(consumer, String.valueOf(user.getMeldelixAccountId()),
                com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID.ACCOUNT, forceRefresh).fetchProfiles();
    }

    /**
     * True on the Jelly Bean releases, Android 4.1 to 4.3.
     */
    public static boolean isAnyVersionOfJellybean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
