/*
 * Aliases of the library's layout resources, with camelCase and underscore names kept as they
 * stand. Each constant equals its R.layout field, so inflation can use either. Several names match
 * ViewIds constants, but these hold layouts, not view ids.
 */
package com.meldelix.sdk.zlmc;

/**
 * The layouts of the profile screens and their views.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int accountFragment = R.layout.zlmc_account_fragment;
    public static final int animated_progress_bar = R.layout.zlmc_animated_progress_bar;
    public static final int basic_profile_view = R.layout.zlmc_basic_profile_view;
    public static final int basic_stats_view = R.layout.zlmc_basic_stats_view;
    public static final int gender_spinner_item = R.layout.zlmc_gender_spinner_item;
    public static final int profileUpgrade = R.layout.zlmc_profile_upgrade;
    public static final int profile_completeness_view = R.layout.zlmc_profile_completeness_view;
    public static final int profile_fragment = R.layout.zlmc_profile_fragment;
    public static final int profile_upgrade_view = R.layout.zlmc_profile_upgrade_view;
    public static final int settings_list_view = R.layout.zlmc_settings_list_view;
}
