package com.meldelix.words2.utils.image;

import com.nostra13.universalimageloader.cache.disc.BaseDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Extended disc cache which limits the total size of the directory, as well as the total age of any file.
 */
public class LimitedSizeAndAgeDiscCache extends BaseDiscCache {

    /**
     * Orders files by their length in bytes, smallest first.
     */
    private static final Comparator<File> sizeOrder = new Comparator<File>() {
        @Override
        public int compare(File lhs, File rhs) {
            // Orders files from smallest to largest.
            return ((lhs == null) ? 0 : (int)lhs.length()) - ((rhs == null) ? 0 : (int)rhs.length());
        }
    };

    /**
     * Tracks the files counted in currentSize. It is a synchronized set because the startup scan
     * thread and callers both modify it.
     */
    Set<File> cachedFiles = Collections.synchronizedSet(new HashSet<File>());
    /** Maximum cache size */
    private final int maxSize;
    /** Cache size */
    final AtomicInteger currentSize;
    /** Maximum file age */
    private final long maxAge;

    /**
     * Creates a cache
     * @param cacheDir The folder within the disk cache that is in charge of storing.
     * @param fileNameGenerator The generator used to make URLs.
     * @param maxSize The maximum size in bytes that the disk cache can be.
     * @param maxAge The max age a cached file is allowed to be. -- In milliseconds.
     */
    public LimitedSizeAndAgeDiscCache(File cacheDir, FileNameGenerator fileNameGenerator, int maxSize, long maxAge) {
        super(cacheDir, fileNameGenerator);
        this.maxSize = maxSize;
        this.currentSize = new AtomicInteger();
        this.maxAge = maxAge;

        // Calculate the size of files already in the cache directory.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (File file : LimitedSizeAndAgeDiscCache.this.cacheDir.listFiles()) {
                    // Files that expired while the app was closed are deleted at startup and never
                    // counted.
                    if (isExpired(file)) {
                        // Clean out old file.
                        tryAndDeleteFile(file);
                    } else {
                        cachedFiles.add(file);
                        int fileSize = getSize(file);
                        LimitedSizeAndAgeDiscCache.this.currentSize.addAndGet(fileSize);
                    }
                }
            }
        }).start();
        
    }
    
    /**
     * Adds a file to the cache
     * @param key The key to generate the file name off of.
     * @param file The File that is being added into the cache.
     */
    @Override
    public void put(String key, File file) {
        // The size is read before eviction, so the room made matches this file.
        int valueSize = getSize(file);
        // Make room for the new file before counting it.
        evictForSpace(valueSize);
        this.currentSize.addAndGet(valueSize);
        this.cachedFiles.add(file);
    }
    
    /**
     * Searches for a File in the cache.
     * @param key The key to generate the file name off of.
     * @return A File object if it exists within the cache, else null.
     */
    @Override
    public File get(String key) {
        File file = super.get(key);
        if (this.isExpired(file)) {
            this.tryAndDeleteFile(file);
        } else {
            this.cachedFiles.add(file);
        }
        return file;
    }
    
    /**
     * Clears all files from the cache.
     */
    @Override
    public void clear() {
        // Tracking is reset before the base class deletes the files.
        this.cachedFiles.clear();
        this.currentSize.set(0);
        super.clear();
    }
    
    /**
     * Evicts files from the cache to meet the space needed.
     * @param neededSpace The amount of bytes from the disk cache we wish to reclaim.
     * @return The size that was reclaimed by the method, 0 if no space had to be reclaimed, or -1 if no file is tracked.
     */
    private int evictForSpace(int neededSpace) {
        // First, the easy out:  If no file is tracked, there is nothing to remove.
        if (this.cachedFiles.isEmpty()) {
            // With nothing tracked, no eviction is attempted, even if the new file alone exceeds
            // maxSize.
            return -1;
        } else {
            // This is the amount of space that needs to be removed before we can add the new file.
            int spaceToEvict = (this.currentSize.get() + neededSpace) - this.maxSize;
            int deletedSize = 0;
            if (spaceToEvict > 0) {
                // The sorted set orders the files by size, starting at the smallest file and going up.
                // Expired files are deleted first, then the smallest files until enough space is freed.
                TreeSet<File> smallSortedFiles = new TreeSet<File>(sizeOrder);
                // Iterating a synchronized set requires holding its lock. The copy is needed
                // because tryAndDeleteFile removes entries from the set.
                synchronized (cachedFiles) {
                    // Iterate over a copy, since deleting a file removes it from cachedFiles.
                    for (File currentFile : new ArrayList<File>(this.cachedFiles)) {
                        // Expired files are removed first, and the method returns as soon as they
                        // alone free enough space.
                        if (this.isExpired(currentFile)) {
                            // Go ahead and delete an old file while looping through.
                            int deletedFileSize = tryAndDeleteFile(currentFile);
                            if (deletedFileSize != -1) {
                                deletedSize += deletedFileSize;
                            }
                            if (deletedSize >= spaceToEvict) {
                                return deletedSize;
                            }
                        } else {
                            smallSortedFiles.add(currentFile);
                        }
                    }

                    // If deleting smaller files is not enough, larger ones follow until the target
                    // is met or the set is empty.
                    while (deletedSize < spaceToEvict && smallSortedFiles.size() > 0) {
                        // Remove the smallest remaining file until enough space has been freed.
                        File fileToRemove = smallSortedFiles.pollFirst();
                        int removedFileSize = tryAndDeleteFile(fileToRemove);
                        if (removedFileSize != -1) {
                            deletedSize += removedFileSize;
                        }
                    }
                }
                return deletedSize;
            }
            
            return deletedSize;
        }
    }

    // Returns the number of bytes deleted, or -1 if there was a failure, and 0 if the file doesn't exist (no error)
    protected int tryAndDeleteFile(File file) {
        // Keep track of how much space was deleted.
        int spaceDeleted;
        // Returns -1 for null or a failed delete, 0 for a file already gone, and otherwise the
        // bytes freed.
        if (file == null) {
            // Unable to delete nothing.  Leave early.
            spaceDeleted = -1;
        } else if (!file.exists()) {
            // Remove this from the cache- Maybe it's there still, but doesn't actually exist and so shouldn't be counted in the cache size.
            spaceDeleted = 0;
            // A tracked file that no longer exists is dropped from the set without changing the
            // size.
            this.cachedFiles.remove(file);
        } else {
            // Find out the size before deleting, since a deleted file has no length.
            int fileSize = getSize(file);
            if (file.delete()) {
                // Remove the deleted file from the cached files collection.
                spaceDeleted = fileSize;
                this.cachedFiles.remove(file);
            } else {
                // Something happened and the file was unable to be removed via the API.
                spaceDeleted = -1;
            }
        }
        if (spaceDeleted != -1) {
            // currentSize is adjusted only when the outcome is known. A failed delete leaves the
            // count unchanged.
            this.currentSize.addAndGet(-spaceDeleted);
        }
        return spaceDeleted;
    }
    
    /**
     * Returns the size in bytes of the file passed in.
     * @param file The file to find the size for.
     * @return The size of the file in bytes.
     */
    protected int getSize(File file) {
        return (int) file.length();
    }

    /**
     * Returns whether the file is expired.
     * @param file The file to test if it is expired.
     * @return True if the file is expired.
     */
    protected boolean isExpired(File file) {
        // A missing file never counts as expired, so callers do not try to delete it.
        if (!file.exists()) {
            // It hasn't expired temporally because it doesn't actually exist.
            return false;
        }
        long currentTime = System.currentTimeMillis();
        long lastModifiedTime = file.lastModified();
        long msSinceExpired = currentTime - lastModifiedTime;
        // Age equal to maxAge already counts as expired. With 604,800,000 ms, a file exactly 7
        // days old is expired.
        return msSinceExpired >= this.maxAge;
    }
}
