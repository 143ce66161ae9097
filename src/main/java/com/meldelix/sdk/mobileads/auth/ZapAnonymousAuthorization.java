/*
 * Keeps one instance per player id in a static map, made on first request. Each sign-in is
 * answered at once, on the calling thread, with a result that has no session and the
 * SERVICE_NOT_AVAILABLE error.
 */
package com.meldelix.sdk.mobileads.auth;

import android.content.Context;

import com.meldelix.sdk.mobileads.execution.CompletionBlock;

import java.util.HashMap;
import java.util.Map;

/**
 * Anonymous sign-in of a player (known by the player id the app gives) with the ads service, one
 * instance per player. The sign-in service is part of the ads service, which this build does not
 * reach: every sign-in completes with no session and the error saying so.
 */
public class ZapAnonymousAuthorization implements AnonymousAuthorizationProvider {

    static final String SERVICE_NOT_AVAILABLE = "Anonymous authorization service not available";

    /**
     * Access goes through the synchronized getSharedInstance. Entries are never removed, so each
     * instance lives as long as the process; HashMap also accepts a null player id as a key.
     */
    private static final Map<String, ZapAnonymousAuthorization> sInstances = new HashMap<String, ZapAnonymousAuthorization>();

    private final String playerId;

    public static synchronized ZapAnonymousAuthorization getSharedInstance(String playerId) {
        ZapAnonymousAuthorization instance = sInstances.get(playerId);
        if (instance == null) {
            instance = new ZapAnonymousAuthorization(playerId);
            sInstances.put(playerId, instance);
        }
        return instance;
    }

    private ZapAnonymousAuthorization(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }

    @Override
    public void authenticateAnonymousUser(Context context, CompletionBlock<AnonymousSessionResult> completion) {
        // A null completion is ignored rather than thrown on.
        if (completion != null) {
            completion.onComplete(new AnonymousSessionResult(null, SERVICE_NOT_AVAILABLE));
        }
    }
}
