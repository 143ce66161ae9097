/*
 * Carries the game, user and milestone ids for one milestone acknowledgement and maps them to a
 * JSON object with the keys game_id, user_id and milestone_id. The Gson adapter resolves a Long
 * adapter per field at construction. write emits the keys in fixed order, and read collects the
 * values into locals seeded from configurable defaults before constructing the result. Each entry
 * of the milestones list in AcknowledgeMilestonesRequest uses this element type.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAcknowledgeMilestoneDataRequest;

import java.io.IOException;

public final class AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest extends BaseAcknowledgeMilestoneDataRequest {
    /**
     * Public, so code outside this package can build instances directly. All three ids are Long,
     * so passing them in the wrong order compiles silently.
     */
    public AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest(Long gameId, Long userId, Long milestoneId) {
        super(gameId, userId, milestoneId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData.AcknowledgeMilestoneDataRequest> {
        /**
         * These are used when a key is missing or null. They stay null until set, and a set value
         * persists across every later read.
         */
        private Long defaultGameId = null;
        private Long defaultUserId = null;
        private Long defaultMilestoneId = null;
        private final TypeAdapter<Long> gameIdAdapter;
        private final TypeAdapter<Long> userIdAdapter;
        private final TypeAdapter<Long> milestoneIdAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gameIdAdapter = gson.getAdapter(Long.class);
            this.userIdAdapter = gson.getAdapter(Long.class);
            this.milestoneIdAdapter = gson.getAdapter(Long.class);
        }

        public void write(JsonWriter out, XPromoRequestBodyData.AcknowledgeMilestoneDataRequest object) throws IOException {
            // A null object becomes a JSON null rather than an empty object.
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("game_id");
            this.gameIdAdapter.write(out, object.gameId());
            out.name("user_id");
            this.userIdAdapter.write(out, object.userId());
            out.name("milestone_id");
            this.milestoneIdAdapter.write(out, object.milestoneId());
            out.endObject();
        }

        public XPromoRequestBodyData.AcknowledgeMilestoneDataRequest read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            Long readGameId = this.defaultGameId;
            Long readUserId = this.defaultUserId;
            Long readMilestoneId = this.defaultMilestoneId;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and the default kept. For example, {"user_id":null}
                // leaves readUserId at defaultUserId.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    int obj = -1;
                    // The hash switch narrows the candidates and equals confirms them. The obj
                    // codes 0 to 2 then pick the field adapter in the next switch.
                    switch (_name.hashCode()) {
                        case -195606392:
                            if (_name.equals("game_id")) {
                                obj = 0;
                                break;
                            }
                            break;
                        case -147132913:
                            if (_name.equals("user_id")) {
                                obj = 1;
                                break;
                            }
                            break;
                        case 1284350538:
                            if (_name.equals("milestone_id")) {
                                obj = 2;
                                break;
                            }
                            break;
                    }
                    switch (obj) {
                        case 0:
                            // The Long adapter reads through JsonReader.nextLong, so a quoted
                            // numeric string such as "42" also yields 42L.
                            readGameId = this.gameIdAdapter.read(in);
                            break;
                        case 1:
                            readUserId = this.userIdAdapter.read(in);
                            break;
                        case 2:
                            readMilestoneId = this.milestoneIdAdapter.read(in);
                            break;
                        default:
                            // Keys other than the three ids are skipped along with their whole
                            // value.
                            in.skipValue();
                            break;
                    }
                }
            }
            in.endObject();
            // Missing keys fall back to the defaults. For example, {"game_id":5} gives gameId 5
            // and, with no defaults set, null for userId and milestoneId.
            return new AutoValue_XPromoRequestBodyData_AcknowledgeMilestoneDataRequest(readGameId, readUserId,
                    readMilestoneId);
        }

        /**
         * Chainable. It changes the defaults for all later reads on this adapter instance.
         */
        public GsonTypeAdapter setDefaultGameId(Long object) {
            this.defaultGameId = object;
            return this;
        }

        public GsonTypeAdapter setDefaultUserId(Long object) {
            this.defaultUserId = object;
            return this;
        }

        public GsonTypeAdapter setDefaultMilestoneId(Long object) {
            this.defaultMilestoneId = object;
            return this;
        }
    }
}
