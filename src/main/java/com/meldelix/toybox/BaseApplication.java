/*
 * Keeps the running Application in a static field so code without a Context can reach it, and
 * gives default answers to hooks a game may override. getInstance is null until onCreate has run,
 * so callers during early start-up must expect null.
 */
package com.meldelix.toybox;

import android.app.Activity;
import android.app.Application;

import org.json.JSONObject;

import okhttp3.OkHttpClient;

/**
 * Base of the game's application class: keeps the running instance for the toybox managers and
 * declares what they ask of the game.
 */
public abstract class BaseApplication extends Application {

    /**
     * Set in onCreate and never cleared.
     */
    private static BaseApplication instance;

    /**
     * @return the running application, or null before its onCreate
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // The framework's own set-up runs first, and only then is the instance published.
        super.onCreate();
        instance = this;
    }

    /**
     * Reports an exception that was caught and handled.
     */
    public abstract void caughtException(Throwable ex);

    /**
     * @return the rule by which the analytics cache is trimmed; none (an empty rule) unless the
     * game gives one
     */
    public JSONObject getCacheTrimExpression() {
        // A new empty object on each call, so a caller can change it without affecting others.
        return new JSONObject();
    }

    /**
     * @return the activity in front, or null if none is known; games that track their activities
     * give it
     */
    public Activity getCurrentActivity() {
        return null;
    }

    /**
     * Adds the interceptors of a debug build to an HTTP client; none by default.
     */
    public void addDebugInterceptors(OkHttpClient.Builder builder) {
    }
}
