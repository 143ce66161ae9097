/*
 * Hands each SMS sent broadcast and its result code to the Telephony singleton, so updateContext
 * must have created it first.
 */
package com.prisatro.telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SmsSentReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Telephony.s_self.onReceiveSmsSend(context, intent, getResultCode());
    }
}
