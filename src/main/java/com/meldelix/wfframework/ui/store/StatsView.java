package com.meldelix.wfframework.ui.store;

/**
 * The dialogs of the debug store screen: a job running, finished or failed.
 */
enum StatsView {
    Progress,
    Complete,
    Failed;

    /** The dialog id */
    int getId() {
        return ordinal();
    }
}
