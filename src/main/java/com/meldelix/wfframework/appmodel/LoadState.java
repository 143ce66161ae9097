/*
 * The constants carry no data, and their declared order follows a load from start to finish.
 */
package com.meldelix.wfframework.appmodel;

/**
 * Where an AsyncLoader is: not started yet, loading, or done (and ready to load again).
 */
public enum LoadState {
    WAITING,
    STARTED,
    FINISHED
}
