/*
 * Makes two styleable index arrays from the game's R available to the more-menu views.
 */
package com.meldelix.words;

/**
 * The styleable attributes of the more-menu views, read by index. badgeButtonAttrs: 0 the button
 * label. moreMenuButtonAttrs: 0 the enabled background, 1 the disabled background, 2 the active
 * background, 3 the icon, 4 whether the unlimited badge may show.
 */
public final class MoreMenuStyles {

    /**
     * Points at the R arrays themselves rather than copies, so any write through these fields
     * changes the R arrays.
     */
    public static final int[] badgeButtonAttrs = R.styleable.BadgeButtonView;

    public static final int[] moreMenuButtonAttrs = R.styleable.UIMoreMenuButtonView;

    private MoreMenuStyles() {
    }
}
