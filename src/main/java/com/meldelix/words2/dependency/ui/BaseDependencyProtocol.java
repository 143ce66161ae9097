/*
 * Subclasses inherit the fixed protocol name, an empty detach and the default task-finishing step,
 * and need only answer the three readiness checks.
 */
package com.meldelix.words2.dependency.ui;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.dependency.domain.DependencyManager;

import java.util.List;

/**
 * Base of the app's dependency protocol: names the protocol and reaches the DependencyManager;
 * subclasses say which FTUE tasks are ready.
 */
public abstract class BaseDependencyProtocol implements DependencyProtocol {

    @Override
    public String getProtocolName() {
        return "DependencyProtocol";
    }

    @Override
    public void detach() {
    }

    protected DependencyManager getDependencyManager() {
        // This is looked up through the app component on every call rather than held in a field,
        // so each call returns whatever instance the component supplies at that time.
        return W2ComponentProvider.get().provideDependencyManager();
    }

    /**
     * No record of the gameboard FTUEs the user has seen is kept on this side, so no task is
     * finished here; onFinished still runs.
     */
    @Override
    public void finishGameboardFtueTasksIfSeen(List<String> taskNames, Runnable onFinished) {
        if (onFinished != null) {
            onFinished.run();
        }
    }
}
