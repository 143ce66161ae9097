/*
 * Adapts the response to a profile write onto a PBR callback. A failed, non-cancelled response is
 * read as JSON to report a duplicate phone number, username or email, with codes 603, 601 and 602
 * and a localised message. Every other response goes to the inherited handling.
 */
package com.meldelix.words2.zlmc.data;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.network.ZServiceCallback;
import com.meldelix.toybox.BaseApplication;
import com.meldelix.wwf2.free.R;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ZProfileSetCallback<T> extends ZServiceCallback<T> {
    public ZProfileSetCallback(PBRRemoteServiceCallback callback) {
        super(callback);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Without a callback, the response is dropped, including the inherited handling.
        if (callback == null) {
            return;
        }

        if (!call.isCanceled() && !response.isSuccessful()) {
            String errorBody = null;

            try {
                errorBody = response.errorBody().string();
                JSONObject json = new JSONObject(errorBody);

                if (json != null) {
                    // The checks run in the order phone number, username, email, so only the first
                    // conflict is reported. For example, a non-null phone_number and a non-null
                    // email give 603.
                    if (!json.isNull("phone_number")) {
                        callback.onError(603,
                                BaseApplication.getInstance().getString(R.string.zn_profile_phone_number_exists));
                        return;
                    } else if (!json.isNull("username")) {
                        callback.onError(601,
                                BaseApplication.getInstance().getString(R.string.zn_profile_username_exists));
                        return;
                    } else if (!json.isNull("email")) {
                        callback.onError(602,
                                BaseApplication.getInstance().getString(R.string.zn_profile_email_exists));
                        return;
                    }
                }
            } catch (IOException | JSONException e) {
                errorBody = null;
            }

            // With no known conflict field, the HTTP status and the raw body text are passed on;
            // the body is null if it could not be read or parsed.
            callback.onError(response.code(), errorBody);
            return;
        }

        super.onResponse(call, response);
    }
}
