/*
 * Base for one debug menu page. Each subclass reports its section type and a name resource, and
 * fills the protected presenters list in setupSectionPresenters. getPresenters calls that setup
 * the first time rows are requested and reuses the list afterwards.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

public abstract class DebugMenuSection implements Section
{
    protected List<RecyclerViewPresenter> presenters;

    protected DebugMenuSection()
    {
        // abstract class
    }

    /**
     * TABLE_OF_CONTENTS and TEXT_PAGE choose the presenter's two special branches. Every other
     * value is compared against each listed section's getSectionType.
     */
    public enum SectionType
    {
        TABLE_OF_CONTENTS,
        TEXT_PAGE,
        OTHER_OPTIONS,
        ADS,
        AVATAR,
        CLEAR_DATA,
        CONTACTS,
        DAILY_DRIP,
        DIALOGS,
        DISCOVER,
        EXPERIMENTS,
        GAME,
        LAPSED,
        LOGS,
        MATCH_OF_THE_DAY,
        REFERRALS,
        USER,
        STREAKS,
        GDPR,
        CLIENT_CONFIGS,
        THREAD_INFO,
        ACHIEVEMENTS,
        ACHIEVEMENTS_UI,
        REACT_NATIVE,
        CUSTOM_TILES,
        WORDS_LIVE,
        NO_TURN_UX
    }

    public abstract SectionType getSectionType();

    /**
     * Returns a string resource id, which the presenter resolves for the header title.
     */
    public abstract int getSectionName();

    protected abstract void setupSectionPresenters();

    @Override
    public List<RecyclerViewPresenter> getPresenters()
    {
        // setupSectionPresenters must assign presenters. If it leaves presenters null, setup runs
        // again on the next call and this call returns null.
        if (presenters == null) {
            setupSectionPresenters();
        }

        return presenters;
    }
}
