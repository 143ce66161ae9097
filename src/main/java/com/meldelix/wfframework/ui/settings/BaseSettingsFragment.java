/*
 * Adapts a game's flat, index-based option list to the section-and-row interfaces of
 * OptionsMenuFragment: there is one section, titled by getTitle, and each row number equals an
 * option index. The menu asks the data-source methods for each row's type, title and value, and
 * reports the user's changes through the toggle and spinner listeners, which write back under the
 * same index. Sliders and data items are not supported and answer with zero or null.
 */
package com.meldelix.wfframework.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.meldelix.wfframework.R;

/**
 * An options menu of one section that a game describes option by option: each option is a toggle
 * or a list of choices (getOption), with its title, state and choices. The changes go to the
 * game's setOptionEnabled and setOptionValue, and are saved with the menu's preferences.
 */
public abstract class BaseSettingsFragment extends OptionsMenuFragment implements OptionsMenuAdapter.OptionsMenuListener {

    /**
     * Rows run from 0 to getOptionCount minus 1, and every other option method is called with one
     * of those indices.
     */
    public abstract int getOptionCount();

    /** The kind of the option, null for none */
    public abstract SettingOption getOption(int optionIndex);

    public abstract String getOptionTitle(int optionIndex);

    /** The title of the menu's section */
    public abstract String getTitle();

    /** The choices of a Choice option */
    public abstract String[] getOptionChoices(int optionIndex);

    /** The chosen position of a Choice option */
    public abstract int getOptionValue(int optionIndex);

    /** The state of a Toggle option */
    public abstract boolean isOptionEnabled(int optionIndex);

    /**
     * Called on every toggle change with the option index, which is the menu row; the section is
     * ignored because there is only one.
     */
    public abstract void setOptionEnabled(boolean enabled, int optionIndex);

    public abstract void setOptionValue(int which, int optionIndex);

    /** The text of the menu's save button */
    public abstract String getSaveButtonText();

    /**
     * One listener is created with the fragment and reused for every row; it drops the section and
     * passes the row as the option index.
     */
    private final OptionsMenuAdapter.OptionsMenuListener.ToggleChangeListener toggleListener = new OptionsMenuAdapter.OptionsMenuListener.ToggleChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int section, int row) {
            setOptionEnabled(isChecked, row);
        }
    };

    private final OptionsMenuAdapter.OptionsMenuListener.SpinnerChangeListener spinnerListener = new OptionsMenuAdapter.OptionsMenuListener.SpinnerChangeListener() {
        @Override
        public void onItemSelected(Spinner spinner, int section, int row, int selectedPosition) {
            // selectedPosition indexes getOptionChoices for that row, e.g. picking the third
            // choice calls setOptionValue(2, row).
            setOptionValue(selectedPosition, row);
        }

        // An empty selection changes nothing, so the option keeps its last value.
        @Override
        public void onNothingSelected(Spinner spinner) {
        }
    };

    /**
     * The menu of OptionsMenuFragment, its save button (the menu's last child) showing
     * getSaveButtonText.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds the menu; the save button is found by position, not by id, so it must
        // stay the last child of options_menu_view.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup menu = (ViewGroup) v.findViewById(R.id.options_menu_view);
        View save = menu.getChildAt(menu.getChildCount() - 1);
        // If the last child is not a Button, the save text is silently left unset.
        if (save instanceof Button) {
            ((Button) save).setText(getSaveButtonText());
        }
        return v;
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    protected String getLocalizedString(int resId) {
        return getString(resId);
    }

    //
    // OptionsMenuViewDataSource: one section, one row per option
    //

    @Override
    public int getSectionCount() {
        return 1;
    }

    @Override
    public String getTitleForSection(int section) {
        return getTitle();
    }

    @Override
    public int getNumberOfOptionsInSection(int section) {
        return getOptionCount();
    }

    @Override
    public OptionsMenuItemType getOptionsItemType(int section, int row) {
        SettingOption option = getOption(row);
        // A null option gives a null item type instead of throwing.
        return option == null ? null : option.getItemType();
    }

    @Override
    public String getTitleForItem(int section, int row) {
        return getOptionTitle(row);
    }

    /**
     * No option feeds a slider: both slider queries answer 0, and getSliderChangeListener returns
     * no listener.
     */
    @Override
    public int getMaxForSliderItem(int section, int row) {
        return 0;
    }

    @Override
    public int getValueForSliderItem(int section, int row) {
        return 0;
    }

    @Override
    public boolean getValueForToggleItem(int section, int row) {
        return isOptionEnabled(row);
    }

    /**
     * Data items show no value text.
     */
    @Override
    public String getValueForDataItem(int section, int row) {
        return null;
    }

    @Override
    public String[] getValuesForSpinnerItem(int section, int row) {
        return getOptionChoices(row);
    }

    @Override
    public int getSelectionForSpinnerItem(int section, int row) {
        return getOptionValue(row);
    }

    //
    // OptionsMenuListener: the options have no slider
    //

    @Override
    public OptionsMenuAdapter.OptionsMenuListener.ToggleChangeListener getToggleChangeListener() {
        return toggleListener;
    }

    @Override
    public OptionsMenuAdapter.OptionsMenuListener.SliderChangeListener getSliderChangeListener() {
        return null;
    }

    @Override
    public OptionsMenuAdapter.OptionsMenuListener.SpinnerChangeListener getSpinnerChangeListener() {
        return spinnerListener;
    }
}
