package com.meldelix.wwf2.free;

import com.meldelix.words2.utils.image.ImageLoaderManager;

/**
 * Tag of a reused image view: the word and score it is now meant to show, so that a load started
 * for an earlier binding can tell that it is stale.
 */
public class WordScoreViewTag {
    public final String word;
    public final int score;

    public WordScoreViewTag(ImageLoaderManager manager, String word, int score) {
        this.word = word;
        this.score = score;
    }
}
