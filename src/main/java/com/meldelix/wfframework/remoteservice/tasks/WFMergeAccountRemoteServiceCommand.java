package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class WFMergeAccountRemoteServiceCommand extends WFRemoteServiceCommand<Void> {
    private String mEmail;
    private String mPassword;
    private String mAuthToken;

    /**
     * Creates a task to merge another account into the authenticated user's account. Only the non-null
     * credentials are sent.
     *
     * @param context      the context
     * @param emailAddress login of the account to merge
     * @param password     password of the account to merge
     * @param authToken    token of the account to merge
     * @param callback     the optional callback to notify when the task completes/fails
     */
    public WFMergeAccountRemoteServiceCommand(Context context, String emailAddress, String password, String authToken, WFRemoteServiceCallback<Void> callback) {
        super(context, callback);
        mEmail = emailAddress;
        mPassword = password;
        mAuthToken = authToken;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {

            @Override
            public String getHttpMethod() {
                return "PUT";
            }

            @Override
            public String getUrl() {
                String baseUrl = Toybox.getConfigManager().getString("ServerUrl", "http://localhost");

                Map<String, String> params = new HashMap<>();

                params.put("to_user_id", String.valueOf(mAuthenticatedUser.getServerId()));

                return buildServerUrl(baseUrl, "users/merge.json", params);
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.FormEncoded;
            }

            // The credentials of the account to merge travel form-encoded in the body, not in the query string.
            @Override
            public String getRequestBody() {
                Map<String, String> params = new HashMap<>();

                if (mEmail != null) {
                    params.put("merge_login", mEmail);
                }

                if (mPassword != null) {
                    params.put("merge_password", mPassword);
                }

                if (mAuthToken != null) {
                    params.put("merge_token", mAuthToken);
                }

                return URLEncodedUtils.format(MapUtils.convertMapToNameValuePairList(params), "UTF-8");
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.None;
            }
        };
    }

    @Override
    protected Void parseJson(JSONObject root) throws JSONException {
        assert (false) : "JSON not supported by service";
        return null;
    }

    @Override
    protected Void parseXml(String root) throws IOException {
        assert (false) : "XML not supported by service";
        return null;
    }
}
