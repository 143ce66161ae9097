/*
 * Declares the remote calls for challenges. Opting in or out of a challenge type and bypassing an
 * attempt cooldown report back through an IRemoteServiceCallback, while the three fetch methods
 * return rx Observables of the JSON response.
 */
package com.meldelix.words2.challenge.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public interface ChallengeProvider {
    public void optInWithChallengeType(final ChallengeType challengeType, final IRemoteServiceCallback<JSONObject> callback);

    public void optOutWithChallengeType(final ChallengeType challengeType, final IRemoteServiceCallback<JSONObject> callback);

    public void bypassAttemptWaitCooldown(final String challengeId, final String zid, final IRemoteServiceCallback<JSONObject> callback);

    public Observable<JSONObject> fetchPersonalChallenges();

    public Observable<JSONObject> fetchUserChallenges(final List<String> zids, final List<String> facebookIds, final List<String> tournamentIds);

    /**
     * Same fetch as the overload above, but without the facebookIds list.
     */
    public Observable<JSONObject> fetchUserChallenges(final List<String> zids, final List<String> tournamentIds);
}
