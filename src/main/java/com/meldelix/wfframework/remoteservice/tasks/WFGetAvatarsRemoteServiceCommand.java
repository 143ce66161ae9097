/*
 * Fetches avatar entries for a list of user ids with a GET on avatars and returns them as a map
 * keyed by user id. getUrl joins the ids with semicolons and adds the game type, and the response
 * is declared JSON. parseJson passes the object to the serializer's parseUserAvatars, while the
 * XML parser only asserts.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WFGetAvatarsRemoteServiceCommand extends WFRemoteServiceCommand<Map<Long, String>> {

    public WFGetAvatarsRemoteServiceCommand(Context context, List<Long> userIds, WFRemoteServiceCallback<Map<Long, String>> callback) {
        super(context, callback);
        this.mUserIds = userIds;
    }

    /**
     * Read only when the URL is built; the constructor stores the caller's list itself, so changes
     * the caller makes to it before then show up in the request.
     */
    private List<Long> mUserIds;

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {

            public String getHttpMethod() {
                return "GET";
            }

            public String getUrl() {
                StringBuffer userIdsBuffer = new StringBuffer();
                // Ids 3 and 8 build "3;8;" here and become "3;8" after the last character is
                // removed. An empty list yields an empty user_ids value.
                for (Long id : mUserIds) {
                    userIdsBuffer.append(id.toString()).append(';');
                }
                // drop the trailing separator
                if (userIdsBuffer.length() > 0) {
                    userIdsBuffer.deleteCharAt(userIdsBuffer.length() - 1);
                }

                Map<String, String> params = new HashMap<String, String>();
                // The qualified this makes it explicit that the enclosing command's getGameType is
                // called from inside the anonymous class.
                params.put("game_type", WFGetAvatarsRemoteServiceCommand.this.getGameType());
                params.put("user_ids", userIdsBuffer.toString());
                String url = buildServerUrl(Toybox.getConfigManager().getString("ServerUrl", "http://localhost"), "avatars", params);
                return url;
            }

            public BodyType getRequestBodyType() {
                return BodyType.None;
            }

            public String getRequestBody() {
                return null;
            }

            public BodyType getResponseBodyType() {
                // A JSON response pairs with parseJson, the only parser in this command that
                // returns data.
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected Map<Long, String> parseJson(JSONObject json) throws JSONException {
        return WFFramework.getSerializer().parseUserAvatars(json);
    }

    @Override
    protected Map<Long, String> parseXml(String xml) throws IOException {
        assert false: "XML not supported by service";
        return null;
    }

}
