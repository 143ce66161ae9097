/*
 * EventBus event that carries the push intent. FcmIntentService dispatches it for referral
 * redemption notifications, so listeners can read the intent's extras.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Intent;

import com.meldelix.words2.base.eventbus.Event;

public class PushNotificationReceivedEvent extends Event {
    private Intent mIntent;

    public PushNotificationReceivedEvent(Type type, Intent intent) {
        super(type);
        mIntent = intent;
    }

    public Intent getIntent() {
        return mIntent;
    }
}
