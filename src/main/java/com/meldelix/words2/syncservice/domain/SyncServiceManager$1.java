/*
 * TimerTask that doSyncAfterDelay schedules to repeat. Each tick hands the stored manager, context
 * and game id to the static syncIfDue.
 */
package com.meldelix.words2.syncservice.domain;

import android.content.Context;

import java.util.TimerTask;

final class SyncServiceManager$1 extends TimerTask {

  final SyncServiceManager manager;
  final Context            context;
  final long               gameId;

  SyncServiceManager$1(SyncServiceManager syncservicemanager, Context context, long gameId) {
    super();
    manager = syncservicemanager;
    this.context = context;
    this.gameId = gameId;
  }

  @Override
  public final void run() {
    SyncServiceManager.syncIfDue(manager, context, gameId);
  }
}
