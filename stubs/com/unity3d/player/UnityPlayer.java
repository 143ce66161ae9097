/* Stand-in for the Unity player (not served): host of the Unity plug-ins; holds the current activity and logs the messages sent to Unity's game objects. */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logged; Unity would call that method on that game object.
        Log.d("UnityPlayer", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }
}
