/*
 * Each static method wraps one java.io call made under the "org.joda.time" key. It logs a debug
 * line, asks FilesBridge.isFilesEnabled about that key, and only then runs the real operation.
 * When the check returns false, methods that return a value give back false or an empty string,
 * and the stream and reader constructors throw FileNotFoundException. The class keeps no state, so
 * each decision rests only on the check made during that call.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;

/**
 * Inserted into code involving Joda Time library file system operations
 */

public class JodaTimeFilesBridge {


    public static boolean fileExists(File file) {
        Logger.d("JodaTimeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/JodaTimeFilesBridge;->fileExists(Ljava/io/File;)Z");

        //Handle original code
        if (FilesBridge.isFilesEnabled("org.joda.time")) {
            return file.exists();
        } else {
            // This false looks the same as a file that does not exist, so callers take their usual
            // "not found" branch.
            return false;
        }

    }

    public static String fileGetName(File file) {
        Logger.d("JodaTimeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/JodaTimeFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");

        //Handle original code
        if (FilesBridge.isFilesEnabled("org.joda.time")) {
            return file.getName();
        } else {
            // A fresh empty string is returned instead of null, so callers that use the name
            // without a null check keep working.
            return new String();
        }
    }

    public static boolean fileMkdirs(File file) {
        Logger.d("JodaTimeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/JodaTimeFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        //Handle original code
        if (FilesBridge.isFilesEnabled("org.joda.time")) {
            return file.mkdirs();
        } else {
            return false;
        }
    }

    public static FileReader fileReaderCtor(File file) throws FileNotFoundException {
        Logger.d("JodaTimeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/JodaTimeFilesBridge;->fileReaderCtor(Ljava/io/File;)Ljava/io/FileReader;");

        //Handle original code
        if (FilesBridge.isFilesEnabled("org.joda.time")) {
            return new FileReader(file);
        } else {
            // The exception is thrown with no message; FileReader's constructor already declares
            // it, so callers need no new catch.
            throw new FileNotFoundException();
        }
    }

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("JodaTimeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/JodaTimeFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        // Handle original code
        if (FilesBridge.isFilesEnabled("org.joda.time")) {
            Logger.d("SafeDKFiles", "inside FileOutputStream(File file): " + file.getPath());
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // The caller gets whatever CreativeInfoManager.a returns for the key, path and opened
            // stream, not necessarily the stream built above.
            return CreativeInfoManager.a("org.joda.time", file.getPath(), fileOutputStream);
        }

        throw new FileNotFoundException();
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("JodaTimeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/JodaTimeFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        // Handle original code
        if (FilesBridge.isFilesEnabled("org.joda.time")) {
            // Unlike fileOutputStreamCtor, the input stream is returned directly and never passes
            // through CreativeInfoManager.
            return new FileInputStream(file);
        }

        throw new FileNotFoundException();
    }
    
}
