/*
 * Debug-menu checkbox bound to one DLog category tag. The tag is its label, its starting state
 * mirrors whether that category logs, and toggling it switches logging for the tag.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import com.meldelix.toybox.utils.DLog;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugLogsCategoryPresenter extends DebugMenuCheckboxPresenter {

    private String tag;

    @Inject
    DebugLogsCategoryPresenter(String t) {
        super();

        tag = t;
        setText(tag);

        // Setup default value
        DLog.DLogCategory category = DLog.DLogCategory.getForTag(tag);
        // An unknown tag skips setDefaultChecked and keeps the base class's initial state.
        if (category != null) {
            setDefaultChecked(category.shouldLog());
        }

    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        DLog.setShouldLogForCategory(tag, isChecked);
    }
}
