/*
 * Wraps java.io and Context file calls made for the "com.adjust" key. Each wrapper first logs a
 * trace line and then asks FilesBridge.isFilesEnabled whether file access is allowed for that key.
 * When the gate is open, the wrapper performs the original call and returns its result unchanged.
 * When it is closed, a gated wrapper never touches the file system. It returns a neutral value
 * (false, 0, an empty string or array) or throws the checked exception the original call already
 * declares, so callers need no new error handling. The gate is queried on every call and this
 * class caches nothing.
 */
package com.safedk.android.internal.partials;

import android.content.Context;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Writer;

/**
 * Stateless holder of static wrappers. printWriterCtor and fileInputStreamCtor(FileDescriptor)
 * skip the gate and always construct their object; every other method is gated.
 */
public class AdjustFilesBridge {

    /**
     * SafeDK Partials
     */
    public static boolean fileCanRead(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileCanRead(Ljava/io/File;)Z");
        // A closed gate gives false, which a caller cannot tell apart from a real unreadable or
        // missing file, since canRead also returns false for a path that does not exist.
        return FilesBridge.isFilesEnabled("com.adjust") ? targetInstance.canRead() : false;
    }

    /**
     * SafeDK Partials
     */
    public static boolean fileCanWrite(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileCanWrite(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.adjust") ?  targetInstance.canWrite() : false;
    }

    /**
     * SafeDK Partials
     */
    public static boolean fileCreateNewFile(File targetInstance) throws IOException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");
        
        // createNewFile normally returns false when the file already exists. A closed gate instead
        // throws a bare IOException with no message, so callers see an I/O failure rather than a
        // duplicate.
        if(FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.createNewFile();
        
        } else {
            throw new IOException();
        }
    }

    /**
     * SafeDK Partials
     */
    public static File fileCreateTempFile(String prefix, String suffix, File directory) throws IOException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileCreateTempFile(Ljava/lang/String;Ljava/lang/String;Ljava/io/File;)Ljava/io/File;");

        // The prefix rule (at least three characters, else IllegalArgumentException) and the
        // meaning of a null directory as the default temp directory belong to File.createTempFile
        // and only apply when the gate is open.
        if(FilesBridge.isFilesEnabled("com.adjust")) {
            return File.createTempFile(prefix, suffix, directory);

        } else {
            throw new IOException();
        }
    }

    /**
     * SafeDK Partials
     */
    public static boolean fileDelete(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileDelete(Ljava/io/File;)Z");
        // With the gate closed the file stays in place and false is returned, the same value
        // delete gives on any failure.
        return FilesBridge.isFilesEnabled("com.adjust") ?  targetInstance.delete() : false;
    }

    /**
     * SafeDK Partials
     */
    public static boolean fileExists(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileExists(Ljava/io/File;)Z");
        // A closed gate reports false, so code that checks existence before writing takes its
        // missing-file branch.
        return FilesBridge.isFilesEnabled("com.adjust") ? targetInstance.exists() : false;
    }

    /**
     * SafeDK Partials
     */
    public static String fileGetName(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
        // Returns a new empty string when closed. getName itself never returns null, so callers
        // that assume a non-null name keep working.
        return FilesBridge.isFilesEnabled("com.adjust") ? targetInstance.getName() : new String(); 
    }

    /**
     * SafeDK Partials
     */
    public static String fileGetPath(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");
        return FilesBridge.isFilesEnabled("com.adjust") ? targetInstance.getPath() : new String();
    }

    /**
     * SafeDK Partials
     */
    public static long fileLength(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileLength(Ljava/io/File;)J");
        // A closed gate returns 0L, the same value File.length gives for a missing file or a
        // zero-byte file, so size checks treat the file as empty.
        return FilesBridge.isFilesEnabled("com.adjust") ? targetInstance.length() : 0L;
    }

    /**
     * SafeDK Partials
     */
    public static String[] fileList(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileList(Ljava/io/File;)[Ljava/lang/String;");
        // File.list returns null when the path is not a directory or an I/O error occurs. With the
        // gate closed the caller gets an empty array instead, so a null check alone does not
        // detect the blocked case.
        return FilesBridge.isFilesEnabled("com.adjust") ? targetInstance.list() : new String[0];
    }

    /**
     * SafeDK Partials
     */
    public static File[] fileListFiles(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        return FilesBridge.isFilesEnabled("com.adjust") ? targetInstance.listFiles() : new File[0];
    }

    /**
     * SafeDK Partials
     */
    public static File[] fileListFiles(File targetInstance, FilenameFilter filter) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileListFiles(Ljava/io/File;Ljava/io/FilenameFilter;)[Ljava/io/File;");
        // When the gate is closed, listFiles is never called, so the filter is never invoked.
        return FilesBridge.isFilesEnabled("com.adjust") ? targetInstance.listFiles(filter) : new File[0];
    }

    /**
     * SafeDK Partials
     */
    public static boolean fileMkdir(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileMkdir(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.adjust") ? targetInstance.mkdir() : false;
    }

    /**
     * SafeDK Partials
     */
    public static boolean fileMkdirs(File targetInstance) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        return FilesBridge.isFilesEnabled("com.adjust") ? targetInstance.mkdirs() : false;
    }

    /**
     * SafeDK Partials
     */
    public static boolean fileRenameTo(File targetInstance, File newPath) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        // Neither path is touched when closed. false matches what renameTo returns on any failure,
        // such as a target on another file system.
        return FilesBridge.isFilesEnabled("com.adjust") ? targetInstance.renameTo(newPath) : false;
    }

    /**
     * SafeDK Partials
     */
    public static FileReader fileReaderCtor(File file) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileReaderCtor(Ljava/io/File;)Ljava/io/FileReader;");
        
        // Both FileReader overloads throw a message-less FileNotFoundException when closed, the
        // exception the real constructor declares for a missing or unreadable file.
        if(FilesBridge.isFilesEnabled("com.adjust")) {
            return new FileReader(file);
        
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * SafeDK Partials
     */
    public static FileReader fileReaderCtor(String filename) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileReaderCtor(Ljava/lang/String;)Ljava/io/FileReader;");

        if(FilesBridge.isFilesEnabled("com.adjust")) {
            return new FileReader(filename);
        
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * SafeDK Partials
     */
    public static PrintWriter printWriterCtor(Writer wr) {
        // Not gated: the PrintWriter is always built around the given Writer, whatever the gate
        // says.
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");
        return new PrintWriter(wr);
    }

    /**
     * SafeDK Partials
     */
    public static FileInputStream contextOpenFileInput(Context targetInstance, String name) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->contextOpenFileInput(Landroid/content/Context;Ljava/lang/String;)Ljava/io/FileInputStream;");
        
        // openFileInput resolves name inside the app's private files directory. A name containing
        // a path separator makes the platform throw IllegalArgumentException, but only when the
        // gate is open.
        if(FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.openFileInput(name);
        
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * SafeDK Partials
     */
    public static FileOutputStream contextOpenFileOutput(Context targetInstance, String name, int mode) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");

        // mode, for example Context.MODE_PRIVATE or Context.MODE_APPEND, is passed through
        // unchanged.
        if(FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.openFileOutput(name, mode);
        
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * SafeDK Partials
     */
    public static boolean contextDeleteFile(Context targetInstance, String name) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->contextDeleteFile(Landroid/content/Context;Ljava/lang/String;)Z");
        // deleteFile also resolves name in the private files directory. A closed gate leaves the
        // file there and returns false.
        return FilesBridge.isFilesEnabled("com.adjust") ? targetInstance.deleteFile(name) : false;
    }

    /**
     * SafeDK Partials
     */
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        // The file is opened, and truncated as FileOutputStream(File) does, before
        // CreativeInfoManager.a sees it. Whatever that call returns is the stream the caller
        // writes to.
        if(FilesBridge.isFilesEnabled("com.adjust")) {
            // The path is taken once, so the same string is logged and passed along with the
            // stream.
            String path = file.getPath();
            Logger.d("SafeDKFiles", "inside FileOutputStream(File file): " + path);
            FileOutputStream fos = new FileOutputStream(file);
            return CreativeInfoManager.a("com.adjust", path, fos);
        
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * SafeDK Partials
     */
    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");

        // Unlike the other two overloads, this one returns the new stream directly. With append
        // true, writes go to the end of the existing file; with false, the file is truncated.
        if(FilesBridge.isFilesEnabled("com.adjust")) {
            Logger.d("SafeDKFiles", "inside fileOutputStreamCtor(File file, boolean append): " + file.getPath());
            return new FileOutputStream(file, append);
        
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * SafeDK Partials
     */
    public static FileOutputStream fileOutputStreamCtor(String path) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");
        
        if(FilesBridge.isFilesEnabled("com.adjust")) {
            // Same flow as the File overload, with the path string passed on exactly as given.
            Logger.d("SafeDKFiles", "inside fileOutputStreamCtor(String path): " + path);
            FileOutputStream fos = new FileOutputStream(path);
            return CreativeInfoManager.a("com.adjust", path, fos);
        
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * SafeDK Partials
     */
    public static void fileOutputStreamWrite(FileOutputStream targetInstance, byte[] buffer) throws IOException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");

        // Writes are gated separately from opens. A stream opened while the gate was open throws
        // here if the gate is now closed, and no bytes are written.
        if(FilesBridge.isFilesEnabled("com.adjust")) {
            targetInstance.write(buffer);
        } else {
            throw new IOException();
        }
    }

    /**
     * SafeDK Partials
     */
    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        
        if(FilesBridge.isFilesEnabled("com.adjust")) {
            return new FileInputStream(file);
        
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * SafeDK Partials
     */
    public static FileInputStream fileInputStreamCtor(FileDescriptor fd) {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileInputStreamCtor(Ljava/io/FileDescriptor;)Ljava/io/FileInputStream;");
        // Not gated: it wraps a descriptor that is already open, and
        // FileInputStream(FileDescriptor) declares no checked exception that could signal refusal.
        return new FileInputStream(fd);
    }

    /**
     * SafeDK Partials
     */
    public static int fileInputStreamRead(FileInputStream targetInstance, byte[] buffer) throws IOException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[B)I");
        
        // read returns -1 at end of stream. A closed gate throws instead, so a loop waiting for -1
        // ends with an IOException.
        if(FilesBridge.isFilesEnabled("com.adjust")) {
            return targetInstance.read(buffer);
        
        } else {
            throw new IOException();
        }
    }

    /**
     * SafeDK Partials
     */
    public static int fileInputStreamRead(FileInputStream targetInstance, byte[] buffer, int byteOffset, int byteCount) throws IOException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[BII)I");
        
        if(FilesBridge.isFilesEnabled("com.adjust")) {
            // The range is checked by FileInputStream.read itself. For example, a buffer of length
            // 8 with offset 4 and count 5 throws IndexOutOfBoundsException because 4 + 5 > 8, but
            // only when the gate is open.
            return targetInstance.read(buffer, byteOffset, byteCount);
        
        } else {
            throw new IOException();
        }
    }

    /**
     * SafeDK Partials
     */
    public static RandomAccessFile randomAccessFileCtor(File file, String mode) throws FileNotFoundException {
        Logger.d("AdjustFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AdjustFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");
        
        // mode must be "r", "rw", "rws" or "rwd". An invalid mode gives IllegalArgumentException
        // only when the gate is open, since a closed gate throws FileNotFoundException before mode
        // is looked at.
        if(FilesBridge.isFilesEnabled("com.adjust")) {
            return new RandomAccessFile(file, mode);
        
        } else {
            throw new FileNotFoundException();
        }
    }
}
