/*
 * Listens to the shared Zoom message stream for one coop party topic, turns matching messages into
 * coop messages and pushes them onto the COOP_NETWORK_RELAY relay, while recording when the last
 * message arrived. subscribeZoomMessagesByTopic replaces any previous listener and records the
 * party id; unsubscribeZoomMessages ends it. Each received message is optionally logged, parsed
 * with Gson according to its event type, and then stamps mLastResponseTime, which isZoomResponsive
 * compares against a caller-given window so CoopRepository can decide whether to poll. A stream
 * error is sent to the relay as ZOOM_ERROR and ends the listener.
 */
package com.meldelix.wwf3.coop.data;

import android.util.Log;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.zoom.data.CoopZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.data.ZoomMessageType;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.coop.CoopZLogHelper;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Subscription;
import rx.functions.Func1;

@Singleton
public class CoopZoomProvider {
    private static final String LOG_TAG = CoopZoomProvider.class.getSimpleName();

    private final Words2ZoomController mZoomController;
    private final CoopEOSConfig mCoopEOSConfig;
    private final CoopZLogHelper mCoopZLogHelper;
    private final PublishRelay<CoopMessage> mMessageRelay;
    private final Gson mGson;
    /**
     * At most one topic listener is live at a time; null when none.
     */
    private Subscription mZoomRelaySubscription;
    /**
     * Used only to tag log entries for received messages.
     */
    private long mCurrentPartyId;
    private long mCurrentUserId;
    /**
     * Starts at 0, so isZoomResponsive reports false until the first message arrives.
     */
    private long mLastResponseTime;

    // SafeDK start-up measurement of the class initializer
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/coop/data/CoopZoomProvider;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/coop/data/CoopZoomProvider;-><clinit>()V");
            safedk_CoopZoomProvider_clinit();
            instance.stopMeasure("Lcom/meldelix/wwf3/coop/data/CoopZoomProvider;-><clinit>()V");
        }
    }

    @Inject
    public CoopZoomProvider(Words2ZoomController zoomController,
                            CoopEOSConfig coopEOSConfig,
                            CoopZLogHelper coopSplunkHelper,
                            @Named("COOP_NETWORK_RELAY")
                                    PublishRelay<CoopMessage> messageRelay,
                            @Named("w3_autovalue_gson") Gson gson) {
        mZoomController = zoomController;
        mMessageRelay = messageRelay;
        mCoopZLogHelper = coopSplunkHelper;

        mCoopEOSConfig = coopEOSConfig;
        mGson = gson;
    }

    public synchronized void subscribeZoomMessagesByTopic(final String zoomTopic,
                                                          final long partyId) {
        // Dropped first so switching topics never leaves two listeners feeding the relay.
        unsubscribeZoomMessages();
        mCurrentPartyId = partyId;

        // After an error the listener ends and no more Zoom messages are relayed until this method
        // is called again.
        mZoomRelaySubscription = mZoomController.getZoomMessages()
                .subscribeOn(W2Schedulers.executorScheduler())
                .filter(applyZoomMessageFilter(zoomTopic))
                .map(zoomMessage -> (CoopZoomMessage) zoomMessage)
                .subscribe(this::handleZoomMessage,
                        e -> mMessageRelay.call(
                            new CoopExceptionMessage(CoopExceptionMessage.ErrorType.ZOOM_ERROR, e)
                        ));
    }

    public boolean isZoomResponsive(float polingLoopInMillis) {
        // With a 10000 ms window, a message 4 s ago counts as responsive and one 12 s ago does
        // not.
        return (System.currentTimeMillis() - mLastResponseTime) < polingLoopInMillis;
    }

    public void unsubscribeZoomMessages() {
        if (mZoomRelaySubscription != null) {
            // Set to null so a second call does nothing.
            mZoomRelaySubscription.unsubscribe();
            mZoomRelaySubscription = null;
        }
    }

    private void handleZoomMessage(CoopZoomMessage coopZoomMessage) {
        Log.v(LOG_TAG, "CoopZoomProvider -> onNext: " + coopZoomMessage);

        if (mCoopEOSConfig.isSplunkLoggingEnabled()) {
            mCoopZLogHelper.onZoomMessageReceived(mCurrentPartyId, coopZoomMessage.eventType(),
                    mGson.toJson(coopZoomMessage.data()));
        }

        // Event types not listed relay nothing but still refresh the response time below.
        switch(coopZoomMessage.eventType()) {
            case PARTY_MOVE:
                mMessageRelay.call(mGson.fromJson(coopZoomMessage.data(),
                        CoopMovePlayedMessage.class));
                break;
            case PARTY_JOIN:
            case PARTY_LEAVE:
            case PARTY_START:
            case PARTY_FINISH:
                mMessageRelay.call(mGson.fromJson(coopZoomMessage.data(),
                        CoopPartyMessage.class));
                break;
            default:
                break;
        }

        // Stamped after relaying, so any message on the topic, handled or not, counts toward
        // responsiveness.
        mLastResponseTime = System.currentTimeMillis();
    }

    private Func1<ZoomMessage, Boolean> applyZoomMessageFilter(String zoomTopic) {
        // The && short-circuit keeps the cast from running on non-coop messages.
        return zoomMessage -> (zoomMessage.messageType() == ZoomMessageType.COOP)
                && ((CoopZoomMessage) zoomMessage).topic().equals(zoomTopic);
    }

    static void safedk_CoopZoomProvider_clinit() {}
}
