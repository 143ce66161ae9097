/*
 * Looks up one user with a GET on users, by name or by numeric id depending on which constructor
 * is used, and parses the XML reply into a WFUser. Each constructor sets one key and clears the
 * other, so getUrl adds at most one of the id and name parameters. parseJson only asserts.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WFGetUserRemoteServiceCommand extends WFRemoteServiceCommand<WFUser> {

    public WFGetUserRemoteServiceCommand(Context context, String userName, WFRemoteServiceCallback<WFUser> callback) {
        super(context, callback);
        // -1 marks the id as unused, so only the name is queried.
        this.mUserId = -1;
        this.mName = userName;
    }

    /**
     * This is the id form; mName is set to null so the name parameter is left out.
     */
    public WFGetUserRemoteServiceCommand(Context context, long userId, WFRemoteServiceCallback<WFUser> callback, boolean callbackOnUIThread) {
        super(context, callback);
        this.mUserId = userId;
        this.mName = null;
    }

    private long mUserId;
    private String mName;

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {

            public String getHttpMethod() {
                return "GET";
            }

            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                // Only positive ids are sent, so id 15 gives users?id=15, while the -1 set by the
                // name constructor adds nothing.
                if (mUserId > 0) {
                    addParams(params, "id", mUserId + "");
                }
                // A null name, whether it comes from the id constructor or from a null argument,
                // leaves the parameter out. If neither key is usable, the query has no parameters.
                if (mName != null) {
                    addParams(params, "name", mName);
                }
                String url = buildServerUrl(Toybox.getConfigManager().getString("ServerUrl", "http://localhost"), "users", params);
                return url;
            }

            public BodyType getRequestBodyType() {
                return null;
            }

            public String getRequestBody() {
                return null;
            }

            public BodyType getResponseBodyType() {
                return BodyType.XML;
            }
        };
    }

    @Override
    protected WFUser parseJson(JSONObject json) throws JSONException {
        assert false: "JSON not supported by service";
        return null;
    }

    @Override
    protected WFUser parseXml(String xml) throws IOException {
        // This uses the same parser as the user-info command, and no user id is passed to it.
        return WFFramework.getSerializer().parseUser(xml);
    }

}
