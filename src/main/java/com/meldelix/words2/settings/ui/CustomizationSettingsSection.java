/*
 * Builds the customization block of the settings list as a header followed by the
 * enabled-languages settings presenter. The list is made once in the constructor, and
 * getPresenters hands back that same two-row list.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.languageselector.ui.EnabledLanguagesSettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomizationSettingsSection implements Section {

    private List<RecyclerViewPresenter> presenters;
    private EnabledLanguagesSettingsPresenter enabledLanguagesSettingsPresenter;

    @Inject
    public CustomizationSettingsSection(EnabledLanguagesSettingsPresenter enabledLanguagesSettingsPresenter) {
        this.enabledLanguagesSettingsPresenter = enabledLanguagesSettingsPresenter;

        // The header is created here, with its title fixed to the customization header string.
        TextHeaderPresenter customizationHeaderPresenter =
                new TextHeaderPresenter(R.string.game_settings_customization_header);

        this.presenters = new ArrayList<>();
        this.presenters.add(customizationHeaderPresenter);
        this.presenters.add(this.enabledLanguagesSettingsPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // The list built in the constructor, not a copy, so changes by a caller persist.
        return presenters;
    }
}
