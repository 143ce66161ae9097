/*
 * Facebook session whose DAPI token is built on demand by encoding the secret, network, ids and
 * current session token; update swaps in a new token and expiry between calls.
 */
package com.meldelix.words2.zlmc.domain;

import android.util.Log;

import com.meldelix.sdk.zlmc.core.util.DAPIEncoder;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;

import org.json.JSONException;

public class FacebookUserSession extends UserSession
{
    public long dapiTokenExpiration; // expiration of the dapi token

    private static final String logTag3 = FacebookUserSession.class.getSimpleName();

    public FacebookUserSession(String gameId, String secret, String userId, String sessionKey, long dapiExpires)
    {
        super(gameId, secret, userId);

        this.sessionToken = sessionKey;
        this.dapiTokenExpiration = dapiExpires;
        this.snid = SocialUtil.SNID.Facebook;
    }

    public void update(String dapiToken, long dapiExpires)
    {
        this.sessionToken = dapiToken;
        this.dapiTokenExpiration = dapiExpires;
    }

    @Override
    public String getDapiToken()
    {
        try
        {
            // Encodes the fields as they are at call time, so after update the next call uses the
            // new token.
            return DAPIEncoder.encodeSession(this.consumerSecret, this.snid.toString(), this.consumerKey, this.accessToken, this.sessionToken);
        }
        catch (JSONException e)
        {
            // On failure the error is logged and null is returned, so callers must handle a null
            // token.
            Log.e(logTag3, "Unable to encode facebook session");
        }
        return null;
    }
}
