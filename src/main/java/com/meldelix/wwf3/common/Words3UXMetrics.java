/*
 * Holds pixel sizes computed once, when the class first loads, and kept as static final ints. The
 * dp and sp values are converted with the system display metrics. The rest are read from dimension
 * resources through the application instance, so that instance must exist before any field here is
 * first touched. Every value is cast to int, which truncates any fraction.
 */
package com.meldelix.wwf3.common;

import android.content.res.Resources;
import android.util.TypedValue;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;

public class Words3UXMetrics extends Words2UXMetrics {
    /**
     * DIP conversion multiplies by the display density: 16dp becomes 32px at density 2.0 and 24px
     * at density 1.5.
     */
    public static final int SPACING_16_DP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
            Resources.getSystem().getDisplayMetrics());
    public static final int PADDING_16_DP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
            Resources.getSystem().getDisplayMetrics());
    public static final int SIZE_36_DP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f,
            Resources.getSystem().getDisplayMetrics());
    public static final int SIZE_140_DP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140f,
            Resources.getSystem().getDisplayMetrics());
    public static final int SIZE_152_DP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 152f,
            Resources.getSystem().getDisplayMetrics());
    /**
     * SP conversion uses the scaled density, which includes the user's font scale. The result is
     * captured once at load, so a later font scale change does not update it. For example, 13sp at
     * a scaled density of 1.3 gives 16.9, which is stored as 16.
     */
    public static final int TEXT_SIZE_13_SP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f,
            Resources.getSystem().getDisplayMetrics());
    public static final int TEXT_SIZE_14_SP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f,
            Resources.getSystem().getDisplayMetrics());
    /**
     * Width and height read the same resource, so each small tile is square. The large and xlarge
     * pairs below follow the same pattern.
     */
    public static final int SMALL_ROUND_RECT_AVATAR_TILE_WIDTH = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.small_round_rect_avatar_tile);
    public static final int SMALL_ROUND_RECT_AVATAR_TILE_HEIGHT = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.small_round_rect_avatar_tile);
    public static final int LARGE_ROUND_RECT_AVATAR_TILE_WIDTH = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.large_round_rect_avatar_tile);
    public static final int LARGE_ROUND_RECT_AVATAR_TILE_HEIGHT = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.large_round_rect_avatar_tile);
    public static final int XLARGE_ROUND_RECT_AVATAR_TILE_WIDTH = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.xlarge_round_rect_avatar_tile);
    public static final int XLARGE_ROUND_RECT_AVATAR_TILE_HEIGHT = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.xlarge_round_rect_avatar_tile);
    /**
     * getDimension returns a float already scaled to pixels, and the int cast drops the fraction
     * rather than rounding it.
     */
    public static final int WORDS_PLAYED_AVATAR_TILE_SIZE = (int) (Words2Application.getInstance().getResources()
            .getDimension(R.dimen.words_played_avatar_tile));
    /**
     * Also read from dimension resources when the class loads, truncated to whole pixels.
     */
    public static final int BORDER_WIDTH = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.border_width);
    /**
     * The three dictionary frequency values come from their own resources and are truncated the
     * same way.
     */
    public static final int DICTIONARY_FREQUENCY_CELL_TEXT_WIDTH = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.dictionary_frequency_cell_text_width);
    public static final int DICTIONARY_FREQUENCY_BG_USABLE_HEIGHT = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.dictionary_frequency_bg_usable_height);
    public static final int DICTIONARY_FREQUENCY_BAR_MARGIN = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.dictionary_frequency_bar_margin);
    /**
     * Unlike the avatar tiles, reward and match-of-the-day avatars read width and height from
     * separate resources, so they need not be square.
     */
    public static final int REWARD_AVATAR_WIDTH = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.reward_avatar_width);
    public static final int REWARD_AVATAR_HEIGHT = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.reward_avatar_height);
    public static final int MATCH_OF_THE_DAY_AVATAR_WIDTH = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.match_of_the_day_avatar_width);
    public static final int MATCH_OF_THE_DAY_AVATAR_HEIGHT = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.match_of_the_day_avatar_height);
    /**
     * The size and height values come from two different resources even though the names suggest
     * one covers the other.
     */
    public static final int achievementFtueAvatarSize = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.achievement_ftue_avatar_size);
    public static final int achievementFtueAvatarHeight = (int) Words2Application.getInstance().getResources()
            .getDimension(R.dimen.achievement_ftue_avatar_height);
}
