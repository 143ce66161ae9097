/*
 * Names the two kinds of setting control and maps each to an options menu row type.
 */
package com.meldelix.wfframework.ui.settings;

/**
 * The kind of control a BaseSettingsFragment option shows: an on/off toggle, or a list of choices.
 */
public enum SettingOption {
    Toggle,
    Choice;

    /**
     * The options menu row type that shows this kind of option.
     */
    public OptionsMenuItemType getItemType() {
        // Anything other than Toggle, which is Choice, gets a Spinner row; every call makes a new
        // row-type instance.
        return this == Toggle ? new OptionsMenuItemType.Toggle() : new OptionsMenuItemType.Spinner();
    }
}
