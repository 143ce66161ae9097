/*
 * monitorForLeak passes an object to the LeakCanary RefWatcher only while one is set, and does
 * nothing while refWatcher is null.
 */
package com.meldelix.words2.debuggingtools;

import android.app.Application;

import com.squareup.leakcanary.RefWatcher;

public class MemoryLeakMonitor {
    private RefWatcher refWatcher;

    public MemoryLeakMonitor() {}

    public void initialize(Application application) {
    }

    public void monitorForLeak(Object object) {
        if (refWatcher != null) {
            refWatcher.watch(object);
        }
    }
}
