/*
 * Dagger module that provides the two named RxJava schedulers.
 */
package com.meldelix.words2;

import com.meldelix.words2.common.schedulers.W2Schedulers;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The schedulers of the use cases: work runs on the app's background pool and results are
 * delivered on the main thread.
 */
@Module
public class SchedulersDxModule {

    @Provides @Named("scheduler_subscriber")
    public Scheduler provideSubscribeScheduler() {
        // Unscoped, so each injection calls W2Schedulers.executorScheduler() again.
        return W2Schedulers.executorScheduler();
    }

    @Provides @Named("scheduler_observer")
    public Scheduler provideObserverScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
