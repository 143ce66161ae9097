/*
 * A settings fragment that maps option indexes onto the OptionItem enum by ordinal. It reads and
 * writes sound, vibration and background-notification preferences through getUserPreferences. The
 * host asks for the option count, then asks for titles, choices and values per index and sends
 * changes back through the setters. The count depends on whether C2DM is enabled, which is read
 * once from a helper on the first call.
 */
package com.meldelix.words.ui.settings;

import com.meldelix.wfframework.c2dm.C2dmHelper;
import com.meldelix.wfframework.ui.settings.BaseSettingsFragment;
import com.meldelix.wfframework.ui.settings.SettingOption;
import com.meldelix.words.R;

public class WordsOptionsMenuFragment extends BaseSettingsFragment {

	private boolean c2dmEnabled;
	private boolean c2dmStateRead;

    public WordsOptionsMenuFragment() {
        super();
    }

    @Override
	public final int getOptionCount() {
        // Read once on first use, so a later change in the C2DM state does not alter the option
        // count.
        if (!c2dmStateRead) {
            c2dmEnabled = new C2dmHelper(getHostActivity()).isEnabled();
            c2dmStateRead = true;
        }
		// With C2DM enabled, only indexes 0 and 1 are offered; otherwise index 2 is offered as
		// well.
		return c2dmEnabled ? 2 : 3;
	}

	@Override
	public final SettingOption getOption(int optionIndex) {
		// An index past the end of the enum gives null here and an empty title below, instead of
		// an out-of-range array access.
		if (optionIndex < OptionItem.values().length) {
			return OptionItem.values()[optionIndex].getSettingOption();
		} else {
			return null;
		}
	}

	@Override
	public final String getOptionTitle(int optionIndex) {
		if (optionIndex < OptionItem.values().length) {
			return getLocalizedString(OptionItem.values()[optionIndex].getTitleResId());
		} else {
			return "";
		}
	}

	@Override
	public final String getTitle() {
		return getLocalizedString(R.string.txt_settings_title_options);
	}

	@Override
	public final String[] getOptionChoices(int optionIndex) {
		// Only the background-notification option has a choice list, taken from a string-array
		// resource; every other option gets an empty array.
		if (OptionItem.BackgroundNotifications == OptionItem.values()[optionIndex]) {
			return getResources().getStringArray(R.array.notification_option_titles);
		} else {
			return new String[] {};
		}
	}

	@Override
	  public final int getOptionValue(int optionIndex) {
	    if (optionIndex == OptionItem.BackgroundNotifications.ordinal()) {
	      return getUserPreferences().getBackgroundNotificationIntervalIndex();
	    } else {
	      // -1 marks options that have no selected choice.
	      return -1;
	    }
	  }

	@Override
	public final boolean isOptionEnabled(int optionIndex) {
        if (optionIndex == OptionItem.Sounds.ordinal()) {
            return getUserPreferences().isSoundsEnabled();
        } else if (optionIndex == OptionItem.Vibration.ordinal()) {
            return getUserPreferences().isVibrationEnabled();
        } else {
            return false;
        }
	}

	@Override
	public final void setOptionEnabled(boolean enabled, int optionIndex) {
	    if (optionIndex == OptionItem.Sounds.ordinal()) {
	        getUserPreferences().setSoundsEnabled(enabled);
	    } else if (optionIndex == OptionItem.Vibration.ordinal()) {
	        getUserPreferences().setVibrationEnabled(enabled);
	    }
	}

	@Override
	  public final void setOptionValue(int which, int optionIndex) {
	    // The index of the entry chosen from getOptionChoices is stored as-is; other options
	    // ignore the call.
	    if (OptionItem.BackgroundNotifications == OptionItem.values()[optionIndex]) {
	      getUserPreferences().setBackgroundNotificationIntervalIndex(which);
	    }
	  }

	@Override
	public final String getSaveButtonText() {
		return getHostActivity().getString(R.string.btn_save_and_close);
	}
}
