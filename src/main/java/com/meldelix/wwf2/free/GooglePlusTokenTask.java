/*
 * In doInBackground, fetches an OAuth token for accountName and scopes through GoogleAuthUtil,
 * sends an authorized POST with an empty body to the games management reset endpoint, and returns
 * whether the reply was 2xx. Every caught failure ends in false. onPostExecute then logs that
 * result on the main thread, together with the manager's connection state at that moment.
 */
package com.meldelix.wwf2.free;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.meldelix.toybox.BaseApplication;
import com.meldelix.toybox.googleplus.GooglePlusManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Resets the signed-in player's achievements in Google game services: fetches the account's
 * OAuth token for the given scopes, then posts the reset request with it, off the main thread.
 */
public class GooglePlusTokenTask extends AsyncTask<Void, Void, Boolean> {

    private static final String TAG = "GooglePlusTokenTask";

    private static final String RESET_ACHIEVEMENTS_URL = "https://www.googleapis.com/games/v1management/achievements/reset";

    private final GooglePlusManager manager;
    private final Context context;
    private final String accountName;
    private final String scopes;

    public GooglePlusTokenTask(GooglePlusManager manager, Context context, String accountName, String scopes) {
        this.manager = manager;
        // Only the application context is kept, so a task that outlives an Activity does not hold
        // on to it.
        this.context = context.getApplicationContext();
        this.accountName = accountName;
        this.scopes = scopes;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            // GoogleAuthUtil.getToken blocks on network work, which is why this call runs in
            // doInBackground and not on the main thread.
            String token = GoogleAuthUtil.getToken(context, accountName, scopes);
            connection = (HttpURLConnection) new URL(RESET_ACHIEVEMENTS_URL).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Authorization", "Bearer " + token);
            connection.setDoOutput(true);
            // Opening and closing the output stream sends the POST with an empty body, and
            // getResponseCode then waits for the server's status.
            connection.getOutputStream().close();
            int status = connection.getResponseCode();
            // Any 2xx status counts as success, e.g. 200 or 204. A 401 or 500 returns false
            // without logging.
            return status >= 200 && status < 300;
        } catch (IOException e) {
            Log.w(TAG, "Achievements reset failed", e);
        } catch (GoogleAuthException e) {
            // Auth failures go to the application's exception reporter instead of the log. If no
            // application instance exists, the error is dropped and false is returned.
            if (BaseApplication.getInstance() != null) {
                BaseApplication.getInstance().caughtException(e);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean reset) {
        Log.i(TAG, "Achievements reset for " + (manager.isGooglePlusConnected() ? "connected" : "disconnected")
                + " account: " + reset);
    }
}
