/*
 * Sends each challenge call through the Retrofit service that WFBaseProvider creates and enqueues
 * it, with a WFServiceCallback wrapping the caller's callback. Opt-in and opt-out send the type's
 * server key, not the enum constant's name.
 */
package com.meldelix.wfframework.network.challenge;

import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import org.json.JSONObject;

/**
 * The challenge calls through Retrofit, on the same paths as the remote service's challenge
 * commands.
 */
public class WFChallengeProvider extends WFBaseProvider<WFChallengeService> implements ChallengeProvider {

    public WFChallengeProvider(String serviceUrl, String apiKey) {
        // The parameter order is reversed relative to the superclass: apiKey goes first and
        // serviceUrl second, the same order the other providers use for gameType and baseUrl.
        super(apiKey, serviceUrl);
    }

    @Override
    public Class<WFChallengeService> getServiceClass() {
        return WFChallengeService.class;
    }

    @Override
    public void fetchUserChallenges(final IRemoteServiceCallback<JSONObject> callback) {
        this.service.fetchUserChallenges().enqueue(new WFServiceCallback<JSONObject>(callback));
    }

    @Override
    public void optInWithChallengeType(final ChallengeType challengeType, final IRemoteServiceCallback<JSONObject> callback) {
        // getServerKey supplies the string sent as challenge_type.
        this.service.optInWithChallengeType(challengeType.getServerKey()).enqueue(new WFServiceCallback<JSONObject>(callback));
    }

    @Override
    public void optOutWithChallengeType(final ChallengeType challengeType, final IRemoteServiceCallback<JSONObject> callback) {
        this.service.optOutWithChallengeType(challengeType.getServerKey()).enqueue(new WFServiceCallback<JSONObject>(callback));
    }
}
