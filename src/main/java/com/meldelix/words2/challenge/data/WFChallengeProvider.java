/*
 * Implements ChallengeProvider on top of the WFChallengeService interface, which it names to its
 * WFBaseProvider base, along with the injected HTTP client, game type, base URL and converter
 * factory. List arguments are joined into comma-separated query strings. The fetch methods return
 * RxJava Observables of JSON, while the opt-in, opt-out and cooldown bypass calls are enqueued
 * asynchronously with the caller's callback wrapped in WFServiceCallback.
 */
package com.meldelix.words2.challenge.data;

import android.text.TextUtils;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import rx.Observable;

@Singleton
public class WFChallengeProvider extends WFBaseProvider<WFChallengeService> implements ChallengeProvider {

    @Inject
    public WFChallengeProvider(@Named("wf_okhttp_client") OkHttpClient client,
                               @Named("game_type") String gameType,
                               @Named("base_url") String baseUrl,
                               WFServiceConverterFactory serviceConverterFactory) {
        super(client, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    public Class<WFChallengeService> getServiceClass() {
        // Tells the base class which Retrofit interface the inherited service field is built from.
        return WFChallengeService.class;
    }

    @Override
    public Observable<JSONObject> fetchUserChallenges(List<String> challengeTypesToFetch,
                                                      List<String> futureChallengeTypesToFetch) {
        // Leaves recently expired types unset by passing null.
        return this.fetchUserChallenges(challengeTypesToFetch, futureChallengeTypesToFetch, null);
    }

    @Override
    public Observable<JSONObject> fetchUserChallenges(List<String> challengeTypesToFetch,
                                                      List<String> futureChallengeTypesToFetch,
                                                      List<String> recentlyExpiredChallengeTypesToFetch) {
        // A list that is not given stays null, and Retrofit leaves out a query parameter whose
        // value is null, while an empty list joins to an empty string that is still sent. Example:
        // WeeklyChallenge and EventChallenge join to "WeeklyChallenge,EventChallenge".
        String typesString = null;
        String futureTypesString = null;
        String expiredTypesString = null;

        if (challengeTypesToFetch != null) {
            typesString = TextUtils.join(",", challengeTypesToFetch);
        }

        if (futureChallengeTypesToFetch != null) {
            futureTypesString = TextUtils.join(",", futureChallengeTypesToFetch);
        }

        if (recentlyExpiredChallengeTypesToFetch != null) {
            expiredTypesString = TextUtils.join(",", recentlyExpiredChallengeTypesToFetch);
        }

        return this.service.fetchUserChallenges(typesString, futureTypesString, expiredTypesString);
    }

    @Override
    public Observable<JSONObject> fetchPersonalChallenges() {
        // Uses fixed arguments only: personal challenges only, a fixed comma-separated list of
        // future types, a future limit of 5, one recently expired type and a fixed value for the
        // associatedRNEvent header.
        return this.service.fetchPersonalChallenges(true, "PersonalWeeklyChallenge,PersonalSoloChallenge,PersonalDailyGoalChallenge,PersonalWeekendChallenge,PersonalSeasonalChallenge,SeasonPassDooberEventChallenge", 5, "SeasonPassDooberEventChallenge", "GET gwf/users/challenges only_personal_challenges");
    }

    @Override
    public void optInWithChallengeType(ChallengeType type, IRemoteServiceCallback<JSONObject> callback) {
        // Sends the type's server key, not its int value; enqueue returns at once, and the result
        // reaches the callback through WFServiceCallback.
        this.service.optInWithchallengeType(type.getServerKey())
                .enqueue(new WFServiceCallback<JSONObject>(callback));
    }

    @Override
    public void optOutWithChallengeType(ChallengeType type, IRemoteServiceCallback<JSONObject> callback) {
        this.service.optOutWithchallengeType(type.getServerKey())
                .enqueue(new WFServiceCallback<JSONObject>(callback));
    }

    @Override
    public void bypassAttemptWaitCooldown(String challengeId, String challengeGoalIndex, IRemoteServiceCallback<JSONObject> callback) {
        // Both ids arrive as strings and are sent unchanged as the challenge_id and goal_index
        // query parameters.
        this.service.bypassAttemptWaitCooldown(challengeId, challengeGoalIndex)
                .enqueue(new WFServiceCallback<JSONObject>(callback));
    }

}
