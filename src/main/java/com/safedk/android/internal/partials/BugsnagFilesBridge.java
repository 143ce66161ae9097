package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * File calls by "com.bugsnag" are gated here. When access is disabled, checks return false or 0,
 * listing returns an empty array, and opening throws FileNotFoundException.
 */
public class BugsnagFilesBridge {
    /**
     * Method to replace File.exists, this will check if Bugsnag can check if this file exists
     *
     * @return boolean
     */
    static public boolean fileExists(File file) {
        Logger.d("BugsnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugsnagFilesBridge;->fileExists(Ljava/io/File;)Z");
        // Returns false when access is disabled, so a file that does exist looks absent to the
        // caller.
        return FilesBridge.isFilesEnabled("com.bugsnag") ? file.exists() : false;
    }

    /**
     * Method to replace File.length, this will check if Bugsnag can check the length of this file
     *
     * @return the length of this file
     */
    static public long fileLength(File file) {
        Logger.d("BugsnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugsnagFilesBridge;->fileLength(Ljava/io/File;)J");
        return FilesBridge.isFilesEnabled("com.bugsnag") ? file.length() : 0;
    }

    /**
     * Method to replace File.listFiles, this will check this files under this dir.
     *
     * @return All children of directory by File.ListFiles
     */

    static public File[] fileListFiles(File directory) {
        Logger.d("BugsnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugsnagFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        // Returns an empty array when access is disabled. When access is enabled, listFiles can
        // still return null for a non-directory or an I/O error.
        return FilesBridge.isFilesEnabled("com.bugsnag") ? directory.listFiles() : new File[0];
    }

    /**
     * Method to replace File.mkdirs, this will check if Bugsnag can create the path for a file
     *
     * @return true during success.
     */
    static public boolean fileMkdirs(File directory) {
        Logger.d("BugsnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugsnagFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.bugsnag") ? directory.mkdirs() : false;
    }

    /**
     * Method to replace the FileInputStream constructor, this will check if Bugsnag can create an FileInputstream with a certain file
     *
     * @return the file input stream for this file
     */
    static public FileInputStream fileInputStreamCtor(File dest) throws FileNotFoundException {
        Logger.d("BugsnagFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BugsnagFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (!FilesBridge.isFilesEnabled("com.bugsnag")) {
            // This is the same exception type the FileInputStream constructor throws for a missing
            // file, so the caller needs no extra handling.
            throw new FileNotFoundException();
        }
        return new FileInputStream(dest);
    }
    
}
