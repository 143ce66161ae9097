/*
 * Puts file-system calls made under the "com.facebook.react" key behind
 * FilesBridge.isFilesEnabled, which is checked on every call. Each wrapper logs its JVM signature
 * and, when allowed, forwards to the java.io or java.nio call unchanged. When denied, queries
 * return neutral values: false, 0, an empty string or an empty array. Operations that already
 * declare IOException or FileNotFoundException throw that exception with no message instead, so
 * callers' existing error paths handle the block. Two wrappers also pass an opened stream and its
 * path to CreativeInfoManager.a, and no state is kept between calls.
 */
package com.safedk.android.internal.partials;

import android.support.annotation.RequiresApi;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Inserted into code involving react-native library file system operations
 */

public class ReactNativeFilesBridge {
    
    public static boolean fileCreateNewFile(File file) throws IOException {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");

        //Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            return file.createNewFile();
        } else {
            // File.createNewFile already declares IOException, so a blocked call reaches the
            // caller's existing catch instead of looking like a false "already exists" result.
            throw new IOException();
        }

    }

    public static File fileCreateTempFile(String prefix, String suffix, File directory) throws IOException {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileCreateTempFile(Ljava/lang/String;Ljava/lang/String;Ljava/io/File;)Ljava/io/File;");

        //Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            return File.createTempFile(prefix, suffix, directory);
        } else {
            // No temporary file is created on this path; the caller gets an exception rather than
            // a File.
            throw new IOException();
        }
    }

    public static boolean fileDelete(File file) {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileDelete(Ljava/io/File;)Z");

        //Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            return file.delete();
        } else {
            // false is File.delete's normal failure value, so a blocked delete looks like a file
            // that could not be removed, and the file stays on disk.
            return false;
        }
    }

    public static boolean fileExists(File file) {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileExists(Ljava/io/File;)Z");

        //Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            return file.exists();
        } else {
            return false;
        }

    }

    public static String fileGetName(File file) {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");

        //Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            return file.getName();
        } else {
            // Callers see "" instead of the last path segment; for a file at "dir/a.txt" they get
            // "" rather than "a.txt".
            return new String();
        }
    }

    public static String fileGetPath(File file) {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");

        //Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            return file.getPath();
        } else {
            // The empty string comes back even for an absolute file, so any code that compares
            // this path with another finds no match.
            return new String();
        }
    }

    public static long fileLength(File file) {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileLength(Ljava/io/File;)J");

        //Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            return file.length();
        } else {
            // File.length also reports 0 for a missing file, so a blocked size check reads like an
            // empty or absent file.
            return 0;
        }
    }

    public static File[] fileListFiles(File file) {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");

        //Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            return file.listFiles();
        } else {
            // File.listFiles can return null for a path that is not a directory, but the blocked
            // path always gives a zero-length array, so callers never get null here.
            return new File[0];
        }
    }

    public static File[] fileListFiles(File file, FilenameFilter filenameFilter) {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileListFiles(Ljava/io/File;Ljava/io/FilenameFilter;)[Ljava/io/File;");

        //Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            return file.listFiles(filenameFilter);
        } else {
            // The filter is never invoked when blocked, and the result is the same empty array as
            // in the one-argument overload.
            return new File[0];
        }
    }

    public static boolean fileMkdirs(File file) {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        //Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            return file.mkdirs();
        } else {
            return false;
        }
    }

    public static boolean fileRenameTo(File file, File dest) {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");

        //Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            return file.renameTo(dest);
        } else {
            // Neither the source nor dest is touched; false is File.renameTo's normal failure
            // value.
            return false;
        }
    }

    public static boolean fileSetLastModified(File file, long time) {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileSetLastModified(Ljava/io/File;J)Z");

        //Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            return file.setLastModified(time);
        } else {
            // The timestamp stays unchanged, and false is what File.setLastModified returns on
            // failure.
            return false;
        }
    }

    public static boolean fileSetReadable(File file, boolean readable, boolean ownerOnly) {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileSetReadable(Ljava/io/File;ZZ)Z");

        //Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            return file.setReadable(readable, ownerOnly);
        } else {
            // The permission bits stay as they were; false matches File.setReadable's failure
            // result.
            return false;
        }
    }

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        // Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            Logger.d("SafeDKFiles", "inside FileOutputStream(File file): " + file.getPath());
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // The path is read twice, once for the log line and once for CreativeInfoManager.a,
            // and a.'s return value is handed to the caller in place of the stream.
            return CreativeInfoManager.a("com.facebook.react", file.getPath(), fileOutputStream);
        }

        throw new FileNotFoundException();
    }

    public static void fileOutputStreamWrite(FileOutputStream fileOutputStream, byte[] buffer) throws IOException {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");

        // Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            fileOutputStream.write(buffer);
            // This return keeps the allowed path from falling through to the throw below.
            return;
        }

        // The stream stays open, but none of the buffer's bytes are written.
        throw new IOException();
    }

    public static void fileOutputStreamWrite(FileOutputStream fileOutputStream, int oneByte) throws IOException {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;I)V");

        // Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            // FileOutputStream.write(int) writes only the low eight bits, so 0x141 writes the byte
            // 0x41.
            fileOutputStream.write(oneByte);
            return;
        }

        throw new IOException();
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        // Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            // Unlike the String overload below, this File overload makes no CreativeInfoManager
            // call.
            return new FileInputStream(file);
        }

        throw new FileNotFoundException();
    }

    public static FileInputStream fileInputStreamCtor(String path) throws FileNotFoundException {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");

        // The stream is opened before checking whether files are enabled
        FileInputStream fileInputStream = new FileInputStream(path);

        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            // The stream goes to CreativeInfoManager.a only after the check passes; a.'s return
            // value is ignored, and the caller receives the same stream object opened above.
            CreativeInfoManager.a("com.facebook.react", fileInputStream, path);
        } else {
            throw new FileNotFoundException();
        }

        return fileInputStream;
    }

    public static int fileInputStreamRead(FileInputStream fileInputStream, byte[] b) throws IOException {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[B)I");

        //Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            // The result is the byte count from FileInputStream.read, or -1 at end of stream. A
            // blocked read throws instead of returning -1, so a loop that reads until -1 leaves
            // through its exception path.
            return fileInputStream.read(b);
        } else {
            throw new IOException();
        }
    }

    public static RandomAccessFile randomAccessFileCtor(String filePath, String mode) throws FileNotFoundException {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->randomAccessFileCtor(Ljava/lang/String;Ljava/lang/String;)Ljava/io/RandomAccessFile;");

        // Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            return new RandomAccessFile(filePath, mode);
        }

        // The mode string is never inspected, so blocked "r" and "rw" openings both throw here.
        throw new FileNotFoundException();
    }

    /**
     * Callers must be on API 26 or higher, as the annotation requires; the gate works the same way
     * as in the stream wrappers.
     */
    @RequiresApi(api = 26)
    public static int fileChannelWrite(FileChannel fileChannel, ByteBuffer byteBuffer) throws IOException {
        Logger.d("ReactNativeFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/ReactNativeFilesBridge;->fileChannelWrite(Ljava/nio/channels/FileChannel;Ljava/nio/ByteBuffer;)I");

        // Handle original code
        if (FilesBridge.isFilesEnabled("com.facebook.react")) {
            return fileChannel.write(byteBuffer);
        }

        // The channel is never called when blocked, so byteBuffer's position and remaining bytes
        // stay unchanged.
        throw new IOException();
    }
    
}
