/*
 * Builds the clear-data debug section. The constructor holds the injected offline-games button
 * presenter, and setupSectionPresenters later places it between top and bottom spacers in the
 * inherited presenters list. The section reports the CLEAR_DATA type and its name string resource.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import com.meldelix.words.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugClearDataSection extends DebugMenuSection
{
    private DebugClearOfflineGamesPresenter clearOfflineGamesPresenter;

    @Inject
    DebugClearDataSection(DebugClearOfflineGamesPresenter clearOfflineGamesPresenter)
    {
        this.clearOfflineGamesPresenter = clearOfflineGamesPresenter;
    }

    @Override
    public void setupSectionPresenters()
    {
        // A new list on each call keeps repeated setups from stacking duplicate entries.
        presenters = new ArrayList<>();

        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(clearOfflineGamesPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public DebugMenuSection.SectionType getSectionType()
    {
        return DebugMenuSection.SectionType.CLEAR_DATA;
    }

    @Override
    public int getSectionName()
    {
        return R.string.debug_section_clear_data;
    }
}
