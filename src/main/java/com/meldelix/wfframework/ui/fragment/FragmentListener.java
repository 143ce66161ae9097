package com.meldelix.wfframework.ui.fragment;

/**
 * A framework fragment that waits for its host's splash screen: it may hold an action until the
 * splash is cleared (false: it runs the action itself or not at all), and hears when the splash
 * has finished.
 */
public interface FragmentListener {
    boolean deferUntilSplashCleared(Runnable onSplashClear);

    void onSplashFinished();
}
