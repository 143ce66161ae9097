/*
 * Keeps one shared registry that maps each framework screen role (game, chat, login, store, help
 * and so on) to the Activity class the host app supplies, so framework code can ask which class to
 * start instead of naming one. The single instance is built eagerly when the class loads and is
 * reached only through getInstance. Each role is a plain field with a matching getter and setter
 * and no defaults, so a getter returns null until its setter has run. Registration therefore has
 * to happen before any code looks a role up.
 */
package com.meldelix.wfframework;

import android.app.Activity;

public class WFFrameworkActivityManager
{
	/**
	 * Created during class initialization, so every caller of getInstance sees this same object
	 * from the first call on.
	 */
	private static final WFFrameworkActivityManager sSingleton =
			new WFFrameworkActivityManager();

	/**
	 * Every role field starts null and is only changed by its own setter; no getter substitutes a
	 * fallback class.
	 */
	private Class<? extends Activity> mGameActivity;
	private Class<? extends Activity> mChatActivity;
	private Class<? extends Activity> mLoginActivity;
	private Class<? extends Activity> mGameListActivity;
	private Class<? extends Activity> mAvatarActivity;
	private Class<? extends Activity> mCoinStoreActivity;
	private Class<? extends Activity> mOptionsActivity;
	private Class<? extends Activity> mSettingsActivity;
	private Class<? extends Activity> mUserAccountSettingsActivity;
	private Class<? extends Activity> mTwitterActivity;
	private Class<? extends Activity> mCreateGamesActivity;
	private Class<? extends Activity> mSearchUserActivity;
	private Class<? extends Activity> mContactListActivity;
	private Class<? extends Activity> mHelpActivity;
	private Class<? extends Activity> mTermsOfServiceActivity;
	private Class<? extends Activity> mUserAccountSupportActivity;
	private Class<? extends Activity> mWebsiteActivity;

	public static WFFrameworkActivityManager getInstance()
	{
		return sSingleton;
	}

	/**
	 * Private so that the eager singleton above stays the only instance.
	 */
	private WFFrameworkActivityManager()
	{
	}

	/**
	 * Returns whatever was last set, or null if setGameActivity has not been called yet.
	 */
	public Class<? extends Activity> getGameActivity()
	{
		return mGameActivity;
	}

	public void setGameActivity(Class<? extends Activity> gameActivity)
	{
		// Overwrites any earlier registration; passing null clears the role again.
		mGameActivity = gameActivity;
	}

	public Class<? extends Activity> getGameListActivity()
	{
		return mGameListActivity;
	}

	public void setGameListActivity(Class<? extends Activity> gameListActivity)
	{
		mGameListActivity = gameListActivity;
	}

	public Class<? extends Activity> getChatActivity()
	{
		return mChatActivity;
	}

	public void setChatActivity(Class<? extends Activity> chatActivity)
	{
		mChatActivity = chatActivity;
	}

	public Class<? extends Activity> getLoginActivity()
	{
		return mLoginActivity;
	}

	/**
	 * Will define which activity is to be called.
	 */
	public void setLoginActivity(Class<? extends Activity> loginActivity)
	{
		// A later call replaces the earlier class, so the last registration before a lookup wins.
		mLoginActivity = loginActivity;
	}

	/**
	 * Will provide the activity that is to be called.
	 */
	public Class<? extends Activity> getAvatarActivity()
	{
		return mAvatarActivity;
	}

	/**
	 * Will define which activity is to be called.
	 */
	public void setAvatarActivity(Class<? extends Activity> avatarActivity)
	{
		mAvatarActivity = avatarActivity;
	}

	public Class<? extends Activity> getCoinStoreActivity()
	{
		return mCoinStoreActivity;
	}

	public void setCoinStoreActivity(Class<? extends Activity> coinStoreActivity)
	{
		mCoinStoreActivity = coinStoreActivity;
	}

	public Class<? extends Activity> getOptionsActivity()
	{
		return mOptionsActivity;
	}

	public void setOptionsActivity(Class<? extends Activity> optionsActivity)
	{
		mOptionsActivity = optionsActivity;
	}

	public Class<? extends Activity> getSettingsActivity()
	{
		return mSettingsActivity;
	}

	public void setSettingsActivity(Class<? extends Activity> settingsActivity)
	{
		mSettingsActivity = settingsActivity;
	}

	public Class<? extends Activity> getUserAccountSettingsActivity()
	{
		return mUserAccountSettingsActivity;
	}

	public void setUserAccountSettingsActivity(
			Class<? extends Activity> userAccountSettingsActivity)
	{
		mUserAccountSettingsActivity = userAccountSettingsActivity;
	}

	public Class<? extends Activity> getTwitterActivity()
	{
		return mTwitterActivity;
	}

	public void setTwitterActivity(Class<? extends Activity> twitterActivity)
	{
		mTwitterActivity = twitterActivity;
	}

    /**
     * Same contract as the other getters: null until setCreateGamesActivity has stored a class.
     */
    public Class<? extends Activity> getCreateGamesActivity() {
        return mCreateGamesActivity;
    }

    public void setCreateGamesActivity(Class<? extends Activity> createGamesActivity) {
        mCreateGamesActivity = createGamesActivity;
    }

	public Class<? extends Activity> getHelpActivity()
	{
		return mHelpActivity;
	}

	public void setHelpActivity(Class<? extends Activity> helpActivity)
	{
		mHelpActivity = helpActivity;
	}

	public Class<? extends Activity> getTermsOfServiceActivity()
	{
		return mTermsOfServiceActivity;
	}

	public void setTermsOfServiceActivity(
			Class<? extends Activity> termsOfServiceActivity)
	{
		mTermsOfServiceActivity = termsOfServiceActivity;
	}

	public Class<? extends Activity> getUserAccountSupportActivity()
	{
		return mUserAccountSupportActivity;
	}

	public void setUserAccountSupportActivity(Class<? extends Activity> userAccountSupportActivity)
	{
		mUserAccountSupportActivity = userAccountSupportActivity;
	}

	public Class<? extends Activity> getWebsiteActivity()
	{
		return mWebsiteActivity;
	}

	public void setWebsiteActivity(Class<? extends Activity> websiteActivity)
	{
		mWebsiteActivity = websiteActivity;
	}

	public Class<? extends Activity> getSearchUserActivity() {
		return mSearchUserActivity;
	}

	public void setSearchUserActivity(Class<? extends Activity> searchUserActivity) {
		mSearchUserActivity = searchUserActivity;
	}

	/**
	 * The setter comes before its getter here, but the pair behaves exactly like the other role
	 * accessors.
	 */
	public void setContactListActivity(Class<? extends Activity> contactListActivity)
	{
		mContactListActivity = contactListActivity;
	}

	public Class<? extends Activity> getContactListActivity()
	{
		return mContactListActivity;
	}
}
