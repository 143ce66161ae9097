/*
 * Looks up users matching a list of Facebook ids with a GET to users/matching_fbids and parses the
 * XML reply into a list of WFUser. getParameters builds the URL from the ids held in the final
 * field, and parseXml hands the reply to the framework serializer. The JSON path is unsupported
 * and only asserts.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WFFindUsersByFacebookIdsRemoteServiceCommand extends WFRemoteServiceCommand<List<WFUser>> {
    
    public WFFindUsersByFacebookIdsRemoteServiceCommand(Context context, List<Long> facebookIds, WFRemoteServiceCallback<List<WFUser>> callback) {
        super(context, callback);
        mFacebookIds = facebookIds;
    }

    /**
     * The caller's list is kept by reference and read only when the URL is built, so a null list
     * throws NullPointerException at that point.
     */
    private final List<Long> mFacebookIds;

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            
            public String getHttpMethod() {
                return "GET";
            }
            
            public String getUrl() {
                StringBuilder fbids = new StringBuilder();
                // Each id is followed by a comma, so ids 5 and 7 give "5,7," with the separator
                // left on the end. An empty list gives an empty fb_ids value.
                for (Long id : mFacebookIds) {
                    fbids.append(id + ",");
                }
                
                Map<String, String> params = new HashMap<String, String>();
                params.put("fb_ids", fbids.toString());
                
                // The format call only joins "users" and "/matching_fbids" into one path.
                String url = buildServerUrl(Toybox.getConfigManager().getString("ServerUrl", "http://localhost"), String.format("%s%s", "users", "/matching_fbids"), params);
                return url;
            }
            
            public BodyType getRequestBodyType() {
                return BodyType.None;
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
    protected List<WFUser> parseJson(JSONObject json) throws JSONException {
        // With assertions disabled this returns null instead of failing.
        assert false: "JSON not supported by service";
        return null;
    }

    @Override
    protected List<WFUser> parseXml(String xml) throws IOException {
        return WFFramework.getSerializer().parseUsers(xml);
    }

}
