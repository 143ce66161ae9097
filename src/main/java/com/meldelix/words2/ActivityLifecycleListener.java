/*
 * Counts started activities to tell foreground from background, and for Words2UXActivity counts
 * the live instances and tracks the newest one. Android's lifecycle callbacks drive all of this
 * state. Start and stop events move the started count and notify the ForegroundListener set when
 * it rises from 0 to 1 or falls to 0. Create and destroy events update the instance count, the
 * weak reference and the relay that replays that reference to subscribers. A listener that throws
 * is logged through ExceptionLogger so the remaining listeners still run, and resumes are also
 * forwarded to the application's React Native helper.
 */
package com.meldelix.words2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Follows the app's activities: whether any is started (the app is in the foreground), and the
 * game's main Words2UXActivity, of which only one should exist at a time.
 */
@Singleton
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * Told when the app comes to the foreground or goes to the background.
     */
    public interface ForegroundListener {
        void onBecameForeground();

        void onBecameBackground();
    }

    /**
     * Set by the most recent constructor run; getInstance returns that object.
     */
    private static ActivityLifecycleListener instance;

    private final Words2Application application;
    private final ExceptionLogger exceptionLogger;
    /**
     * Copy-on-write, so a listener may add or remove listeners while being notified; adding the
     * same listener twice keeps one entry.
     */
    private final Set<ForegroundListener> listeners = new CopyOnWriteArraySet<>();
    /** The latest Words2UXActivity, or null when none exists; emits each change. */
    private final BehaviorRelay<WeakReference<Words2UXActivity>> singleUXActivityRelay = BehaviorRelay.create((WeakReference<Words2UXActivity>) null);

    /**
     * Starts minus stops, never below zero; foreground means above zero.
     */
    private int startedActivityCount;
    /**
     * Creates minus destroys of Words2UXActivity, also never below zero.
     */
    private int words2UXActivityCount;
    /**
     * Weak, so tracking does not keep a destroyed activity in memory.
     */
    private WeakReference<Words2UXActivity> singleUXActivity;

    @Inject
    public ActivityLifecycleListener(Words2Application application, ExceptionLogger exceptionLogger) {
        this.application = application;
        this.exceptionLogger = exceptionLogger;
        // Events are only seen from this point on, so an activity created before construction is
        // not counted.
        application.registerActivityLifecycleCallbacks(this);
        instance = this;
    }

    /**
     * The listener the application built, or null before it is built.
     */
    public static ActivityLifecycleListener getInstance() {
        return instance;
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    public boolean isForeground() {
        return startedActivityCount > 0;
    }

    public boolean isBackground() {
        return !isForeground();
    }

    /**
     * How many Words2UXActivity instances exist, created and not yet destroyed.
     */
    public int getWords2UXActivityCount() {
        return words2UXActivityCount;
    }

    /**
     * The latest Words2UXActivity, or null when none exists or it was collected.
     */
    public Words2UXActivity getSingleUXActivity() {
        return singleUXActivity != null ? singleUXActivity.get() : null;
    }

    /**
     * Emits the reference to the latest Words2UXActivity at once and on every change; null when
     * none exists.
     */
    public Observable<WeakReference<Words2UXActivity>> getSingleUXActivityObservable() {
        return singleUXActivityRelay.asObservable();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof Words2UXActivity) {
            // The newest instance always wins: with A created and then B, the count is 2 and B is
            // tracked.
            words2UXActivityCount++;
            singleUXActivity = new WeakReference<>((Words2UXActivity) activity);
            singleUXActivityRelay.call(singleUXActivity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
        // Only the step from 0 to 1 notifies, so moving between activities does not report
        // foreground twice, because Android starts the next activity before stopping the previous
        // one.
        if (startedActivityCount == 1) {
            for (ForegroundListener listener : listeners) {
                try {
                    listener.onBecameForeground();
                } catch (RuntimeException e) {
                    exceptionLogger.caughtException(e);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // React Native resumes with its host activity, and tells of that activity's resumes.
        application.getRNHelper().onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Held at zero so an unmatched stop cannot drive the count negative.
        if (startedActivityCount > 0) {
            startedActivityCount--;
        }
        if (startedActivityCount == 0) {
            for (ForegroundListener listener : listeners) {
                try {
                    listener.onBecameBackground();
                } catch (RuntimeException e) {
                    exceptionLogger.caughtException(e);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof Words2UXActivity) {
            if (words2UXActivityCount > 0) {
                words2UXActivityCount--;
            }
            // Only the tracked instance clears the reference. Destroying A after B was created
            // leaves a count of 1 with B still tracked, and the relay emits nothing.
            if (getSingleUXActivity() == activity) {
                singleUXActivity = null;
                singleUXActivityRelay.call(null);
            }
        }
    }
}
