package com.meldelix.wfframework.ui.gameslist;

/**
 * Starts the flows for new and lapsed players (MainActivity opens their screens for a result),
 * and hears when the new-install flow is done with.
 */
public interface NewInstallListener {
    void startNewInstallFlow();

    void startNewInstallGwfFlow();

    void startLapsedUserFlow();

    void setNewInstallFlow(boolean newInstallFlow);
}
