/*
 * Handles the confirm click on the grandfathering dialog. It marks grandfathering done in the
 * local user preferences, logs the click, clears the activity's pending-dialog flag and then sends
 * the same flag to the server's client settings on a background thread.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

final class Words2UXActivity$4 implements View.OnClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$4(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The local preference is set before the remote call, so it stays set even if the remote
        // update throws below.
        this.activity.app.getUserCenter().getUserPreferences().setGrandfatheringDone(true);
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "y_sc_grandfathering", "clicked_great", null);
        // Cleared before the network call so a failure there cannot leave the dialog flag stuck.
        this.activity.dialogPending = false;
        try {
            // The JSON literal is parsed and re-serialized to a string; no result callback is
            // passed, so success or failure of the upload is not observed here.
            this.activity.app.getUserCenter().setInClientSettings(new JSONObject("{\"grandfathering_done\" : true }").toString(), null, ThreadMode.BackgroundThread);
        } catch (IllegalArgumentException e) {
            // Each of the three exception types is only reported to the application; the click
            // itself never fails.
            Words2Application.getInstance().caughtException(e);
        } catch (UserNotFoundException e2) {
            Words2Application.getInstance().caughtException(e2);
        } catch (JSONException e3) {
            Words2Application.getInstance().caughtException(e3);
        }
    }
}
