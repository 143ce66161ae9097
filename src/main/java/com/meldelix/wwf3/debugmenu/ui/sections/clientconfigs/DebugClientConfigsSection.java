/*
 * Client configs debug section that holds only the injected config text presenter, with no
 * spacers, and reports the CLIENT_CONFIGS type and its name string resource.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs;

import com.meldelix.words.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugClientConfigsSection extends DebugMenuSection
{
    private DebugClientConfigsPresenter clientConfigsPresenter;

    @Inject
    DebugClientConfigsSection(DebugClientConfigsPresenter clientConfigsPresenter)
    {
        this.clientConfigsPresenter = clientConfigsPresenter;
    }

    @Override
    public void setupSectionPresenters()
    {
        // A fresh list on each setup call means this method never adds the single presenter twice.
        presenters = new ArrayList<>();

        presenters.add(clientConfigsPresenter);
    }

    @Override
    public DebugMenuSection.SectionType getSectionType()
    {
        return DebugMenuSection.SectionType.CLIENT_CONFIGS;
    }

    @Override
    public int getSectionName()
    {
        return R.string.debug_section_client_configs;
    }
}
