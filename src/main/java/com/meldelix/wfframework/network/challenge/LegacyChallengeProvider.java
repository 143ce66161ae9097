/*
 * Hands each challenge call to the remote service of the application singleton. The application
 * itself is passed as the context argument, and the callback is always asked for on the background
 * thread. No state is kept and the singleton is looked up on every call, so the application must
 * be set up before any method runs.
 */
package com.meldelix.wfframework.network.challenge;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import org.json.JSONObject;

/**
 * The challenge calls through the application's remote service commands. Answers come back on the
 * background thread; the repository moves them to the main thread itself.
 */
public class LegacyChallengeProvider implements ChallengeProvider {

    @Override
    public void fetchUserChallenges(final IRemoteServiceCallback<JSONObject> callback) {
        // Because of BackgroundThread, the callback must not touch views directly; results have to
        // be posted to the main thread first.
        WFApplication.getInstance().getRemoteService().getChallenges(WFApplication.getInstance(),
                callback, ThreadMode.BackgroundThread);
    }

    @Override
    public void optInWithChallengeType(final ChallengeType challengeType, final IRemoteServiceCallback<JSONObject> callback) {
        WFApplication.getInstance().getRemoteService().optInChallenges(WFApplication.getInstance(),
                challengeType, callback, ThreadMode.BackgroundThread);
    }

    @Override
    public void optOutWithChallengeType(final ChallengeType challengeType, final IRemoteServiceCallback<JSONObject> callback) {
        WFApplication.getInstance().getRemoteService().optOutChallenges(WFApplication.getInstance(),
                challengeType, callback, ThreadMode.BackgroundThread);
    }
}
