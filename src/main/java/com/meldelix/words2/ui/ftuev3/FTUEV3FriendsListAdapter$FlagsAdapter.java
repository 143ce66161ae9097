/*
 * Supplies six flag image cells for a user's enabled game languages. The constructor first moves
 * the user's default language to a slot chosen by how many languages there are. getView then maps
 * each cell through a fixed order table to a list position and shows that language's small flag,
 * or hides the cell.
 */
package com.meldelix.words2.ui.ftuev3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.List;

public class FTUEV3FriendsListAdapter$FlagsAdapter extends BaseAdapter
{
    private static final int[] flagDisplayOrder;
    private static final int[] flagSlotGroups;
    private int defaultLanguageIndex;
    private Context context;
    private List<GameLanguage> languages;
    private GameLanguage defaultLanguage;
    
    public FTUEV3FriendsListAdapter$FlagsAdapter(final Context context, final User user) {
        this.defaultLanguageIndex = 0;
        this.context = context;
        this.languages = LocalizationManager.getSupportedEnabledLanguagesForUser(user);
        this.defaultLanguage = LocalizationManager.getDefaultLanguageForUser(user);
        // Moves the default language into the slot picked for the number of languages
        if (this.languages.size() > 1 && this.defaultLanguage != GameLanguage.UNSUPPORTED) {
            // The language count selects the slot. For example, 3 languages give index 2, and
            // flagSlotGroups[2] is 2, so the default moves to position 2. Six or more languages
            // use index 5, which is slot 4.
            final int countIndex = (this.languages.size() >= 6) ? 5 : (this.languages.size() - 1);
            this.defaultLanguageIndex = FTUEV3FriendsListAdapter$FlagsAdapter.flagSlotGroups[countIndex];
            final int defaultSlot = this.defaultLanguageIndex;
            final int index = this.languages.indexOf(this.defaultLanguage);
            List<GameLanguage> languages = this.languages;
            int swapIndex;
            // If the default is missing from the list, position 0 takes the language that was in
            // the target slot.
            if (index != -1) {
                swapIndex = index;
            }
            else {
                swapIndex = 0;
            }
            languages.set(swapIndex, this.languages.get(defaultSlot));
            this.languages.set(defaultSlot, this.defaultLanguage);
        }
    }
    
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }
    
    @Override
    public boolean isEnabled(final int position) {
        return false;
    }
    
    @Override
    public int getCount() {
        // The grid always has six cells, and cells beyond the language count stay hidden.
        return 6;
    }
    
    @Override
    public Object getItem(final int position) {
        return null;
    }
    
    @Override
    public long getItemId(final int position) {
        return 0L;
    }
    
    @Override
    public View getView(final int index, View convertView, final ViewGroup viewGroup) {
        final int smallFlagIconResource = GameLanguage.ENGLISH.getSmallFlagIconResource();
        if (convertView == null) {
            convertView = new ImageView(this.context);
        }
        final ImageView imageView = (ImageView)convertView;
        imageView.setImageResource(smallFlagIconResource);
        imageView.setVisibility(View.GONE);
        // Cell 0 shows list position 4 and cell 2 shows position 0. A cell whose position is past
        // the list end stays GONE.
        final int languageIndex = FTUEV3FriendsListAdapter$FlagsAdapter.flagDisplayOrder[index];
        if (languageIndex < this.languages.size()) {
            final GameLanguage language = this.languages.get(languageIndex);
            if (language != GameLanguage.UNSUPPORTED) {
                imageView.setImageResource(language.getFlagSmall());
                imageView.setVisibility(View.VISIBLE);
            }
        }
        // Cells take no focus or clicks, and every item reports itself disabled, so touches reach
        // the row underneath.
        imageView.setFocusable(false);
        imageView.setFocusableInTouchMode(false);
        imageView.setClickable(false);
        return (View)imageView;
    }
    
    static {
        flagDisplayOrder = new int[] { 4, 2, 0, 5, 3, 1 };
        flagSlotGroups = new int[] { 0, 0, 2, 2, 4, 4 };
    }
}
