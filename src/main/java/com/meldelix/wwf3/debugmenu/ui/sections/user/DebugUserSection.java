/*
 * Describes the user section of the debug menu: its section type, its title string resource, and a
 * presenter list that frames the injected user info presenter with top and bottom spacers.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.user;

import com.meldelix.words.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugUserSection extends DebugMenuSection {
    private DebugUserInfoPresenter infoPresenter;

    @Inject
    DebugUserSection(DebugUserInfoPresenter infoPresenter)
    {
        this.infoPresenter = infoPresenter;
    }

    @Override
    public void setupSectionPresenters()
    {
        // Assigning a fresh list means a repeated setup rebuilds the three entries instead of
        // appending to them; the same info presenter is reused each time, still holding the text
        // it built when it was constructed.
        this.presenters = new ArrayList<>();
        this.presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        this.presenters.add(this.infoPresenter);
        this.presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType()
    {
        return SectionType.USER;
    }

    @Override
    public int getSectionName()
    {
        return R.string.debug_section_user;
    }
}
