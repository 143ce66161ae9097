/*
 * Chooses the size of the level emblem drawn on an avatar from the avatar's width. Each constant
 * stores its drawable prefix and its measures, converted from dp to pixels once, when the enum is
 * first used. The lookup walks the constants in declaration order.
 */
package com.meldelix.words2.avatar.ui;

import com.meldelix.words2.common.utils.UIUtils;

/**
 * The sizes of the achievement level emblem drawn on an avatar: each holds the prefix of its emblem
 * drawables and the emblem's measures in pixels, and is picked by the avatar's width.
 */
public enum AchievementLevelEmblemSize {
    /**
     * SMALL's minimum width is 0 dp, so any non-negative width matches at least SMALL.
     */
    SMALL("icon_level_emblem_small_", 0, 20, 14, 1, 1, 1, 10, 2, 2, 0, 9),
    MEDIUM("icon_level_emblem_medium_", 60, 28, 20, 2, 2, 2, 14, 3, 3, 1, 12),
    LARGE("icon_level_emblem_large_", 120, 40, 28, 3, 3, 3, 20, 6, 4, 2, 16);

    /**
     * Start of the emblem's drawable names; the level-specific remainder is added elsewhere.
     */
    final String mEmblemPrefix;
    final int mMinAvatarWidth;
    final int mEmblemWidth;
    final int mEmblemHeight;
    final int mEmblemTopMargin;
    final int mEmblemBottomMargin;
    final int mEmblemLeftMargin;
    final int mImageSize;
    final int mImageMargin;
    final int mLevelTextRightMargin;
    final int mLevelTextBottomMargin;
    /**
     * Kept as a float, but it comes from an integer pixel conversion, so it never carries a
     * fraction.
     */
    final float mLevelTextSize;

    /**
     * All measures but the prefix are given in dp and kept in pixels.
     */
    AchievementLevelEmblemSize(String emblemPrefix, int minAvatarWidthDp, int emblemWidthDp, int emblemHeightDp,
                               int emblemTopMarginDp, int emblemBottomMarginDp, int emblemLeftMarginDp,
                               int imageSizeDp, int imageMarginDp, int levelTextRightMarginDp,
                               int levelTextBottomMarginDp, int levelTextSizeDp) {
        this.mEmblemPrefix = emblemPrefix;
        // The conversion runs once, at enum initialisation; later lookups reuse these pixel
        // values.
        this.mMinAvatarWidth = UIUtils.convertDpToPixels(minAvatarWidthDp);
        this.mEmblemWidth = UIUtils.convertDpToPixels(emblemWidthDp);
        this.mEmblemHeight = UIUtils.convertDpToPixels(emblemHeightDp);
        this.mEmblemTopMargin = UIUtils.convertDpToPixels(emblemTopMarginDp);
        this.mEmblemBottomMargin = UIUtils.convertDpToPixels(emblemBottomMarginDp);
        this.mEmblemLeftMargin = UIUtils.convertDpToPixels(emblemLeftMarginDp);
        this.mImageSize = UIUtils.convertDpToPixels(imageSizeDp);
        this.mImageMargin = UIUtils.convertDpToPixels(imageMarginDp);
        this.mLevelTextRightMargin = UIUtils.convertDpToPixels(levelTextRightMarginDp);
        this.mLevelTextBottomMargin = UIUtils.convertDpToPixels(levelTextBottomMarginDp);
        this.mLevelTextSize = UIUtils.convertDpToPixels(levelTextSizeDp);
    }

    /**
     * The largest size whose smallest avatar width the given avatar width (in pixels) reaches.
     */
    public static AchievementLevelEmblemSize getAchievementLevelSizeForAvatarWidth(int avatarWidth) {
        // Starts at SMALL, so a negative width, which matches no minimum, still gets a size.
        AchievementLevelEmblemSize size = SMALL;
        // The loop relies on the constants being declared with rising minimum widths, because each
        // later match overwrites the earlier one. For example, if 60 dp converts to 120 px and 120
        // dp to 240 px, a width of 150 px matches SMALL and then MEDIUM, and stops short of LARGE.
        for (AchievementLevelEmblemSize candidate : values()) {
            if (avatarWidth >= candidate.mMinAvatarWidth) {
                size = candidate;
            }
        }
        return size;
    }
}
