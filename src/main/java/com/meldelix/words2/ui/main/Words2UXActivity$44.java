/*
 * Broadcast receiver that reapplies the activity's highlight on every broadcast it receives.
 */
package com.meldelix.words2.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class Words2UXActivity$44 extends BroadcastReceiver {
    final Words2UXActivity activity;

    Words2UXActivity$44(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The context and intent are ignored; any delivered broadcast triggers the same reapply.
        this.activity.reapplyHighlight();
    }
}
