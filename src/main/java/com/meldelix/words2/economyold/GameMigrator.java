/*
 * Grants migration items to users who owned older purchases. If the helper already reports a
 * positive quantity of wwf_migration, the listener is told true at once; otherwise the current
 * user's data is fetched, its inventory is scanned for three ownership groups (stats, no-ads,
 * premium player), and each group found gets its catalog migration item rewarded. The listener,
 * set beforehand through setMigrationListener, receives true when the scan completes and false on
 * a fetch error.
 */
package com.meldelix.words2.economyold;

import com.meldelix.sdk.economy.model.Catalog;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.inventory.InventoryItemDatabaseEntity;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

import java.util.List;

public class GameMigrator {
    /**
     * Key hashes are computed once at class load, so the scan compares ints first and calls equals
     * only on a hash match, which also guards against two different keys sharing a hash.
     */
    public static final int statsFeatureHash = "stats_feature".hashCode();
    public static final int wwfNoAdsHash = "wwf_no_ads".hashCode();
    public static final int noAdsAndroidHash = "no_ads_android".hashCode();
    public static final int wordStrengthUnlimitedHash = "word_strength_unlimited".hashCode();
    public static final int tileBagUnlimitedHash = "tile_bag_unlimited".hashCode();

    private static final GameMigrator instance = new GameMigrator();
    /**
     * Read when the result arrives, so whichever listener is set at that moment is notified; while
     * it is null the result is dropped.
     */
    GameMigrationListener migrationListener;
    
    public interface GameMigrationListener {
        void onMigrationComplete(boolean isActive);
    }

    private GameMigrator() {
    }

    public static GameMigrator getInstance() {
        return instance;
    }

    public void setMigrationListener(GameMigrationListener listener) {
        migrationListener = listener;
    }

    public void migrate() {
        // Migration counts as done only when the helper reports more than zero of wwf_migration;
        // zero or a negative quantity takes the fetch path.
        boolean migrationComplete = Words2Application.getInstance().getOldEconomyManager().getHelper().getQuantityInInventory("wwf_migration") > 0;


        if (migrationComplete) {

            if (migrationListener != null) {
                migrationListener.onMigrationComplete(true);
            }
        } else {
            
            Words2Application.getInstance().getGameCenter().getCurrentUserData(new AppModelCallback<UserData>() {
                @Override
                public void onComplete(UserData data) {

                    boolean hasStatsPackage = false;
                    boolean hasPaidSku = false;
                    boolean hasPremiumPlayerPackage = false;

                    List<InventoryItemDatabaseEntity> inventory = data.getInventoryItems();
                    
                    
                    int iSize = inventory.size();
                    for (int i = 0; i < iSize; i++) {
                        InventoryItemDatabaseEntity item = inventory.get(i);
                        // Items with zero quantity are skipped; any nonzero quantity, including a
                        // negative one, counts as owned.
                        if (item.getQuantity() != 0) {
                            final String key = item.getKey();
        
                            // Compare hash codes first, then confirm with equals.
                            int keyHash = key.hashCode();
                            // The else chain tests each key against one group at a time, and a
                            // group already found is skipped. Example: inventory stats_feature
                            // then wwf_no_ads sets hasStatsPackage on the first item; on the
                            // second, the stats test is false, so it falls to the no-ads test and
                            // sets hasPaidSku.
                            if (!hasStatsPackage && keyHash == statsFeatureHash) {
                                hasStatsPackage = key.equals("stats_feature");
                            } else {
                                if (!hasPaidSku && (keyHash == wwfNoAdsHash || keyHash == noAdsAndroidHash)) {
                                    // Either no-ads key sets the single paid flag.
                                    hasPaidSku = key.equals("wwf_no_ads") || key.equals("no_ads_android");
                                } else {
                                    if (!hasPremiumPlayerPackage && (keyHash == wordStrengthUnlimitedHash || keyHash == tileBagUnlimitedHash)) {
                                        // Either unlimited key marks the premium player group.
                                        hasPremiumPlayerPackage = key.equals("word_strength_unlimited") || key.equals("tile_bag_unlimited");
                                    }

                                }
                            }
                           
                        }
                    }

                    // Create migration context object.
                    GameMigrationContext migrationContext = new GameMigrationContext(hasPremiumPlayerPackage,
                                                                                     hasStatsPackage, hasPaidSku);

                    // Each group below looks up its migration item by code in this catalog and
                    // rewards one unit only when the item exists; a missing item skips that group
                    // without an error.
                    Catalog catalog = Words2Application.getInstance().getOldEconomyManager().getHelper().getCatalog();
                    
                    // Check if ultimate player pack exists.
                    if (migrationContext.hasPremiumPlayerPackage()) {
                        // Check if ultimate player pack item exists.
                        Item hasUltimatePlayerPackageUltimatePlayerPackItem = catalog.getItemByCode("migrations.ultimate_play_pack_migration");
                        if (hasUltimatePlayerPackageUltimatePlayerPackItem != null) {
                            // Give the user access.
                            Words2Application.getInstance().getOldEconomyManager().getHelper().rewardVirtual(hasUltimatePlayerPackageUltimatePlayerPackItem, 1);

                            // Associate a flag for the grand fathering.
                            Words2ZTrackHelper.getInstance().ztAssociateGrandfathering("upp");
                        }
                    }

                    // Check if stats package exists.
                    if (migrationContext.hasStatsPackage()) {
                        // Check if stats package item exists.
                        Item statsPackageUltimatePlayerPackItem = catalog.getItemByCode("migrations.stats_migration");
                        // Unlike the other two groups, a stats reward sends no grandfathering tag.
                        if (statsPackageUltimatePlayerPackItem != null) {
                            // Give the user access.
                            Words2Application.getInstance().getOldEconomyManager().getHelper().rewardVirtual(statsPackageUltimatePlayerPackItem, 1);
                        }
                    }

                    // Check paid SKU exist.
                    if (migrationContext.hasPaidSku()) {
                        // Check if paid sku exists.
                        Item paidSkuPackItem = catalog.getItemByCode("migrations.paid_sku_migration");
                        if (paidSkuPackItem != null) {
                            // Give the user access.
                            Words2Application.getInstance().getOldEconomyManager().getHelper().rewardVirtual(paidSkuPackItem, 1);

                            // Associate a flag for the grand fathering.
                            Words2ZTrackHelper.getInstance().ztAssociateGrandfathering("no_ads_iap");
                        }
                    }

                    // True is reported after the scan even when no group matched or nothing was
                    // rewarded; this code does not add wwf_migration directly.
                    if (migrationListener != null) {
                        migrationListener.onMigrationComplete(true);
                    }
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String errorMessage) {
                    // On a fetch error nothing is rewarded and the listener receives false.
                    if (migrationListener != null) {
                        migrationListener.onMigrationComplete(false);
                    }
                }
            }, ThreadMode.BackgroundThreadCallbackToUI);
        }
    }
}
