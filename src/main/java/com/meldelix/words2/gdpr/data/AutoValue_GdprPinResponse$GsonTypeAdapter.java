package com.meldelix.words2.gdpr.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes GdprPinResponse by its JSON names; absent or null fields keep the defaults, so
 * a missing status code reads as 0.
 */
public final class AutoValue_GdprPinResponse$GsonTypeAdapter extends TypeAdapter<GdprPinResponse> {
    private final TypeAdapter<Integer> statusCodeAdapter;
    private final TypeAdapter<String> errorDataAdapter;
    private final TypeAdapter<GdprPinResponse.GdprPinResponseData> dataAdapter;
    private int defaultStatusCode;
    private String defaultErrorData;
    private GdprPinResponse.GdprPinResponseData defaultData;

    public AutoValue_GdprPinResponse$GsonTypeAdapter(final Gson gson) {
        defaultStatusCode = 0;
        defaultErrorData = null;
        defaultData = null;
        statusCodeAdapter = gson.getAdapter(Integer.class);
        errorDataAdapter = gson.getAdapter(String.class);
        // The nested data object goes through its own adapter, so its defaults and key rules apply
        // inside.
        dataAdapter = gson.getAdapter(GdprPinResponse.GdprPinResponseData.class);
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final GdprPinResponse object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Keys written here must match the cases in read() and the @SerializedName values,
        // otherwise a round trip drops the field.
        jsonWriter.name("status_code");
        this.statusCodeAdapter.write(jsonWriter, object.statusCode());
        jsonWriter.name("error_date");
        this.errorDataAdapter.write(jsonWriter, object.errorData());
        jsonWriter.name("data");
        this.dataAdapter.write(jsonWriter, object.data());
        jsonWriter.endObject();
    }

    @Override
    public final GdprPinResponse read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Copied per call, so each read starts from the defaults and concurrent setter calls don't
        // alter a read in progress.
        int defaultStatusCode = this.defaultStatusCode;
        String defaultErrorData = this.defaultErrorData;
        GdprPinResponse.GdprPinResponseData defaultData = this.defaultData;
        while (jsonReader.hasNext()) {
            final String nextName = jsonReader.nextName();
            // A JSON null for any field is consumed and the default stays, including for the
            // nested data.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            }
            else {
                int n = -1;
                // Case constants are the String.hashCode of the checked names; equals() guards
                // against other keys with the same hash.
                switch (nextName.hashCode()) {
                    case 1635703685: {
                        if (nextName.equals("error_date")) {
                            n = 1;
                            break;
                        }
                        break;
                    }
                    case 3076010: {
                        if (nextName.equals("data")) {
                            n = 2;
                            break;
                        }
                        break;
                    }
                    case -891699686: {
                        if (nextName.equals("status_code")) {
                            n = 0;
                            break;
                        }
                        break;
                    }
                }
                switch (n) {
                    case 0: {
                        defaultStatusCode = this.statusCodeAdapter.read(jsonReader);
                        break;
                    }
                    case 1: {
                        defaultErrorData = this.errorDataAdapter.read(jsonReader);
                        break;
                    }
                    case 2: {
                        defaultData = this.dataAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unrecognised keys are skipped with their whole value, nested objects
                        // included.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_GdprPinResponse(defaultStatusCode, defaultErrorData, defaultData);
    }

    /**
     * Setters return this for chaining and only change the values used by later reads.
     */
    public final AutoValue_GdprPinResponse$GsonTypeAdapter setDefaultStatusCode(final int defaultStatusCode) {
        this.defaultStatusCode = defaultStatusCode;
        return this;
    }

    public final AutoValue_GdprPinResponse$GsonTypeAdapter setDefaultErrorData(final String defaultErrorData) {
        this.defaultErrorData = defaultErrorData;
        return this;
    }

    public final AutoValue_GdprPinResponse$GsonTypeAdapter setDefaultData(final GdprPinResponse.GdprPinResponseData defaultData) {
        this.defaultData = defaultData;
        return this;
    }
}
