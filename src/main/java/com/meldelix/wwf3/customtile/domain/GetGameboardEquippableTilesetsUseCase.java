/*
 * Produces a JSON array string listing the tilesets a player can equip on the game board.
 * buildUseCaseObservable combines the repository's tileset data stream with its completed-tileset
 * stream, and buildTilesetsJson rebuilds the whole array on each combined emission. Completed
 * tilesets are ordered by most recent completion first and joined to their tileset data by id.
 * Each becomes an object with a display name, a localized rarity, the rarity color as hex and an
 * inventory image URI, and a fixed "default" entry goes last. The application context is kept only
 * to resolve string and color resources.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldelix.words.R;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGameboardEquippableTilesetsUseCase extends UseCase<String, Void>
{
    private Context context;
    private CustomTileRepository tileRepository;
    private CustomTileAssetManager assetManager;

    @Inject
    public GetGameboardEquippableTilesetsUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                 @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                 @Named("scheduler_observer") Scheduler observerScheduler,
                                                 @Named("application_context") Context context,
                                                 CustomTileRepository tileRepository,
                                                 CustomTileAssetManager assetManager)
    {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.context = context;
        this.tileRepository = tileRepository;
        this.assetManager = assetManager;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void input)
    {
        // combineLatest emits nothing until both repository observables have emitted at least
        // once; after that, a new emission from either one rebuilds the full JSON using the latest
        // value of the other.
        return Observable.combineLatest(tileRepository.getTilesetData(),
                tileRepository.getCompletedTilesets(),
                (tilesetDatas, completedUserDatas) -> {
                    return buildTilesetsJson(tilesetDatas, completedUserDatas);
                });
    }

    private String buildTilesetsJson(final Map<String, CustomTilesetDatabaseModel> tilesetDataList,
                                     final Map<String, CustomTilesetUserDataDatabaseModel> completedUserDataList) {
        // The map values are copied into a list so they can be sorted; the map's own iteration
        // order plays no part in the output.
        List<CustomTilesetUserDataDatabaseModel> sortedUserData = new ArrayList<>(completedUserDataList.values());
        Collections.sort(sortedUserData, (tc1, tc2) -> compareByCompletedAt(tc1, tc2));

        JsonArray tilesets = new JsonArray();
        // The loop runs over completed user data, not over all tileset data, so only completed
        // tilesets are listed; a completed entry whose id has no tileset data is skipped without
        // error.
        for (CustomTilesetUserDataDatabaseModel tilesetUserData : sortedUserData) {
            String tilesetId = tilesetUserData.tilesetId();
            CustomTilesetDatabaseModel tilesetData = tilesetDataList.get(tilesetId);
            if (tilesetData != null) {
                // fromId falls back to DEFAULT for an unrecognized or null rarity id, so a rarity
                // string and color are always found.
                TilesetRarity rarity = TilesetRarity.fromId(tilesetData.rarity());
                tilesets.add(createTilesetJson(tilesetId,
                        tilesetData.getDisplayName(),
                        context.getString(rarity.displayStringRes()),
                        colorToHex(rarity.colorRes()),
                        assetManager.getAssetUriForTileset(tilesetData, CustomTileAssetType.INVENTORY_TILE)));
            }
        }
        // Added after the loop, so the default entry is always present and always last; with no
        // completed tilesets the result is a one-element array.
        tilesets.add(createTilesetJson("default",
                context.getString(R.string.customtile_default_tileset_name),
                context.getString(TilesetRarity.DEFAULT.displayStringRes()),
                colorToHex(TilesetRarity.DEFAULT.colorRes()),
                assetManager.getAssetUriForDefaultTileset(CustomTileAssetType.INVENTORY_TILE)));
        return tilesets.toString();
    }

    private static int compareByCompletedAt(CustomTilesetUserDataDatabaseModel tc1,
                                            CustomTilesetUserDataDatabaseModel tc2){
        // The arguments are swapped against natural order, so the larger completedAt sorts first;
        // completedAt values 100 and 200 end up ordered 200, then 100.
        return Long.compare(tc2.completedAt(), tc1.completedAt());
    }

    private String colorToHex(int colorRes) {
        int color = context.getResources().getColor(colorRes);
        // The mask drops the alpha byte and keeps RGB, and %06x zero-pads to six lowercase hex
        // digits: 0x800000FF becomes 0x0000FF and formats as "#0000ff".
        int pureColor = color & 0x00FFFFFF;
        return String.format("#%06x", pureColor);
    }

    private static JsonObject createTilesetJson(String id, String name, String rarity, String rarityTextColor, String inventoryImageUri) {
        JsonObject tilesetJson = new JsonObject();
        tilesetJson.addProperty("id", id);
        tilesetJson.addProperty("name", name);
        // Rarity, image URI and text color are left out of the object when null or empty, rather
        // than written as empty strings; id and name are always added, and Gson writes a null name
        // as JSON null.
        if (!TextUtils.isEmpty(rarity)) {
            tilesetJson.addProperty("rarity", rarity);
        }
        if (!TextUtils.isEmpty(inventoryImageUri)) {
            tilesetJson.addProperty("inventory_image_uri", inventoryImageUri);
        }
        if (!TextUtils.isEmpty(rarityTextColor)) {
            tilesetJson.addProperty("rarity_text_color", rarityTextColor);
        }
        return tilesetJson;
    }
}
