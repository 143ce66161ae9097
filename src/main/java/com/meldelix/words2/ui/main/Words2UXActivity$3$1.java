/*
 * Retry step posted by Words2UXActivity$3. It calls the activity's countASN with the attempt count
 * raised by one, and that higher count is what lets $3 stop retrying.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$3$1 implements Runnable {
    final Words2UXActivity$3 task;

    Words2UXActivity$3$1(Words2UXActivity$3 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.activity.countASN(this.task.attemptCount + 1);
    }
}
