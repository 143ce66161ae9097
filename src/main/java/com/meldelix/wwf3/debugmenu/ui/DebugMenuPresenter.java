/*
 * Decides what one debug menu screen shows and pushes it to its fragment. The fragment copies
 * sectionType, pageType and pageData into this presenter before onEnterFragment runs. That method
 * then does one of three things: it lists one table of contents row per section, or it feeds the
 * text page section its page type and data, or it finds the section whose type matches and shows
 * that section's rows. Each branch also sets the header title from a string resource.
 */
package com.meldelix.wwf3.debugmenu.ui;

import android.content.res.Resources;

import com.meldelix.words.R;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection.SectionType;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTableOfContentsCellPresenterFactory;
import com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugAvatarSection;
import com.meldelix.wwf3.debugmenu.ui.sections.cleardata.DebugClearDataSection;
import com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs.DebugClientConfigsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentSection;
import com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSection;
import com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugLapsedSection;
import com.meldelix.wwf3.debugmenu.ui.sections.logs.DebugLogsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugOtherOptionsSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection.PageType;
import com.meldelix.wwf3.debugmenu.ui.sections.user.DebugUserSection;
import com.meldelix.wwf3.threadinfo.ui.DebugThreadInfoSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DebugMenuPresenter extends BaseFragmentPresenter<DebugMenuFragment>
{
    /**
     * Turns each listed section into one table of contents row.
     */
    private DebugMenuTableOfContentsCellPresenterFactory tableOfContentsCellPresenterFactory;

    /**
     * Package-private so the fragment can set these directly from its arguments. sectionType must
     * be set before onEnterFragment, which switches on it.
     */
    SectionType sectionType;
    PageType pageType;
    String pageData;

    /**
     * The order of this list is the order of the table of contents rows.
     */
    private List<DebugMenuSection> sections = new ArrayList<>();

    /**
     * Set by selectSection, and stays null when no listed section matches.
     */
    private DebugMenuSection selectedSection;

    /**
     * Held apart from sections, so it never gets a table of contents row and only the TEXT_PAGE
     * branch reaches it.
     */
    private DebugTextPageSection textPageSection;

    @Inject
    DebugMenuPresenter(DebugMenuFragment fragment,
                       DebugMenuTableOfContentsCellPresenterFactory tableOfContentsCellPresenterFactory,
                       DebugAvatarSection debugAvatarSection,
                       DebugClearDataSection debugClearDataSection,
                       DebugExperimentSection debugExperimentSection,
                       DebugLapsedSection debugLapsedSection,
                       DebugLogsSection debugLogsSection,
                       DebugOtherOptionsSection debugOtherOptionsSection,
                       DebugTextPageSection debugTextPageSection,
                       DebugUserSection debugUserSection,
                       DebugGdprSection debugGdprSection,
                       DebugClientConfigsSection debugClientConfigsSection,
                       DebugThreadInfoSection debugThreadInfoSection
                       )
    {
        super(fragment);

        this.tableOfContentsCellPresenterFactory = tableOfContentsCellPresenterFactory;
        this.textPageSection = debugTextPageSection;

        // Ten sections are added in a fixed order that becomes the table of contents order: avatar
        // comes first, and thread info comes tenth and last. The text page section is left out of
        // this list.
        sections.add(debugAvatarSection);
        sections.add(debugClearDataSection);
        sections.add(debugClientConfigsSection);
        sections.add(debugExperimentSection);
        sections.add(debugLapsedSection);
        sections.add(debugLogsSection);
        sections.add(debugUserSection);
        sections.add(debugOtherOptionsSection);
        sections.add(debugGdprSection);
        sections.add(debugThreadInfoSection);
    }

    @Override
    public void onEnterFragment()
    {
        super.onEnterFragment();

        Resources resources = getActivity().getResources();

        // A type such as ADS or STREAKS falls to the default branch. When no listed section
        // reports that type, the list and the title are left unchanged.
        switch (sectionType) {
            case TABLE_OF_CONTENTS: {
                // Rows are built fresh on each entry, one for each listed section in list order.
                List<RecyclerViewPresenter> presenters = new ArrayList<>();

                for (DebugMenuSection section : sections) {
                    presenters.add(tableOfContentsCellPresenterFactory.create(section));
                }

                mFragmentView.setPresenters(presenters);

                mFragmentView.setTitle(resources.getString(R.string.debug_menu_title));
            }
            break;

            case TEXT_PAGE: {
                // The page type and data are set before the rows are requested, so the rows and
                // the title reflect this page.
                textPageSection.setSelectedSection(pageType);
                textPageSection.setPageData(pageData);
                mFragmentView.setPresenters(textPageSection.getPresenters());

                mFragmentView.setTitle(resources.getString(textPageSection.getSectionName()));
            }
            break;

            default: {
                // When a section matches, its rows are shown (built lazily on the first request)
                // and its name resource becomes the title.
                selectSection();

                if (selectedSection != null) {
                    mFragmentView.setPresenters(selectedSection.getPresenters());

                    mFragmentView.setTitle(resources.getString(selectedSection.getSectionName()));
                }
            }
            break;
        }
    }

    private void selectSection()
    {
        // Linear scan in list order, so the first match wins. With no match, selectedSection keeps
        // its earlier value, which is null on a new presenter.
        for (DebugMenuSection section : sections) {
            if (section.getSectionType() == sectionType) {
                selectedSection = section;
                break;
            }
        }
    }

}
