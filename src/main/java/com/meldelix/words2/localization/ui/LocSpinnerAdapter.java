/*
 * Binds a list of game languages to spinner rows. The row for the language in selectedLanguage
 * gets a visible check mark, its own text color, a configurable typeface style and its own
 * background, and every other row gets the plain look. The same list is shared with the
 * ArrayAdapter base and is changed in place when EventBus reports that a language was added or
 * removed. On removal, the highlighted language is taken from the LocalizationGridAdapter's
 * current default. Event work and redraws are moved onto the main thread before the list or the
 * views are touched.
 */
package com.meldelix.words2.localization.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

public class LocSpinnerAdapter extends ArrayAdapter<GameLanguage> implements EventBus.IEventHandler {
    /**
     * Posts work to the main looper, so list changes and notifyDataSetChanged run on the UI thread
     * whichever thread triggered them.
     */
    private Handler mainHandler;

    /**
     * Same list object handed to the ArrayAdapter base, so adding or removing here changes what
     * the base class counts and returns without any copy.
     */
    private final ArrayList<GameLanguage> languages;

    /**
     * Consulted only on removal, to learn which language is now the default.
     */
    private LocalizationGridAdapter gridAdapter;

    private GameLanguage selectedLanguage;
    /**
     * Style for the highlighted row's text; it stays 0, which equals Typeface.NORMAL, until
     * setTypefaceSelectedStyle is called.
     */
    private int typefaceStyle;

    public LocSpinnerAdapter(Context context, int resource, ArrayList<GameLanguage> languages, LocalizationGridAdapter adapter) {
        super(context, resource, languages);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.languages = languages;
        this.gridAdapter = adapter;
        // The initial highlight comes from the local user's default language, not from a position
        // in the list.
        this.selectedLanguage = LocalizationManager.getDefaultLanguageForLocalUser();

        notifyOnMainThread();

        // Registers the adapter itself as handler, so onEventDispatched receives these three event
        // types from the shared EventBus instance.
        EventBus.getInstance().registerEvent(new Event.Type[]{
                Event.Type.LOC_SETTINGS_LANGUAGE_ADDED,
                Event.Type.LOC_SETTINGS_LANGUAGE_REMOVED,
                Event.Type.LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED
        }, this);
    }

    /**
     * Calls notifyDataSetChanged directly when already on the main thread and otherwise posts it
     * there, because adapter observers update views.
     */
    private void notifyOnMainThread() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            notifyDataSetChanged();
            return;
        }

        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                LocSpinnerAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View getView(int pos, View cv, ViewGroup parent) {
        return getDropDownView(pos, cv, parent);
    }

    @Override
    public View getDropDownView(int pos, View cv, ViewGroup parent) {
        if (cv == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            if (vi != null) {
                cv = vi.inflate(R.layout.localization_spinner_language_selection, parent, false);
            }
        }

        View itemView = cv;
        // If no view was recycled and no inflater was obtained, null is returned for the row.
        if (itemView == null) {
            return null;
        }

        GameLanguage language = this.languages.get(pos);
        // Rows holding UNSUPPORTED are returned without any text, colors or backgrounds being set.
        if (language != GameLanguage.UNSUPPORTED) {
            TextView itemText = itemView.findViewById(R.id.loc_spinner_item_textview);
            itemText.setText(LocalizationManager.getLanguageString(getContext(), language));
            View checkMark = itemView.findViewById(R.id.loc_spinner_right_aligned_image);
            View clickLayer = itemView.findViewById(R.id.language_selection_clickable_view);
            // GameLanguage values are enum constants, so identity comparison is enough; after
            // onLanguageSelected(2), only rows holding the language at index 2 are highlighted.
            if (language == this.selectedLanguage) {
                checkMark.setVisibility(View.VISIBLE);
                itemText.setTextColor(itemView.getResources().getColor(R.color.language_selection_default_language_text));
                itemText.setTypeface(null, typefaceStyle);
                clickLayer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.language_selection_default_language_bg));
            } else {
                checkMark.setVisibility(View.INVISIBLE);
                itemText.setTextColor(itemView.getResources().getColor(R.color.language_selection_language_text));
                itemText.setTypeface(null, Typeface.NORMAL);
                clickLayer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.language_selection_language_bg));
            }
            return itemView;
        }

        return itemView;
    }

    /**
     * Position must not be negative, since the list lookup would throw. A position at or past the
     * end sets UNSUPPORTED, which matches no bound row, so nothing is highlighted.
     */
    public void onLanguageSelected(int position) {
        if (this.languages.size() > position) {
            this.selectedLanguage = this.languages.get(position);
        } else {
            this.selectedLanguage = GameLanguage.UNSUPPORTED;
        }
        notifyOnMainThread();
    }

    @Override
    public void onEventDispatched(final Event event) {
        // An event arriving on another thread is re-posted unchanged, so the list is only changed
        // on the main thread, and the nested notifyOnMainThread calls then notify at once.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    LocSpinnerAdapter.this.onEventDispatched(event);
                }
            });
            return;
        }

        LocalizationEvent localizationEvent = event instanceof LocalizationEvent ? (LocalizationEvent) event : null;

        switch (event.getEventType()) {
            // Only redraws; selectedLanguage is left as it is.
            case LOC_SETTINGS_LANGUAGE_DEFAULT_LANGUAGE_CHANGED:
                notifyOnMainThread();
                return;
            case LOC_SETTINGS_LANGUAGE_ADDED:
                this.languages.add(localizationEvent.language);
                // The first language added to an empty list becomes the highlighted one through
                // onLanguageSelected(0).
                if (this.languages.size() == 1) {
                    onLanguageSelected(0);
                }
                notifyOnMainThread();
                return;
            case LOC_SETTINGS_LANGUAGE_REMOVED:
                if (this.languages.size() > 0) {
                    // The highlight moves to the grid adapter's current default before the row is
                    // dropped. If the grid's default position is out of range, it returns null and
                    // no row is highlighted.
                    this.selectedLanguage = this.gridAdapter.getCurrentlySelectedDefaultGameLanguage();
                    this.languages.remove(localizationEvent.language);
                    notifyOnMainThread();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns the live list, so changes made through it are seen by the adapter directly.
     */
    public ArrayList<GameLanguage> getLanguageCollection() {
        return this.languages;
    }

    public void setTypefaceSelectedStyle(int type) {
        this.typefaceStyle = type;
    }
}
