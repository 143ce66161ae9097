/*
 * Gates file access by the network named com.helpshift behind FilesBridge.isFilesEnabled, with
 * each wrapper logging its own signature before the check. Besides java.io File and stream calls,
 * it also wraps Context.openFileInput, openFileOutput and deleteFile, which resolve bare names
 * inside the app's private files directory. Refused queries return false, 0 or an empty string.
 * Refused opens, reads, writes and availability checks throw FileNotFoundException or IOException.
 * Two of the three FileOutputStream constructor wrappers hand the new stream to
 * CreativeInfoManager.a and return its result; the File-plus-append one returns the stream
 * directly.
 */
package com.safedk.android.internal.partials;

import android.content.Context;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class HelpShiftFilesBridge {
    /**
     * Same key for every permission check in this class and for the CreativeInfoManager.a calls.
     */
    private static final String HELPSHIFT_NETWORK_NAME = "com.helpshift";

    public static boolean fileCanRead(File inst) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileCanRead(Ljava/io/File;)Z");

        if(FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            return inst.canRead();
        
        // A refused canRead looks the same as a file without read permission or one that does not
        // exist.
        return false;
    }

    public static boolean fileCanWrite(File inst) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileCanWrite(Ljava/io/File;)Z");

        if(FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            return inst.canWrite();
        
        return false;
    }

    public static boolean fileCreateNewFile(File inst) throws IOException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");

        if(!FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            throw new IOException();
        
        // Unlike the query wrappers, which answer false on refusal, creation throws, so a blocked
        // create is never read as "already existed".
        return inst.createNewFile();
    }

    public static boolean fileDelete(File inst) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileDelete(Ljava/io/File;)Z");

        if(FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            return inst.delete();
        
        return false;
    }

    public static boolean fileExists(File inst) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileExists(Ljava/io/File;)Z");

        if(FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            return inst.exists();
        
        return false;
    }

    public static String fileGetName(File inst) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");

        if(FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            return inst.getName();
        
        // An empty string rather than null keeps callers free of null checks on the refused path.
        return new String();
    }

    public static String fileGetPath(File inst) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");

        if(FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            return inst.getPath();
        
        return new String();
    }

    public static long fileLength(File inst) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileLength(Ljava/io/File;)J");

        if(FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            return inst.length();
        
        // Returning 0 on refusal equals File.length for a missing file.
        return 0;
    }

    public static boolean fileMkdirs(File inst) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        if(FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            return inst.mkdirs();
        
        // Returning false is also what mkdirs reports when the directory already exists, so
        // callers cannot tell the cases apart from the result.
        return false;
    }

    public static FileInputStream contextOpenFileInput(Context inst, String name) throws FileNotFoundException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->contextOpenFileInput(Landroid/content/Context;Ljava/lang/String;)Ljava/io/FileInputStream;");

        if(!FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            throw new FileNotFoundException();
        
        // name is resolved by Context against the app's private files directory, not against the
        // working directory.
        return inst.openFileInput(name);
    }

    public static FileOutputStream contextOpenFileOutput(Context inst, String name, int mode) throws FileNotFoundException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");

        if(!FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            throw new FileNotFoundException();
        
        // mode is passed through unchanged. For example, Context.MODE_APPEND keeps existing bytes,
        // while MODE_PRIVATE replaces them, so append behaviour is decided by the caller.
        return inst.openFileOutput(name, mode);
    }

    public static boolean contextDeleteFile(Context inst, String name) {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->contextDeleteFile(Landroid/content/Context;Ljava/lang/String;)Z");

        if(FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            return inst.deleteFile(name);
        
        // Returning false covers both a refusal and a name that Context.deleteFile could not
        // remove.
        return false;
    }

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        if(!FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            throw new FileNotFoundException();

        // file.getPath() runs here, so a null file raises NullPointerException at this log line.
        Logger.d("SafeDKFiles", "inside FileOutputStream(File file): "+file.getPath());

        // The file is created or truncated when this stream opens, before CreativeInfoManager.a
        // sees it; the caller gets whatever that call returns.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        return CreativeInfoManager.a(HELPSHIFT_NETWORK_NAME,file.getPath(),fileOutputStream);
    }

    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");

        if(!FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            throw new FileNotFoundException();

        Logger.d("SafeDKFiles", "inside fileOutputStreamCtor(File file, boolean append): "+file.getPath());
        // Returned without going through CreativeInfoManager.a, unlike the File-only and
        // String-path overloads.
        return new FileOutputStream(file,append);
    }

    public static FileOutputStream fileOutputStreamCtor(String path, boolean append) throws FileNotFoundException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;Z)Ljava/io/FileOutputStream;");

        if(!FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            throw new FileNotFoundException();

        // String concatenation turns a null path into the text "null", so a null path only fails
        // at the constructor below.
        Logger.d("SafeDKFiles", "inside fileOutputStreamCtor(String path): "+path+", append "+append);

        // With append true, existing bytes are kept and writes go to the end; with false, the file
        // is truncated on open. The stream then goes to CreativeInfoManager.a like the File-only
        // overload.
        FileOutputStream fileOutputStream =  new FileOutputStream(path,append);
        return CreativeInfoManager.a(HELPSHIFT_NETWORK_NAME,path,fileOutputStream);
    }

    public static void fileOutputStreamWrite(FileOutputStream inst, byte[] buffer, int offset, int len) throws IOException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");

        // The gate is checked on every write call rather than once per stream, so each chunk of a
        // long write passes through it.
        if(!FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            throw new IOException();

        // offset and len must fit inside buffer, or IndexOutOfBoundsException is thrown. For
        // example, a 10-byte buffer allows offset 4 with len up to 6.
        inst.write(buffer, offset, len);
    }

    public static void fileOutputStreamWrite(FileOutputStream inst, byte[] buffer) throws IOException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");

        if(!FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            throw new IOException();

        // Writes the whole array, so an empty buffer writes nothing but still passes the gate.
        inst.write(buffer);
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        if(!FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            throw new FileNotFoundException();

        // A missing file and a refusal both surface as FileNotFoundException.
        return new FileInputStream(file);
    }

    public static int fileInputStreamRead(FileInputStream inst, byte[] buffer, int byteOffset, int byteCount) throws IOException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[BII)I");

        if(!FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            throw new IOException();

        // Stores up to byteCount bytes starting at buffer[byteOffset] and returns the count. It
        // returns -1 at end of stream, or 0 when byteCount is 0.
        return inst.read(buffer, byteOffset, byteCount);
    }

    public static int fileInputStreamAvailable(FileInputStream inst) throws IOException {
        Logger.d("HelpShiftFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/HelpShiftFilesBridge;->fileInputStreamAvailable(Ljava/io/FileInputStream;)I");

        if(!FilesBridge.isFilesEnabled(HELPSHIFT_NETWORK_NAME))
            throw new IOException();

        // available() only estimates how many bytes can be read without blocking. A refusal throws
        // IOException rather than reporting 0.
        return inst.available();
    }

}
