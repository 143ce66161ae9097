/*
 * Maps the server's category text to enum constants, each with a string resource for its title and
 * a colour resource. Lookup walks the constants in order and compares identifiers without regard
 * to case, so "Words" gives WORDS. INVALID and HIDDEN reuse ALL's title and colour. Identifiers
 * must stay unique, or the first matching constant in declaration order wins.
 */
package com.meldelix.words2.achievements.domain;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.meldelix.wwf2.free.R;

/**
 * Category of an achievement, named by the identifier the server sends. ALL and the four play
 * categories are the tabs of the achievements list; HIDDEN achievements are not listed and INVALID
 * stands for an identifier this client does not know.
 */
public enum AchievementCategory {
    ALL("all", R.string.achievement_category_all, R.color.achievement_category_all),
    GAMEPLAY("gameplay", R.string.achievement_category_gameplay, R.color.achievement_category_gameplay),
    WORDS("words", R.string.achievement_category_words, R.color.achievement_category_words),
    SOCIAL("social", R.string.achievement_category_social, R.color.achievement_category_social),
    EVENTS("events", R.string.achievement_category_events, R.color.achievement_category_events),
    /**
     * Its identifier "invalid" also matches server text "invalid", so that text and unknown text
     * end up as the same constant.
     */
    INVALID("invalid", R.string.achievement_category_all, R.color.achievement_category_all),
    HIDDEN("hidden", R.string.achievement_category_all, R.color.achievement_category_all);

    private final String identifier;
    @StringRes
    private final int title;
    @ColorRes
    private final int color;

    AchievementCategory(String identifier, @StringRes int title, @ColorRes int color) {
        this.identifier = identifier;
        this.title = title;
        this.color = color;
    }

    public String getIdentifier() {
        return identifier;
    }

    @StringRes
    public int getTitle() {
        return title;
    }

    @ColorRes
    public int getColor() {
        return color;
    }

    /**
     * Case-insensitive; null or an unknown identifier gives INVALID.
     */
    public static AchievementCategory getAchievementCategoryForIdentifier(String identifier) {
        for (AchievementCategory category : values()) {
            // equalsIgnoreCase returns false for a null argument, which is why null falls through
            // every constant to the INVALID fallback.
            if (category.identifier.equalsIgnoreCase(identifier)) {
                return category;
            }
        }
        return INVALID;
    }
}
