/*
 * Sends log records to the log provider either one at a time or in batches, first stamping each
 * with a platform tag and a server-adjusted timestamp. Batched records are pushed into a
 * PublishSubject that is buffered into lists of up to 10 records or 10 seconds' worth, and each
 * non-empty list goes out as one batch request on the executor scheduler. flushBuffer completes
 * and drops that subject, so its pending records are sent and the next batched record starts a new
 * one. The app-backgrounded event triggers that flush. Send errors are only written to the Android
 * log.
 */
package com.meldelix.words2.log.domain;

import android.util.Log;

import com.google.gson.JsonObject;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.log.data.WFBatchedLogRequestBody;
import com.meldelix.words2.log.data.WFLogProvider;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.functions.Actions;
import rx.subjects.PublishSubject;

@Singleton
public class ZLogManager implements EventBus.IEventHandler {
    private static final String TAG = ZLogManager.class.getSimpleName();
    private final WFLogProvider logProvider;
    private final ServerTimeProvider serverTimeProvider;
    private PublishSubject<JsonObject> batchSubject;
    @Inject
    public ZLogManager(WFLogProvider logProvider, ServerTimeProvider serverTimeProvider, EventBus eventBus) {
        this.logProvider = logProvider;
        this.serverTimeProvider = serverTimeProvider;
        // Registering here is what lets onEventDispatched flush pending batched records when the
        // app goes to the background.
        eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);
    }

    /**
     * Synchronized with flushBuffer so the subject cannot be completed and cleared between the
     * null check and onNext, which would otherwise push into a null or finished subject.
     */
    public synchronized void sendZLogBatched(ZLog zLog) {
        addPlatformAndTimestamp(zLog.jsonValue());

        if (batchSubject == null) {
            startBatching();
        }

        batchSubject.onNext(zLog.jsonValue());
    }

    public void sendZLogImmediate(ZLog zLog) {
        addPlatformAndTimestamp(zLog.jsonValue());
        logProvider.logEventSingle(zLog.jsonValue(), zLog.level())
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), ZLogManager::logSingleError);
    }

    private static void logSingleError(Throwable throwable) {
        Log.e(TAG, throwable.getMessage());
    }

    private void addPlatformAndTimestamp(JsonObject jsonObject) {
        jsonObject.addProperty("platform", "android");
        jsonObject.addProperty("timestamp", serverTimeProvider.getClientServerAdjustedTime());
    }

    private synchronized void startBatching() {
        if (batchSubject != null && batchSubject.hasObservers()) {
            flushBuffer();
        }

        batchSubject = PublishSubject.create();

        // The buffer emits when 10 records arrive or 10 seconds pass, whichever comes first, and
        // emits whatever remains when the subject completes; for example, 3 records followed by a
        // flush go out as one batch of 3.
        batchSubject.subscribeOn(W2Schedulers.executorScheduler())
                .buffer(10, TimeUnit.SECONDS, 10)
                .subscribe(
                        jsonObjects -> sendBatch(jsonObjects),
                        Actions.empty());
    }

    private void sendBatch(List<JsonObject> jsonObjects) {
        // A timed window in which no record arrived can yield an empty list, and skipping it
        // avoids an empty batch request.
        if (ListUtils.isEmpty(jsonObjects)) {
            return;
        }

        logProvider.logEventBatch(WFBatchedLogRequestBody.create(jsonObjects))
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), ZLogManager::logBatchError);

    }

    private static void logBatchError(Throwable throwable) {
        Log.e(TAG,throwable.getMessage());
    }

    /**
     * Completing the subject makes the buffer emit its remaining records as a final batch, and
     * clearing the field makes the next sendZLogBatched call build a fresh subject.
     */
    public synchronized void flushBuffer() {
        if (batchSubject != null) {
            batchSubject.onCompleted();
            batchSubject = null;
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_BACKGROUNDED:
                flushBuffer();
                break;
            default:
                break;
        }
    }
}
