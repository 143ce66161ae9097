/*
 * Gates the file calls of the network named com.bumptech.glide behind FilesBridge.isFilesEnabled,
 * logging each method's signature before the check. Allowed calls forward to File,
 * FileOutputStream, FileInputStream, RandomAccessFile or FileChannel and return their results
 * unchanged. Refused queries return false or 0. Refused stream opens and channel writes throw the
 * checked exception the wrapped call declares. Like the other bridges, this class keeps no state
 * besides its network-name constant.
 */
package com.safedk.android.internal.partials;

import android.support.annotation.RequiresApi;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class GlideFilesBridge {
    /**
     * Single key used both for the permission check and for CreativeInfoManager.a.
     */
    private static final String GLIDE_NETWORK_NAME = "com.bumptech.glide";

    public static boolean fileCanWrite(File inst) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileCanWrite(Ljava/io/File;)Z");

        if(FilesBridge.isFilesEnabled(GLIDE_NETWORK_NAME))
            return inst.canWrite();
        
        // A refusal reads as not writable, the same answer given for a file the process lacks
        // permission to change.
        return false;
    }

    public static boolean fileDelete(File inst) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileDelete(Ljava/io/File;)Z");

        if(FilesBridge.isFilesEnabled(GLIDE_NETWORK_NAME))
            return inst.delete();
        
        return false;
    }

    public static boolean fileExists(File inst) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileExists(Ljava/io/File;)Z");

        if(FilesBridge.isFilesEnabled(GLIDE_NETWORK_NAME))
            return inst.exists();
        
        return false;
    }

    public static long fileLength(File inst) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileLength(Ljava/io/File;)J");

        if(FilesBridge.isFilesEnabled(GLIDE_NETWORK_NAME))
            return inst.length();
        
        // Returning 0 matches File.length for a nonexistent file, so a refused size query looks
        // like an empty or missing file.
        return 0;
    }

    public static boolean fileMkdirs(File inst) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        if(FilesBridge.isFilesEnabled(GLIDE_NETWORK_NAME))
            return inst.mkdirs();
        
        return false;
    }

    public static boolean fileRenameTo(File inst, File newPath) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");

        if(FilesBridge.isFilesEnabled(GLIDE_NETWORK_NAME))
            return inst.renameTo(newPath);
        
        // Returning false on refusal leaves both inst and newPath untouched on disk.
        return false;
    }

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        if(!FilesBridge.isFilesEnabled(GLIDE_NETWORK_NAME))
            throw new FileNotFoundException();

        // A null file fails with NullPointerException here, before any stream is opened.
        Logger.d("SafeDKFiles", "inside FileOutputStream(File file): "+file.getPath());

        // Constructing the stream creates or truncates the file first. CreativeInfoManager.a then
        // receives the network name, the path and the stream, and its return value is what the
        // caller gets.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        return CreativeInfoManager.a(GLIDE_NETWORK_NAME,file.getPath(),fileOutputStream);
    }

    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");

        if(!FilesBridge.isFilesEnabled(GLIDE_NETWORK_NAME))
            throw new FileNotFoundException();

        Logger.d("SafeDKFiles", "inside fileOutputStreamCtor(File file, boolean append): "+file.getPath());
        // Returned as is; only the one-argument overload routes the stream through
        // CreativeInfoManager.a.
        return new FileOutputStream(file,append);
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        if(!FilesBridge.isFilesEnabled(GLIDE_NETWORK_NAME))
            throw new FileNotFoundException();

        // A missing file raises the same FileNotFoundException as a refusal, so the two cases look
        // alike to callers.
        return new FileInputStream(file);
    }

    public static RandomAccessFile randomAccessFileCtor(File file, java.lang.String mode) throws FileNotFoundException {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");

        // The gate is checked before the mode string is looked at. An invalid mode such as "x"
        // therefore raises IllegalArgumentException only when access is allowed.
        if(!FilesBridge.isFilesEnabled(GLIDE_NETWORK_NAME))
            throw new FileNotFoundException();

        return new RandomAccessFile(file,mode);
    }

    /**
     * Marked for API level 26 and above. FileChannel.write returns the number of bytes written,
     * possibly zero, and advances buf's position by that amount.
     */
    @RequiresApi(api = 26)
    public static int fileChannelWrite(FileChannel channel, java.nio.ByteBuffer buf) throws IOException {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileChannelWrite(Ljava/nio/channels/FileChannel;Ljava/nio/ByteBuffer;)I");

        // On refusal the write never starts, so buf's position is left where it was.
        if(!FilesBridge.isFilesEnabled(GLIDE_NETWORK_NAME))
            throw new IOException();

        return channel.write(buf);
    }

}
