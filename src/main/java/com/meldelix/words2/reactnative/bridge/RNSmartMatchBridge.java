/*
 * Exposes smart match to JavaScript by starting a random-game flow and publishing the live
 * smart-match request count. The constructor injects dependencies, seeds an observable int named
 * "smartMatch.count" from SmartMatchManager, and registers for SMART_MATCH_REQUESTS_CHANGED
 * events. Each such event rereads the count from the manager and sets it on the observable.
 * attemptSmartMatch maps a caller tag to a GameCreateType and runs the random-game navigator on
 * the current activity.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;
import com.meldelix.words2.reactnative.RNObservableInt;

import javax.inject.Inject;

public class RNSmartMatchBridge extends ReactContextBaseJavaModule implements EventBus.IEventHandler {
    /**
     * Key the JavaScript side uses to find the observed count, so changing it breaks the link to
     * any listener on the old key.
     */
    private static final String RN_OBSERVABLE_SMART_MATCH_COUNT = "smartMatch.count";

    @Inject
    Words2Application mApplication;
    @Inject
    CreateRandomGameNavigatorFactory mCreateRandomGameNavigatorFactory;
    @Inject
    SmartMatchManager mSmartMatchManager;
    @Inject
    EventBus mEventBus;

    /**
     * Keeps the value last read from SmartMatchManager; it changes only when the event handler
     * sets it.
     */
    private RNObservableInt mRNNumOfAllSmartMatchRequests;

    public RNSmartMatchBridge(ReactApplicationContext context) {
        super(context);
        // Has to come first, since the next two statements use mSmartMatchManager and mEventBus,
        // which are null until injection.
        W2ComponentProvider.get().inject(this);

        // Seeded with the current count so JavaScript has a value before any change event arrives.
        mRNNumOfAllSmartMatchRequests = new RNObservableInt(RN_OBSERVABLE_SMART_MATCH_COUNT,
                mSmartMatchManager.getNumOfAllSmartMatchRequests());
        // Registers only after the observable exists, so a later event never finds
        // mRNNumOfAllSmartMatchRequests null.
        mEventBus.registerEvent(Event.Type.SMART_MATCH_REQUESTS_CHANGED, this);
    }

    @ReactMethod
    public void attemptSmartMatch(String navigatedFrom) {
        // Any tag other than the two cases below keeps INVALID and is still passed to the
        // navigator. A null tag makes the string switch throw NullPointerException.
        GameCreateType createGameNavigationOrigin = GameCreateType.INVALID;
        switch (navigatedFrom) {
            case "leaderboard_smart_match_button":
                createGameNavigationOrigin = GameCreateType.LeaderboardSmartMatchButton;
                break;
            case "smartmatch_gameslist":
                createGameNavigationOrigin = GameCreateType.GameslistSmartMatchButton;
                break;
        }

        Words2UXBaseActivity activity = mApplication.getCurrentActivity();
        // With no current activity, or one that is finishing, the call does nothing and gives
        // JavaScript no feedback.
        if (activity != null && !activity.isFinishing()) {
            mCreateRandomGameNavigatorFactory.create(activity)
                    .execute(createGameNavigationOrigin);
        }
    }


    @Override
    public String getName() {
        return "RNSmartMatchBridge";
    }

    @Override
    public void onEventDispatched(Event event) {
        // The type check guards against other event types being delivered to this handler.
        if (event.getEventType() == Event.Type.SMART_MATCH_REQUESTS_CHANGED) {
            this.mRNNumOfAllSmartMatchRequests.set(this.mSmartMatchManager.getNumOfAllSmartMatchRequests());
        }
    }
}
