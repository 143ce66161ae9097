/*
 * Builds the profile's view of custom tilesets: owned, common in progress, and rare in progress,
 * plus the display toggle. It combines five repository streams with combineLatest, so a new
 * ProfileTilesets is emitted whenever any one of them changes, once all five have emitted. Each
 * user-data map is joined with the tileset data by id; entries with no tileset data are logged and
 * dropped. Each list is then sorted, and the default tileset is appended to the owned list.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetTilesetsForProfileUseCase extends UseCase<ProfileTilesets, Void> {
    private final CustomTileRepository customTileRepository;
    private final CustomTileManager customTileManager;
    private final ExceptionLogger exceptionLogger;
    /**
     * Used only to read the current user id when the observable is built.
     */
    private Words2UserCenter userCenter;

    @Inject
    GetTilesetsForProfileUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                 @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                 @Named("scheduler_observer") Scheduler observerScheduler,
                                 CustomTileRepository customTileRepository, CustomTileManager customTileManager,
                                 ExceptionLogger exceptionLogger, Words2UserCenter userCenter) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.customTileRepository = customTileRepository;
        this.customTileManager = customTileManager;
        this.exceptionLogger = exceptionLogger;
        this.userCenter = userCenter;
    }

    /**
     * Progress is the float ratio of collected to target. For example, 3 of 4 gives 0.75. A target
     * of 0 gives Infinity, or NaN when collected is also 0, rather than an exception. A tileset
     * counts as owned when completedAt is above 0. It is equipped when its id equals the
     * metadata's equipped id.
     */
    private ProfileTilesets.ProfileTileset toProfileTileset(CustomTilesetUserDataDatabaseModel userDataModel,
                                                            CustomTilesetDatabaseModel tilesetModel,
                                                            CustomTilesetMetaDataDatabaseModel metaDataModel) {
        return ProfileTilesets.ProfileTileset.builder()
            .name(tilesetModel.getDisplayName())
            .tilesetId(tilesetModel.tilesetId())
            .rollGroup(TilesetRollGroup.fromId(tilesetModel.tileRollGroup()))
            .rarity(TilesetRarity.fromId(tilesetModel.rarity()))
            .collectedValue(userDataModel.collectionProgress())
            .collectionTarget(tilesetModel.collectionTarget())
            .progress((float)userDataModel.collectionProgress() / (float)tilesetModel.collectionTarget())
            .owned(userDataModel.completedAt() > 0)
            .completedAt(userDataModel.completedAt())
            .equipped(tilesetModel.tilesetId().equals(metaDataModel.equippedTilesetId()))
            .build();
    }

    /**
     * The result holds one entry per user-data id that has a matching tileset model. Its order
     * follows the map's iteration order until the caller sorts it.
     */
    private List<ProfileTilesets.ProfileTileset> buildTilesetList(
            Map<String, CustomTilesetUserDataDatabaseModel> userDataModelsById,
            Map<String, CustomTilesetDatabaseModel> tilesetDataMap,
            CustomTilesetMetaDataDatabaseModel metaDataModel) {
        List<ProfileTilesets.ProfileTileset> profileTilesets = new ArrayList<>();
        // A null or empty map yields an empty list, which is never null.
        if (!MapUtils.isEmpty(userDataModelsById)) {
            for (Map.Entry<String, CustomTilesetUserDataDatabaseModel> entry : userDataModelsById.entrySet()) {
                CustomTilesetDatabaseModel tilesetDatabaseModel = tilesetDataMap.get(entry.getKey());
                // A missing tileset model is reported to the exception logger and skipped, so a
                // single bad id does not break the whole profile.
                if (tilesetDatabaseModel == null) {
                    Exception e = new Exception("No CustomTilesetDatabaseModel found for id: " + entry.getKey());
                    exceptionLogger.caughtException(e);
                } else {
                    CustomTilesetUserDataDatabaseModel userDataModel = entry.getValue();
                    profileTilesets.add(toProfileTileset(userDataModel, tilesetDatabaseModel, metaDataModel));
                }
            }
        }
        return profileTilesets;
    }

    @Override
    public Observable<ProfileTilesets> buildUseCaseObservable(Void input) {
        // The user id is read when this method runs, not on each subscription. The metadata stream
        // stays bound to whichever user was current at build time.
        return Observable.combineLatest(customTileRepository.getTilesetData(),
            customTileRepository.getCompletedTilesets(),
            customTileRepository.getInProgressTilesets(TilesetRollGroup.COMMON),
            customTileRepository.getInProgressTilesets(TilesetRollGroup.RARE),
            customTileRepository.getMetaDataForUserObservable(userCenter.getCurrentUserId()),
            (tilesetData, completedTilesets, inProgressCommonTilesets,
             inProgressRareTilesets, metaData) -> {
                return buildProfileTilesets(tilesetData, completedTilesets, inProgressCommonTilesets,
                    inProgressRareTilesets, metaData);
            });
    }

    /**
     * The same tilesetData and metaData are shared by all three lists. Sorting happens before the
     * default tileset is added, so the sort cannot move it.
     */
    private ProfileTilesets buildProfileTilesets(Map<String, com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel> tilesetData,
                                                 Map<String, com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel> completedTilesets,
                                                 Map<String, com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel> inProgressCommonTilesets,
                                                 Map<String, com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel> inProgressRareTilesets,
                                                 com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel metaData) {
        List<ProfileTilesets.ProfileTileset> ownedTilesets = buildTilesetList(completedTilesets, tilesetData, metaData);
        List<ProfileTilesets.ProfileTileset> commonInProgress = buildTilesetList(inProgressCommonTilesets, tilesetData, metaData);
        List<ProfileTilesets.ProfileTileset> rareInProgress = buildTilesetList(inProgressRareTilesets, tilesetData, metaData);

        // Owned tilesets are ordered newest completion first. For example, completedAt values 50
        // and 90 sort as 90, then 50.
        Collections.sort(ownedTilesets, (t1, t2) -> compareByCompletedAt(t1, t2));
        // Common in-progress tilesets are ordered by highest progress first. For example, 0.2 and
        // 0.75 sort as 0.75, then 0.2.
        Collections.sort(commonInProgress, (t1, t2) -> compareByProgress(t1, t2));
        // Rare in-progress tilesets use the same descending-progress order as the common ones.
        Collections.sort(rareInProgress, (t1, t2) -> compareByProgressValue(t1, t2));

        // The default tileset is always listed last among the owned ones
        String equippedId = metaData.equippedTilesetId();
        // The comparison runs from the default id, so a null equipped id gives false instead of
        // throwing.
        boolean isEquipped = ProfileTilesets.ProfileTileset.DEFAULT_TILESET.tilesetId()
            .equals(equippedId);
        // A copy of DEFAULT_TILESET is added with only the equipped flag replaced; the shared
        // constant itself is not changed.
        ownedTilesets.add(ProfileTilesets.ProfileTileset.DEFAULT_TILESET.toBuilder()
                .equipped(isEquipped)
                .build());

        // The display toggle is read from the manager each time a new combination is emitted.
        return ProfileTilesets.builder()
                .displayToggleOn(customTileManager.getDisplayToggleForCurrentUser())
            .ownedTilesets(ownedTilesets)
            .inProgressCommonTilesets(commonInProgress)
            .inProgressRareTilesets(rareInProgress)
            .build();
    }

    /**
     * Reversed arguments give a descending order, and Long.compare avoids the overflow that
     * subtracting the values could cause.
     */
    private static int compareByCompletedAt(ProfileTilesets.ProfileTileset t1, ProfileTilesets.ProfileTileset t2) {
        return Long.compare(t2.completedAt(), t1.completedAt());
    }

    /**
     * The arguments are reversed for descending order. Float.compare orders NaN above every
     * number, so a NaN progress sorts first.
     */
    private static int compareByProgress(ProfileTilesets.ProfileTileset t1, ProfileTilesets.ProfileTileset t2) {
        return Float.compare(t2.progress(), t1.progress());
    }

    /**
     * Has the same body as compareByProgress and orders by progress, highest first.
     */
    private static int compareByProgressValue(ProfileTilesets.ProfileTileset t1, ProfileTilesets.ProfileTileset t2) {
        return Float.compare(t2.progress(), t1.progress());
    }
}
