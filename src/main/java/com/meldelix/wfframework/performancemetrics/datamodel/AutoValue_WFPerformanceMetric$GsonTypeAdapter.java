/*
 * Converts WFPerformanceMetric to and from a JSON object with nine named fields using Gson's
 * streaming API. The constructor fetches one delegate adapter per field from the Gson instance.
 * write() emits every field in a fixed order. read() starts each field from a per-adapter default,
 * overwrites it with any matching names it finds and builds an AutoValue_WFPerformanceMetric. The
 * setDefault methods chain and affect only read(), never write().
 */
package com.meldelix.wfframework.performancemetrics.datamodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_WFPerformanceMetric$GsonTypeAdapter extends TypeAdapter<WFPerformanceMetric> {

    /**
     * Each field gets its own delegate reference even where types match; Gson's String adapter
     * serves every field except memUsageMB.
     */
    private final TypeAdapter<String> metricAdapter;
    private final TypeAdapter<String> categoryAdapter;
    private final TypeAdapter<String> sessionIdAdapter;
    private final TypeAdapter<String> appVersionAdapter;
    private final TypeAdapter<String> gamePhaseAdapter;
    private final TypeAdapter<Long> memUsageMBAdapter;
    private final TypeAdapter<String> loadTimeAdapter;
    private final TypeAdapter<String> osVersionAdapter;
    private final TypeAdapter<String> deviceModelAdapter;

    /**
     * Fallbacks for fields absent from the JSON being read; all start null, and memUsageMB starts
     * at 0.
     */
    private String defaultMetric = null;
    private String defaultCategory = null;
    private String defaultSessionId = null;
    private String defaultAppVersion = null;
    private String defaultGamePhase = null;
    private long defaultMemUsageMB = 0L;
    private String defaultLoadTime = null;
    private String defaultOsVersion = null;
    private String defaultDeviceModel = null;

    /**
     * Adapters are fetched once here, so every read and write reuses them.
     */
    public AutoValue_WFPerformanceMetric$GsonTypeAdapter(Gson gson) {
        this.metricAdapter = gson.getAdapter(String.class);
        this.categoryAdapter = gson.getAdapter(String.class);
        this.sessionIdAdapter = gson.getAdapter(String.class);
        this.appVersionAdapter = gson.getAdapter(String.class);
        this.gamePhaseAdapter = gson.getAdapter(String.class);
        this.memUsageMBAdapter = gson.getAdapter(Long.class);
        this.loadTimeAdapter = gson.getAdapter(String.class);
        this.osVersionAdapter = gson.getAdapter(String.class);
        this.deviceModelAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this so several defaults can be set in one chain; the value is used only by later
     * read calls.
     */
    public final AutoValue_WFPerformanceMetric$GsonTypeAdapter setDefaultMetric(String defaultMetric) {
        this.defaultMetric = defaultMetric;
        return this;
    }

    public final AutoValue_WFPerformanceMetric$GsonTypeAdapter setDefaultCategory(String defaultCategory) {
        this.defaultCategory = defaultCategory;
        return this;
    }

    public final AutoValue_WFPerformanceMetric$GsonTypeAdapter setDefaultSessionId(String defaultSessionId) {
        this.defaultSessionId = defaultSessionId;
        return this;
    }

    public final AutoValue_WFPerformanceMetric$GsonTypeAdapter setDefaultAppVersion(String defaultAppVersion) {
        this.defaultAppVersion = defaultAppVersion;
        return this;
    }

    public final AutoValue_WFPerformanceMetric$GsonTypeAdapter setDefaultGamePhase(String defaultGamePhase) {
        this.defaultGamePhase = defaultGamePhase;
        return this;
    }

    /**
     * The default is a primitive, so memUsageMB has no null default.
     */
    public final AutoValue_WFPerformanceMetric$GsonTypeAdapter setDefaultMemUsageMB(long defaultMemUsageMB) {
        this.defaultMemUsageMB = defaultMemUsageMB;
        return this;
    }

    public final AutoValue_WFPerformanceMetric$GsonTypeAdapter setDefaultLoadTime(String defaultLoadTime) {
        this.defaultLoadTime = defaultLoadTime;
        return this;
    }

    public final AutoValue_WFPerformanceMetric$GsonTypeAdapter setDefaultOsVersion(String defaultOsVersion) {
        this.defaultOsVersion = defaultOsVersion;
        return this;
    }

    public final AutoValue_WFPerformanceMetric$GsonTypeAdapter setDefaultDeviceModel(String defaultDeviceModel) {
        this.defaultDeviceModel = defaultDeviceModel;
        return this;
    }

    @Override
    public final void write(JsonWriter jsonWriter, WFPerformanceMetric object) throws IOException {
        // A null metric becomes a JSON null rather than an empty object, which matches the null
        // check at the start of read.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // Every field name is written, including those whose value is null; what a null value
        // produces is left to the delegate adapter and the writer's settings.
        jsonWriter.beginObject();
        jsonWriter.name("metric");
        this.metricAdapter.write(jsonWriter, object.metric());
        jsonWriter.name("category");
        this.categoryAdapter.write(jsonWriter, object.category());
        jsonWriter.name("sessionId");
        this.sessionIdAdapter.write(jsonWriter, object.sessionId());
        jsonWriter.name("appVersion");
        this.appVersionAdapter.write(jsonWriter, object.appVersion());
        jsonWriter.name("gamePhase");
        this.gamePhaseAdapter.write(jsonWriter, object.gamePhase());
        jsonWriter.name("memUsageMB");
        // memUsageMB is a primitive long, so it is boxed for the Long delegate.
        this.memUsageMBAdapter.write(jsonWriter, Long.valueOf(object.memUsageMB()));
        jsonWriter.name("loadTime");
        this.loadTimeAdapter.write(jsonWriter, object.loadTime());
        jsonWriter.name("osVersion");
        this.osVersionAdapter.write(jsonWriter, object.osVersion());
        jsonWriter.name("deviceModel");
        this.deviceModelAdapter.write(jsonWriter, object.deviceModel());
        jsonWriter.endObject();
    }

    @Override
    public final WFPerformanceMetric read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and yields null, so a null written by write() reads back as
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Locals copy the configured defaults, so reading never changes the adapter's own fields
        // and one adapter can read many objects with the same defaults.
        String defaultMetric = this.defaultMetric;
        String defaultCategory = this.defaultCategory;
        String defaultSessionId = this.defaultSessionId;
        String defaultAppVersion = this.defaultAppVersion;
        String defaultGamePhase = this.defaultGamePhase;
        long defaultMemUsageMB = this.defaultMemUsageMB;
        String defaultLoadTime = this.defaultLoadTime;
        String defaultOsVersion = this.defaultOsVersion;
        String defaultDeviceModel = this.defaultDeviceModel;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // Names are matched exactly; a name that appears twice keeps its last value.
            switch (name) {
                case "metric":
                    defaultMetric = this.metricAdapter.read(jsonReader);
                    break;
                case "category":
                    defaultCategory = this.categoryAdapter.read(jsonReader);
                    break;
                case "sessionId":
                    defaultSessionId = this.sessionIdAdapter.read(jsonReader);
                    break;
                case "appVersion":
                    defaultAppVersion = this.appVersionAdapter.read(jsonReader);
                    break;
                case "gamePhase":
                    defaultGamePhase = this.gamePhaseAdapter.read(jsonReader);
                    break;
                case "memUsageMB":
                    // The Long delegate returns null for a JSON null, and unboxing it here throws
                    // NullPointerException, so memUsageMB must be a number when present.
                    defaultMemUsageMB = this.memUsageMBAdapter.read(jsonReader).longValue();
                    break;
                case "loadTime":
                    defaultLoadTime = this.loadTimeAdapter.read(jsonReader);
                    break;
                case "osVersion":
                    defaultOsVersion = this.osVersionAdapter.read(jsonReader);
                    break;
                case "deviceModel":
                    defaultDeviceModel = this.deviceModelAdapter.read(jsonReader);
                    break;
                default:
                    // Unknown names have their whole value skipped, nested objects or arrays
                    // included, so extra fields are tolerated.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Example with no defaults set: {"metric":"cold_boot","extra":1} gives metric cold_boot,
        // memUsageMB 0 and null for the other seven fields. The arguments follow the order of the
        // constructor's parameters.
        return new AutoValue_WFPerformanceMetric(defaultMetric, defaultCategory, defaultSessionId, defaultAppVersion, defaultGamePhase, defaultMemUsageMB, defaultLoadTime, defaultOsVersion, defaultDeviceModel);
    }
}
