package com.meldelix.words.zlmc.profiles;

import com.meldelix.sdk.zlmc.ui.profiles.BaseProfileFragment;
import com.meldelix.sdk.zlmc.ui.profiles.ProfileUpgradeActivity;
import com.meldelix.wfframework.WFServices;

/**
 * Shows the profile upgrade screen.
 *
 */
public class WordsProfileUpgradeActivity extends ProfileUpgradeActivity {
	@Override
	protected final BaseProfileFragment createFragment() {
		return new WordsProfileUpgradeFragment();
	}
	
	/**
	 * @return Returns the title string to use for the upgrade screen
	 */
	@Override
	public final String getScreenTitle() {
		UpgradeTitleProvider.getInstance();
		// The title depends on the current session user.
		return UpgradeTitleProvider.getTitle(WFServices.getSessionManager().getCurrentUser());
	}
}
