/*
 * Discover debug section whose rows are a list of presenters: a top spacer, the EOS link, the
 * users link, then a bottom spacer. The two link presenters are injected and stored, and they join
 * the list only when setupSectionPresenters runs. That method assigns the inherited presenters
 * field.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugDiscoverSection extends DebugMenuSection {
    private DebugDiscoverEOSPresenter eosPresenter;
    private DebugDiscoverUsersPresenter usersPresenter;

    @Inject
    DebugDiscoverSection(DebugDiscoverEOSPresenter eosPresenter,
                         DebugDiscoverUsersPresenter usersPresenter) {

        this.eosPresenter = eosPresenter;
        this.usersPresenter = usersPresenter;

    }

    @Override
    public void setupSectionPresenters() {
        // A new list is assigned on each call, so calling setup again replaces the rows instead of
        // adding copies of them.
        presenters = new ArrayList<>();

        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(this.eosPresenter);
        presenters.add(this.usersPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));

    }

    /**
     * Reports DISCOVER as the section type; DebugMenuSection declares the SectionType enum.
     */
    @Override
    public SectionType getSectionType() { return SectionType.DISCOVER; }

    @Override
    public int getSectionName() {
        return R.string.debug_section_discover;
    }
}
