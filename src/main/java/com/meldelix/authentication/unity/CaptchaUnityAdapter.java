/*
 * Connects a Unity game to the captcha controller. DisplayCaptcha starts a new controller that
 * uses Unity's current activity. Each finished result is serialized to JSON and sent to the named
 * game object's InvokeCallback method, with the callback id from construction echoed in every
 * message.
 */
package com.meldelix.authentication.unity;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;
import com.meldelix.authentication.CaptchaResult;
import com.meldelix.authentication.CaptchaViewController;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CaptchaUnityAdapter {

    private final String mGameObjectName;
    private final String mCallbackId;

    private CaptchaViewController mCaptchaViewController;

    public CaptchaUnityAdapter(String gameObjectName, String callbackId) {
        mGameObjectName = gameObjectName;
        mCallbackId = callbackId;
    }

    public void DisplayCaptcha(final String url) {

        // Each call replaces the previous controller, and every result from any of them carries
        // the same callback id.
        mCaptchaViewController = new CaptchaViewController(new CaptchaUnityActivityDelegate(), new CaptchaPluginCallbackListener());

        mCaptchaViewController.DisplayCaptcha(url);
    }

    private class CaptchaPluginCallbackListener implements CaptchaViewController.ICaptchaListener {

        public void onCaptchaFinished(CaptchaResult result) {
            Map<String, Object> data = new HashMap<String, Object>();

            data.put("status", result.mStatusCode);
            data.put("token", result.mToken);

            Map<String, Object> map = new HashMap<String, Object>();

            map.put("callbackId", mCallbackId);
            map.put("data", data);
            // The resulting shape is {"callbackId":…, "data":{"status":code, "token":…},
            // "error":…}.
            map.put("error", result.mError);

            JSONObject jsonObject = new JSONObject(map);

            String message = jsonObject.toString();

            // The message is sent by name to the game object and the method is not waited on.
            UnityPlayer.UnitySendMessage(mGameObjectName, "InvokeCallback", message);

        }
    }

    private class CaptchaUnityActivityDelegate implements CaptchaViewController.ICaptchaActivityDelegate {

        public Activity getActivity() {
            // Read on every call, so it follows Unity's current activity.
            return UnityPlayer.currentActivity;
        }

    }
}
