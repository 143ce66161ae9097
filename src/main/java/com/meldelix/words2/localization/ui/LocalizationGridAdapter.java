/*
 * Feeds a grid of language flags and names, tracking which positions the user picked in an int bit
 * mask and which picked position is the default. Positions index allLanguages, and a position is
 * enabled only if its language also appears in enabledLanguages. Disabled positions are drawn half
 * transparent and ignore selection calls. toggleSelection allows several picks and keeps the
 * default on a picked position, while select keeps exactly one. Getters turn the mask back into a
 * position, language codes or the default language, and each state change redraws on the main
 * thread.
 */
package com.meldelix.words2.localization.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class LocalizationGridAdapter extends BaseAdapter {
    private final List<GameLanguage> allLanguages;
    /**
     * The two-argument constructor makes this the same list as allLanguages, so every in-range
     * position is enabled.
     */
    private final List<GameLanguage> enabledLanguages;

    private Handler mainHandler;

    private Context context;
    private String flagTypefaceName;

    /** selected game languages */
    private int selectionMask = 0;

    /** used to select game language as default */
    private int defaultPosition = -1;

    /**
     * When false, no row uses the default-specific check image, and all selected rows show the
     * same marker.
     */
    private boolean showDefaultCheckbox = true;

    public LocalizationGridAdapter(Context context, List<GameLanguage> allLanguages) {
        this.context = context;
        this.allLanguages = allLanguages;
        this.enabledLanguages = allLanguages;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public LocalizationGridAdapter(Context context, List<GameLanguage> allLanguages, List<GameLanguage> enabledLanguages) {
        this.context = context;
        this.allLanguages = allLanguages;
        this.enabledLanguages = enabledLanguages;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public List<GameLanguage> getAllLanguages() {
        return allLanguages;
    }

    public List<GameLanguage> getEnabledLanguages() {
        return enabledLanguages;
    }

    /**
     * Stored without any range check; -1 or an out-of-range value means no row is drawn as
     * default, and getCurrentlySelectedDefaultGameLanguage returns null.
     */
    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
        notifyOnMainThread();
    }

    public void setShowDefaultCheckbox(boolean showDefaultCheckbox) {
        this.showDefaultCheckbox = showDefaultCheckbox;
    }

    private void notifyOnMainThread() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            notifyDataSetChanged();
            return;
        }

        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                LocalizationGridAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        View newView = view;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        GameLanguage gameLanguage = this.allLanguages.get(position);

        if (newView == null) {
            newView = new View(this.context);
            newView = inflater.inflate(R.layout.locale_flag_vertical, viewGroup, false);
        }
        // UNSUPPORTED entries keep whatever flag and text the inflated or recycled view already
        // had.
        if (gameLanguage != GameLanguage.UNSUPPORTED) {
            int flagImageId = gameLanguage.getFlagLarge();
            ImageView flagImage = newView.findViewById(R.id.imageview_loc_selector_flag);
            if (flagImage != null) {
                flagImage.setImageResource(flagImageId);
            }
            TextView textview = newView.findViewById(R.id.grid_locale_text);
            if (textview != null) {
                textview.setText(LocalizationManager.getLanguageString(this.context, gameLanguage));
                textview.setLines(2);
            }
        }

        ImageView flagImage = newView.findViewById(R.id.imageview_loc_selector_flag);
        TextView textView = newView.findViewById(R.id.grid_locale_text);

        View checkMark;
        View selectionRing;

        // Swaps which image plays which role. On the default row the check image marks selection
        // and the on image is hidden; on other rows the on image marks selection and the check
        // image is hidden. For example, with default 1 and positions 1 and 3 picked, row 1 shows
        // the check image and row 3 shows the on image.
        if (defaultPosition == position && showDefaultCheckbox) {
            checkMark = newView.findViewById(R.id.imgview_loc_selector_check);
            selectionRing = newView.findViewById(R.id.imgview_loc_selector_on);
        } else {
            checkMark = newView.findViewById(R.id.imgview_loc_selector_on);
            selectionRing = newView.findViewById(R.id.imgview_loc_selector_check);
        }

        if (isSelected(position)) {
            checkMark.setVisibility(View.VISIBLE);
            flagImage.setColorFilter(Color.TRANSPARENT);
            textView.setTextColor(context.getResources().getColor(R.color.localization_grid_selected_text_color));
        } else {
            checkMark.setVisibility(View.INVISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.localization_grid_not_selected_text_color));
        }
        selectionRing.setVisibility(View.INVISIBLE);

        // Disabled positions are dimmed to half opacity.
        if (!isEnabled(position)) {
            newView.setAlpha(0.5f);
        }

        // Names containing a space may wrap to two lines; single words are held to one line.
        if (textView.getText().toString().contains(" ")) {
            textView.setMaxLines(2);
        } else {
            textView.setMaxLines(1);
        }

        String typefaceName = this.flagTypefaceName;
        // A typeface is applied only after setFlagTypeface has supplied a name, and it is looked
        // up through TypefaceCache.
        if (typefaceName != null) {
            textView.setTypeface(TypefaceCache.get(this.context, typefaceName));
        }

        return newView;
    }

    /**
     * Disabled or out-of-range positions are ignored, so their bits are never set here.
     */
    public void toggleSelection(int position) {
        if (!isEnabled(position)) {
            return;
        }

        // The first pick into an empty mask becomes the default.
        if (!hasSelection()) {
            defaultPosition = position;
        }

        // Flips the bit for this position. Positions must stay below 32, because Java shifts an
        // int by the count modulo 32, so position 32 would share bit 0.
        selectionMask ^= (1 << position);

        // If the default was just unpicked, it moves to the lowest index that is still picked. For
        // example, mask 0b0101 with default 0: toggling 0 leaves 0b0100 and the default becomes 2.
        // Toggling 2 then empties the mask, and the default stays 2 until the next first pick
        // replaces it.
        if (defaultPosition == position && !isSelected(position)) {
            int len = GameLanguage.values().length;
            for (int i = 0; i < len; i++) {
                if (isSelected(i)) {
                    defaultPosition = i;
                    break;
                }
            }
        }

        notifyOnMainThread();
    }

    /**
     * Replaces any earlier picks with just this position; defaultPosition is not changed.
     */
    public void select(int position) {
        if (!isEnabled(position)) return;

        selectionMask = 0;
        selectionMask |= (1 << position);

        notifyOnMainThread();
    }

    public void setFlagTypeface(String flagTypeface) {
        this.flagTypefaceName = flagTypeface;
    }

    public boolean hasSelection() {
        return selectionMask != 0;
    }

    public boolean isSelected(int position) {
        return (selectionMask & (1 << position)) != 0;
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    public int getCount() {
        return allLanguages.size();
    }

    public int getEnabledCount() {
        return enabledLanguages.size();
    }

    public Object getItem(int index) {
        return allLanguages.get(index);
    }

    public long getItemId(int index) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * A position is enabled only if it lies within allLanguages and the language at that index
     * is also in enabledLanguages.
     */
    public boolean isEnabled(int position) {
        if (position >= 0 && position < allLanguages.size()) {
            return this.enabledLanguages.contains(allLanguages.get(position));
        }

        return false;
    }

    /**
     * Returns the lowest picked position, and the loop ends because hasSelection guarantees a set
     * bit. With nothing picked it returns 0, the same value as when only position 0 is picked.
     */
    public int getSelection() {
        if (!hasSelection()) {
            return 0;
        }

        int i = 0;
        while (!isSelected(i)) {
            i++;
        }

        return i;
    }

    /**
     * Returns null, not an empty list, when nothing is picked. Otherwise the codes follow
     * allLanguages order; for example, mask 0b0110 gives the codes of positions 1 and then 2.
     */
    public List<String> getSelectionLanguageCodes() {
        List<String> languages = new ArrayList<>();

        if (!hasSelection()) {
            return null;
        }

        for (int i = 0; i < allLanguages.size(); i++) {
            if (isSelected(i)) {
                languages.add(this.allLanguages.get(i).toLanguageCode());
            }
        }

        return languages;
    }

    /**
     * Returns null when defaultPosition is out of range, including its initial -1.
     */
    public GameLanguage getCurrentlySelectedDefaultGameLanguage() {
        if (defaultPosition >= 0 && defaultPosition < allLanguages.size()) {
            return allLanguages.get(defaultPosition);
        }

        return null;
    }

    public int getPosition(Object item) {
        return allLanguages.indexOf(item);
    }

    /**
     * Compares list sizes only, not their contents.
     */
    public boolean areAllItemsEnabled() {
        return allLanguages.size() == enabledLanguages.size();
    }

    /**
     * Gives -1 for a language not in allLanguages, otherwise its first index.
     */
    public int getPositionOfLanguage(GameLanguage language) {
        return allLanguages.contains(language) ? allLanguages.indexOf(language) : -1;
    }
}
