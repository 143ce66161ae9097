/*
 * Builds the debug menu's miscellaneous section as an ordered list of rows. Seven injected
 * presenters are kept as fields. When setupSectionPresenters runs, they go into the inherited
 * presenters list in three groups, with spacer rows around and between the groups. The section
 * reports itself as OTHER_OPTIONS and gives a string resource id as its title.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.words.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Debug menu section for tools that belong to no other section: network inspector, crashes,
 * installed apps, game list config, splash delay and inline notifications.
 */
public class DebugOtherOptionsSection extends DebugMenuSection {

    /**
     * Each field is assigned once in the constructor, so every rebuild of the row list puts the
     * same presenter instances back in.
     */
    private DebugLaunchChuckPresenter launchChuckPresenter;
    private DebugForceCrashPresenter forceCrashPresenter;
    private DebugForceNativeCrashPresenter forceNativeCrashPresenter;
    private DebugAppTrackingPresenter appTrackingPresenter;
    private DebugGamelistConfigPresenter gamelistConfigPresenter;
    private DebugSplashScreenDelayPresenter splashScreenDelayPresenter;
    private DebugInlineNotificationPresenter inlineNotificationPresenter;

    @Inject
    DebugOtherOptionsSection(DebugLaunchChuckPresenter launchChuckPresenter,
                             DebugForceCrashPresenter forceCrashPresenter,
                             DebugForceNativeCrashPresenter forceNativeCrashPresenter,
                             DebugAppTrackingPresenter appTrackingPresenter,
                             DebugGamelistConfigPresenter gamelistConfigPresenter,
                             DebugSplashScreenDelayPresenter splashScreenDelayPresenter,
                             DebugInlineNotificationPresenter inlineNotificationPresenter) {
        this.launchChuckPresenter = launchChuckPresenter;
        this.forceCrashPresenter = forceCrashPresenter;
        this.forceNativeCrashPresenter = forceNativeCrashPresenter;
        this.appTrackingPresenter = appTrackingPresenter;
        this.gamelistConfigPresenter = gamelistConfigPresenter;
        this.splashScreenDelayPresenter = splashScreenDelayPresenter;
        this.inlineNotificationPresenter = inlineNotificationPresenter;
    }

    /**
     * The order of adds here is the order of rows: top spacer, three presenters, spacer, two
     * presenters, spacer, two presenters, bottom spacer, which makes eleven rows in all.
     */
    @Override
    public void setupSectionPresenters() {
        // Replaces the list on every call, so running setup again never duplicates rows.
        presenters = new ArrayList<>();

        // Spacers are created fresh on each call, unlike the presenters. All four get the same
        // false flag, so only their position differs.
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(launchChuckPresenter);
        presenters.add(forceCrashPresenter);
        presenters.add(forceNativeCrashPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        presenters.add(appTrackingPresenter);
        presenters.add(gamelistConfigPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        presenters.add(splashScreenDelayPresenter);
        presenters.add(inlineNotificationPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.OTHER_OPTIONS;
    }

    /**
     * Returns a resource id rather than text, so the caller has to resolve it against a Context.
     */
    @Override
    public int getSectionName() {
        return R.string.debug_section_other_options;
    }
}
