/*
 * Background notifications use a Choice control, while sounds and vibration use Toggles. Both
 * fields are final and set once per constant.
 */
package com.meldelix.words.ui.settings;

import com.meldelix.wfframework.ui.settings.SettingOption;
import com.meldelix.words.R;

// Values that the screens of this package pass around by name: the rows of the options menu, in
// order, each with its title and the kind of control it shows.
public enum OptionItem {
    BackgroundNotifications(R.string.txt_options_background_notifications, SettingOption.Choice),
    Sounds(R.string.txt_options_sounds, SettingOption.Toggle),
    Vibration(R.string.txt_options_vibration, SettingOption.Toggle);

    /**
     * A string resource id, resolved by whichever screen shows the row.
     */
    private final int titleResId;
    private final SettingOption settingOption;

    OptionItem(int titleResId, SettingOption settingOption) {
        this.titleResId = titleResId;
        this.settingOption = settingOption;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public SettingOption getSettingOption() {
        return settingOption;
    }
}
