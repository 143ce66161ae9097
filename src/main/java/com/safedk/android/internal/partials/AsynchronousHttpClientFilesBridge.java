package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Each call made by "com.loopj.android.http" checks file access first. When access is denied, a
 * call returns false, 0 or an empty value, or throws the I/O exception the replaced call declares.
 */
public class AsynchronousHttpClientFilesBridge {

    /**
     * Method to replace File.canWrite, this will check if AsynchronousHttpClient can check if it can write to the file.
     *
     * @return boolean
     */
    static public boolean fileCanWrite(File file) {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileCanWrite(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.loopj.android.http") ? file.canWrite() : false;
    }

    /**
     * Method to replace File.createTempFile, this will check if AsynchronousHttpClient can create an TempFile.
     *
     * @return the created temp file. Throws IOException if file access is not allowed.
     */
    static public File fileCreateTempFile(String prefix,
                                          String suffix,
                                          File directory)
            throws IOException {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileCreateTempFile(Ljava/lang/String;Ljava/lang/String;Ljava/io/File;)Ljava/io/File;");
        // Throws a plain IOException with no message. File.createTempFile declares the same type,
        // so the caller needs no new handling.
        if (!FilesBridge.isFilesEnabled("com.loopj.android.http")) {
            throw new IOException();
        }
        return File.createTempFile(prefix, suffix, directory);
    }

    /**
     * Method to replace File.delete, this will check if AsynchronousHttpClient can delete this file.
     *
     * @return boolean
     */
    static public boolean fileDelete(File file) {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileDelete(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.loopj.android.http") ? file.delete() : false;
    }

    /**
     * Method to replace File.exists, this will check if AsynchronousHttpClient can check if this file exists
     *
     * @return boolean
     */
    static public boolean fileExists(File file) {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileExists(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.loopj.android.http") ? file.exists() : false;
    }

    /**
     * Method to replace File.getName, this will check if AsynchronousHttpClient can get the name for a file.
     *
     * @return file name.
     */
    static public String fileGetName(File file) {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        // When access is denied this returns a new empty String rather than null, so callers that
        // use the name directly do not fail.
        return FilesBridge.isFilesEnabled("com.loopj.android.http") ? file.getName() : new String();
    }

    /**
     * Method to replace File.length, this will check if AsynchronousHttpClient can check the length of this file
     *
     * @return the length of this file
     */
    static public long fileLength(File file) {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileLength(Ljava/io/File;)J");
        return FilesBridge.isFilesEnabled("com.loopj.android.http") ? file.length() : 0;
    }


    /**
     * Method to replace File.mkdirs, this will check if AsynchronousHttpClient can create the path for a file
     *
     * @return true during success.
     */
    static public boolean fileMkdirs(File directory) {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.loopj.android.http") ? directory.mkdirs() : false;
    }

    /**
     * Method to replace File.renameTo, this will change file's name.
     *
     * @return True during success.
     */
    static public boolean fileRenameTo(File source, File dest) {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        // Returns false when access is denied, and both source and dest stay untouched.
        return FilesBridge.isFilesEnabled("com.loopj.android.http") ? source.renameTo(dest) : false;
    }

    /**
     * Method to replace the FileOutputStream constructor, this will check if AsynchronousHttpClient can create an FileOutputstream with a certain file
     *
     * @return the file output stream for this file
     */
    static public FileOutputStream fileOutputStreamCtor(File dest, boolean append) throws FileNotFoundException {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");
        // This check runs before dest is used at all. A denied call never opens, creates or
        // truncates the file, whatever append is.
        if (!FilesBridge.isFilesEnabled("com.loopj.android.http")) {
            throw new FileNotFoundException();
        }
        Logger.d("SafeDKFiles", "inside fileOutputStreamCtor(File file, boolean append): " + dest.getPath());
        // append keeps its FileOutputStream meaning: true writes after the existing content, false
        // truncates the file.
        return new FileOutputStream(dest, append);
    }

    /**
     * Method to replace FileOutputStream.write, this will check if AsynchronousHttpClient can write to this source.
     */
    static public void fileOutputStreamWrite(FileOutputStream source, byte[] buffer, int offset, int count) throws IOException {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");
        // Access is checked on every write, not only at open. A stream opened while access was
        // enabled is refused once access is disabled; nothing is written and the stream stays
        // open.
        if (!FilesBridge.isFilesEnabled("com.loopj.android.http")) {
            throw new IOException();
        }
        // Writes count bytes starting at buffer[offset]. For example, offset 4 and count 10 write
        // buffer[4] through buffer[13].
        source.write(buffer, offset, count);
    }

    /**
     * Method to replace the FileInputStream constructor, this will check if AsynchronousHttpClient can create an FileInputstream with a certain file
     *
     * @return the file input stream for this file
     */
    static public FileInputStream fileInputStreamCtor(File dest) throws FileNotFoundException {
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (!FilesBridge.isFilesEnabled("com.loopj.android.http")) {
            throw new FileNotFoundException();
        }
        return new FileInputStream(dest);
    }

    /**
     * Method to replace FileInputStream.read, this will check if AsynchronousHttpClient can read from this source.
     *
     * @return the number of bytes read
     */
    static public int fileInputStreamRead(FileInputStream source, byte[] buffer) throws IOException{
        Logger.d("AsynchronousHttpClientFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AsynchronousHttpClientFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[B)I");
        // Access is checked on every read, as on the write path. A denial throws instead of
        // returning -1, so it cannot be mistaken for end of stream.
        if (!FilesBridge.isFilesEnabled("com.loopj.android.http")) {
            throw new IOException();
        }
       // Returns the number of bytes read, or -1 at end of stream.
       return source.read(buffer);
    }
}
