/*
 * Extends Unity's player activity to tell the game how the app was opened, using UnitySendMessage
 * calls to one fixed game object, and adds static helpers for window flags, bar colours and
 * navigation-mode detection. On start, an intent not yet reported is inspected. Extras carrying
 * the push key are forwarded as a JSON object of their string values; otherwise a userInfo extra
 * is forwarded as a local-notification launch. A new intent replaces the current one and, if it is
 * a launcher intent, is reported as a relaunch from home. Because it then differs from the last
 * reported intent, the next onStart that runs inspects it too. Permission results for the
 * screenshot request code are handed to the sharing manager.
 */
package com.meldelix.MeldelixUnityActivity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.meldelix.screenshotshare.ScreenshotSharingManager;

import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity activity that reports launch and relaunch reasons to the MeldelixUnityCallbacks game object
 * through UnitySendMessage.
 */
public class MeldelixUnityActivity extends UnityPlayerActivity
{
	public static final String TAG = "MeldelixUnityActivity";
	/**
	 * Name of the Unity object that receives every UnitySendMessage here; the method-name
	 * constants below must match methods on that object.
	 */
	public static final String GAME_OBJECT = "MeldelixUnityCallbacks";

    public static final String PUSH_NOTIFICATION_KEY = "collapse_key";
    public static final String LOCAL_NOTIFICATION_RECEIVED_IN_FOREGROUND = "LocalNotificationReceivedInForeground";
    public static final String PUSH_NOTIFICATION_RECEIVED_IN_BACKGROUND = "PushNotificationReceivedInBackground";
    public static final String LAUNCH_FROM_LOCALNOTIFICATION_METHOD = "LaunchFromLocalNotification";
    public static final String LAUNCH_FROM_PUSHNOTIFICATION_METHOD = "LaunchFromPushNotification";
    public static final String PUSH_NOTIFICATION_RECEIVED_IN_FOREGROUND = "PushNotificationReceivedInForeground";
    public static final String COMMUNICATE_RELAUNCH_APP_HOME_METHOD = "AlertAppRelaunchFromHome";
    public static final String SCREENSHOT_RECEIVED_METHOD = "ScreenshotReceived";

    public static final int SCREENSHOT_SHARING_PERMISSION_REQUEST_CODE = 1000;

    /**
     * Compared by reference, not by content, in onStart.
     */
    private Intent reportedIntent;


    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate called!");
        // A builder with nothing enabled yields a VM policy with no detections or penalties, and
        // it replaces whatever VM policy was active.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
	}

    @Override
	protected void onStart()
	{
		super.onStart();

        // Runs on every start, but each intent is reported only once.
        if (getIntent() != reportedIntent)
        {
            reportedIntent = getIntent();
            CheckLaunchReason();
        }
	}

    private void CheckLaunchReason()
	{
        Log.d(TAG,"CheckLaunchReson Local notification tracking started");
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            if(extras.containsKey(PUSH_NOTIFICATION_KEY)) // This is to detect message comes from android push notifications
            {
                JSONObject json = new JSONObject();
                Set<String> keys = extras.keySet();
                String val;
                for (String key : keys)
                {
                    // Only string values are kept, because Bundle.getString returns null for other
                    // types. For example, extras {collapse_key:"a", n:5} become
                    // {"collapse_key":"a"}.
                    val = extras.getString(key);
                    if(val != null) {
                        try {
                            json.put(key, val);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                String jsonStr = json.toString();
                Log.d(TAG,"onCreate Detect a push "+jsonStr);
                UnityPlayer.UnitySendMessage(GAME_OBJECT, LAUNCH_FROM_PUSHNOTIFICATION_METHOD, jsonStr);
            }
            else if(extras.containsKey("userInfo")) // This is to detect message comes from android local notifications
            {
                // Same extra name as Keys.USER_INFO used when queuing local notifications; the
                // string is passed on unchanged, and it may be null.
                String userInfo = extras.getString("userInfo");
                Log.d(TAG,"onCreate Detect a local notification "+userInfo);
                UnityPlayer.UnitySendMessage(GAME_OBJECT, LAUNCH_FROM_LOCALNOTIFICATION_METHOD, userInfo);
            }
        }
	}

    @Override
	public void onNewIntent(Intent intent)
	{
		// setIntent comes first so that getIntent, and the onStart check against reportedIntent,
		// see the new intent.
		setIntent(intent);
		CommunicateHomeIntent(intent);
		super.onNewIntent(intent);
	}

    /**
     * True only when the first entry of getRunningAppProcesses is this package's process, with
     * names compared case-insensitively, at IMPORTANCE_FOREGROUND. A null or empty list gives
     * false.
     */
    public static boolean isApplicationInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
        if (runningProcesses != null && !runningProcesses.isEmpty()) {
            if (runningProcesses.get(0).processName.equalsIgnoreCase(context.getPackageName()) && runningProcesses.get(0).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the screenshot request code is forwarded; when getInstance returns null, the result
        // is dropped.
        if (requestCode == SCREENSHOT_SHARING_PERMISSION_REQUEST_CODE) {
            ScreenshotSharingManager screenshotSharingManager = ScreenshotSharingManager.getInstance();
            if(screenshotSharingManager != null)
                screenshotSharingManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Uses the left system-gesture inset to tell navigation modes apart: a zero inset means there
     * is no edge back-gesture, which is read as a navigation bar being shown. Before Q it returns
     * true, and it also returns true on R and later when the root insets are still null.
     */
    static public boolean NavigationBarEnabled(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 and above (API level 30 and above)
            WindowInsets insets = decorView.getRootWindowInsets();
            if (insets != null) {
                Insets gestureInsets = insets.getInsets(WindowInsets.Type.systemGestures());
                return gestureInsets.left == 0; // Check left gesture insets
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 (API level 29)
            Insets gestureInsets = decorView.getRootWindowInsets().getSystemGestureInsets();
            return gestureInsets.left == 0; // Check left gesture insets
        } else {
            // Before Android 10
            return true;
        }

        return true; // Default value if none of the conditions are met
    }

    /**
     * Sets or clears only FLAG_FULLSCREEN with bitwise OR or AND-NOT, so other window flags are
     * kept; setAttributes applies the change.
     */
    static public void SetWindowFullscreenAttribute(Activity activity,boolean set){
        Window window = activity.getWindow();
        WindowManager.LayoutParams layout = window.getAttributes();
        if(set) {
            layout.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }else{
            layout.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        window.setAttributes(layout);

    }
    /**
     * Colours are ARGB ints, for example 0xFF000000 for opaque black.
     */
    static public void SetSystemBarColours(Activity activity, int statusbarColor, int navigationbarColor)
    {
        Window window = activity.getWindow();
        window.setStatusBarColor(statusbarColor);
        window.setNavigationBarColor(navigationbarColor);
    }
    private void CommunicateHomeIntent(Intent intent)
	{
		// Matches only action MAIN with category LAUNCHER, i.e. a tap on the app icon. The null
		// check is needed because getCategories returns null for intents that have no categories.
		if ("android.intent.action.MAIN".equals(intent.getAction()) && intent.getCategories() != null && intent.getCategories().contains("android.intent.category.LAUNCHER"))
        {
			Log.d(TAG, "New intent was launch from App Icon");
            UnityPlayer.UnitySendMessage(GAME_OBJECT, COMMUNICATE_RELAUNCH_APP_HOME_METHOD, "android.intent.category.LAUNCHER");
		}
	}
}
