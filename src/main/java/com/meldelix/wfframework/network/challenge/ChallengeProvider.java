/*
 * Two implementations share this contract, one through the remote service commands and one through
 * Retrofit. Both take the same ChallengeType and callback, so callers can swap one for the other.
 */
package com.meldelix.wfframework.network.challenge;

import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import org.json.JSONObject;

/**
 * The game server's challenges of the current user: fetching them, and opting in to or out of a
 * type of challenge. Each answer is handed on as JSON.
 */
public interface ChallengeProvider {

    void fetchUserChallenges(IRemoteServiceCallback<JSONObject> callback);

    void optInWithChallengeType(ChallengeType challengeType, IRemoteServiceCallback<JSONObject> callback);

    void optOutWithChallengeType(ChallengeType challengeType, IRemoteServiceCallback<JSONObject> callback);
}
