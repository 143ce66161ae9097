package com.meldelix.wfframework;

/**
 * The theme's colours of the screens' header bar and side menu.
 */
public enum ThemeColor implements ThemeAsset, StatsBackground {
    ActivityHeaderBarBackground,
    ActivityHeaderBarLogo,
    ActivityHeaderSideMenuBackground
}
