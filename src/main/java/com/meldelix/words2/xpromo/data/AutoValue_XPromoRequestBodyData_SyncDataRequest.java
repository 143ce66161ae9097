/*
 * Carries a list of ids under the single JSON key gwf_ids. The adapter delegates the list to a
 * Gson List<Long> adapter in both directions. read keeps a default when the key is missing or null
 * and skips every other key.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseSyncDataRequest;

import java.io.IOException;
import java.util.List;

final class AutoValue_XPromoRequestBodyData_SyncDataRequest extends BaseSyncDataRequest {
    AutoValue_XPromoRequestBodyData_SyncDataRequest(List<Long> gwfIds) {
        super(gwfIds);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData.SyncDataRequest> {
        private List<Long> defaultGwfIds = null;
        private final TypeAdapter<List<Long>> gwfIdsAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The parameterized token keeps the element type, so each element is read as a Long.
            this.gwfIdsAdapter = (TypeAdapter<List<Long>>) gson.getAdapter(TypeToken.getParameterized(List.class, Long.class));
        }

        public void write(JsonWriter out, XPromoRequestBodyData.SyncDataRequest object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("gwf_ids");
            // The list is written as a JSON array, one number per id. An empty list becomes [].
            this.gwfIdsAdapter.write(out, object.gwfIds());
            out.endObject();
        }

        public XPromoRequestBodyData.SyncDataRequest read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            List<Long> readGwfIds = this.defaultGwfIds;
            while (in.hasNext()) {
                String _name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else if (!_name.equals("gwf_ids")) {
                    in.skipValue();
                } else {
                    readGwfIds = this.gwfIdsAdapter.read(in);
                }
            }
            in.endObject();
            // If gwf_ids never appeared, this passes defaultGwfIds, which is null unless the
            // setter was called.
            return new AutoValue_XPromoRequestBodyData_SyncDataRequest(readGwfIds);
        }

        /**
         * Chainable. The same list reference becomes the result for every later read that lacks
         * the key.
         */
        public GsonTypeAdapter setDefaultGwfIds(List<Long> object) {
            this.defaultGwfIds = object;
            return this;
        }
    }
}
