/*
 * Forwards solo challenge calls from JS to the injected delegate. The calls that schedule and
 * cancel notifications are posted to the UI thread. Move automation and the local-notification
 * query run directly on the thread that delivered the React call. Fields are filled from the
 * shared component in the constructor.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.reactnative.RNHelper;

import javax.inject.Inject;

/**
 * Passes solo challenge calls from JS to the injected IDelegate.
 */
public class RNSoloChallengeBridge extends ReactContextBaseJavaModule
{
    /**
     * The bridge never settles the Promise itself; the delegate resolves it.
     */
    public interface IDelegate
    {
        void automateSoloChallengeMoves();

        void scheduleBotAvailableNotif(int botIndex, long scheduledTime);

        void cancelBotAvailableNotif();

        void shouldRNScheduleLocalNotifs(Promise scheduleRNLocalNotifsPromise);
    }

    @Inject
    RNHelper mRNHelper;

    @Inject
    IDelegate mDelegate;

    @Inject
    EventBus mEventBus;

    public RNSoloChallengeBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNSoloChallengeBridge";
    }

    @ReactMethod
    public void automateSoloChallengeMoves()
    {
        // Runs directly on the calling thread, unlike the notification methods below.
        mDelegate.automateSoloChallengeMoves();
    }

    /**
     * Example: botIndex 2.9 becomes 2 and scheduledTime 1.7e12 becomes 1700000000000; both values
     * are unboxed only when the posted lambda runs.
     */
    @ReactMethod
    public void scheduleBotAvailableNotif(Double botIndex, Double scheduledTime)
    {
        // JS numbers arrive as doubles; the index and the time are cut to whole numbers.
        UIUtils.runOnUIThread(() -> mDelegate.scheduleBotAvailableNotif(botIndex.intValue(), scheduledTime.longValue()));
    }

    @ReactMethod
    public void cancelBotAvailableNotif()
    {
        UIUtils.runOnUIThread(() -> mDelegate.cancelBotAvailableNotif());
    }

    @ReactMethod
    public void shouldRNScheduleLocalNotifs(Promise promise)
    {
        // The promise is passed on unsettled; if the delegate never resolves or rejects it, the JS
        // side keeps waiting.
        mDelegate.shouldRNScheduleLocalNotifs(promise);
    }
}
