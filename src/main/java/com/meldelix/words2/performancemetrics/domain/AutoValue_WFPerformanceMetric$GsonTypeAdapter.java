/*
 * Converts WFPerformanceMetric to and from a flat JSON object with thirteen keys, using one Gson
 * delegate adapter per property. write emits every key in a fixed order. read starts each property
 * from a configurable default, overwrites it for each recognised key that has a non-null value,
 * skips unknown keys and builds an AutoValue_WFPerformanceMetric. The setDefault methods change
 * those starting values for later reads and return the adapter so the calls can be chained.
 */
package com.meldelix.words2.performancemetrics.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_WFPerformanceMetric$GsonTypeAdapter extends TypeAdapter<WFPerformanceMetric> {

  /**
   * Delegates come from the Gson instance given to the constructor, so any adapter registered
   * there for String or Long also handles these properties.
   */
  private final TypeAdapter<String> metricAdapter;
  private final TypeAdapter<String> categoryAdapter;
  private final TypeAdapter<String> sessionIdAdapter;
  private final TypeAdapter<String> appVersionAdapter;
  private final TypeAdapter<String> gamePhaseAdapter;
  private final TypeAdapter<Long> memUsageMBAdapter;
  private final TypeAdapter<Long> deviceMemoryMBAdapter;
  private final TypeAdapter<String> loadTimeAdapter;
  private final TypeAdapter<Long> numberOfSamplesAdapter;
  private final TypeAdapter<Long> frameTimeAdapter;
  private final TypeAdapter<String> osVersionAdapter;
  private final TypeAdapter<String> deviceModelAdapter;
  private final TypeAdapter<String> newStackAdapter;

  /**
   * Starting values for read; a property keeps its default when its key is absent or its value is
   * JSON null.
   */
  private String defaultMetric = null;
  private String defaultCategory = null;
  private String defaultSessionId = null;
  private String defaultAppVersion = null;
  private String defaultGamePhase = null;
  /**
   * The two memory defaults are primitive long set to 0, to match the primitive accessors, so a
   * metric read without these keys reports 0 rather than null.
   */
  private long defaultMemUsageMB = 0L;
  private long defaultDeviceMemoryMB = 0L;
  private String defaultLoadTime = null;
  private Long defaultNumberOfSamples = null;
  private Long defaultFrameTime = null;
  private String defaultOsVersion = null;
  private String defaultDeviceModel = null;
  private String defaultNewStack = null;

  /**
   * Delegates are resolved once here, not on each read or write.
   */
  public AutoValue_WFPerformanceMetric$GsonTypeAdapter(Gson gson) {
    this.metricAdapter = gson.getAdapter(String.class);
    this.categoryAdapter = gson.getAdapter(String.class);
    this.sessionIdAdapter = gson.getAdapter(String.class);
    this.appVersionAdapter = gson.getAdapter(String.class);
    this.gamePhaseAdapter = gson.getAdapter(String.class);
    this.memUsageMBAdapter = gson.getAdapter(Long.class);
    this.deviceMemoryMBAdapter = gson.getAdapter(Long.class);
    this.loadTimeAdapter = gson.getAdapter(String.class);
    this.numberOfSamplesAdapter = gson.getAdapter(Long.class);
    this.frameTimeAdapter = gson.getAdapter(Long.class);
    this.osVersionAdapter = gson.getAdapter(String.class);
    this.deviceModelAdapter = gson.getAdapter(String.class);
    this.newStackAdapter = gson.getAdapter(String.class);

  }

  /**
   * Keys are written in declaration order. Whether a null property appears as null or is dropped
   * depends on the JsonWriter's serializeNulls setting. The primitive memory values are boxed to
   * Long for their delegates.
   */
  @Override
  public final void write(JsonWriter jsonWriter, WFPerformanceMetric object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("metric");
    metricAdapter.write(jsonWriter, object.metric());
    jsonWriter.name("category");
    categoryAdapter.write(jsonWriter, object.category());
    jsonWriter.name("sessionId");
    sessionIdAdapter.write(jsonWriter, object.sessionId());
    jsonWriter.name("appVersion");
    appVersionAdapter.write(jsonWriter, object.appVersion());
    jsonWriter.name("gamePhase");
    gamePhaseAdapter.write(jsonWriter, object.gamePhase());
    jsonWriter.name("memUsageMB");
    memUsageMBAdapter.write(jsonWriter, object.memUsageMB());
    jsonWriter.name("deviceMemoryMB");
    deviceMemoryMBAdapter.write(jsonWriter, object.deviceMemoryMB());
    jsonWriter.name("loadTime");
    loadTimeAdapter.write(jsonWriter, object.loadTime());
    jsonWriter.name("numberOfSamples");
    numberOfSamplesAdapter.write(jsonWriter, object.numberOfSamples());
    jsonWriter.name("frameTime");
    frameTimeAdapter.write(jsonWriter, object.frameTime());
    jsonWriter.name("osVersion");
    osVersionAdapter.write(jsonWriter, object.osVersion());
    jsonWriter.name("deviceModel");
    deviceModelAdapter.write(jsonWriter, object.deviceModel());
    // Written as new_stack, to match the @SerializedName on newStack and the key that read
    // accepts.
    jsonWriter.name("new_stack");
    newStackAdapter.write(jsonWriter, object.newStack());
    jsonWriter.endObject();
  }

  @Override
  public final WFPerformanceMetric read(JsonReader jsonReader) throws IOException {
    // A top-level JSON null yields a null metric rather than an object filled with defaults; any
    // other token that is not an object makes beginObject throw IllegalStateException.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String metric = this.defaultMetric;
    String category = this.defaultCategory;
    String sessionId = this.defaultSessionId;
    String appVersion = this.defaultAppVersion;
    String gamePhase = this.defaultGamePhase;
    // Unboxing the delegate's Long into these primitives never meets null, because null values are
    // skipped before the switch.
    long memUsageMB = this.defaultMemUsageMB;
    long deviceMemoryMB = this.defaultDeviceMemoryMB;
    String loadTime = this.defaultLoadTime;
    Long numberOfSamples = this.defaultNumberOfSamples;
    Long frameTime = this.defaultFrameTime;
    String osVersion = this.defaultOsVersion;
    String deviceModel = this.defaultDeviceModel;
    String newStack = this.defaultNewStack;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Skipping nulls here keeps the default instead of storing null; for example, after
      // setDefaultGamePhase("menu") the input {"gamePhase":null} still yields gamePhase "menu".
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // Keys are matched exactly and case-sensitively. A repeated key overwrites the earlier
      // value, so the last one wins.
      switch (_name) {
        case "metric": {
          metric = metricAdapter.read(jsonReader);
          continue;
        }
        case "category": {
          category = categoryAdapter.read(jsonReader);
          continue;
        }
        case "sessionId": {
          sessionId = sessionIdAdapter.read(jsonReader);
          continue;
        }
        case "appVersion": {
          appVersion = appVersionAdapter.read(jsonReader);
          continue;
        }
        case "gamePhase": {
          gamePhase = gamePhaseAdapter.read(jsonReader);
          continue;
        }
        case "memUsageMB": {
          memUsageMB = memUsageMBAdapter.read(jsonReader);
          continue;
        }
        case "deviceMemoryMB": {
          deviceMemoryMB = deviceMemoryMBAdapter.read(jsonReader);
          continue;
        }
        case "loadTime": {
          loadTime = loadTimeAdapter.read(jsonReader);
          continue;
        }
        case "numberOfSamples": {
          numberOfSamples = numberOfSamplesAdapter.read(jsonReader);
          continue;
        }
        case "frameTime": {
          frameTime = frameTimeAdapter.read(jsonReader);
          continue;
        }
        case "osVersion": {
          osVersion = osVersionAdapter.read(jsonReader);
          continue;
        }
        case "deviceModel": {
          deviceModel = deviceModelAdapter.read(jsonReader);
          continue;
        }
        case "new_stack": {
          newStack = newStackAdapter.read(jsonReader);
          continue;
        }
        // Unknown keys are consumed with skipValue, including nested objects and arrays, so the
        // reader stays positioned at the next name.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Arguments follow the constructor's order. Neighbouring String and Long properties share
    // types, so a swapped pair would compile but mislabel values. Example with defaults unchanged:
    // {"metric":"load","frameTime":16,"extra":[1]} gives metric "load", frameTime 16, memUsageMB 0
    // and null for every other boxed or String property.
    return new AutoValue_WFPerformanceMetric(
        metric,
        category,
        sessionId,
        appVersion,
        gamePhase,
        memUsageMB,
        deviceMemoryMB,
        loadTime,
        numberOfSamples,
        frameTime,
        osVersion,
        deviceModel,
        newStack);
  }

  /**
   * Each setter affects only reads made after it is called, and it returns this adapter so calls
   * can be chained, for example setDefaultCategory then setDefaultAppVersion on the result of
   * typeAdapter.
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

  public final AutoValue_WFPerformanceMetric$GsonTypeAdapter setDefaultMemUsageMB(long defaultMemUsageMB) {
    this.defaultMemUsageMB = defaultMemUsageMB;
    return this;
  }

  public final AutoValue_WFPerformanceMetric$GsonTypeAdapter setDefaultDeviceMemoryMB(long defaultDeviceMemoryMB) {
    this.defaultDeviceMemoryMB = defaultDeviceMemoryMB;
    return this;
  }

  public final AutoValue_WFPerformanceMetric$GsonTypeAdapter setDefaultLoadTime(String defaultLoadTime) {
    this.defaultLoadTime = defaultLoadTime;
    return this;
  }

  /**
   * The numberOfSamples and frameTime defaults are boxed Long, so null is allowed and is their
   * initial value.
   */
  public final AutoValue_WFPerformanceMetric$GsonTypeAdapter setDefaultNumberOfSamples(Long defaultNumberOfSamples) {
    this.defaultNumberOfSamples = defaultNumberOfSamples;
    return this;
  }

  public final AutoValue_WFPerformanceMetric$GsonTypeAdapter setDefaultFrameTime(Long defaultFrameTime) {
    this.defaultFrameTime = defaultFrameTime;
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

  public final AutoValue_WFPerformanceMetric$GsonTypeAdapter setDefaultNewStack(String defaultNewStack) {
    this.defaultNewStack = defaultNewStack;
    return this;
  }

}
