/*
 * Builds one JSON string per tileset that tells the game board how to render it, keyed by tileset
 * id. buildUseCaseObservable maps each emission of the repository's tileset data through
 * buildTilesetDetails, so each update yields a fresh map. An entry holds the id plus whichever of
 * text color, tile colors, tile color intervals and the rack, meld and particle image URIs are
 * present; null or empty values are left out. A bare entry holding only the id "default" is added
 * under the key "default".
 */
package com.meldelix.wwf3.customtile.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGameboardTilesetDetailsUseCase extends UseCase<Map<String, String>, Void>
{
    private CustomTileRepository tileRepository;
    private CustomTileAssetManager assetManager;

    @Inject
    public GetGameboardTilesetDetailsUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                             @Named("scheduler_observer") Scheduler observerScheduler,
                                             CustomTileRepository tileRepository,
                                             CustomTileAssetManager assetManager)
    {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.tileRepository = tileRepository;
        this.assetManager = assetManager;
    }

    @Override
    public Observable<Map<String, String>> buildUseCaseObservable(Void input)
    {
        return tileRepository.getTilesetData().map(tilesets -> buildTilesetDetails(tilesets));
    }

    private Map<String, String> buildTilesetDetails(Map<String, CustomTilesetDatabaseModel> tilesetDataList) {
        // A new Gson instance on each call serializes the color lists into JSON trees.
        Gson gson = new GsonBuilder().create();
        Map<String, String> tilsetDetails = new HashMap<>();
        for (CustomTilesetDatabaseModel model : tilesetDataList.values()) {
            JsonObject details = new JsonObject();
            details.addProperty("id", model.tilesetId());
            if (model.textColor() != null && ! model.textColor().isEmpty()) {
                details.addProperty("text_color", model.textColor());
            }
            if (model.tileColors() != null && ! model.tileColors().isEmpty()) {
                // getAsJsonArray throws unless the serialized value is a JSON array, so the color
                // values must serialize that way.
                details.add("tile_colors", gson.toJsonTree(model.tileColors()).getAsJsonArray());
            }

            if (model.tileColorIntervals() != null && ! model.tileColorIntervals().isEmpty()) {
                details.add("tile_color_intervals", gson.toJsonTree(model.tileColorIntervals()).getAsJsonArray());
            }
            // Each of the three asset URIs is looked up on its own and added only when
            // TextUtils.isEmpty reports it non-empty.
            String rackImageUri = assetManager.getAssetUriForTileset(model, CustomTileAssetType.RACK_TILE);
            if (!TextUtils.isEmpty(rackImageUri)) {
                details.addProperty("rack_image_uri", rackImageUri);
            }

            String meldImageUri = assetManager.getAssetUriForTileset(model, CustomTileAssetType.MELD_TEXTURE);
            if (!TextUtils.isEmpty(meldImageUri)) {
                details.addProperty("meld_image_uri", meldImageUri);
            }

            String particleImageUri = assetManager.getAssetUriForTileset(model, CustomTileAssetType.PARTICLE_TEXTURE);
            if (!TextUtils.isEmpty(particleImageUri)) {
                details.addProperty("particle_image_uri", particleImageUri);
            }
            // Entries are keyed by tilesetId, so a later model with the same id replaces the
            // earlier one in the result.
            tilsetDetails.put(model.tilesetId(), details.toString());
        }
        // Put after the loop, so a "default" key always exists and overwrites any repository
        // tileset whose id is "default".
        JsonObject details = new JsonObject();
        details.addProperty("id", "default");
        tilsetDetails.put("default", details.toString());
        return tilsetDetails;
    }
}
