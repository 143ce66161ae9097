/*
 * Three calls an owner forwards from its activity's pause, resume and end.
 */
package com.meldelix.sdk.zap.views;

/**
 * A view over an ad that follows its activity: paused and resumed with it, released when it ends.
 */
public interface LifecycleView {
    void pause();

    void resume();

    void release();
}
