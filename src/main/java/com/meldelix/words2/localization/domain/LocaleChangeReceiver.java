/*
 * Turns any broadcast it receives into a LOCALE_CHANGED event on the shared EventBus, without
 * reading the intent, so bus listeners can react to a locale change.
 */
package com.meldelix.words2.localization.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

public class LocaleChangeReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent i) {
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOCALE_CHANGED));
  }

}
