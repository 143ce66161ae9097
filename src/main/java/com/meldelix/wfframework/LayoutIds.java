/*
 * Maps short names to the framework's wffwk_-prefixed layout resources, so screen code inflates
 * layouts without spelling out the resource names.
 */
package com.meldelix.wfframework;

/**
 * The layouts of the framework screens, by the names their code uses.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    /**
     * The name on the left and the resource on the right differ, so renaming a layout file means
     * editing only the right-hand side here.
     */
    public static final int alertDialog = R.layout.wffwk_alert_dialog;
    public static final int celebrityDialog = R.layout.wffwk_celebrity_dialog;
    public static final int chat_fragment = R.layout.wffwk_chat_fragment;
    public static final int chat_view = R.layout.wffwk_chat_view;
    public static final int customServerDialog = R.layout.wffwk_custom_server_dialog;
    /**
     * facebook_contacts points at the _screen layout; there is no layout file named plain
     * facebook_contacts.
     */
    public static final int facebook_contacts = R.layout.wffwk_facebook_contacts_screen;
    /**
     * The tablet help has three layouts (activity, fragment and view), and each constant is bound
     * to its own resource.
     */
    public static final int help_tablet_activity = R.layout.wffwk_help_tablet_activity;
    public static final int help_tablet_fragment = R.layout.wffwk_help_tablet_fragment;
    public static final int help_tablet_view = R.layout.wffwk_help_tablet_view;
    public static final int nps_web_view_fragment = R.layout.wffwk_nps_web_view_fragment;
    public static final int pull_to_refresh_header = R.layout.wffwk_pull_to_refresh_header;
    public static final int user_login_view = R.layout.wffwk_user_login_view;
    public static final int user_account_settings_view = R.layout.wffwk_user_account_settings_view;
}
