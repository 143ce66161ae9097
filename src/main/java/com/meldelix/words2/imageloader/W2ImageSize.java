/*
 * Immutable width and height pair with value equality, so two sizes with the same numbers are
 * interchangeable as map or set keys.
 */
package com.meldelix.words2.imageloader;

/**
 * The size an image is to be decoded at, in pixels; 0 means the image's own size in that
 * direction.
 */
public final class W2ImageSize {
    private final int width;
    private final int height;

    public W2ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof W2ImageSize && ((W2ImageSize) other).width == width && ((W2ImageSize) other).height == height;
    }

    @Override
    public int hashCode() {
        // Mixes both dimensions so that equal sizes hash alike; for example, 100x50 gives
        // 31*100+50 = 3150.
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
