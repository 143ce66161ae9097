package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class AerServFilesBridge {

    /**
     * Method to replace File.delete, this will check if AerServ can delete this file.
     *
     * @return boolean
     */
    static public boolean fileDelete(File file) {
        Logger.d("AerServFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AerServFilesBridge;->fileDelete(Ljava/io/File;)Z");
        // When access is disabled this returns false without touching the file, the same result
        // the caller sees from a failed delete.
        return FilesBridge.isFilesEnabled("com.aerserv.sdk") ? file.delete() : false;
    }

    /**
     * Method to replace File.exists, this will check if AerServ can check if this file exists
     *
     * @return boolean
     */
    static public boolean fileExists(File file) {
        Logger.d("AerServFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AerServFilesBridge;->fileExists(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.aerserv.sdk") ? file.exists() : false;
    }

    /**
     * Method to replace File.length, this will check if AerServ can check the length of this file
     *
     * @return the length of this file
     */
    static public long fileLength(File file) {
        Logger.d("AerServFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AerServFilesBridge;->fileLength(Ljava/io/File;)J");
        // Returns 0 when access is disabled, the same value File.length gives for a missing file.
        return FilesBridge.isFilesEnabled("com.aerserv.sdk") ? file.length() : 0;
    }

    /**
     * Method to replace File.listFiles, this will check this files under this dir.
     *
     * @return All children of directory by File.ListFiles
     */

    static public File[] fileListFiles(File directory) {
        Logger.d("AerServFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AerServFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        // Returns an empty array rather than null when access is disabled. When access is enabled,
        // listFiles can still return null.
        return FilesBridge.isFilesEnabled("com.aerserv.sdk") ? directory.listFiles() : new File[0];
    }

    /**
     * Method to replace File.mkdirs, this will check if AerServ can create the path for a file
     *
     * @return true during success.
     */
    static public boolean fileMkdirs(File directory) {
        Logger.d("AerServFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AerServFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.aerserv.sdk") ? directory.mkdirs() : false;
    }

    static public FileOutputStream fileOutputStreamCtor(File dest) throws FileNotFoundException {
        Logger.d("AerServFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AerServFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        // A denial raises FileNotFoundException, the exception the real constructor declares, so
        // the caller's existing catch blocks handle it.
        if (!FilesBridge.isFilesEnabled("com.aerserv.sdk")) {
            throw new FileNotFoundException();
        }

        Logger.d("SafeDKFiles", "inside FileOutputStream(File file): " + dest.getPath());
        FileOutputStream fileOutputStream = new FileOutputStream(dest);

        // The stream opened above goes in with the path and package name. The caller receives the
        // returned stream, not the raw one.
        return CreativeInfoManager.a("com.aerserv.sdk", dest.getPath(), fileOutputStream);
    }
}
