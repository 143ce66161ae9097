/*
 * Aliases of the library's string resources, each equal to its R.string field, so getString or
 * setText accept either name. The private constructor keeps the class from being created.
 */
package com.meldelix.sdk.zlmc;

/**
 * The texts of the profile screens.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int accountTitle = R.string.zlmc_account_title;
    public static final int addPhotoHint = R.string.zlmc_add_photo_hint;
    public static final int birthday_format = R.string.zlmc_birthday_format;
    public static final int changePhotoHint = R.string.zlmc_change_photo_hint;
    public static final int linkText = R.string.zlmc_link_text;
    public static final int next = R.string.zlmc_next;
    public static final int photoRequired = R.string.zlmc_photo_required;
    public static final int profile_reward_pending = R.string.zlmc_profile_reward_pending;
    public static final int profile_title = R.string.zlmc_profile_title;
}
