/*
 * Puts content-resolver calls made under the "com.facebook.react" key behind a two-step check.
 * Each wrapper first reports the access to PimBridge.reportUserDataAccess, passing the key, the
 * Uri and the fully qualified name of the ContentResolver method. The boolean that call returns is
 * then passed to PimBridge.isPIMEnabled. So an access is reported on every call, whether or not it
 * is then allowed. A denied query returns null, a denied stream or descriptor opening throws
 * FileNotFoundException, and a denied observer registration returns without registering.
 */
package com.safedk.android.internal.partials;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.safedk.android.utils.Logger;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Inserted into code involving react-native library content resolver (PIM) operations
 */

public class ReactNativePimBridge {
    
    public static Cursor contentResolverQuery(final ContentResolver contentResolver,
                                              final Uri uri,
                                              final String[] projection,
                                              final String selection, final String[] selectionArgs,
                                              final String sortOrder) {

        Logger.d("ReactNativePim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/ReactNativePimBridge;->contentResolverQuery(Landroid/content/ContentResolver;Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");

        // The report must come first, because its return value is the only source of the approval
        // flag that isPIMEnabled receives below.
        boolean isUserApproved = PimBridge.reportUserDataAccess("com.facebook.react", uri, "android.content.ContentResolver.query");
        if (!PimBridge.isPIMEnabled("com.facebook.react", isUserApproved)) {
            // ContentResolver.query can already return null, for example when no provider matches
            // the Uri, so callers that handle that case also handle a block.
            return null;
        }

        return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    public static AssetFileDescriptor contentResolverOpenAssetFileDescriptor(final ContentResolver contentResolver,
                                                               final Uri uri,
                                                               final String mode) throws FileNotFoundException {
        Logger.d("ReactNativePim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/ReactNativePimBridge;->contentResolverOpenAssetFileDescriptor(Landroid/content/ContentResolver;Landroid/net/Uri;Ljava/lang/String;)Landroid/content/res/AssetFileDescriptor;");

        boolean isUserApproved = PimBridge.reportUserDataAccess("com.facebook.react", uri, "android.content.ContentResolver.openAssetFileDescriptor");
        if (!PimBridge.isPIMEnabled("com.facebook.react", isUserApproved)) {
            // openAssetFileDescriptor already declares FileNotFoundException, so blocking needs no
            // new catch in callers.
            throw new FileNotFoundException();
        }

        return contentResolver.openAssetFileDescriptor(uri, mode);
    }

    public static InputStream contentResolverOpenInputStream(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        Logger.d("ReactNativePim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/ReactNativePimBridge;->contentResolverOpenInputStream(Landroid/content/ContentResolver;Landroid/net/Uri;)Ljava/io/InputStream;");

        boolean isUserApproved = PimBridge.reportUserDataAccess("com.facebook.react", uri, "android.content.ContentResolver.openInputStream");
        if (!PimBridge.isPIMEnabled("com.facebook.react", isUserApproved)) {
            // No stream is opened when blocked; the exception is thrown before the resolver is
            // reached.
            throw new FileNotFoundException();
        }

        return contentResolver.openInputStream(uri);
    }

    public static OutputStream contentResolverOpenOutputStream(ContentResolver contentResolver, Uri uri, String mode) throws FileNotFoundException {
        Logger.d("ReactNativePim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/ReactNativePimBridge;->contentResolverOpenOutputStream(Landroid/content/ContentResolver;Landroid/net/Uri;Ljava/lang/String;)Ljava/io/OutputStream;");

        boolean isUserApproved = PimBridge.reportUserDataAccess("com.facebook.react", uri, "android.content.ContentResolver.openOutputStream");
        if (!PimBridge.isPIMEnabled("com.facebook.react", isUserApproved)) {
            throw new FileNotFoundException();
        }

        // A mode such as "w" or "wa" goes to the resolver unchanged; the block is decided before
        // any mode is looked at.
        return contentResolver.openOutputStream(uri, mode);
    }

    public static void contentResolverRegisterContentObserver(ContentResolver contentResolver, Uri uri, boolean notifyForDescendents, ContentObserver contentObserver) {
        Logger.d("ReactNativePim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/ReactNativePimBridge;->contentResolverRegisterContentObserver(Landroid/content/ContentResolver;Landroid/net/Uri;ZLandroid/database/ContentObserver;)V");

        boolean isUserApproved = PimBridge.reportUserDataAccess("com.facebook.react", uri, "android.content.ContentResolver.registerContentObserver");
        if (!PimBridge.isPIMEnabled("com.facebook.react", isUserApproved)) {
            // No observer is registered, so the caller's ContentObserver never gets change
            // callbacks for this Uri.
            return;
        }

        contentResolver.registerContentObserver(uri, notifyForDescendents, contentObserver);
    }
    
}
