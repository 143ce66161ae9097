package com.meldelix.words2.gdpr.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes GdprErrorResponse by its JSON names; fields that are absent or null take the
 * configured defaults.
 */
public final class AutoValue_GdprErrorResponse$GsonTypeAdapter extends TypeAdapter<GdprErrorResponse> {
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Long> meldelixAccountIdAdapter;
    private final TypeAdapter<String> refAdapter;
    private String defaultMessage;
    private long defaultMeldelixAccountId;
    private String defaultRef;

    public AutoValue_GdprErrorResponse$GsonTypeAdapter(final Gson gson) {
        defaultMessage = null;
        defaultMeldelixAccountId = 0L;
        defaultRef = null;
        // Field adapters are looked up once per adapter instance, not on every read.
        messageAdapter = gson.getAdapter(String.class);
        meldelixAccountIdAdapter = gson.getAdapter(Long.class);
        refAdapter = gson.getAdapter(String.class);
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final GdprErrorResponse object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // These key names must match the cases in read() and the @SerializedName values, or a
        // written object reads back with defaults.
        jsonWriter.name("message");
        this.messageAdapter.write(jsonWriter, object.message());
        jsonWriter.name("meldelix_account_id");
        this.meldelixAccountIdAdapter.write(jsonWriter, object.meldelixAccountId());
        jsonWriter.name("ref");
        this.refAdapter.write(jsonWriter, object.ref());
        jsonWriter.endObject();
    }

    @Override
    public final GdprErrorResponse read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Local copies, so every read starts from the defaults and a setter called meanwhile
        // cannot change this result.
        String defaultMessage = this.defaultMessage;
        long defaultMeldelixAccountId = this.defaultMeldelixAccountId;
        String defaultRef = this.defaultRef;
        while (jsonReader.hasNext()) {
            final String nextName = jsonReader.nextName();
            // An explicit JSON null keeps the default; for the long field that is 0 unless changed
            // by a setter.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            }
            else {
                int n = -1;
                // Each case constant is the String.hashCode of the name it checks, and equals()
                // rules out other keys sharing that hash. A new key needs both.
                switch (nextName.hashCode()) {
                    case 954925063: {
                        if (nextName.equals("message")) {
                            n = 0;
                            break;
                        }
                        break;
                    }
                    case 112787: {
                        if (nextName.equals("ref")) {
                            n = 2;
                            break;
                        }
                        break;
                    }
                    case -141995965: {
                        if (nextName.equals("meldelix_account_id")) {
                            n = 1;
                            break;
                        }
                        break;
                    }
                }
                switch (n) {
                    case 0: {
                        defaultMessage = this.messageAdapter.read(jsonReader);
                        break;
                    }
                    case 1: {
                        // Unboxed directly; a null cannot arrive here because null tokens are
                        // consumed above.
                        defaultMeldelixAccountId = this.meldelixAccountIdAdapter.read(jsonReader);
                        break;
                    }
                    case 2: {
                        defaultRef = this.refAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped, so extra fields in the response do not break
                        // parsing.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_GdprErrorResponse(defaultMessage, defaultMeldelixAccountId, defaultRef);
    }

    /**
     * Setters return this for chaining and only affect later read() calls.
     */
    public final AutoValue_GdprErrorResponse$GsonTypeAdapter setDefaultMessage(final String defaultMessage) {
        this.defaultMessage = defaultMessage;
        return this;
    }

    public final AutoValue_GdprErrorResponse$GsonTypeAdapter setDefaultMeldelixAccountId(final long defaultMeldelixAccountId) {
        this.defaultMeldelixAccountId = defaultMeldelixAccountId;
        return this;
    }

    public final AutoValue_GdprErrorResponse$GsonTypeAdapter setDefaultRef(final String defaultRef) {
        this.defaultRef = defaultRef;
        return this;
    }
}
