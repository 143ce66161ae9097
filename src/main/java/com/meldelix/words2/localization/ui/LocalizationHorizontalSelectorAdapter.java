/*
 * Supplies horizontal selector items from a fixed array whose length sets the item count. Each
 * item is a TextView showing a language's name, with its small flag drawn to the left of the text.
 * Views are inflated without a parent when none is recycled, and UNSUPPORTED entries are left
 * unbound.
 */
package com.meldelix.words2.localization.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

public class LocalizationHorizontalSelectorAdapter extends BaseAdapter {
    private Context context;
    private final GameLanguage[] languages;

    public LocalizationHorizontalSelectorAdapter(Context context, GameLanguage[] languages) {
        this.context = context;
        this.languages = languages;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        View newView = view;

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (newView == null) {
            // Inflated with a null root, so the item root's layout attributes are not turned into
            // layout parameters.
            newView = inflater.inflate(R.layout.locale_horizontal_selector_item, null);
        }
        GameLanguage language = this.languages[position];
        if (language != GameLanguage.UNSUPPORTED) {
            int flagImageId = language.getFlagSmall();
            TextView textView = newView.findViewById(R.id.selector_locale_text);
            textView.setText(LocalizationManager.getLanguageString(this.context, language));
            // Places the flag as the left compound drawable; the zeros leave top, right and bottom
            // empty.
            textView.setCompoundDrawablesWithIntrinsicBounds(flagImageId, 0, 0, 0);
        }

        return newView;
    }

    public int getCount() {
        return this.languages.length;
    }

    public Object getItem(int position) {
        // Returns the language's toString text, not the GameLanguage itself.
        return this.languages[position].toString();
    }

    public long getItemId(int position) {
        return 0;
    }
}
