/*
 * Builds a session token by putting five strings into a JSON object and Base64-encoding its UTF-8
 * text. The class has no state and encodeSession is its only entry point.
 */
package com.meldelix.sdk.zlmc.core.util;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * Writes a social network session in the form the DAPI servers take as a token: the session's
 * fields as a JSON object, in Base64 (URL-safe, unpadded, on one line).
 */
public final class DAPIEncoder {

    /**
     * Looked up once by name; every JVM must support UTF-8, so the lookup does not fail.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private DAPIEncoder() {
    }

    /**
     * @param appId  the app the session is for
     * @param snid   the social network
     * @param zid    the user's id on the network
     * @param userId the user's id in the game
     * @param token  the network's access token
     * @return the encoded session
     */
    public static String encodeSession(String appId, String snid, String zid, String userId, String token)
            throws JSONException {
        JSONObject session = new JSONObject();
        session.put("appId", appId);
        session.put("snid", snid);
        session.put("zid", zid);
        session.put("userId", userId);
        session.put("token", token);
        // A null argument makes put remove the key, so it is left out of the JSON. The URL-safe,
        // unpadded, unwrapped form lets the token go into a header or URL unchanged.
        return Base64.encodeToString(session.toString().getBytes(UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
