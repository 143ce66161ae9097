/*
 * Groups the ads debug buttons into one debug-menu section. The three button presenters are
 * injected ready-made. setupSectionPresenters places them, in a fixed order, between a top and a
 * bottom spacer in the inherited presenters list, and the two getters give the section its label
 * and its ADS type.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.ads;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugAdsSection extends DebugMenuSection {

    /**
     * These three are stored at construction and reused each time the section's presenter list is
     * rebuilt.
     */
    private DebugAdSlotNamePresenter     adSlotNamePresenter;
    private DebugShowHouseAdPresenter    houseAdPresenter;
    private DebugShowRewardedVideoPresenter rewardedVideoPresenter;

    /**
     * The constructor is package-private, so only code in this package, such as its factory, can
     * call it.
     */
    @Inject
    DebugAdsSection(DebugAdSlotNamePresenter adSlotNamePresenter,
                       DebugShowHouseAdPresenter houseAdPresenter,
                       DebugShowRewardedVideoPresenter rewardedVideoPresenter) {
        this.adSlotNamePresenter = adSlotNamePresenter;
        this.houseAdPresenter = houseAdPresenter;
        this.rewardedVideoPresenter = rewardedVideoPresenter;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_ads;
    }

    @Override
    public DebugMenuSection.SectionType getSectionType() {
        // Identifies this section as the ads entry among the debug menu's section types.
        return DebugMenuSection.SectionType.ADS;

    }

    @Override
    public void setupSectionPresenters() {
        // Assigns a fresh list each call, so calling this again replaces the earlier contents
        // rather than appending to them.
        presenters = new ArrayList();
        // The spacer goes first, above the buttons, and a matching BOTTOM spacer closes the list.
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(adSlotNamePresenter);
        presenters.add(houseAdPresenter);
        presenters.add(rewardedVideoPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }
}
