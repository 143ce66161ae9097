/*
 * Click handler for the language grid that turns a language on or off. It mirrors the adapter's
 * new state in the grid's checked state and announces the change on the event bus.
 */
package com.meldelix.words2.languageselector.ui;

import android.view.View;
import android.widget.AdapterView;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.ui.LocalizationGridAdapter;

final class W2SettingsLanguageSelectorFragment$3 implements android.widget.AdapterView.OnItemClickListener
{
    final W2SettingsLanguageSelectorFragment fragment;

    W2SettingsLanguageSelectorFragment$3(W2SettingsLanguageSelectorFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id)
    {
        LocalizationGridAdapter adapter = (LocalizationGridAdapter) adapterView.getAdapter();
        // Nothing happens when the grid has no adapter.
        if (adapter != null)
        {
            adapter.toggleSelection(position);
            Event.Type type;
            // The branch reads the state after toggling, so a cell that was selected now reports
            // false and produces a removal event.
            if (adapter.isSelected(position))
            {
                fragment.localeGridView.setItemChecked(position, true);
                type = Event.Type.LOC_SETTINGS_LANGUAGE_ADDED;
            }
            else
            {
                fragment.localeGridView.setItemChecked(position, false);
                type = Event.Type.LOC_SETTINGS_LANGUAGE_REMOVED;
            }
            // The clicked position is taken as an enum ordinal, so clicking position 2 reports
            // GameLanguage.values()[2].
            EventBus.getInstance().dispatchEvent(new LocalizationEvent(type, GameLanguage.values()[position], LocalizationEvent.Subtype.None, GameBoardMode.INVALID));
        }
    }
}
