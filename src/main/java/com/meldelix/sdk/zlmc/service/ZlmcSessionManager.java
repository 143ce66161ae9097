/*
 * Builds a per-network UserSession from an AuthContext and registers it with the
 * UserSessionManager singleton, keyed by the session's snid. It also reads a registered session
 * back into a new AuthContext. The JSON overload parses its fields into an AuthContext and then
 * hands it to the object overload, so both paths register sessions the same way. This class keeps
 * no sessions itself; apart from its own singleton, all state lives in UserSessionManager, and the
 * GamesWithFriends case also sets the global token on MeldelixApiBaseProvider.
 */
package com.meldelix.sdk.zlmc.service;

import com.meldelix.sdk.zlmc.client.AuthContext;
import com.meldelix.sdk.zlmc.core.session.AnonUserSession;
import com.meldelix.sdk.zlmc.core.session.FacebookUserSession;
import com.meldelix.sdk.zlmc.core.session.GamesWithFriendsSession;
import com.meldelix.sdk.zlmc.core.session.UserSession;
import com.meldelix.sdk.zlmc.core.session.UserSessionManager;
import com.meldelix.sdk.zlmc.core.session.MeldelixWFNSession;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class ZlmcSessionManager {
	/**
	 * The field is volatile so that the double-checked locking in getInstance never lets another
	 * thread see a partly constructed instance.
	 */
	private volatile static ZlmcSessionManager instance = null;
	
    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both passed the first check from each creating an instance.
     */
    public static ZlmcSessionManager getInstance() {
        if (instance == null) {
            synchronized (ZlmcSessionManager.class) {
                if (instance == null) {
                    instance = new ZlmcSessionManager();
                }
            }
        }
        
        return instance;
    }
    
    /**
     * Returns whatever addSession reports, or false when authContext is null. An SNID outside the
     * four handled cases throws IllegalArgumentException and registers nothing.
     */
    public boolean setAuthContext(AuthContext authContext) {

        boolean result = false;

        // make sure we have a source context to pull from.
        if (authContext != null) {
            UserSession session = null;

            switch (authContext.getSNID()) {
                // Anonymous is the only case that uses the anonymous password and the anonymous
                // expiry. The other three cases take the access token expiry instead.
                case Anonymous:
                    session = new AnonUserSession(authContext.getZid(),
                            authContext.getAppId(),
                            authContext.getUserId(),
                            authContext.getAnonPassword(),
                            authContext.getToken(),
                            authContext.getAnonTokenExpires());
                    break;
                    
                case Facebook:
                    session = new FacebookUserSession(authContext.getZid(),
                            authContext.getAppId(),
                            authContext.getUserId(),
                            authContext.getToken(),
                            authContext.getAccessTokenExpires());
                    break;
                
                case MeldelixWFN:
                    session = new MeldelixWFNSession(authContext.getZid(),
                            authContext.getAppId(),
                            authContext.getUserId(),
                            authContext.getToken(),
                            authContext.getAccessTokenExpires());
                    break;
                    
                case GamesWithFriends: 
                    session = new GamesWithFriendsSession(authContext.getZid(),
                             authContext.getAppId(),
                             authContext.getUserId(),
                             authContext.getToken(),
                             authContext.getAccessTokenExpires());
                    
                    // Only a GamesWithFriends session pushes its token to MeldelixApiBaseProvider;
                    // the other networks leave the provider's token unchanged.
                    MeldelixApiBaseProvider.setAuthToken(authContext.getToken());
                    break;
                    
                default:
                    throw new IllegalArgumentException("Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
            }

            // The key is the snid field of the constructed session, not the SNID read from
            // authContext.
            result = UserSessionManager.getInstance().addSession(session.snid, session);
        }

        return result;
    }
    
    /**
     * Sometimes you may be passed a JSON formatted set of the auth context. Use this function to pass that version and then
     * convert it into the actual authcontext. We will use the native function to do the heavy lifting.
     */
    public boolean setAuthContext(String jsonContext) {
        
        boolean result = false;
        
        if (jsonContext != null) {

            // create a place to store our converted JSON shit.
            AuthContext context = new AuthContext();

            try {
                JSONObject json = new JSONObject(jsonContext);

                // The SNID is stored as an ordinal index into SNID.values(), so reordering the
                // enum constants changes which network a stored number selects. A missing key
                // makes optInt return 0, which selects the first declared constant.
                context.setSNID(SocialUtil.SNID.values()[json.optInt(AuthContext.snidKey)]);
                context.setZid(json.optString(AuthContext.zidKey));
                context.setAppId(json.optString(AuthContext.appIdKey));
                context.setUserId(json.optString(AuthContext.userIdKey));
                context.setAnonPassword(json.optString(AuthContext.anonPasswordKey));
                context.setToken(json.optString(AuthContext.tokenKey));
                context.setAnonTokenExpires(json.optString(AuthContext.anonTokenExpirationKey));
                // When the key is absent, the access token expiry defaults to -1.
                context.setAccessTokenExpires(json.optLong(AuthContext.tokenExpirationKey,-1));
                
            } catch (JSONException e) {
                // The optX getters do not throw, so only malformed JSON text in the constructor
                // reaches this catch. The parser's message is not carried into the new exception.
                throw new IllegalArgumentException("Passed JSON format is invalid.");
            } 

            // use the standard function to set it.
            result = setAuthContext(context);
        }

        return result;
    }
    
    /**
     * Function to retrieve a portion of the session data back out.
     */
    public AuthContext getAuthContext(SocialUtil.SNID snid) {
        // setup the context.
        AuthContext context = null;
        
        // A null snid throws rather than returning null like an unregistered one does.
        if (snid == null) {
            throw new IllegalArgumentException("Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
        }
        
        // get the session.
        UserSession session = UserSessionManager.getInstance().getSession(snid);
        if (session != null) {
            // create a new context registry.
            context = new AuthContext();
            
            // setup based on the snid.
            switch(session.snid) {
                case Anonymous:
                    AnonUserSession anonUserSession = (AnonUserSession) session;
                    context.setSNID(SocialUtil.SNID.Anonymous);
                    // Anonymous and Facebook read the public tokenExpiration field, while
                    // MeldelixWFN and GamesWithFriends use getDapiTokenExpiration.
                    context.setAnonTokenExpires(anonUserSession.tokenExpiration);
                    break;
                case Facebook:
                    FacebookUserSession facebookUserSession = (FacebookUserSession) session;
                    context.setSNID(SocialUtil.SNID.Facebook);
                    context.setAccessTokenExpires(facebookUserSession.tokenExpiration);
                    break;
                case MeldelixWFN:                    
                    MeldelixWFNSession wfnUserSession = (MeldelixWFNSession) session;
                    context.setSNID(SocialUtil.SNID.MeldelixWFN);
                    context.setAccessTokenExpires(wfnUserSession.getDapiTokenExpiration());                    
                    break;
                case GamesWithFriends:                    
                    GamesWithFriendsSession gwfFriendsession = (GamesWithFriendsSession) session;
                    context.setSNID(SocialUtil.SNID.GamesWithFriends);
                    context.setAccessTokenExpires(gwfFriendsession.getDapiTokenExpiration());                    
                    break;
                default:
                    throw new IllegalArgumentException("Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
            }
            
            // set the generic.
            context.setToken(session.token);
            context.setUserId(session.userId);
            context.setAppId(session.appId);
            context.setZid(session.zid);
        }     
        
        return context;
    }
}
