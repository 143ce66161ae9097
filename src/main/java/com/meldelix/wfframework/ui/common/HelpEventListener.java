/*
 * Two callbacks; onPageLoaded passes a long value named messageSent.
 */
package com.meldelix.wfframework.ui.common;

/**
 * Hears the tablet help view: its page is ready, or has loaded.
 */
public interface HelpEventListener {
    void onHelpReady();

    void onPageLoaded(long messageSent);
}
