/*
 * Previews merging another account into the current one by POSTing that account's credentials to
 * users/preview_merge.json and reading back a JSON array of two users. getParameters describes the
 * request: no query parameters, a form-encoded body built from whichever credential fields are
 * set, and a response declared as a JSON array. parseJsonArray turns that array into a list of two
 * sparse WFUser objects, so callers receive both accounts in server order.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WFPreviewMergeAccountRemoteServiceCommand extends WFRemoteServiceCommand<ArrayList<WFUser>> {

    /**
     * Any of these three may be null; each null field is left out of the request body.
     */
    private String mEmail;
    private String mPassword;
    private String mAuthToken;

    /**
     * Creates a task that previews the merge of two accounts. Only the non-null credentials are sent.
     *
     * @param context      the context
     * @param emailAddress login of the account to merge
     * @param password     password of the account to merge
     * @param authToken    token of the account to merge
     * @param callback     the optional callback to notify when the task completes/fails
     */
    public WFPreviewMergeAccountRemoteServiceCommand(Context context, String emailAddress, String password, String authToken, WFRemoteServiceCallback<ArrayList<WFUser>> callback) {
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
                return "POST";
            }

            @Override
            public String getUrl() {
                String baseUrl = Toybox.getConfigManager().getString("ServerUrl", "http://localhost");

                // Passing null params yields the bare endpoint URL, since all input travels in the
                // body.
                return buildServerUrl(baseUrl, "users/preview_merge.json", null);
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
                return BodyType.JSONArray;
            }
        };
    }

    @Override
    protected ArrayList<WFUser> parseJson(JSONObject root) throws JSONException {
        assert (false) : "JSON Obj not supported by service";
        return null;
    }

    @Override
    protected ArrayList<WFUser> parseJsonArray(JSONArray root) throws JSONException {
        // Only entries 0 and 1 are read and any later entries are ignored. An array shorter than
        // two makes get throw JSONException, and a non-object entry fails the cast.
        JSONObject firstUser = (JSONObject) root.get(0);
        // Only id, login and name are required, and a missing key throws JSONException; every
        // other WFUser field gets null or 0L.
        WFUser user1 = new WFUser(
                firstUser.getLong("id"),
                firstUser.getString("login"),
                firstUser.getString("name"),
                null, null, null, null, 0L, null, null
        );
        JSONObject secndUser = (JSONObject) root.get(1);
        WFUser user2 = new WFUser(
                secndUser.getLong("id"),
                secndUser.getString("login"),
                secndUser.getString("name"),
                null, null, null, null, 0L, null, null);

        // The list keeps the array's order, so the first server entry is element 0.
        ArrayList<WFUser> userList = new ArrayList<WFUser>(2);
        userList.add(user1);
        userList.add(user2);
        return userList;
    }

    @Override
    protected ArrayList<WFUser> parseXml(String root) throws IOException {
        assert (false) : "XML not supported by service";
        return null;
    }
}
