/*
 * Text page for the DISCOVER_EOS page type whose lines are the config's debug variables, loaded
 * once in the constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextBaseSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugDiscoverEOSTextSection extends DebugTextBaseSection {

    @Inject
    DebugDiscoverEOSTextSection(DiscoverEOSConfig config) {
        super(DebugTextPageSection.PageType.DISCOVER_EOS);
        // The config is not stored, so this class has no way to read the variables again after
        // construction.
        setStrings(config.getEOSVariablesForDebug());
    }

    /**
     * Same string resource as the EOS link presenter's header.
     */
    @Override public int getSectionName() { return R.string.debug_discover_eos_header; }
}
