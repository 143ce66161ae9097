/*
 * Maps an image URL to its cached file through the name generator and deletes that file when
 * asked.
 */
package com.meldelix.words2.imageloader;

import com.meldelix.words2.utils.image.Words2FileNameGenerator;

import java.io.File;

/**
 * The image files kept in the cache directory, each named by the file name generator from its
 * image URL. The loader in use (Glide) keeps its own disk cache, so nothing here writes files or
 * trims to the size and age bounds the manager gives; the cache only removes a file when its image
 * is invalidated.
 */
public class LimitedSizeAndAgeDiskCache {

    private final File cacheDir;
    private final Words2FileNameGenerator fileNameGenerator;

    public LimitedSizeAndAgeDiskCache(File cacheDir, Words2FileNameGenerator fileNameGenerator, long maxSize,
                                      long trimSize, long maxAge) {
        this.cacheDir = cacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    /**
     * Deletes the file cached for the image URL, if there is one.
     */
    public boolean remove(String imageUri) {
        // The path is cacheDir plus the name the generator gives for the URL; no directory listing
        // or lookup is done.
        File file = new File(cacheDir, fileNameGenerator.generate(imageUri));
        // File.delete returns false when there is no file at that path or it cannot be deleted, so
        // false is also the result for an image that was never cached.
        return file.delete();
    }
}
