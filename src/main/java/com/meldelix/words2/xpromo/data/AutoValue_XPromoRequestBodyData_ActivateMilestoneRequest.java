/*
 * Carries the request to activate a named milestone: two Long ids, a milestone name and a game
 * name. The Gson adapter maps these to the JSON keys game_id, user_id, milestone_name and
 * xpromo_game. write emits them in that order. read seeds four locals from defaults, overwrites
 * them from matching non-null keys, skips everything else, and builds a new instance.
 * WFXPromoProvider fills this type through its builder before sending an activation call.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseActivateMilestoneRequest;

import java.io.IOException;

public final class AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest extends BaseActivateMilestoneRequest {
    /**
     * Public constructor. The two Long ids and the two Strings each form a same-type pair, so
     * swapping within a pair compiles silently.
     */
    public AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest(Long gameId, Long userId, String milestoneName, String gameName) {
        super(gameId, userId, milestoneName, gameName);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<XPromoRequestBodyData.ActivateMilestoneRequest> {
        /**
         * These are fallbacks for absent or null keys. They are shared by every read on this
         * adapter until changed through the setters.
         */
        private Long defaultGameId = null;
        private Long defaultUserId = null;
        private String defaultMilestoneName = null;
        private String defaultGameName = null;
        private final TypeAdapter<Long> gameIdAdapter;
        private final TypeAdapter<Long> userIdAdapter;
        private final TypeAdapter<String> milestoneNameAdapter;
        private final TypeAdapter<String> gameNameAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gameIdAdapter = gson.getAdapter(Long.class);
            this.userIdAdapter = gson.getAdapter(Long.class);
            this.milestoneNameAdapter = gson.getAdapter(String.class);
            this.gameNameAdapter = gson.getAdapter(String.class);
        }

        public void write(JsonWriter out, XPromoRequestBodyData.ActivateMilestoneRequest object) throws IOException {
            // A null object is written as JSON null, and read maps that back to null.
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("game_id");
            this.gameIdAdapter.write(out, object.gameId());
            out.name("user_id");
            this.userIdAdapter.write(out, object.userId());
            out.name("milestone_name");
            this.milestoneNameAdapter.write(out, object.milestoneName());
            // gameName goes out under xpromo_game, not game_name. read matches the same literal,
            // so renaming one side breaks the round trip.
            out.name("xpromo_game");
            this.gameNameAdapter.write(out, object.gameName());
            out.endObject();
        }

        public XPromoRequestBodyData.ActivateMilestoneRequest read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            Long readGameId = this.defaultGameId;
            Long readUserId = this.defaultUserId;
            String readMilestoneName = this.defaultMilestoneName;
            String readGameName = this.defaultGameName;
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit null is consumed without touching the local, so the default
                // survives.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    int obj = -1;
                    // The case labels are in hash order, not field order. The obj codes 0 to 3
                    // follow the field order and select the adapter in the second switch.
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
                        case 88954778:
                            if (_name.equals("xpromo_game")) {
                                obj = 3;
                                break;
                            }
                            break;
                        case 1605402618:
                            if (_name.equals("milestone_name")) {
                                obj = 2;
                                break;
                            }
                            break;
                    }
                    switch (obj) {
                        case 0:
                            readGameId = this.gameIdAdapter.read(in);
                            break;
                        case 1:
                            readUserId = this.userIdAdapter.read(in);
                            break;
                        case 2:
                            readMilestoneName = this.milestoneNameAdapter.read(in);
                            break;
                        case 3:
                            readGameName = this.gameNameAdapter.read(in);
                            break;
                        default:
                            // Anything unmatched is skipped. For example, {"game_name":"x"} is not
                            // recognised, so gameName stays at its default.
                            in.skipValue();
                            break;
                    }
                }
            }
            in.endObject();
            // Worked trace: {"game_id":1,"user_id":2,"milestone_name":"m","xpromo_game":"g"} sets
            // all four locals, giving (1, 2, "m", "g") in constructor order.
            return new AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest(readGameId, readUserId,
                    readMilestoneName, readGameName);
        }

        /**
         * Chainable setter. It affects only reads that start after it is called.
         */
        public GsonTypeAdapter setDefaultGameId(Long object) {
            this.defaultGameId = object;
            return this;
        }

        public GsonTypeAdapter setDefaultUserId(Long object) {
            this.defaultUserId = object;
            return this;
        }

        public GsonTypeAdapter setDefaultMilestoneName(String object) {
            this.defaultMilestoneName = object;
            return this;
        }

        public GsonTypeAdapter setDefaultGameName(String object) {
            this.defaultGameName = object;
            return this;
        }
    }
}
