package com.meldelix.words2.launch.ui;

public enum Words2LaunchActivity$LaunchAction {
	GameList("showGameList"),
	Store("showStore"),
	Settings("showSettings"),
	UserAccountSettings("showUserAccountSettings"),
	FacebookContacts("showFacebookContacts"),
	ShowGameCreate("showGameCreate"),
	ShowGame("showGame"),
	ShowConversation("showConversation"),
	GameCreate("createGame");

	private final String mValue;
	/**
	 * The hash is cached at construction. matchesAction compares ints first and calls equals only
	 * when the hashes match; equal strings always share a hash.
	 */
	private final int mHash;

	Words2LaunchActivity$LaunchAction(String value) {
		this.mValue = value;
		this.mHash = this.mValue.hashCode();
	}

	public static boolean matchesAction(Words2LaunchActivity$LaunchAction launchAction, String value, int hashCode) {
		return launchAction.mHash == hashCode && launchAction.mValue.equals(value);
	}

	public final String getValue() {
		return this.mValue;
	}

	/**
	 * The presence of this query parameter is what makes launchAppContinue forward URL parameters
	 * as extras.
	 */
	public static String getKey() {
		return "launchAction";
	}
}
