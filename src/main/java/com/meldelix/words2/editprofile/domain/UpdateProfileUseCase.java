/*
 * Wraps a callback-based profile update request in an observable. Subscribing sends the field
 * names and values carried by the input through the shared HTTP remote service on a background
 * thread, and the callback turns the outcome into completion or an error. No item is ever emitted.
 */
package com.meldelix.words2.editprofile.domain;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.words2.zlmc.domain.ProfilesController;

import org.json.JSONObject;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Sends the given profile fields to the server and completes when the server has taken them. It
 * writes nothing locally; the caller stores the values once it completes.
 */
public class UpdateProfileUseCase extends UseCase<Void, UpdateProfileUseCaseData> {

    private ProfilesController profilesController;

    @Inject
    public UpdateProfileUseCase(
        ProfilesController profilesController,
        MemoryLeakMonitor memoryLeakMonitor,
        @Named("scheduler_subscriber") Scheduler subscribeOn,
        @Named("scheduler_observer") Scheduler observeOn) {
        super(memoryLeakMonitor, subscribeOn, observeOn);
        this.profilesController = profilesController;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(UpdateProfileUseCaseData data) {
        // Observable.create sends a new request on each subscription; this class's simple name is
        // passed along with the input's fields and values.
        return Observable.create(subscriber ->
            ZLMCHttpRemoteService.getInstance().setProfileCommand(null, SocialUtil.SNID.GamesWithFriends,
                new PBRRemoteServiceCallback<JSONObject>() {
                    @Override
                    public void onComplete(JSONObject result) {
                        // The returned JSON is not inspected; success is reported only as
                        // completion.
                        subscriber.onCompleted();
                    }

                    // onPostExecute reports nothing, so the subscriber hears only from the other
                    // three callbacks.
                    @Override
                    public void onPostExecute(JSONObject result) {
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // The numeric error code is dropped; only the message reaches the
                        // subscriber.
                        subscriber.onError(new Exception(errorMessage));
                    }

                    @Override
                    public void onCancelled() {
                        // Cancellation is reported as an error, so a subscriber never sees
                        // completion for a cancelled request.
                        subscriber.onError(new Exception("cancelled"));
                    }
                }, UpdateProfileUseCase.class.getSimpleName(), data.getProfileFields(), data.getValues(), ThreadMode.BackgroundThread));
    }
}
