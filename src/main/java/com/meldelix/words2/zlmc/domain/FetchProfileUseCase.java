/*
 * Looks up a profile by uuid and turns the result into a single-profile stream: the controller's
 * observable emits lists of profiles, and each list is reduced to its first entry. The leak
 * monitor and the two named schedulers are passed straight to the UseCase base class.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class FetchProfileUseCase extends UseCase<Profile, String>{

    private ProfilesController profilesController;

    @Inject
    public FetchProfileUseCase(
        ProfilesController profilesController,
        MemoryLeakMonitor memoryLeakMonitor,
        @Named("scheduler_subscriber") Scheduler subscribeOn,
        @Named("scheduler_observer") Scheduler observeOn){
        super(memoryLeakMonitor, subscribeOn, observeOn);
        this.profilesController = profilesController;
    }

    @Override
    public Observable<Profile> buildUseCaseObservable(String uuid) {
        // Each emitted list yields one Profile and any further entries are dropped. An empty list
        // makes get(0) throw, and Rx hands that to the subscriber as an error.
        return profilesController.fetchProfileObservable(uuid).flatMap(new Func1<List<Profile>, Observable<Profile>>() {
            @Override
            public Observable<Profile> call(List<Profile> profiles) {
                return Observable.just(profiles.get(0));
            }
        });
    }
}
