/*
 * Debug-menu section that groups the GDPR debug controls: two dialog-launch buttons, a state
 * read-out and three buttons that set the user state. The constructor fills the inherited
 * presenters list itself, so setupSectionPresenters has nothing left to do. The section reports
 * the GDPR section type and a string resource for its title.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugGdprSection extends DebugMenuSection {
    @Inject
    DebugGdprSection(DebugGdprBlockedDialogPresenter blockedDialogPresenter,
                     DebugGdprSuspendedDialogPresenter suspendedDialogPresenter,
                     DebugGdprStatePresenter debugGdprStatePresenter,
                     DebugGdprSetStateNonePresenter setStateNonePresenter,
                     DebugGdprSetStateSuspendedPresenter setStateSuspendedPresenter,
                     DebugGdprSetStateBlockedPresenter setStateBlockedPresenter) {
        // The list is created fresh, so it holds exactly these six presenters in this order.
        presenters = new ArrayList<>();
        this.presenters.add(blockedDialogPresenter);
        this.presenters.add(suspendedDialogPresenter);
        this.presenters.add(debugGdprStatePresenter);
        this.presenters.add(setStateNonePresenter);
        this.presenters.add(setStateSuspendedPresenter);
        this.presenters.add(setStateBlockedPresenter);
    }

    @Override
    public void setupSectionPresenters() {

    }

    @Override
    public DebugMenuSection.SectionType getSectionType() {
        return DebugMenuSection.SectionType.GDPR;
    }

    @Override
    public int getSectionName() {
        return R.string.gdpr_debug_section_name;
    }
}
