/*
 * Forms the subscriptions block of the settings list: a text header followed by the injected
 * presenter, held in a list built once in the constructor and returned by getPresenters().
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubscriptionsSettingsSection implements Section
{
    private SubscriptionsSettingsPresenter presenter;
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public SubscriptionsSettingsSection(SubscriptionsSettingsPresenter presenter)
    {
        this.presenter = presenter;

        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_subscriptions_section);
        // Same header offset as the sounds section: left margin is the negative of
        // Words2UXMetrics.e, the others zero.
        headerPresenter.setMargins(-Words2UXMetrics.e, 0, 0, 0);

        // Insertion order is display order: header at index 0, presenter at index 1.
        this.presenters = new ArrayList<>();
        this.presenters.add(headerPresenter);
        this.presenters.add(this.presenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() { return this.presenters; }
}
