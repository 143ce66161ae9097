/*
 * Shows or hides the badge count view for a captured count when run.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$7 implements Runnable {
    final Words2UXActivity activity;
    final int count;
    
    Words2UXActivity$7(final Words2UXActivity activity, final int count) {
        this.activity = activity;
        this.count = count;
    }
    
    @Override
    public void run() {
        if (this.activity.badgeCountView != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, so zero hides the badge; a negative count
            // keeps it visible without changing its text.
            this.activity.badgeCountView.setVisibility((this.count == 0) ? 8 : 0);
            if (this.count > 0) {
                this.activity.badgeCountView.setText(String.valueOf(this.count));
            }
        }
    }
}
