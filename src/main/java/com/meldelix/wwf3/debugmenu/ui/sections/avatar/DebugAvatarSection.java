/*
 * Assembles the avatar debug section. The constructor stores the two injected checkbox presenters,
 * and setupSectionPresenters later places them between a top spacer and a bottom spacer in the
 * inherited presenters list. The section reports the AVATAR type and its name string resource.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import com.meldelix.words.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugAvatarSection extends DebugMenuSection
{
    private DebugShowProfileTilesPresenter profileTilesPresenter;
    private DebugAllProfileFramesPresenter profileFramesPresenter;

    @Inject
    DebugAvatarSection(DebugShowProfileTilesPresenter profileTilesPresenter,
                       DebugAllProfileFramesPresenter profileFramesPresenter)
    {
        this.profileTilesPresenter = profileTilesPresenter;
        this.profileFramesPresenter = profileFramesPresenter;
    }

    @Override
    public void setupSectionPresenters()
    {
        // Replaces any earlier list, so calling setup again rebuilds the entries instead of
        // appending duplicates.
        presenters = new ArrayList<>();

        // List order is top spacer, tiles checkbox, frames checkbox, then bottom spacer.
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(profileTilesPresenter);
        presenters.add(profileFramesPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public DebugMenuSection.SectionType getSectionType()
    {
        return DebugMenuSection.SectionType.AVATAR;
    }

    @Override
    public int getSectionName()
    {
        return R.string.debug_section_avatar;
    }
}
