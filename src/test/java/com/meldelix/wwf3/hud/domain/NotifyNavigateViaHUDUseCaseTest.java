/*
 * Checks the HUD navigation signal through one shared W3HUDManager: OnNavigateViaHUDUseCase
 * subscribes a listener to it and NotifyNavigateViaHUDUseCase emits on it. Immediate schedulers
 * run everything on the test thread, so no waiting is needed.
 */
package com.meldelix.wwf3.hud.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

/** A HUD navigation is signalled once for each run of the use case, to whoever listens then, and only when run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotifyNavigateViaHUDUseCaseTest {

    @Test
    public void signalsOneNavigationPerRun() {
        W3HUDManager hudManager = new W3HUDManager();
        NotifyNavigateViaHUDUseCase notify = new NotifyNavigateViaHUDUseCase(new MemoryLeakMonitor(), Schedulers.immediate(),
                Schedulers.immediate(), hudManager);
        TestSubscriber<Boolean> listener = new TestSubscriber<>();
        new OnNavigateViaHUDUseCase(new MemoryLeakMonitor(), Schedulers.immediate(), Schedulers.immediate(), hudManager)
                .execute(null, listener);

        // Building the observable emits nothing; the signal goes out only when it is subscribed.
        Observable<Void> notYetRun = notify.buildUseCaseObservable(null);
        listener.assertNoValues();

        notYetRun.subscribe(new TestSubscriber<>());
        notify.execute(null, new TestSubscriber<>());
        // Two values: one from subscribing the built observable and one from execute.
        listener.assertValues(true, true);
    }
}
