/*
 * Converts one badge entry, mapping the JSON keys badge_id, image_name, title, type,
 * client_configs and inventory_item to the six constructor arguments of
 * AutoValue_BadgesSyncResult_BadgeSyncResult. The sub-adapters are fetched from the Gson instance
 * at construction, so inventory_item is converted by whatever adapter that Gson resolves for
 * BadgesSyncResult$BadgeUserDataSyncResult. Writing always hands the first four values to their
 * adapters, and it adds the two nullable keys only when they are set. Reading skips null values
 * and unknown keys and leaves absent fields at their defaults.
 */
package com.meldelix.wfframework.network.badge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// @formatter:off
@SuppressWarnings("all")
public final class AutoValue_BadgesSyncResult_BadgeSyncResult$BadgeSyncResultTypeAdapter extends TypeAdapter<BadgesSyncResult$BadgeSyncResult> {
    /**
     * The read Long is unboxed into a primitive long when it is assigned to badgeId.
     */
    private final TypeAdapter<Long> badgeIdAdapter;
    private final TypeAdapter<String> imageNameAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> clientConfigsAdapter;
    private final TypeAdapter<BadgesSyncResult$BadgeUserDataSyncResult> userDataAdapter;

    public AutoValue_BadgesSyncResult_BadgeSyncResult$BadgeSyncResultTypeAdapter(Gson gson) {
        this.badgeIdAdapter = gson.getAdapter(Long.class);
        this.imageNameAdapter = gson.getAdapter(String.class);
        this.titleAdapter = gson.getAdapter(String.class);
        this.typeAdapter = gson.getAdapter(String.class);
        this.clientConfigsAdapter = gson.getAdapter(String.class);
        this.userDataAdapter = gson.getAdapter(BadgesSyncResult$BadgeUserDataSyncResult.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, BadgesSyncResult$BadgeSyncResult object) throws IOException {
        jsonWriter.beginObject();
        jsonWriter.name("badge_id");
        // The primitive badgeId() value is boxed for the Long adapter.
        this.badgeIdAdapter.write(jsonWriter, object.badgeId());
        jsonWriter.name("image_name");
        this.imageNameAdapter.write(jsonWriter, object.imageName());
        jsonWriter.name("title");
        this.titleAdapter.write(jsonWriter, object.title());
        jsonWriter.name("type");
        this.typeAdapter.write(jsonWriter, object.type());
        // Only client_configs and inventory_item are left out when null; the other four keys are
        // always passed to their adapters.
        String _clientConfigs = object.clientConfigs();
        if (_clientConfigs != null) {
            jsonWriter.name("client_configs");
            this.clientConfigsAdapter.write(jsonWriter, _clientConfigs);
        }
        BadgesSyncResult$BadgeUserDataSyncResult _userData = object.userData();
        if (_userData != null) {
            jsonWriter.name("inventory_item");
            this.userDataAdapter.write(jsonWriter, _userData);
        }
        jsonWriter.endObject();
    }

    @Override
    public final BadgesSyncResult$BadgeSyncResult read(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // 0 is the id when badge_id is missing or null; for example, {"title":"x"} yields badgeId
        // 0, title "x", and null for every other field.
        long badgeId = 0;
        String imageName = null;
        String title = null;
        String type = null;
        String clientConfigs = null;
        BadgesSyncResult$BadgeUserDataSyncResult userData = null;
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // Null values are consumed before the switch, so no adapter ever sees a JSON null and
            // the local keeps its default.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                continue;
            }
            switch (_name) {
                case "badge_id": {
                    // Unboxing can't meet a null here because null values were skipped above.
                    badgeId = this.badgeIdAdapter.read(jsonReader);
                    break;
                }
                case "image_name": {
                    imageName = this.imageNameAdapter.read(jsonReader);
                    break;
                }
                case "title": {
                    title = this.titleAdapter.read(jsonReader);
                    break;
                }
                case "type": {
                    type = this.typeAdapter.read(jsonReader);
                    break;
                }
                case "client_configs": {
                    clientConfigs = this.clientConfigsAdapter.read(jsonReader);
                    break;
                }
                // The JSON key inventory_item fills userData.
                case "inventory_item": {
                    userData = this.userDataAdapter.read(jsonReader);
                    break;
                }
                default: {
                    // Unknown keys are skipped, so extra fields in the reply don't stop parsing.
                    jsonReader.skipValue();
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_BadgesSyncResult_BadgeSyncResult(
                badgeId,
                imageName,
                title,
                type,
                clientConfigs,
                userData);
    }
}
// @formatter:on
