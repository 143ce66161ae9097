/*
 * Aliases of the R.id values the profile screens look up, sorted by name rather than by screen.
 * Each constant equals its R.id field, and the private constructor keeps the class from being
 * created. Mixed camelCase and underscore names are kept as they stand, and a few names point at
 * the same id.
 */
package com.meldelix.sdk.zlmc;

/**
 * The ids of the views the profile screens look up.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int avatarHint = R.id.zlmc_avatar_hint;
    public static final int avatarImage = R.id.zlmc_avatar_image;
    /**
     * These two share names with LayoutIds constants but hold view ids; passing one where a layout
     * is expected looks up the wrong resource.
     */
    public static final int basic_profile_view = R.id.zlmc_basic_profile_view;
    public static final int basic_stats_view = R.id.zlmc_basic_stats_view;
    /**
     * The birthday group has its own day, month and year ids, and the plain day, month and year
     * below are separate ids.
     */
    public static final int birthdayCollapsed = R.id.zlmc_birthday_collapsed;
    public static final int birthdayDay = R.id.zlmc_birthday_day;
    public static final int birthdayExpanded = R.id.zlmc_birthday_expanded;
    public static final int birthdayMonth = R.id.zlmc_birthday_month;
    public static final int birthdayYear = R.id.zlmc_birthday_year;
    public static final int cancelButton = R.id.zlmc_cancel_button;
    public static final int changeAvatarButton = R.id.zlmc_change_avatar_button;
    public static final int completeness_content = R.id.zlmc_completeness_content;
    public static final int completeness_details_button = R.id.zlmc_completeness_details_button;
    public static final int completeness_progress_bar = R.id.zlmc_completeness_progress_bar;
    public static final int completeness_reward_button = R.id.zlmc_completeness_reward_button;
    public static final int completeness_status_text = R.id.zlmc_completeness_status_text;
    public static final int confirmPassword = R.id.zlmc_confirm_password;
    public static final int country = R.id.zlmc_country;
    public static final int countryView = R.id.zlmc_country_view;
    public static final int day = R.id.zlmc_day;
    public static final int detailsContainer = R.id.zlmc_details_container;
    /**
     * email and emailField are distinct ids, as are phone and phoneField and userName and
     * userNameField; using the wrong one finds a different view or none.
     */
    public static final int email = R.id.zlmc_email;
    public static final int emailField = R.id.zlmc_email_field;
    public static final int firstName = R.id.zlmc_first_name;
    public static final int gender = R.id.zlmc_gender;
    public static final int genderView = R.id.zlmc_gender_view;
    public static final int header = R.id.zlmc_header;
    /**
     * headerTitle and header_title are two names for the same id, so either finds the same view.
     */
    public static final int headerTitle = R.id.zlmc_header_title;
    public static final int header_title = R.id.zlmc_header_title;
    public static final int imageSection = R.id.zlmc_image_section;
    public static final int lastName = R.id.zlmc_last_name;
    public static final int link = R.id.zlmc_link;
    public static final int location = R.id.zlmc_location;
    public static final int month = R.id.zlmc_month;
    /**
     * newPassword, confirmPassword and passwordField are three separate ids.
     */
    public static final int newPassword = R.id.zlmc_new_password;
    public static final int passwordField = R.id.zlmc_password_field;
    public static final int phone = R.id.zlmc_phone;
    public static final int phoneField = R.id.zlmc_phone_field;
    public static final int phoneSection = R.id.zlmc_phone_section;
    public static final int profile_avatar = R.id.zlmc_profile_avatar;
    public static final int profile_birthday = R.id.zlmc_profile_birthday;
    public static final int profile_completeness_view = R.id.zlmc_profile_completeness_view;
    public static final int profile_full_name = R.id.zlmc_profile_full_name;
    public static final int profile_location = R.id.zlmc_profile_location;
    public static final int profile_name = R.id.zlmc_profile_name;
    /**
     * progressBar and progress_bar differ only in spelling but map to different ids; the second
     * points at zlmc_progress_bar_inner.
     */
    public static final int progressBar = R.id.zlmc_progress_bar;
    public static final int progress_bar = R.id.zlmc_progress_bar_inner;
    public static final int progress_label = R.id.zlmc_progress_label;
    public static final int saveButton = R.id.zlmc_save_button;
    /**
     * settings_row and settings_account_row are distinct ids.
     */
    public static final int settings_account_row = R.id.zlmc_settings_account_row;
    public static final int settings_list_view = R.id.zlmc_settings_list_view;
    public static final int settings_row = R.id.zlmc_settings_row;
    public static final int stats_button = R.id.zlmc_stats_button;
    public static final int stats_primary_value = R.id.zlmc_stats_primary_value;
    public static final int stats_secondary_value = R.id.zlmc_stats_secondary_value;
    public static final int submitButton = R.id.zlmc_submit_button;
    public static final int userName = R.id.zlmc_user_name;
    public static final int userNameField = R.id.zlmc_user_name_field;
    public static final int year = R.id.zlmc_year;
    public static final int zipCodeField = R.id.zlmc_zip_code_field;
}
