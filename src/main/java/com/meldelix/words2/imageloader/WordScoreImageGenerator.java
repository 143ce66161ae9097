/*
 * Subclass of the rich notification library's generator. It is tied to the application instance as
 * its context and to this app's MemoryCache, and it re-exposes the library's score bubble offsets
 * as public constants.
 */
package com.meldelix.words2.imageloader;

import com.meldelix.words2.Words2Application;

/**
 * Draws word and score tiles into the image manager's memory cache, as the rich notification
 * library's generator does.
 */
public class WordScoreImageGenerator extends com.meldelix.WordsRichNotification.WordScoreImageGenerator {

    /**
     * How far the score bubble reaches past the word's tiles: across by its offset and the buffer
     * the bitmap is widened by, and up by its offset. A view showing a word bitmap pads by these.
     */
    public static final int horizontalPadding = SCORE_BUBBLE_OFFSET_WIDTH;
    public static final int horizontalMargin = SCORE_BUBBLE_BUFFER;
    public static final int verticalPadding = SCORE_BUBBLE_OFFSET_HEIGHT;

    public WordScoreImageGenerator(MemoryCache memoryCache) {
        // The context is always the application instance, never a caller's activity.
        super(memoryCache, Words2Application.getInstance());
    }
}
