/*
 * Background task that SyncService starts on a "WFSync" thread. It refreshes game state through
 * GameSyncManager using the start intent, and it logs a UserNotFoundException instead of letting
 * it end the thread.
 */
package com.meldelix.words2.syncservice.domain;

import android.content.Intent;
import android.util.Log;

import com.meldelix.words2.user.data.UserNotFoundException;

final class SyncService$1 implements Runnable {

  final SyncService service;

  final Intent       intent;

  SyncService$1(SyncService syncservice, Intent intent) {

    service = syncservice;
    this.intent = intent;
  }


  @Override
  public final void run() {

    try {
      // pollType is read from the shared service field when the thread runs, so a later
      // onStartCommand may already have replaced it.
      service.mGameSyncManager.refreshState(service.pollType, intent);
    } catch(UserNotFoundException ex) {
      Log.e(SyncService.TAG, "Error", ex);
    }

  }

}
