package com.meldelix.words.ui.settings;

/**
 * The values and checks that WordsSettingsMenuView shows and applies (WordsSettingsMenuFragment
 * implements it).
 */
public interface SettingsDataProvider {
    String getEmail();

    String getName();

    String getUsername();

    boolean isFindSomeoneNewEnabled();

    boolean isLeaderboardsEnabled();

    boolean isFacebookConnected();

    String getFacebookName();

    int getFacebookFriendCount();

    /** A user name's check */
    boolean isValidLength(String text);

    /** A phone number's check */
    boolean containsNoLetters(String text);

    boolean isValidEmail(String text);

    /** The new password and its confirmation */
    boolean stringsMatch(String first, String second);
}
