/*
 * Describes where a debug menu screen should open: a section type, plus a page type and page data
 * used by text pages. builder returns a concrete builder with the page type and page data preset
 * to null, so callers that open a plain section set only the section type before build.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.wwf2.free.DebugMenuNavigatorDataBuilderImpl;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

public abstract class DebugMenuNavigatorData
{
    public abstract DebugMenuSection.SectionType sectionType();

    public abstract DebugTextPageSection.PageType pageType();

    public abstract String pageData();

    public static Builder builder()
    {
        return new DebugMenuNavigatorDataBuilderImpl()
                .setPageType(null)
                .setPageData(null);
    }

    public abstract static class Builder
    {
        public abstract Builder setSectionType(DebugMenuSection.SectionType sectionType);

        public abstract Builder setPageType(DebugTextPageSection.PageType pageType);

        public abstract Builder setPageData(String pageData);

        public abstract DebugMenuNavigatorData build();
    }
}
