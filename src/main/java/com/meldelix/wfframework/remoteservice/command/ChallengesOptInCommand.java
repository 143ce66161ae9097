/*
 * Sends a bodyless PUT whose only input is the challenge type's server key in the query string,
 * and hands the server's JSON answer to the callback unparsed. Headers, cookie handling and error
 * translation come from Command.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opts the current user in to a type of challenge, PUT challenges/opt_in.
 */
public class ChallengesOptInCommand extends Command<JSONObject> {
    private final ChallengeType mChallengeType;

    public ChallengesOptInCommand(Context context, ChallengeType challengeType, String serverUrl, IRemoteServiceCallback<JSONObject> callback) {
        super(context, serverUrl, callback);
        // Must not be null: getUrl reads its server key when the URL is built.
        mChallengeType = challengeType;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                // A key k gives <serverUrl>/challenges/opt_in?challenge_type=k, form-encoded.
                params.put("challenge_type", mChallengeType.getServerKey());
                return buildServerUrl("challenges/opt_in", params);
            }

            @Override
            public String getHttpMethod() {
                return "PUT";
            }

            @Override
            public String getRequestBody() {
                return null;
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.None;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    @Override
    protected JSONObject parseJson(JSONObject json) throws JSONException {
        // The whole JSON object is the result; callers read the fields they need.
        return json;
    }
}
