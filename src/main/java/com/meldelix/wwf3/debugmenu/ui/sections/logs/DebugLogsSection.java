/*
 * Debug-menu section of type LOGS. On setup it lists a header and then one checkbox per DLog
 * category tag, each made by the injected factory. The list sits between a top spacer and a bottom
 * spacer.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import com.meldelix.words.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.toybox.utils.DLog;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection.SectionType;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Section for controlling logging of individual log categories.
 */

public class DebugLogsSection extends DebugMenuSection {

    private DebugLogsCategoryPresenterFactory categoryPresenterFactory;

    @Inject
    DebugLogsSection(DebugLogsCategoryPresenterFactory factory) {
        categoryPresenterFactory = factory;
    }

    @Override
    public void setupSectionPresenters() {
        // A new list on each call means old presenters are dropped. The new ones read their
        // checked state from DLog again in their constructors.
        presenters = new ArrayList<>();

        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(new W3TextHeaderPresenter(R.string.debug_logs_header));

        // Rows follow the order that getDlogCategoryTags returns. With no tags, only the spacers
        // and the header remain.
        for(String tag : DLog.getDlogCategoryTags()) {
            presenters.add(categoryPresenterFactory.create(tag));
        }

        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.LOGS;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_logs;
    }
}
