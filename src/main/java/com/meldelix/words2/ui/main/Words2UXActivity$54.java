/*
 * Shows the friends tab, but only once the chat fragment is present and attached and the view
 * pager exists.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$54 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$54(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Guards against running before the views and fragment are ready.
        if (this.activity.chatFragment != null && this.activity.chatFragment.isAdded() && this.activity.viewPager != null) {
            this.activity.showFriendsTab();
        }
    }
}
