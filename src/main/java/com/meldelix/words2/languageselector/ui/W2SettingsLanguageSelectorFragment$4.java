/*
 * Click handler for the default-language list. It moves the grid's default marker to the picked
 * language, passes the choice to the list adapter and posts a default-language-changed event.
 */
package com.meldelix.words2.languageselector.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.localization.ui.LocSpinnerAdapter;
import com.meldelix.words2.localization.ui.LocalizationGridAdapter;

final class W2SettingsLanguageSelectorFragment$4 implements android.widget.AdapterView.OnItemClickListener
{

    final W2SettingsLanguageSelectorFragment fragment;

    W2SettingsLanguageSelectorFragment$4(W2SettingsLanguageSelectorFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id)
    {
        // The list's adapter comes wrapped in a HeaderViewListAdapter because the fragment adds a
        // footer view, so the inner adapter is unwrapped first.
        LocSpinnerAdapter locListViewAdapter = (LocSpinnerAdapter) ((HeaderViewListAdapter) adapterView.getAdapter()).getWrappedAdapter();
        // The list position indexes the adapter's own language collection and is turned into that
        // language's ordinal before it reaches the grid.
        if (locListViewAdapter != null)
        {
            ((LocalizationGridAdapter) fragment.localeGridView.getAdapter()).setDefaultPosition(locListViewAdapter.getLanguageCollection().get(position).ordinal());
            locListViewAdapter.onLanguageSelected(position);
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED));
        }
    }
}
