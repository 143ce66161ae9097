/*
 * Supplies Gson type adapters for a fixed list of model classes, each of which exposes a static
 * typeAdapter(Gson) method. create() reduces the requested type to its raw class and tests it
 * against the listed classes in turn with isAssignableFrom. It returns the adapter of the first
 * match. Because the test is a subtype check, a requested subclass of a listed class receives the
 * listed class's adapter. Types that match nothing get null, which Gson reads as this factory
 * declining, so Gson moves on to its other factories.
 */
package com.meldelix.words2.common.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementResponse;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;
import com.meldelix.words2.badge.data.BadgeMetaDatasSyncResult;
import com.meldelix.words2.badge.data.BadgesSyncResult;
import com.meldelix.words2.badge.data.BadgeMetaDatasSyncResult$BadgeMetaData;
import com.meldelix.words2.badge.data.BadgesSyncResult;
import com.meldelix.words2.badge.data.BadgesSyncResult$BadgeUserDataSyncResult;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.data.ExtendedClaimResult;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.economy.data.PackageEntity;
import com.meldelix.words2.economy.data.PackagePurchaseResult;
import com.meldelix.words2.economy.data.PackagesGrant;
import com.meldelix.words2.economy.data.ProductEntity;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.game.data.CreateGameRequestBody;
import com.meldelix.words2.game.data.EmptyTileBagGameOverRule;
import com.meldelix.words2.game.data.EveryonePassesGameOverRule;
import com.meldelix.words2.game.data.FixedTileBagRule;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.LocalNotification;
import com.meldelix.words2.game.data.MoveCountGameOverRule;
import com.meldelix.words2.game.data.RandomTileBagRule;
import com.meldelix.words2.game.data.RuleDefinitionUnion;
import com.meldelix.words2.game.data.ScriptedMoveRule;
import com.meldelix.words2.gdpr.data.GdprErrorResponse;
import com.meldelix.words2.gdpr.data.GdprPinResponse;
import com.meldelix.words2.inventory.data.InventoryItemsResult;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.words2.leaderboard.data.LeaderboardData;
import com.meldelix.words2.log.data.WFBatchedLogRequestBody;
import com.meldelix.words2.log.data.WFLogRequestBodyData;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetric;
import com.meldelix.words2.stats.data.WFRivalryStats;
import com.meldelix.words2.store.data.StoreBannerDataResult;
import com.meldelix.words2.store.data.StoreBonusTagsDataResult;
import com.meldelix.words2.store.domain.OffersConfigData;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult;

public final class AutoValueGson_WFGsonAdapterFactory extends WFGsonAdapterFactory {

    /**
     * Holds no state; every decision is made per call inside create().
     */
    public AutoValueGson_WFGsonAdapterFactory() {
    }

    /**
     * Gson calls this when it needs an adapter for a type. The answer depends only on the raw
     * class, not on any type arguments.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Generic arguments are dropped here. A request for List<Product> therefore yields List,
        // which matches no entry below and ends at the null return. Gson then builds the list
        // adapter itself and asks again for Product, which does match.
        Class<? super T> rawType = type.getRawType();
        // Each match calls typeAdapter afresh and hands over the Gson instance that made the
        // request. The cast to TypeAdapter<T> is unchecked and relies on the returned adapter
        // handling the requested type.
        if (BadgeMetaDatasSyncResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BadgeMetaDatasSyncResult.typeAdapter(gson);
        }
        if (BadgeMetaDatasSyncResult$BadgeMetaData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BadgeMetaDatasSyncResult$BadgeMetaData.typeAdapter(gson);
        }
        if (BadgesSyncResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BadgesSyncResult.typeAdapter(gson);
        }
        // Nested classes need their own entries, because isAssignableFrom tests the subtype
        // relation, not nesting. Matching BadgesSyncResult above therefore does not cover
        // BadgesSyncResult.BadgeSyncResult.
        if (BadgesSyncResult.BadgeSyncResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BadgesSyncResult.BadgeSyncResult.typeAdapter(gson);
        }
        if (BadgesSyncResult$BadgeUserDataSyncResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) BadgesSyncResult$BadgeUserDataSyncResult.typeAdapter(gson);
        }
        if (ClaimableClaimResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ClaimableClaimResult.typeAdapter(gson);
        }
        // Only the nested UserLevelUpdate is listed for ExtendedClaimResult. A request for
        // ExtendedClaimResult itself finds no entry here unless it is a subtype of some other
        // listed class.
        if (ExtendedClaimResult.UserLevelUpdate.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ExtendedClaimResult.UserLevelUpdate.typeAdapter(gson);
        }
        if (CustomTilesetMetaDataDatabaseModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomTilesetMetaDataDatabaseModel.typeAdapter(gson);
        }
        if (CustomTilesetUserDataDatabaseModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomTilesetUserDataDatabaseModel.typeAdapter(gson);
        }
        // Checks run from top to bottom and the first assignable class wins. If one listed class
        // extended another, whichever was placed earlier would decide which adapter its instances
        // get.
        if (PackageEntity.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PackageEntity.typeAdapter(gson);
        }
        if (PackagePurchaseResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PackagePurchaseResult.typeAdapter(gson);
        }
        if (PackagesGrant.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PackagesGrant.typeAdapter(gson);
        }
        // Nested inside PackagesGrant and listed right after it. Without this entry,
        // PackageProduct values would go to whatever factory Gson consults next.
        if (PackagesGrant.PackageProduct.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PackagesGrant.PackageProduct.typeAdapter(gson);
        }
        if (ProductEntity.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ProductEntity.typeAdapter(gson);
        }
        if (Product.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Product.typeAdapter(gson);
        }
        // The request body and its nested CreateGameData are matched separately, so each level
        // gets the adapter of its own class.
        if (CreateGameRequestBody.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CreateGameRequestBody.typeAdapter(gson);
        }
        if (CreateGameRequestBody.CreateGameData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CreateGameRequestBody.CreateGameData.typeAdapter(gson);
        }
        if (EmptyTileBagGameOverRule.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EmptyTileBagGameOverRule.typeAdapter(gson);
        }
        if (EveryonePassesGameOverRule.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EveryonePassesGameOverRule.typeAdapter(gson);
        }
        if (FixedTileBagRule.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FixedTileBagRule.typeAdapter(gson);
        }
        // This is com.meldelix.words2.game.data.GameData. UseSwapPlusResult.GameData further down is
        // a different nested class with its own adapter.
        if (GameData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameData.typeAdapter(gson);
        }
        if (LocalNotification.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LocalNotification.typeAdapter(gson);
        }
        if (MoveCountGameOverRule.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MoveCountGameOverRule.typeAdapter(gson);
        }
        if (RandomTileBagRule.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RandomTileBagRule.typeAdapter(gson);
        }
        // RuleDefinitionUnion is tested after the individual rule classes above, so it only
        // receives requests that none of those earlier checks accepted.
        if (RuleDefinitionUnion.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RuleDefinitionUnion.typeAdapter(gson);
        }
        if (ScriptedMoveRule.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ScriptedMoveRule.typeAdapter(gson);
        }
        // The pin data nested in GdprPinResponse needs its own entry, for the same nesting reason
        // as the badge results.
        if (GdprErrorResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GdprErrorResponse.typeAdapter(gson);
        }
        if (GdprPinResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GdprPinResponse.typeAdapter(gson);
        }
        if (GdprPinResponse.GdprPinResponseData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GdprPinResponse.GdprPinResponseData.typeAdapter(gson);
        }
        // The inventory results nest two levels deep, down to
        // InventoryItemsResult.ClaimableItemResult.Data, and each level is a separate check.
        if (InventoryItemsResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) InventoryItemsResult.typeAdapter(gson);
        }
        if (InventoryItemsResult.ClaimableItemResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) InventoryItemsResult.ClaimableItemResult.typeAdapter(gson);
        }
        if (InventoryItemsResult.ClaimableItemResult.Data.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) InventoryItemsResult.ClaimableItemResult.Data.typeAdapter(gson);
        }
        if (UseInventoryItemDatas.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UseInventoryItemDatas.typeAdapter(gson);
        }
        if (UseInventoryItemDatas.UseInventoryItemData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UseInventoryItemDatas.UseInventoryItemData.typeAdapter(gson);
        }
        if (UseSwapPlusResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UseSwapPlusResult.typeAdapter(gson);
        }
        // UseSwapPlusResult.GameData and its chain of nested types, down to PartialMove.MetaData,
        // are each matched explicitly. Leaving out any level would send that level's type to the
        // null return.
        if (UseSwapPlusResult.GameData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UseSwapPlusResult.GameData.typeAdapter(gson);
        }
        if (UseSwapPlusResult.GameData.IntermediateState.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UseSwapPlusResult.GameData.IntermediateState.typeAdapter(gson);
        }
        if (UseSwapPlusResult.GameData.IntermediateState.PartialMove.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UseSwapPlusResult.GameData.IntermediateState.PartialMove.typeAdapter(gson);
        }
        if (UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData.typeAdapter(gson);
        }
        // Only the batched log body and the LogPerformanceRequest nested in WFLogRequestBodyData
        // are listed. The enclosing WFLogRequestBodyData has no entry of its own.
        if (WFBatchedLogRequestBody.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WFBatchedLogRequestBody.typeAdapter(gson);
        }
        if (WFLogRequestBodyData.LogPerformanceRequest.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WFLogRequestBodyData.LogPerformanceRequest.typeAdapter(gson);
        }
        if (WFPerformanceMetric.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WFPerformanceMetric.typeAdapter(gson);
        }
        if (WFRivalryStats.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WFRivalryStats.typeAdapter(gson);
        }
        // The store banner, bonus-tag and offers configuration results follow the same pattern,
        // with one check per class at every nesting level.
        if (StoreBannerDataResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StoreBannerDataResult.typeAdapter(gson);
        }
        if (StoreBannerDataResult.StoreBannerData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StoreBannerDataResult.StoreBannerData.typeAdapter(gson);
        }
        // This LanguageData is distinct from AchievementResponse.Description.LanguageData further
        // down. Each is matched through its own enclosing class, so sharing a simple name does not
        // mix their adapters.
        if (StoreBannerDataResult.StoreBannerData.LanguageData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StoreBannerDataResult.StoreBannerData.LanguageData.typeAdapter(gson);
        }
        if (StoreBonusTagsDataResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StoreBonusTagsDataResult.typeAdapter(gson);
        }
        if (StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.typeAdapter(gson);
        }
        if (StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.typeAdapter(gson);
        }
        if (OffersConfigData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OffersConfigData.typeAdapter(gson);
        }
        if (OffersConfigData.PackageData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OffersConfigData.PackageData.typeAdapter(gson);
        }
        if (OffersConfigData.PackageData.PackageConfig.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OffersConfigData.PackageData.PackageConfig.typeAdapter(gson);
        }
        // The offers configuration goes five types deep, ending in ConfigFeatureCarousel and
        // ConfigStore under LocalizedPackageDataEN, and every level has a check.
        if (OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.typeAdapter(gson);
        }
        if (OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel.typeAdapter(gson);
        }
        if (OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore.typeAdapter(gson);
        }
        if (UserData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserData.typeAdapter(gson);
        }
        // Among classes unrelated by inheritance, the order of checks changes only how many tests
        // run before a match, not which adapter is returned.
        if (AchievementLevels.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AchievementLevels.typeAdapter(gson);
        }
        if (AchievementLevels.Grant.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AchievementLevels.Grant.typeAdapter(gson);
        }
        if (AchievementLevels.Level.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AchievementLevels.Level.typeAdapter(gson);
        }
        if (AchievementResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AchievementResponse.typeAdapter(gson);
        }
        if (AchievementResponse.Description.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AchievementResponse.Description.typeAdapter(gson);
        }
        if (AchievementResponse.Description.LanguageData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AchievementResponse.Description.LanguageData.typeAdapter(gson);
        }
        if (AchievementsResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AchievementsResponse.typeAdapter(gson);
        }
        if (LeaderboardData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LeaderboardData.typeAdapter(gson);
        }
        if (LeaderboardData.Leader.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LeaderboardData.Leader.typeAdapter(gson);
        }
        // WFXPromoSyncResult and its three nested result types are the last entries, so a type
        // that gets past them reaches the null return.
        if (WFXPromoSyncResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WFXPromoSyncResult.typeAdapter(gson);
        }
        if (WFXPromoSyncResult.XPromoCellDetailSyncResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WFXPromoSyncResult.XPromoCellDetailSyncResult.typeAdapter(gson);
        }
        if (WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult.typeAdapter(gson);
        }
        if (WFXPromoSyncResult.XPromoLinkSyncResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WFXPromoSyncResult.XPromoLinkSyncResult.typeAdapter(gson);
        }
        // No listed class is assignable from the raw type. Gson treats null as this factory
        // declining and continues with its remaining factories.
        return null;
    }

}
