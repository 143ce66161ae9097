/*
 * Routes account lookups and ContentResolver calls made for the "com.adjust" key through
 * PimBridge, which is first told of the access and then asked whether it is permitted. The
 * reporting call runs before the gate check in every method, so an access is recorded even when it
 * is then refused. Refused calls return an empty array, null or 0, do nothing, or throw
 * FileNotFoundException, whichever the original signature allows.
 */
package com.safedk.android.internal.partials;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import com.safedk.android.utils.Logger;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class AdjustPimBridge {

    /**
     * SafeDK Partials
     */
    public static Account[] accountManagerGetAccountsByType(AccountManager targetInstance, String type) {
        Logger.d("AdjustPim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/AdjustPimBridge;->accountManagerGetAccountsByType(Landroid/accounts/AccountManager;Ljava/lang/String;)[Landroid/accounts/Account;");
        // The report's result is unused here, and the category passed to the check is fixed to
        // Categroy.Accounts whatever type is asked for.
        PimBridge.reportUserDataAccess("com.adjust", "android.accounts.AccountManager.getAccountsByType");
        // A refused lookup returns an empty Account array rather than null, so callers iterate
        // over nothing.
        return PimBridge.isPIMEnabled("com.adjust", PimBridge.Categroy.Accounts) ? targetInstance.getAccountsByType(type) : new Account[0];
    }

    /**
     * SafeDK Partials
     */
    public static Cursor contentResolverQuery(ContentResolver targetInstance, Uri uri, String[] projection, String selection,String[] selectionArgs, String sortOrder) {
        Logger.d("AdjustPim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/AdjustPimBridge;->contentResolverQuery(Landroid/content/ContentResolver;Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        // reportUserDataAccess runs first because it is an argument. Its result fills the slot
        // that the accounts wrapper fills with Categroy.Accounts, so the URI decides which setting
        // is checked. A refused query returns null, a case callers already face because
        // ContentResolver.query can itself return null.
        return !PimBridge.isPIMEnabled("com.adjust", PimBridge.reportUserDataAccess("com.adjust", uri, "android.content.ContentResolver.query")) ? null : targetInstance.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * SafeDK Partials
     */
    public static int contentResolverBulkInsert(ContentResolver targetInstance, Uri url, ContentValues[] values) {
        Logger.d("AdjustPim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/AdjustPimBridge;->contentResolverBulkInsert(Landroid/content/ContentResolver;Landroid/net/Uri;[Landroid/content/ContentValues;)I");
        // A refused bulk insert returns 0, the same count as inserting no rows, so the caller
        // cannot tell refusal from an empty insert.
        return !PimBridge.isPIMEnabled("com.adjust", PimBridge.reportUserDataAccess("com.adjust", url, "android.content.ContentResolver.bulkInsert")) ? 0 : targetInstance.bulkInsert(url, values);
    }

    /**
     * SafeDK Partials
     */
    @TargetApi(19)
    public static ParcelFileDescriptor contentResolverOpenFileDescriptor(ContentResolver targetInstance, Uri uri, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException {
        Logger.d("AdjustPim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/AdjustPimBridge;->contentResolverOpenFileDescriptor(Landroid/content/ContentResolver;Landroid/net/Uri;Ljava/lang/String;Landroid/os/CancellationSignal;)Landroid/os/ParcelFileDescriptor;");

        // The check precedes the open. Refusal throws a message-less FileNotFoundException, the
        // exception openFileDescriptor already declares for a missing file.
        if (!PimBridge.isPIMEnabled("com.adjust", PimBridge.reportUserDataAccess("com.adjust", uri, "android.content.ContentResolver.openFileDescriptor"))) {
            throw new FileNotFoundException();
        }

        // This overload taking a CancellationSignal exists from API 19. @TargetApi only affects
        // lint, so callers must keep the version check themselves.
        return targetInstance.openFileDescriptor(uri, mode, cancellationSignal);
    }

    /**
     * SafeDK Partials
     */
    public static InputStream contentResolverOpenInputStream(ContentResolver targetInstance, Uri uri) throws FileNotFoundException {
        Logger.d("AdjustPim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/AdjustPimBridge;->contentResolverOpenInputStream(Landroid/content/ContentResolver;Landroid/net/Uri;)Ljava/io/InputStream;");

        // Same order as openFileDescriptor: report, check, then open. A refused stream surfaces as
        // FileNotFoundException, not null.
        if (!PimBridge.isPIMEnabled("com.adjust", PimBridge.reportUserDataAccess("com.adjust", uri, "android.content.ContentResolver.openInputStream"))) {
            throw new FileNotFoundException();
        }

        return targetInstance.openInputStream(uri);
    }

    /**
     * SafeDK Partials
     */
    public static void contentResolverRegisterContentObserver(ContentResolver targetInstance, Uri uri, boolean notifyForDescendents, ContentObserver observer) {
        Logger.d("AdjustPim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/AdjustPimBridge;->contentResolverRegisterContentObserver(Landroid/content/ContentResolver;Landroid/net/Uri;ZLandroid/database/ContentObserver;)V");

        // A refused registration is dropped silently, so the observer never receives change
        // callbacks for that URI.
        if (PimBridge.isPIMEnabled("com.adjust", PimBridge.reportUserDataAccess("com.adjust", uri, "android.content.ContentResolver.registerContentObserver"))) {
            targetInstance.registerContentObserver(uri, notifyForDescendents, observer);
        }
    }

    /**
     * SafeDK Partials
     */
    public static int contentResolverUpdate(ContentResolver targetInstance, Uri uri, ContentValues values, String where, String[] selectionArgs) {
        Logger.d("AdjustPim|SafeDK: Partial-Pim> Lcom/safedk/android/internal/partials/AdjustPimBridge;->contentResolverUpdate(Landroid/content/ContentResolver;Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");

        // A refused update returns 0, the same as an update whose where clause matched no rows.
        return !PimBridge.isPIMEnabled("com.adjust", PimBridge.reportUserDataAccess("com.adjust", uri, "android.content.ContentResolver.update")) ? 0 : targetInstance.update(uri, values, where, selectionArgs);
    }


}
