/*
 * Base for text pages. Subclasses feed lines through setStrings, and setupSectionPresenters turns
 * each line into one text row between a top and a bottom spacer. The page type is fixed at
 * construction, and DebugTextPageSection uses it to find this page. pageData is only stored here,
 * so each subclass gives it its own meaning.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.textpages;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A text page of the debug menu: one row per string. The page type names the page; the page data
 * is whatever the link that opened it passed along.
 */
public abstract class DebugTextBaseSection extends DebugMenuSection {

    private final DebugTextPageSection.PageType pageType;
    /**
     * Starts empty rather than null, so a page that never calls setStrings shows only the two
     * spacers.
     */
    private List<String> strings = new ArrayList<>();
    private String pageData;

    protected DebugTextBaseSection(DebugTextPageSection.PageType pageType) {
        this.pageType = pageType;
    }

    public DebugTextPageSection.PageType getPageType() {
        return pageType;
    }

    /**
     * Replaces the lines shown; the rows are built again on the next getPresenters().
     */
    protected void setStrings(List<String> strings) {
        // The list is stored as given, not copied, so later changes the caller makes to it also
        // reach the next build.
        this.strings = strings;
        presenters = null;
    }

    public String getPageData() {
        return pageData;
    }

    /**
     * Stored only; this base class never reads pageData.
     */
    public void setPageData(String pageData) {
        this.pageData = pageData;
    }

    @Override
    protected void setupSectionPresenters() {
        // The list is replaced rather than appended to, so a rebuild shows exactly the current
        // strings, e.g. three strings give five rows.
        presenters = new ArrayList<>();
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        // A null list shows no lines.
        if (strings != null) {
            for (String string : strings) {
                presenters.add(new DebugMenuTextViewPresenter(string));
            }
        }
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.TEXT_PAGE;
    }
}
