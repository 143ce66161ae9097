/*
 * Game debug section that lists the seeded bot-game button and then the fast-mode button, between
 * a top spacer and a bottom spacer. The injected presenters are stored, and they join a list only
 * when setupSectionPresenters assigns one to the inherited presenters field.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.game;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugGameSection extends DebugMenuSection {
    private DebugCreateGameAgainstBotPresenter createAgainstBotPresenter;
    private DebugCreateFastModeGamePresenter fastModePresenter;

    @Inject
    DebugGameSection(DebugCreateGameAgainstBotPresenter createAgainstBotPresenter,
                     DebugCreateFastModeGamePresenter fastModePresenter) {
        this.createAgainstBotPresenter = createAgainstBotPresenter;
        this.fastModePresenter = fastModePresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // Replaces any earlier list, so repeated setup keeps four entries instead of growing.
        presenters = new ArrayList<>();

        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(this.createAgainstBotPresenter);
        presenters.add(this.fastModePresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    /**
     * Reports GAME as the section type; DebugMenuSection declares the SectionType enum.
     */
    @Override
    public SectionType getSectionType() { return SectionType.GAME; }

    @Override
    public int getSectionName() {
        return R.string.debug_section_game;
    }
}
