/*
 * Wraps a move JSON object so that Gson, through the @JsonAdapter adapter, writes the object
 * itself as the body instead of nesting it under a "move" key.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Body of a sent co-op move: the move as the gameboard built it, sent on unchanged.
 */
@JsonAdapter(SendMoveRequestBody.Adapter.class)
public class SendMoveRequestBody {
    final JsonObject move;

    SendMoveRequestBody(JsonObject move) {
        this.move = move;
    }

    static final class Adapter extends TypeAdapter<SendMoveRequestBody> {
        @Override
        public void write(JsonWriter out, SendMoveRequestBody value) throws IOException {
            if (value == null) {
                // A null body writes JSON null rather than throwing.
                out.nullValue();
                return;
            }
            Streams.write(value.move, out);
        }

        @Override
        public SendMoveRequestBody read(JsonReader in) throws IOException {
            JsonElement element = Streams.parse(in);
            // Any JSON that is not an object, such as an array or a string, reads as null instead
            // of failing.
            return element.isJsonObject() ? new SendMoveRequestBody(element.getAsJsonObject()) : null;
        }
    }
}
