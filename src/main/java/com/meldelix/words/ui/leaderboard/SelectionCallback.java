package com.meldelix.words.ui.leaderboard;

/**
 * Runnable to handle selection callback
 */
final class SelectionCallback implements Runnable {
    /**
     * Outer class for modifying the dialog
     */
    final LeaderboardListDropdownDialogItemClickListener outer;
    final LeaderboardTimeline item;


    /**
     * Create callback for selection
     *
     * @param outAdapter Save the outer class
     * @param selected Save the item being selected
     **/
    SelectionCallback(LeaderboardListDropdownDialogItemClickListener outAdapter, LeaderboardTimeline selected) {
        this.outer = outAdapter;
        this.item = selected;

    }

    /**
     * Clean up for selection
     */
    @Override
    public final void run() {
        // Whatever set the callback must implement TimelineSelectionListener, or this cast throws.
        if (outer.dialog.callback != null) {
            (((TimelineSelectionListener) outer.dialog.callback)).
            onTimelineSelected(outer.dialog, outer.dialog.getDialogId(), item);
        }

        // Dismissed whether or not anyone was notified; this is the only close path for the
        // non-cancelable dropdown.
        outer.dialog.dismissDialog();

    }
}
