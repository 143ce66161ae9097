/*
 * Wraps java.io file calls made on behalf of the network named com.flurry. Each wrapper first logs
 * its own signature and then asks FilesBridge.isFilesEnabled whether file access is allowed for
 * that name. When access is allowed, the wrapper forwards to the matching File, FileOutputStream
 * or FileInputStream call and returns its result unchanged. When access is refused, query-style
 * wrappers return a neutral value (false, 0, an empty string or an empty array). Create, open,
 * read and write wrappers throw instead, using the checked exception type the real call already
 * declares. The class keeps no state beyond its network-name constant.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;

public class FlurryAnalyticsFilesBridge {
    /**
     * Every wrapper here passes this same key to FilesBridge.isFilesEnabled, and the one-argument
     * stream constructor also passes it to CreativeInfoManager.a, so changing it moves all of them
     * at once.
     */
    private static final String FLURRY_NETWORK_NAME = "com.flurry";

    public static boolean fileCreateNewFile(File inst) throws IOException {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");

        // A refusal throws a bare IOException, the type createNewFile already declares, rather
        // than returning false. A caller therefore cannot mistake a blocked call for a file that
        // already existed.
        if(!FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            throw new IOException();
        
        return inst.createNewFile();
    }

    public static boolean fileDelete(File inst) {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileDelete(Ljava/io/File;)Z");

        if(FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            return inst.delete();
        
        // A refused call returns false, which looks the same as a delete that failed on disk.
        return false;
    }

    public static boolean fileExists(File inst) {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileExists(Ljava/io/File;)Z");

        if(FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            return inst.exists();
        
        // A refused check reports the file as absent, even when it is present.
        return false;
    }

    public static String fileGetName(File inst) {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");

        if(FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            return inst.getName();
        
        // A refusal yields an empty string rather than null, so callers can use the result without
        // a null check.
        return new String();
    }

    public static String fileGetPath(File inst) {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");

        if(FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            return inst.getPath();
        
        return new String();
    }

    public static long fileLength(File inst) {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileLength(Ljava/io/File;)J");

        if(FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            return inst.length();
        
        // Returning 0 matches what File.length reports for a missing file, so a refused call looks
        // like an absent or empty file.
        return 0;
    }

    public static String[] fileList(File inst) {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileList(Ljava/io/File;)[Ljava/lang/String;");

        if(FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            return inst.list();
        
        // A refusal gives an empty array, but the allowed path returns whatever File.list returns.
        // That is null when inst is not a directory or an I/O error occurs, so callers still need
        // a null check.
        return new String[0];
    }

    public static String[] fileList(File inst, FilenameFilter filter) {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileList(Ljava/io/File;Ljava/io/FilenameFilter;)[Ljava/lang/String;");

        if(FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            return inst.list(filter);
        
        // Same contract as the unfiltered overload: an empty array on refusal, a possibly null
        // array from File.list otherwise.
        return new String[0];
    }

    public static File[] fileListFiles(File inst) {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");

        if(FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            return inst.listFiles();
        
        return new File[0];
    }

    public static boolean fileMkdirs(File inst) {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        if(FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            return inst.mkdirs();
        
        return false;
    }

    public static boolean fileRenameTo(File inst, File newPath) {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");

        if(FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            return inst.renameTo(newPath);
        
        return false;
    }

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        // FileNotFoundException is thrown because it is the checked type the FileOutputStream
        // constructor declares, and it is a subclass of IOException.
        if(!FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            throw new FileNotFoundException();

        // file.getPath() is evaluated here, so a null file fails with NullPointerException at this
        // log line before any stream is opened.
        Logger.d("SafeDKFiles", "inside FileOutputStream(File file): "+file.getPath());

        // Opening the stream creates or truncates the file before CreativeInfoManager.a runs. The
        // caller receives whatever stream that call returns, in place of this one.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        return CreativeInfoManager.a(FLURRY_NETWORK_NAME,file.getPath(),fileOutputStream);
    }

    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");

        if(!FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            throw new FileNotFoundException();

        Logger.d("SafeDKFiles", "inside fileOutputStreamCtor(File file, boolean append): "+file.getPath());
        // Unlike the one-argument overload, this path returns the stream directly without passing
        // it to CreativeInfoManager.a.
        return new FileOutputStream(file,append);
    }

    public static void fileOutputStreamWrite(FileOutputStream inst, byte[] buffer) throws IOException {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");

        // The gate is checked on each write, not only when the stream was opened.
        if(!FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            throw new IOException();

        inst.write(buffer);
    }

    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");

        if(!FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            throw new FileNotFoundException();

        // Opening a missing file also throws FileNotFoundException, so callers see the same type
        // whether the gate refused or the file is absent.
        return new FileInputStream(file);
    }

    public static int fileInputStreamRead(FileInputStream inst, byte[] buffer) throws IOException {
        Logger.d("FlurryAnalyticsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FlurryAnalyticsFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[B)I");

        if(!FilesBridge.isFilesEnabled(FLURRY_NETWORK_NAME))
            throw new IOException();

        // Returns the number of bytes read, or -1 at end of stream, as FileInputStream.read does.
        // A refusal throws and never returns -1.
        return inst.read(buffer);
    }
}
