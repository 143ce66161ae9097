package com.meldelix.words2.taskmanager.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class TaskManager_Factory implements Factory<TaskManager> {
  /**
   * Remains null unless the static block below runs initInstance.
   */
  private static TaskManager_Factory instance = null;

  // The shared instance is only created when the adjust SDK is enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/taskmanager/domain/TaskManager_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/taskmanager/domain/TaskManager_Factory;-><clinit>()V");
      initInstance();
      stats.stopMeasure("Lcom/meldelix/words2/taskmanager/domain/TaskManager_Factory;-><clinit>()V");
    }
  }

  static void initInstance() {
    instance = new TaskManager_Factory();
  }

  @Override
  public TaskManager get() {
    return newTaskManager();
  }

  /**
   * Returns a new factory when the adjust SDK is disabled, since the shared instance is never created then.
   */
  public static Factory<TaskManager> create() {
    return instance != null ? instance : new TaskManager_Factory();
  }

  /**
   * Builds a new TaskManager on every call, so get() never hands out a shared instance.
   */
  public static TaskManager newTaskManager() {
    return new TaskManager();
  }
}
