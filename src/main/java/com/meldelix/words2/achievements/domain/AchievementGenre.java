/*
 * Splits levels into genre bands by each constant's first level, and gives each genre a pill
 * colour plus one shared font colour. fromLevel picks the band for a level. getBackgroundDrawable
 * draws the pill, resolving the colour through the application instance.
 */
package com.meldelix.words2.achievements.domain;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

/**
 * The genre of a player's level book: each band of levels has its own pill colours, which the level
 * emblem, the level-up dialog and the book detail dialog show.
 */
public enum AchievementGenre {
    /**
     * Each band runs from a constant's first level up to one below the next constant's first
     * level: levels up to 9, then 10-19, 20-29, and 30 upward.
     */
    MYSTERY(1, R.color.achievement_genre_mystery_pill),
    ROMANCE(10, R.color.achievement_genre_romance_pill),
    ADVENTURE(20, R.color.achievement_genre_adventure_pill),
    FANTASY(30, R.color.achievement_genre_fantasy_pill);

    private final long firstLevel;
    @ColorRes
    private final int pillColorResId;

    AchievementGenre(long firstLevel, @ColorRes int pillColorResId) {
        this.firstLevel = firstLevel;
        this.pillColorResId = pillColorResId;
    }

    /**
     * The genre whose band holds the level: the last genre whose first level is at or below it
     * (levels below the first band get the first genre).
     */
    public static AchievementGenre fromLevel(long level) {
        // Starting at MYSTERY covers levels below every firstLevel, such as 0 or a negative level.
        AchievementGenre genre = MYSTERY;
        for (AchievementGenre candidate : values()) {
            // Relies on the constants being declared in rising firstLevel order. Level 25 passes
            // 1, 10 and 20 but not 30, so the last match is ADVENTURE; level 10 gives ROMANCE.
            if (level >= candidate.firstLevel) {
                genre = candidate;
            }
        }
        return genre;
    }

    @ColorRes
    public int getPillColorResId() {
        return this.pillColorResId;
    }

    @ColorRes
    public int getPillFontColorResId() {
        // The same font colour for every genre.
        return R.color.achievement_genre_pill_font;
    }

    /**
     * A rounded pill in the genre's colour, for the background of the level emblem.
     */
    public Drawable getBackgroundDrawable() {
        // A new drawable is made on every call, so changing one does not affect other views.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(Words2Application.getInstance(), this.pillColorResId));
        drawable.setCornerRadius(UIUtils.convertDpToPixels(8));
        return drawable;
    }
}
