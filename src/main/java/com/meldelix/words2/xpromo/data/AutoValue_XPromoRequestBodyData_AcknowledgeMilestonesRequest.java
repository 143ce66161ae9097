/*
 * Wraps a list of milestone acknowledgement entries under the single JSON key milestones. The
 * adapter hands the whole list to a Gson adapter for List<AcknowledgeMilestoneDataRequest>, which
 * writes and reads each element with whatever adapter Gson resolves for that element type.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAcknowledgeMilestonesRequest;

import java.io.IOException;
import java.util.List;

final class AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest extends BaseAcknowledgeMilestonesRequest {
    AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest(List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> dataRequests) {
        super(dataRequests);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData.AcknowledgeMilestonesRequest> {
        private List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> defaultDataRequests = null;
        private final TypeAdapter<List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest>> dataRequestsAdapter;

        public GsonTypeAdapter(Gson gson) {
            // Builds the parameterized List type at runtime so that Gson keeps the element type.
            // The cast is unchecked but matches the token.
            this.dataRequestsAdapter = (TypeAdapter<List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest>>) gson.getAdapter(TypeToken.getParameterized(List.class, XPromoRequestBodyData.AcknowledgeMilestoneDataRequest.class));
        }

        public void write(JsonWriter out, XPromoRequestBodyData.AcknowledgeMilestonesRequest object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("milestones");
            // The list adapter writes the whole array, so an empty list becomes "milestones":[].
            this.dataRequestsAdapter.write(out, object.dataRequests());
            out.endObject();
        }

        public XPromoRequestBodyData.AcknowledgeMilestonesRequest read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> readDataRequests = this.defaultDataRequests;
            while (in.hasNext()) {
                String _name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else if (!_name.equals("milestones")) {
                    in.skipValue();
                } else {
                    readDataRequests = this.dataRequestsAdapter.read(in);
                }
            }
            in.endObject();
            // If milestones never appeared, this passes defaultDataRequests, which is null unless
            // the setter was called.
            return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest(readDataRequests);
        }

        /**
         * The same list reference is passed to every result built while the key is absent.
         */
        public GsonTypeAdapter setDefaultDataRequests(List<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> object) {
            this.defaultDataRequests = object;
            return this;
        }
    }
}
