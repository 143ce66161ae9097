/*
 * Stores move counters in the injected SharedPreferences: one under a fixed install key, and one
 * per task under a prefix plus the task id. Reads return 0 for keys never written, and clearData
 * wipes the whole preferences file, so both kinds of key go together.
 */
package com.meldelix.words2.dependency.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Keeps the move counts that task dependencies check: moves submitted since install, and the
 * count recorded for each task.
 */
@Singleton
public class DependencyStorageService {

    private static final String KEY_MOVES_SINCE_INSTALL = "moves_since_install";
    private static final String KEY_MOVES_SINCE_TASK_PREFIX = "moves_since_task_";

    private final SharedPreferences sharedPreferences;

    @Inject
    public DependencyStorageService(@Named("dependency_shared_prefs") SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void storeMovesSinceTask(String taskId, int movesCount) {
        // apply updates the in-memory value at once and writes it to disk in the background. For
        // example, a task id of "t1" is stored under the key moves_since_task_t1.
        sharedPreferences.edit().putInt(KEY_MOVES_SINCE_TASK_PREFIX + taskId, movesCount).apply();
    }

    /**
     * @return the count stored for the task, 0 when none is
     */
    public int getMovesSinceTask(String taskId) {
        return sharedPreferences.getInt(KEY_MOVES_SINCE_TASK_PREFIX + taskId, 0);
    }

    public void storeMovesSinceInstall(int movesCount) {
        sharedPreferences.edit().putInt(KEY_MOVES_SINCE_INSTALL, movesCount).apply();
    }

    public int getMovesSinceInstall() {
        return sharedPreferences.getInt(KEY_MOVES_SINCE_INSTALL, 0);
    }

    /**
     * Forgets every count, as on logout.
     */
    public void clearData() {
        sharedPreferences.edit().clear().apply();
    }
}
