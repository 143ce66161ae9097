/*
 * Plain holder of a requested width and height in public fields that callers set directly.
 */
package com.meldelix.words2.utils.image;

/**
 * The size an image is to be shown at; -1 keeps the image's own size. Its text form is what the
 * image URL carries as its w2CusProp parameter, so each size is cached apart.
 */
public class CustomImageProperties {
    public int width = -1;
    public int height = -1;

    @Override
    public String toString() {
        // A width of 200 and a height of 100 give "200x100"; the defaults give "-1x-1".
        return width + "x" + height;
    }
}
