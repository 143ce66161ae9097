/*
 * Records experience for the current user. It sends a POST to xp with xp, level, move_id and
 * game_type as query arguments and no body. The JSON reply is parsed into the WFUserData the
 * callback receives. The constructor takes xp, level, then moveId, which is not the order the
 * fields are declared in.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFUserData;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WFSetXpToCurrentUserRemoteServiceCommand extends WFRemoteServiceCommand<WFUserData> {
    private long mMoveId;
    private int mXp;
    private int mLevel;

    public WFSetXpToCurrentUserRemoteServiceCommand(Context context, int xp, int level, long moveId, WFRemoteServiceCallback<WFUserData> callback) {
        super(context, callback);

        mXp = xp;
        mLevel = level;
        mMoveId = moveId;
    }

    protected TaskParameters getParameters() {
        return new TaskParameters() {
            public String getHttpMethod() { return "POST"; }

            public String getUrl() {
                // Each value is sent as a decimal string. For example, xp 150, level 3 and move
                // 981 give xp=150, level=3 and move_id=981, plus game_type from the base class. A
                // HashMap keeps no fixed order for these arguments.
                Map<String, String> arguments = new HashMap<String, String>();
                arguments.put("xp", String.valueOf(mXp));
                arguments.put("move_id", String.valueOf(mMoveId));
                arguments.put("level", String.valueOf(mLevel));
                arguments.put("game_type", getGameType());
                return buildServerUrl(
                    Toybox.getConfigManager().getString("ServerUrl", "http://localhost"),
                    "xp",
                    arguments);
            }

            public BodyType getRequestBodyType() { return BodyType.None; }
            public String getRequestBody() { return null; }

            public BodyType getResponseBodyType() { return BodyType.JSON; }
        };
    }

    protected WFUserData parseXml(String xml) throws IOException {
        // With assertions enabled this throws AssertionError; otherwise it returns null. The
        // declared response type is JSON.
        assert false : "XML not supported by service";
        return null;
    }

    protected WFUserData parseJson(JSONObject json) throws JSONException {
        // The shared serializer parses the reply, and the user data it returns is the result
        // handed to the callback.
        return WFFramework.getSerializer().parseUserData(json);
    }
}
