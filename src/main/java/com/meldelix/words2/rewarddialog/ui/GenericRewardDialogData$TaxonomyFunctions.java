/*
 * Callbacks the reward dialog calls from onStart and onStop to report that it was displayed and
 * closed.
 */
package com.meldelix.words2.rewarddialog.ui;

public interface GenericRewardDialogData$TaxonomyFunctions {
    void onDisplay();
    void onClose();
}
