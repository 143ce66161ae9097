/*
 * Makes R.styleable.MaxWidthLinearLayout available under another name, as the same array.
 */
package com.meldelix.words;

/**
 * The styleable attributes of this game's own views, read by index. maxWidthLinearLayout: 0 the
 * largest width the layout takes.
 */
public final class StyleAttrs {

    public static final int[] maxWidthLinearLayout = R.styleable.MaxWidthLinearLayout;

    private StyleAttrs() {
    }
}
