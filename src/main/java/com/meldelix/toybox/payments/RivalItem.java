/*
 * A Handler on the looper it is given, so processIntent runs on that looper's thread, one message
 * at a time in queue order.
 */
package com.meldelix.toybox.payments;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The billing service's worker: hands each queued start command (intent in obj, startId in arg2)
 * to BillingService.processIntent.
 */
class RivalItem extends Handler {
    private final BillingService service;

    RivalItem(BillingService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // arg2 carries the start id; msg.obj must be an Intent, or the cast throws.
        service.processIntent((Intent) msg.obj, msg.arg2);
    }
}
