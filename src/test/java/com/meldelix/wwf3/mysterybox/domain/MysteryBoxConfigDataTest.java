package com.meldelix.wwf3.mysterybox.domain;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

/** What a mystery box holds, read from its EOS config. */
public class MysteryBoxConfigDataTest {

    @Test
    public void readsThePreviewItemsWithTheirRanges() throws Exception {
        String json = "{\"preview_items\":[{\"name\":\"hindsight_product\",\"min\":1,\"max\":3},"
                + "{\"name\":\"coin\",\"min\":50}],\"unknown\":{\"a\":1}}";

        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                if (type.getRawType() == MysteryBoxConfigData.PreviewItem.class) {
                    return (TypeAdapter<T>) MysteryBoxConfigData.PreviewItem.typeAdapter(gson);
                }
                return type.getRawType() == MysteryBoxConfigData.RollItem.class
                        ? (TypeAdapter<T>) MysteryBoxConfigData.RollItem.typeAdapter(gson) : null;
            }
        }).create();
        MysteryBoxConfigData config = MysteryBoxConfigData.typeAdapter(gson).fromJson(json);

        assertEquals(2, config.previewItems().size());
        assertEquals("hindsight_product", config.previewItems().get(0).name());
        assertEquals(3, config.previewItems().get(0).max());
        assertEquals(0, config.previewItems().get(1).max());
        assertEquals(0, config.rollItems().size());
    }
}
