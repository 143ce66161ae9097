/*
 * Builds the language part of the settings list as a fixed two-entry presenter list. The text
 * header comes first, followed by the enabled languages presenter. Both are set up in the
 * constructor, and `getPresenters()` returns that same list.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.languageselector.ui.EnabledLanguagesSettingsPresenter;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomizationSettingsSection implements Section
{
    /**
     * Always exactly two entries: the header, then the language presenter.
     */
    private List<RecyclerViewPresenter> presenters;
    private EnabledLanguagesSettingsPresenter enabledLanguagesSettingsPresenter;
    
    @Inject
    public CustomizationSettingsSection(final EnabledLanguagesSettingsPresenter enabledLanguagesSettingsPresenter) {
        super();
        this.enabledLanguagesSettingsPresenter = enabledLanguagesSettingsPresenter;
        final TextHeaderPresenter textHeaderPresenter = new TextHeaderPresenter(R.string.settings_language_section);
        // Same negative `HEADER_MARGIN` on the first side as the other settings section headers.
        textHeaderPresenter.setMargins(-Words2UXMetrics.HEADER_MARGIN, 0, 0, 0);
        (this.presenters = new ArrayList<RecyclerViewPresenter>()).add(textHeaderPresenter);
        this.presenters.add(this.enabledLanguagesSettingsPresenter);
    }
    
    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return this.presenters;
    }
}
