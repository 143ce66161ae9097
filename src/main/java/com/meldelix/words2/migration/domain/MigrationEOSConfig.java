/*
 * Reads the settings for two app-migration prompts from two remote optimizations into plain fields
 * and hands them out through getters. The wwf2_migration_new_sku_dialog optimization supplies the
 * enable flag, the target package name and the view caps. The wwf3_migration optimization supplies
 * the install prompt's flags, store URL, copy, call-to-action and banner art. The constructor runs
 * initialize once after storing its dependencies, and clearData puts every scalar back to the
 * defaults initialize passes. createInstallNewSkuDialogData packs the package name, store URL and
 * dialog-style flag into the data the dialog navigator consumes.
 */
package com.meldelix.words2.migration.domain;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.migration.ui.GooglePlayStoreAppSkuNavigatorData;
import com.meldelix.words2.migration.ui.InstallNewSkuDialogData;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class MigrationEOSConfig extends EOSConfig
{
    /**
     * Source of the enable flag, package name and view caps; exposed by a getter so callers can
     * read variables this class does not copy.
     */
    private Optimization newSkuMigrationOptimization;
    /**
     * Source of every other setting: launch-check flags, URL, back-button and auto-close flags,
     * geo flag, dialog style, copy, call-to-action and banner art.
     */
    private Optimization installNewSkuOptimization;

    private boolean checkFrequencyOnColdLaunch;
    private boolean checkFrequencyOnWarmLaunch;
    private boolean newSkuMigrationDialogEnabled;
    private boolean installNewSkuMigrationDialogEnabled;
    private String newSkuPackageName;
    private int maxViews;
    private int maxViewsPerDay;
    private String migrationUrl;
    private boolean backButtonDisabled = false;
    private boolean autoCloseDialog = true;
    private boolean geoTargeted = false;
    private boolean useNewInstallNewSkuDialog = false;
    private String installNewSkuCopy;
    private String installNewSkuCta;
    /**
     * Set only when banner_art parses to JSON with a non-empty base_image_url and a non-empty
     * image_name. Otherwise it keeps its previous value, which is null after construction or
     * clearData.
     */
    private String installNewSkuBannerArtFullUrl;

    private EOSManager eosManager;
    private Words2Application application;

    @Inject
    MigrationEOSConfig(EOSManager eosManager, EventBus eventBus, Words2Application application)
    {
        super(eventBus);
        // Both dependencies must be stored before initialize runs, because it calls
        // eosManager.getOptimization and passes application to UIUtils; with them unset the first
        // lookup would throw a NullPointerException.
        this.eosManager = eosManager;
        this.application = application;
        this.initialize();
    }

    @Override
    public void initialize()
    {
        // The superclass setup runs first. Each field is then read with a default passed as the
        // last argument: 5 for max_views, 1 for max_views_per_day, true for auto_close_dialog, and
        // false or null for the rest.
        super.initialize();
        this.newSkuMigrationOptimization = this.eosManager.getOptimization("wwf2_migration_new_sku_dialog");
        this.newSkuMigrationDialogEnabled = EOSManager.getOptimizationVariable(this.newSkuMigrationOptimization, "is_enabled", false);
        this.newSkuPackageName = EOSManager.getOptimizationVariable(this.newSkuMigrationOptimization, "package_name", null);
        this.maxViews = EOSManager.getOptimizationVariable(this.newSkuMigrationOptimization, "max_views", 5);
        this.maxViewsPerDay = EOSManager.getOptimizationVariable(this.newSkuMigrationOptimization, "max_views_per_day", 1);


        this.installNewSkuOptimization = this.eosManager.getOptimization("wwf3_migration");
        this.installNewSkuMigrationDialogEnabled = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "is_enabled", false);

        this.checkFrequencyOnColdLaunch = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "check_frequency_on_cold_launch", false);
        this.checkFrequencyOnWarmLaunch = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "check_frequency_on_warm_launch", false);

        this.migrationUrl = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "url", null);
        this.backButtonDisabled = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "disable_back_button", false);
        this.autoCloseDialog = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "auto_close_dialog", true);
        this.geoTargeted = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "geo_targeted", false);
        this.useNewInstallNewSkuDialog = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "show_new_dialog", false);

        this.installNewSkuCopy = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "copy", null);
        this.installNewSkuCta = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "cta", null);

        String installNewSkuBannerArt = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "banner_art", null);
        // The text is parsed only if it is non-empty and begins with a brace, so a plain string or
        // an absent value skips the banner. For example, {"base_image_url": ..., "image_name":
        // ...} with both fields non-empty yields a URL from UIUtils.getVariableDensityImageUrl.
        if (!TextUtils.isEmpty(installNewSkuBannerArt) && installNewSkuBannerArt.startsWith("{")) {
            try {
                JSONObject jsonBannerArt = new JSONObject(installNewSkuBannerArt);
                String bannerBaseImageUrl = jsonBannerArt.getString("base_image_url");
                String bannerImageName = jsonBannerArt.getString("image_name");
                if (!TextUtils.isEmpty(bannerImageName) && !TextUtils.isEmpty(bannerBaseImageUrl)) {
                    this.installNewSkuBannerArtFullUrl = UIUtils.getVariableDensityImageUrl(application, bannerBaseImageUrl, bannerImageName);
                }
            } catch (JSONException jsonEx) {
                // Do Nothing
            }
        }
    }

    /** How often the install-new-app prompt may show in all. */
    public int getMaxViews() {
        return this.maxViews;
    }

    /** How often the install-new-app prompt may show on one day. */
    public int getMaxViewsPerDay() {
        return this.maxViewsPerDay;
    }

    public Optimization getNewSkuMigrationOptimization() {
        return this.newSkuMigrationOptimization;
    }

    public Optimization getInstallNewSkuOptimization() {
        return this.installNewSkuOptimization;
    }

    /**
     * Reports the check_frequency_on_cold_launch variable of wwf3_migration; the warm-launch
     * getter below reads its own variable the same way, and both default to false.
     */
    public boolean shouldCheckFrequencyOnColdLaunch()
    {
        return this.checkFrequencyOnColdLaunch;
    }
    public boolean shouldCheckFrequencyOnWarmLaunch()
    {
        return this.checkFrequencyOnWarmLaunch;
    }

    /**
     * Used twice by createInstallNewSkuDialogData: as the dialog's package name and as the store
     * navigator's fallback. It is null by default.
     */
    public String getNewSkuPackageName()
    {
        return this.newSkuPackageName;
    }

    public boolean isNewSkuMigrationDialogEnabled()
    {
        return this.newSkuMigrationDialogEnabled;
    }

    public boolean isInstallNewSkuMigrationDialogEnabled()
    {
        return this.installNewSkuMigrationDialogEnabled;
    }

    public boolean isBackButtonDisabled()
    {
        return this.backButtonDisabled;
    }

    public boolean shouldAutoCloseDialog()
    {
        return this.autoCloseDialog;
    }

    public boolean isGeoTargeted()
    {
        return this.geoTargeted;
    }

    public boolean useNewInstallNewSkuDialog() {
        return useNewInstallNewSkuDialog;
    }

    public String getInstallNewSkuCta() {
        return installNewSkuCta;
    }

    public String getInstallNewSkuCopy() {
        return installNewSkuCopy;
    }

    public String getInstallNewSkuBannerArtFullUrl() {
        return installNewSkuBannerArtFullUrl;
    }

    public InstallNewSkuDialogData createInstallNewSkuDialogData() {
        return createInstallNewSkuDialogData(false);
    }

    /**
     * With isDebug true the navigator neither records nor tracks the dialog; the no-argument
     * overload passes false. migrationUrl and the package name may both be null, and each call
     * builds new objects from the current fields, so a later clearData or initialize changes what
     * the next call returns.
     */
    public InstallNewSkuDialogData createInstallNewSkuDialogData(boolean isDebug) {
        GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData = GooglePlayStoreAppSkuNavigatorData.create(this.migrationUrl, this.newSkuPackageName);
        return InstallNewSkuDialogData.create(newSkuPackageName, googlePlayStoreAppSkuNavigatorData, this.useNewInstallNewSkuDialog, isDebug);
    }


    @Override
    public void clearData()
    {
        // Resets every scalar to the default initialize passes. The two Optimization references
        // are not cleared, so their getters still return the last loaded objects.
        super.clearData();
        this.newSkuPackageName = null;
        this.maxViews = 5;
        this.maxViewsPerDay = 1;
        this.checkFrequencyOnColdLaunch = false;
        this.checkFrequencyOnWarmLaunch = false;
        this.newSkuMigrationDialogEnabled = false;
        this.installNewSkuMigrationDialogEnabled = false;
        this.migrationUrl = null;
        this.backButtonDisabled = false;
        this.autoCloseDialog = true;
        this.geoTargeted = false;
        this.useNewInstallNewSkuDialog = false;
        this.installNewSkuCopy = null;
        this.installNewSkuCta = null;
        this.installNewSkuBannerArtFullUrl = null;
    }
}
