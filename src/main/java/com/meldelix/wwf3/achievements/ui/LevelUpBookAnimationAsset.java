/*
 * Maps an animation image file key to a book image and builds the drawable name for a given level.
 * Callers first look up a constant by key, then ask it for the level's resource name.
 */
package com.meldelix.wwf3.achievements.ui;

/**
 * The images of the book-opening animation (lottie_words3/anim_book_open_android.json) that show
 * a level's book: the closed book and the open book, each drawn from the level's drawable
 * ("level_book_close_5", "level_book_open_5" for level 5), as the level-up animation's images are.
 */
public enum LevelUpBookAnimationAsset {
    CLOSED_BOOK("img_0.png", "level_book_close_"),
    OPEN_BOOK("img_1.png", "level_book_open_");

    private final String lottieKey;
    private final String resourcePrefix;

    LevelUpBookAnimationAsset(String lottieKey, String resourcePrefix) {
        this.lottieKey = lottieKey;
        this.resourcePrefix = resourcePrefix;
    }

    /**
     * The asset of the animation's image file name; null for an image that shows no book.
     */
    public static LevelUpBookAnimationAsset fromLottieKey(String lottieKey) {
        // Scans both constants in turn. equals is called on the constant's key, so a null
        // lottieKey returns null rather than throwing.
        for (LevelUpBookAnimationAsset asset : values()) {
            if (asset.lottieKey.equals(lottieKey)) {
                return asset;
            }
        }
        return null;
    }

    /**
     * Appends the level in decimal, e.g. OPEN_BOOK with level 12 gives "level_book_open_12".
     * Nothing checks that such a drawable exists.
     */
    public String getResourceName(long level) {
        return resourcePrefix + level;
    }
}
