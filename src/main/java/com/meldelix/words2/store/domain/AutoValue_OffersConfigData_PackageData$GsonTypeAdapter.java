/*
 * Maps one package entry of the offers JSON to PackageData and back, using the snake_case keys
 * package_identifier, version, start_date, end_date and config. The strings and the Integer
 * version go through Gson's built-in adapters, while config goes to whatever adapter Gson supplies
 * for PackageConfig, so the nested configuration is parsed recursively. Each field starts from a
 * per-instance default that the setters change, and read falls back to it whenever a key is
 * missing or null.
 */
package com.meldelix.words2.store.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_OffersConfigData_PackageData$GsonTypeAdapter extends TypeAdapter<OffersConfigData.PackageData> {
    /**
     * Per-field defaults, all null until a setter runs. Read copies them into locals at its start,
     * so a setter call affects only reads that begin afterwards.
     */
    private String defaultPackageIdentifier = null;
    private OffersConfigData.PackageData.PackageConfig defaultPackageConfig = null;
    private String defaultStartDate = null;
    private Integer defaultVersion = null;
    private String defaultEndDate = null;
    private final TypeAdapter<String> endDateAdapter;
    private final TypeAdapter<OffersConfigData.PackageData.PackageConfig> packageConfigAdapter;
    private final TypeAdapter<String> packageIdentifierAdapter;
    private final TypeAdapter<String> startDateAdapter;
    private final TypeAdapter<Integer> versionAdapter;

    public AutoValue_OffersConfigData_PackageData$GsonTypeAdapter(Gson gson) {
        // The three String adapters come from the same lookup and are held under separate names,
        // one per field.
        this.packageIdentifierAdapter = gson.getAdapter(String.class);
        this.versionAdapter = gson.getAdapter(Integer.class);
        this.startDateAdapter = gson.getAdapter(String.class);
        this.endDateAdapter = gson.getAdapter(String.class);
        this.packageConfigAdapter = gson.getAdapter(OffersConfigData.PackageData.PackageConfig.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, OffersConfigData.PackageData packageData) throws IOException {
        if (packageData == null) {
            jsonWriter.nullValue();
            return;
        }
        // Keys are written in a fixed order, and null fields are still passed to their adapters
        // rather than skipped. Whether they appear as JSON nulls therefore depends on the
        // JsonWriter's serializeNulls setting.
        jsonWriter.beginObject();
        jsonWriter.name("package_identifier");
        this.packageIdentifierAdapter.write(jsonWriter, packageData.packageIdentifier());
        jsonWriter.name("version");
        this.versionAdapter.write(jsonWriter, packageData.version());
        jsonWriter.name("start_date");
        this.startDateAdapter.write(jsonWriter, packageData.startDate());
        jsonWriter.name("end_date");
        this.endDateAdapter.write(jsonWriter, packageData.endDate());
        jsonWriter.name("config");
        this.packageConfigAdapter.write(jsonWriter, packageData.packageConfig());
        jsonWriter.endObject();
    }

    @Override
    public final OffersConfigData.PackageData read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        String str = this.defaultPackageIdentifier;
        Integer num = this.defaultVersion;
        String str2 = this.defaultStartDate;
        String str3 = this.defaultEndDate;
        OffersConfigData.PackageData.PackageConfig offersConfigData$PackageData$PackageConfig = this.defaultPackageConfig;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A null value is consumed and ignored, so {"version": null} keeps the default version
            // instead of clearing it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                int i = -1;
                // The switch maps the key to a slot index from 0 to 4, and the if chain below
                // reads into the matching local. For {"version": 3, "extra": {...}}, version
                // becomes 3, "extra" is skipped together with its nested object, and the other
                // fields keep their defaults.
                switch (nextName) {
                    case "start_date":
                        i = 2;
                        break;
                    case "config":
                        i = 4;
                        break;
                    case "package_identifier":
                        i = 0;
                        break;
                    case "version":
                        i = 1;
                        break;
                    case "end_date":
                        i = 3;
                        break;
                    default:
                        break;
                }
                if (i == 0) {
                    str = this.packageIdentifierAdapter.read(jsonReader);
                } else if (i == 1) {
                    num = this.versionAdapter.read(jsonReader);
                } else if (i == 2) {
                    str2 = this.startDateAdapter.read(jsonReader);
                } else if (i == 3) {
                    str3 = this.endDateAdapter.read(jsonReader);
                } else if (i != 4) {
                    jsonReader.skipValue();
                } else {
                    offersConfigData$PackageData$PackageConfig = this.packageConfigAdapter.read(jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // The object is built even when keys are missing, so a caller can receive a PackageData
        // whose fields are all null if no defaults were set.
        return new AutoValue_OffersConfigData_PackageData(str, num, str2, str3, offersConfigData$PackageData$PackageConfig);
    }

    /**
     * Each setter returns this for chaining.
     */
    public final AutoValue_OffersConfigData_PackageData$GsonTypeAdapter setDefaultPackageIdentifier(String str) {
        this.defaultPackageIdentifier = str;
        return this;
    }

    public final AutoValue_OffersConfigData_PackageData$GsonTypeAdapter setDefaultVersion(Integer num) {
        this.defaultVersion = num;
        return this;
    }

    public final AutoValue_OffersConfigData_PackageData$GsonTypeAdapter setDefaultStartDate(String str) {
        this.defaultStartDate = str;
        return this;
    }

    public final AutoValue_OffersConfigData_PackageData$GsonTypeAdapter setDefaultEndDate(String str) {
        this.defaultEndDate = str;
        return this;
    }

    public final AutoValue_OffersConfigData_PackageData$GsonTypeAdapter setDefaultPackageConfig(OffersConfigData.PackageData.PackageConfig offersConfigData$PackageData$PackageConfig) {
        this.defaultPackageConfig = offersConfigData$PackageData$PackageConfig;
        return this;
    }
}
