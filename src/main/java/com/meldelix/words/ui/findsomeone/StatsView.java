/*
 * Callbacks come only from StatsAdapter's header row, one per button, and are skipped while the
 * adapter has no StatsView set.
 */
package com.meldelix.words.ui.findsomeone;

import android.view.View;

/**
 * What StatsAdapter's header row asks of the find-someone list: new suggestions (its refresh
 * button), or the tooltip that tells what the list is (its info button, the anchor of the
 * tooltip). Implemented by FindSomeoneView.
 */
public interface StatsView {
    void onRefreshRequested();

    void onTooltipRequested(View anchor);
}
