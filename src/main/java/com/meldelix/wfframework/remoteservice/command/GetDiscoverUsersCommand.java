/*
 * Builds a POST to users/discover_candidates: getUrl puts the match-of-the-day options in the
 * query, and buildBody writes the JSON body from the locale and the two caller arrays, copying
 * only the fields the server is sent. The arrays are read each time the body is built, not when
 * the command is made. parseJson reuses DiscoverUsersConverter by writing the reply object back to
 * text and wrapping it as a ResponseBody, so the converter reads it as it would a network reply. A
 * converter IOException gives a null result.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.network.converters.DiscoverUsersConverter;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the users to suggest on the discover screen, and the match of the day, with POST
 * users/discover_candidates. The body carries the locale, the active friends (id and timestamp)
 * and the connection seed (id and active moves); the match of the day sort and exclusions go in
 * the query, left out when null or empty. The answer is read as DiscoverUsersConverter reads it.
 */
public class GetDiscoverUsersCommand extends Command<DiscoverData> {
    private final String mLocale;
    /**
     * Each entry must be an object with a numeric id and timestamp; any other fields it holds are
     * not sent.
     */
    private final JSONArray mActiveFriends;
    /**
     * Each entry must be an object with id and active_moves; any other fields it holds are not
     * sent.
     */
    private final JSONArray mConnectionSeed;
    private final Integer mMotdSort;
    private final List<String> mMotdExclusions;

    public GetDiscoverUsersCommand(Context context, String serverUrl, String locale, JSONArray activeFriends,
                                   JSONArray connectionSeed, Integer motdSort, List<String> motdExclusions,
                                   IRemoteServiceCallback<DiscoverData> callback) {
        super(context, serverUrl, callback);
        mLocale = locale;
        mActiveFriends = activeFriends;
        mConnectionSeed = connectionSeed;
        mMotdSort = motdSort;
        mMotdExclusions = motdExclusions;
    }

    @Override
    protected TaskParameters getParameters() {
        return new TaskParameters() {
            @Override
            public String getUrl() {
                Map<String, String> params = new HashMap<String, String>();
                if (mMotdSort != null) {
                    params.put("motd_sort", String.valueOf(mMotdSort));
                }
                // Both null and an empty list leave the key out; ["a","b"] gives
                // motd_exclusions=a,b.
                if (mMotdExclusions != null && mMotdExclusions.size() > 0) {
                    params.put("motd_exclusions", TextUtils.join(",", mMotdExclusions));
                }
                return buildServerUrl("users/discover_candidates", params);
            }

            @Override
            public String getHttpMethod() {
                return "POST";
            }

            @Override
            public String getRequestBody() {
                return buildBody();
            }

            @Override
            public BodyType getRequestBodyType() {
                return BodyType.JSON;
            }

            @Override
            public BodyType getResponseBodyType() {
                return BodyType.JSON;
            }
        };
    }

    /**
     * Entries that can't be read are left out, as is the whole list when it is empty.
     */
    private String buildBody() {
        JSONObject body = new JSONObject();
        // A single try covers every step, so the first JSONException (for example a seed missing
        // active_moves) stops the build there, and the body built so far is still returned; a
        // failure in the friends loop therefore still sends the seeds.
        try {
            // With a null locale, put removes the key instead of writing null, so no locale field
            // is sent.
            body.put("locale", mLocale);
            if (mConnectionSeed != null && mConnectionSeed.length() > 0) {
                JSONArray seeds = new JSONArray();
                for (int i = 0; i < mConnectionSeed.length(); i++) {
                    JSONObject seed = mConnectionSeed.getJSONObject(i);
                    JSONObject entry = new JSONObject();
                    entry.put("id", seed.getLong("id"));
                    entry.put("active_moves", seed.getInt("active_moves"));
                    seeds.put(entry);
                }
                body.put("connection_seed", seeds);
            }
            if (mActiveFriends != null && mActiveFriends.length() > 0) {
                JSONArray friends = new JSONArray();
                for (int i = 0; i < mActiveFriends.length(); i++) {
                    JSONObject friend = mActiveFriends.getJSONObject(i);
                    JSONObject entry = new JSONObject();
                    entry.put("id", friend.getLong("id"));
                    entry.put("timestamp", friend.getLong("timestamp"));
                    friends.put(entry);
                }
                body.put("active_friends", friends);
            }
        } catch (JSONException e) {
            // The exception is passed to the application's handler and not rethrown, so a body is
            // still returned.
            WFApplication.getInstance().caughtException(e);
        }
        return body.toString();
    }

    @Override
    protected DiscoverData parseJson(JSONObject json) throws JSONException {
        // A new converter is made for each parse, built on the shared serializer.
        DiscoverUsersConverter converter = new DiscoverUsersConverter(WFApplication.getInstance().getSerializer());
        try {
            // The parsed object is written back to text and wrapped as an application/json
            // ResponseBody, the input type the converter takes.
            return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json.toString()));
        } catch (IOException e) {
            // An IOException from the converter gives a null DiscoverData instead of an error.
            return null;
        }
    }
}
