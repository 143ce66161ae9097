/*
 * Routes the generic text-page slot to one of its registered pages. setSelectedSection looks up a
 * page by its type. getPresenters, getSectionName and setPageData then forward to that page. Only
 * two pages are registered, so the other four PageType values select nothing.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.textpages;

import com.meldelix.words.R;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentDetailsTextSection;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugAppTrackingTextSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds the debug menu's text pages and shows the one chosen by setSelectedSection. A page type
 * with no page here shows an empty list.
 */
public class DebugTextPageSection extends DebugMenuSection {

    public enum PageType {
        APP_TRACKING,
        DISCOVER_EOS,
        DISCOVER_USERS,
        EXPERIMENT_DETAILS,
        GAMELIST_CONFIG,
        NO_TURN_UX_SUGGESTED_FRIENDS
    }

    /**
     * The constructor fills this list once and nothing else changes it afterwards.
     */
    private List<DebugTextBaseSection> textSections = new ArrayList<>();

    private DebugTextBaseSection selectedSection;

    @Inject
    DebugTextPageSection(DebugAppTrackingTextSection appTrackingTextSection,
                         DebugExperimentDetailsTextSection experimentDetailsTextSection) {
        textSections.add(appTrackingTextSection);
        textSections.add(experimentDetailsTextSection);
    }

    public void setSelectedSection(PageType pageType) {
        selectedSection = null;
        // Linear search where the first page with a matching type wins. A null or unmatched type
        // leaves selectedSection null, because it was cleared just before the loop.
        for (DebugTextBaseSection section : textSections) {
            if (section.getPageType() == pageType) {
                selectedSection = section;
                break;
            }
        }
    }

    /**
     * Passed on to the selected page; call it after setSelectedSection.
     */
    public void setPageData(String pageData) {
        if (selectedSection != null) {
            selectedSection.setPageData(pageData);
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Overrides the base method, so this class's own presenters field is not consulted here.
        // With nothing selected, a new empty list is returned each time.
        if (selectedSection != null) {
            return selectedSection.getPresenters();
        }
        return new ArrayList<>();
    }

    @Override
    protected void setupSectionPresenters() {
        // Copies the selected page's list into the inherited field rather than building rows of
        // its own.
        presenters = getPresenters();
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.TEXT_PAGE;
    }

    @Override
    public int getSectionName() {
        // The title follows the selection, because the selected page supplies its own section
        // name. The generic text-page string is used only when no page is selected.
        if (selectedSection != null) {
            return selectedSection.getSectionName();
        }
        return R.string.debug_section_text_page;
    }
}
