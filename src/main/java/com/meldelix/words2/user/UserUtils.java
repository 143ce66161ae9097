package com.meldelix.words2.user;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;

/**
 * Helpers for user names and profile pictures.
 */
public final class UserUtils {

    private UserUtils() {
    }

    /**
     * Keeps the first visibleLength characters of the name and replaces the rest with "*": "Alexander"
     * with 3 gives "Ale******". Names no longer than visibleLength are returned unchanged; null gives
     * null.
     */
    public static String obfuscateName(String name, int visibleLength) {
        // A visibleLength of 0 hides every character. A negative one passes this test and then
        // makes substring throw StringIndexOutOfBoundsException.
        if (name == null || name.length() <= visibleLength) {
            return name;
        }
        StringBuilder builder = new StringBuilder(name.substring(0, visibleLength));
        for (int i = visibleLength; i < name.length(); i++) {
            builder.append('*');
        }
        return builder.toString();
    }

    /**
     * "John Fitzgerald Smith" gives "John S.", a single name is returned unchanged. Null or blank
     * gives the input back.
     */
    public static String getFirstNameLastInitial(String fullName) {
        if (TextUtils.isEmpty(fullName) || fullName.trim().isEmpty()) {
            return fullName;
        }
        // The trimmed text is split on runs of whitespace, so "Ann   Lee" gives two parts and any
        // middle names are dropped.
        String[] parts = fullName.trim().split("\\s+");
        if (parts.length < 2) {
            // A single word comes back trimmed, so " Ann " gives "Ann".
            return parts[0];
        }
        String lastName = parts[parts.length - 1];
        // Only the initial is upper-cased and the first name is kept as typed, so "ann lee" gives
        // "ann L.".
        return parts[0] + " " + Character.toUpperCase(lastName.charAt(0)) + ".";
    }

    public static String getProfilePictureURL(long userId) {
        // 256 by 256 is also the default size of User.getProfilePictureURL().
        return getProfilePictureURL(userId, 256, 256);
    }

    /**
     * The game server's picture of the user at the given size, or the local picture that the
     * user center holds for the user.
     */
    public static String getProfilePictureURL(long userId, int width, int height) {
        // The local image wins, and width and height then have no effect.
        String localImageURL = Words2Application.getInstance().getUserCenter().getLocalResourceImageURL(userId);
        if (localImageURL != null) {
            return localImageURL;
        }
        StringBuilder urlBuilder = new StringBuilder(Words2Application.getInstance().getGWFServerUrl());
        // Example: user 42 at 100 by 100 gives the server URL plus
        // "/users/profile_picture?id=42&width=100&height=100". Unlike the User method, this one
        // cannot add ignore flags.
        urlBuilder.append("/users/profile_picture?id=").append(userId).append("&width=").append(width).append("&height=").append(height);
        return urlBuilder.toString();
    }
}
