/*
 * Decides when the install-new-app prompt may appear and keeps its bookkeeping. Once initialize
 * has registered this object, the popup manager calls onQuery to ask whether it wants to show and
 * onShowPopup to show it. Callers then report the showing and dismissal through the record
 * methods, which update the stored view counts and the flag that isShowingPopup returns. View
 * counts live in ConfigManager under three keys, so they outlast restarts until onLogout clears
 * them. The fallback counter lives only in memory and is zeroed by onAppResumed.
 */
package com.meldelix.words2.migration.domain;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.migration.ui.InstallNewSkuDialogData;
import com.meldelix.words2.migration.ui.InstallNewSkuDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Moves players to the new app (SKU). When the EOS optimization "wwf3_migration" turns the
 * install-new-app prompt on, this manager asks the popup manager to show it (popup id
 * "InstallNewSku") while the new app is not installed, at most getMaxViews() times in all and
 * getMaxViewsPerDay() times a day (counts kept in the config store), and only while online. It
 * also counts the prompt's views and clicks in ztrack and the store fallbacks of the store
 * navigator since the app was last resumed.
 *
 * Written for this tree; the original class is missing. The constructor follows its factory.
 */
@Singleton
public class MigrationManager implements PopupManager.IPopupReceiver {

    public static final String POPUP_ID = "InstallNewSku";

    /**
     * The three keys hold the total views, the views on the stored day, and which day (days since
     * the epoch) those daily views belong to.
     */
    static final String KEY_VIEWS = "InstallNewSkuDialogViews";
    static final String KEY_VIEWS_TODAY = "InstallNewSkuDialogViewsToday";
    static final String KEY_VIEW_DAY = "InstallNewSkuDialogViewDay";

    private final ZTrackManager zTrackManager;
    private final PopupManager popupManager;
    private final Words2Application application;
    private final WFApplication.AppSku appSku;
    private final InstallNewSkuDialogNavigatorFactory navigatorFactory;
    private final Words2ConnectivityManager connectivityManager;
    private final ConfigManager configManager;
    private final MigrationEOSConfig migrationEOSConfig;
    private final EOSManager eosManager;

    /**
     * Read and written only inside synchronized initialize, so registration happens once even with
     * concurrent callers.
     */
    private boolean initialized;
    /**
     * volatile, so a change made on one thread is visible to isShowingPopup when it is called from
     * another.
     */
    private volatile boolean showingPopup;
    /**
     * Kept only in memory and guarded by this object's lock through the synchronized methods.
     */
    private int fallbackAsnCount;

    @Inject
    public MigrationManager(ZTrackManager zTrackManager, PopupManager popupManager, Words2Application application,
                            WFApplication.AppSku appSku, InstallNewSkuDialogNavigatorFactory navigatorFactory,
                            Words2ConnectivityManager connectivityManager, ConfigManager configManager,
                            MigrationEOSConfig migrationEOSConfig, EOSManager eosManager) {
        this.zTrackManager = zTrackManager;
        this.popupManager = popupManager;
        this.application = application;
        this.appSku = appSku;
        this.navigatorFactory = navigatorFactory;
        this.connectivityManager = connectivityManager;
        this.configManager = configManager;
        this.migrationEOSConfig = migrationEOSConfig;
        this.eosManager = eosManager;
    }

    /** Registers the prompt with the popup manager; later calls do nothing. */
    public synchronized void initialize() {
        if (!initialized) {
            initialized = true;
            popupManager.registerPopupQuery(POPUP_ID, this);
        }
    }

    /** The new app is installed on this device. */
    public boolean isMigrationComplete() {
        return isPackageInstalled(application, migrationEOSConfig.getNewSkuPackageName());
    }

    static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or an empty name counts as not installed, without calling the package
        // manager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 requests basic info only. The call throws NameNotFoundException when the
            // package is absent, and that exception is how absence is detected.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the prompt may show now (enabled, not installed, online, under both view limits). */
    public boolean shouldShowInstallNewSkuDialog() {
        // && stops at the first false, so the package lookup, the connectivity check and the
        // stored counts are read only when the earlier checks pass.
        return migrationEOSConfig.isInstallNewSkuMigrationDialogEnabled()
                && !isMigrationComplete()
                && connectivityManager.isConnected()
                && isUnderViewLimits(System.currentTimeMillis());
    }

    boolean isUnderViewLimits(long nowMillis) {
        int maxViews = migrationEOSConfig.getMaxViews();
        int maxViewsPerDay = migrationEOSConfig.getMaxViewsPerDay();
        // A negative limit turns that limit off. Example: with maxViews 3 and 3 stored views this
        // returns false, whatever the daily count is.
        if (maxViews >= 0 && configManager.getInt(KEY_VIEWS, 0) >= maxViews) {
            return false;
        }
        // Example: with maxViewsPerDay 2, the stored day equal to today and 1 view today, the test
        // is 1 < 2, so true. If the stored day is yesterday, viewsOn returns 0.
        return maxViewsPerDay < 0 || viewsOn(day(nowMillis)) < maxViewsPerDay;
    }

    private int viewsOn(long day) {
        // The daily count applies only when it was recorded on the asked day; otherwise it is
        // treated as 0. This rolls the count over to a new day without any timer.
        return configManager.getLong(KEY_VIEW_DAY, -1) == day ? configManager.getInt(KEY_VIEWS_TODAY, 0) : 0;
    }

    private static long day(long millis) {
        // Counts whole days since the epoch, so the day changes at UTC midnight, not local
        // midnight. Example: 90,000,000 ms gives day 1.
        return TimeUnit.MILLISECONDS.toDays(millis);
    }

    public void recordInstallNewSkuDialogShown() {
        showingPopup = true;
        long today = day(System.currentTimeMillis());
        // The total only ever grows here and is cleared only by onLogout.
        configManager.setInt(KEY_VIEWS, configManager.getInt(KEY_VIEWS, 0) + 1);
        // viewsOn must run before KEY_VIEW_DAY is overwritten on the next line. On a new day it
        // therefore drops the old count, and today's count becomes 1.
        configManager.setInt(KEY_VIEWS_TODAY, viewsOn(today) + 1);
        configManager.setLong(KEY_VIEW_DAY, today);
    }

    public void recordInstallNewSkuDialogDismissed() {
        showingPopup = false;
    }

    public void trackInstallNewSkuDialogShown(InstallNewSkuDialogData data) {
        track("viewed", data);
    }

    public void trackInstallNewSkuDialogUpgradeButtonPressed(InstallNewSkuDialogData data) {
        track("clicked", data);
    }

    private void track(String action, InstallNewSkuDialogData data) {
        // Null data sends a null package name instead of failing, and a null app SKU likewise
        // sends a null SKU name.
        String packageName = data == null ? null : data.skuPackageName();
        zTrackManager.ztCount("migration", "install_new_sku_dialog", action, packageName,
                appSku == null ? null : appSku.name(), null, null);
    }

    /** The store navigator fell back from the prompt's URL to the package name. */
    public synchronized void recordFallbackAsn() {
        fallbackAsnCount++;
    }

    /** Store fallbacks since the app was last resumed. */
    public synchronized int getFallbackAsnCount() {
        return fallbackAsnCount;
    }

    public synchronized void onAppResumed() {
        // Starts the per-resume window that getFallbackAsnCount reports.
        fallbackAsnCount = 0;
    }

    /** A new user may see the prompt again: the view counts start over. */
    public void onLogout() {
        showingPopup = false;
        configManager.setInt(KEY_VIEWS, 0);
        configManager.setInt(KEY_VIEWS_TODAY, 0);
        // -1 matches the default read in viewsOn and never equals a day computed from a post-epoch
        // clock, so the daily count reads 0 afterwards.
        configManager.setLong(KEY_VIEW_DAY, -1);
    }

    // PopupManager.IPopupReceiver

    @Override
    public boolean isPopupImmediate() {
        return true;
    }

    @Override
    public void onShowPopup(String invokeId, Context context) {
        // Building the prompt's navigator requires a Words2UXBaseActivity. For any other context
        // the popup is reported dismissed at once, so the popup manager learns that it will not
        // show.
        if (context instanceof Words2UXBaseActivity) {
            navigatorFactory.create((Words2UXBaseActivity) context).execute(migrationEOSConfig.createInstallNewSkuDialogData());
        } else {
            popupManager.popupDismissed(invokeId);
        }
    }

    @Override
    public PopupManager.QueryState onQuery(String invokeId, boolean immediate) {
        // The invoke id and the immediate flag are ignored; the answer depends only on the current
        // state checked by shouldShowInstallNewSkuDialog.
        return shouldShowInstallNewSkuDialog() ? PopupManager.QueryState.WANT_TO_SHOW : PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }

    @Override
    public boolean isShowingPopup() {
        return showingPopup;
    }
}
