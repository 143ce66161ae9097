/*
 * Gates PackageManager.getInstalledApplications behind
 * PackagemanagerBridge.isPackageManagerEnabled for the "com.adjust" key.
 */
package com.safedk.android.internal.partials;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AdjustPackagemanagerBridge {

    /**
     * SafeDK Partials
     */
    public static List<ApplicationInfo> packageManagerGetInstalledApplications(PackageManager targetInstance, int flags) {
        Logger.d("AdjustPackagemanager|SafeDK: Partial-Packagemanager> Lcom/safedk/android/internal/partials/AdjustPackagemanagerBridge;->packageManagerGetInstalledApplications(Landroid/content/pm/PackageManager;I)Ljava/util/List;");
        // flags pass through unchanged. With the gate closed the caller gets a new, empty, mutable
        // ArrayList, so iteration sees no apps and no exception is thrown.
        return PackagemanagerBridge.isPackageManagerEnabled("com.adjust") ? targetInstance.getInstalledApplications(flags) : new ArrayList<>(); 
    }
}
