/*
 * Debug-menu section of type LAPSED. It holds two injected presenters: a checkbox that toggles the
 * lapsed-user config flag and a button that exits the lapsed state. setupSectionPresenters places
 * them between spacers.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import com.meldelix.words.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection.SectionType;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Section used for debugging interactions around lapsed users
 */

public class DebugLapsedSection extends DebugMenuSection {

    private DebugForceLapsedPresenter mForcePresenter;
    private DebugTriggerUnlapsePresenter mTriggerPresenter;

    @Inject
    DebugLapsedSection(DebugForceLapsedPresenter forcePresenter, DebugTriggerUnlapsePresenter triggerPresenter) {
        mForcePresenter = forcePresenter;
        mTriggerPresenter = triggerPresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // A new list is assigned each time, so repeated calls rebuild the list instead of
        // appending to it. The same two injected presenter instances are reused on every rebuild.
        presenters = new ArrayList<>();
        // The order is top spacer, checkbox, middle spacer, button, bottom spacer.
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(mForcePresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        presenters.add(mTriggerPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.LAPSED;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_lapsed;
    }
}
