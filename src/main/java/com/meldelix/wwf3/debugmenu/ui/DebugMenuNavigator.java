/*
 * Starts the debug menu screen from the current activity, carrying the requested section, page and
 * page data as intent extras.
 */
package com.meldelix.wwf3.debugmenu.ui;

import android.content.Intent;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Opens the debug menu on the section, text page and page data given. DebugMenuActivity hands the
 * extras to its fragment, which reads them under "section", "page" and "page_data".
 */
public class DebugMenuNavigator extends BaseNavigator<DebugMenuNavigatorData> {
    @Inject
    public DebugMenuNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    /**
     * value must be non-null whenever an activity is attached, because its three accessors are
     * read before the screen starts. The extras keep whatever types those accessors return.
     */
    @Override
    public void execute(DebugMenuNavigatorData value) {
        final Words2UXBaseActivity activity = getActivity();
        // Without an attached activity the call does nothing.
        if (activity != null) {
            final Intent intent = new Intent(activity, DebugMenuActivity.class);
            intent.putExtra("section", value.sectionType());
            intent.putExtra("page", value.pageType());
            intent.putExtra("page_data", value.pageData());
            activity.startActivity(intent);
        }
    }
}
