/*
 * Builds a GET request whose only query parameter is the sort order, then turns the JSON array
 * reply into a list of suggested friends. getParameters gives the base Command the URL, the method
 * and the body types. The declared JSONArray response type goes with the parseJsonArray override,
 * which builds the result.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches the friends to suggest when there is no turn to play, GET users/react_suggested_friends, in the given order.
 */
public class GetReactSuggestedFriends extends Command<List<ReactNoTurnSuggestedFriend>> {
    /**
     * Sort order sent as the sorter query parameter, passed through exactly as given.
     */
    private final String mSorter;

    public GetReactSuggestedFriends(Context context, String serverUrl, String sorter, IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback) {
        super(context, serverUrl, callback);
        mSorter = sorter;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("sorter", mSorter);
                return buildServerUrl("users/react_suggested_friends", params);
            }

            @Override
            public String getHttpMethod() {
                return "GET";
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
                return BodyType.JSONArray;
            }
        };
    }

    @Override
    protected List<ReactNoTurnSuggestedFriend> parseJsonArray(JSONArray json) throws JSONException {
        // The list is presized to the reply's length, and entries keep the array's order, so the
        // list follows the server's sorting. An element that is not an object makes getJSONObject
        // throw JSONException, and no partial list is returned.
        List<ReactNoTurnSuggestedFriend> friends = new ArrayList<ReactNoTurnSuggestedFriend>(json.length());
        for (int i = 0; i < json.length(); i++) {
            friends.add(WFApplication.getInstance().getSerializer().parseReactSuggestedFriend(json.getJSONObject(i)));
        }
        return friends;
    }
}
