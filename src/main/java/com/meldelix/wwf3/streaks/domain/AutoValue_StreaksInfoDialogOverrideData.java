/*
 * Converts StreaksInfoDialogOverrideData to and from a JSON object with the keys en, gb, de, fr,
 * it, pt and es, each holding one description override string. The nested adapter keeps one
 * default per key, set through its chaining setters before use. read() starts from these defaults
 * and keeps them for any key that is absent or null in the JSON. write() ignores the defaults, so
 * they shape reading alone; both methods share only the Gson String adapter taken at construction.
 */
package com.meldelix.wwf3.streaks.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter of {@link StreaksInfoDialogOverrideData}: one locale key per override text. Values
 * are built through StreaksInfoDialogOverrideData.builder().
 */
final class AutoValue_StreaksInfoDialogOverrideData {

  /**
   * Private, so the outer class only holds the nested adapter and is not built itself.
   */
  private AutoValue_StreaksInfoDialogOverrideData() {
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StreaksInfoDialogOverrideData> {
    private final TypeAdapter<String> stringAdapter;
    /**
     * Defaults belong to one adapter instance and stay mutable, so changing one after the adapter
     * is in use changes what later reads return for a missing key.
     */
    private String defaultDescriptionOverrideEN = null;
    private String defaultDescriptionOverrideGB = null;
    private String defaultDescriptionOverrideDE = null;
    private String defaultDescriptionOverrideFR = null;
    private String defaultDescriptionOverrideIT = null;
    private String defaultDescriptionOverridePT = null;
    private String defaultDescriptionOverrideES = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so defaults can be chained on a new adapter, e.g.
     * setDefaultDescriptionOverrideEN(a).setDefaultDescriptionOverrideDE(b).
     */
    public GsonTypeAdapter setDefaultDescriptionOverrideEN(String defaultDescriptionOverrideEN) {
      this.defaultDescriptionOverrideEN = defaultDescriptionOverrideEN;
      return this;
    }

    public GsonTypeAdapter setDefaultDescriptionOverrideGB(String defaultDescriptionOverrideGB) {
      this.defaultDescriptionOverrideGB = defaultDescriptionOverrideGB;
      return this;
    }

    public GsonTypeAdapter setDefaultDescriptionOverrideDE(String defaultDescriptionOverrideDE) {
      this.defaultDescriptionOverrideDE = defaultDescriptionOverrideDE;
      return this;
    }

    public GsonTypeAdapter setDefaultDescriptionOverrideFR(String defaultDescriptionOverrideFR) {
      this.defaultDescriptionOverrideFR = defaultDescriptionOverrideFR;
      return this;
    }

    public GsonTypeAdapter setDefaultDescriptionOverrideIT(String defaultDescriptionOverrideIT) {
      this.defaultDescriptionOverrideIT = defaultDescriptionOverrideIT;
      return this;
    }

    public GsonTypeAdapter setDefaultDescriptionOverridePT(String defaultDescriptionOverridePT) {
      this.defaultDescriptionOverridePT = defaultDescriptionOverridePT;
      return this;
    }

    public GsonTypeAdapter setDefaultDescriptionOverrideES(String defaultDescriptionOverrideES) {
      this.defaultDescriptionOverrideES = defaultDescriptionOverrideES;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, StreaksInfoDialogOverrideData object) throws IOException {
      // A null object becomes a JSON null, which read() turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in this fixed order, and a null override is handed to the String adapter
      // as null rather than skipped here.
      jsonWriter.beginObject();
      jsonWriter.name("en");
      stringAdapter.write(jsonWriter, object.descriptionOverrideEN());
      jsonWriter.name("gb");
      stringAdapter.write(jsonWriter, object.descriptionOverrideGB());
      jsonWriter.name("de");
      stringAdapter.write(jsonWriter, object.descriptionOverrideDE());
      jsonWriter.name("fr");
      stringAdapter.write(jsonWriter, object.descriptionOverrideFR());
      jsonWriter.name("it");
      stringAdapter.write(jsonWriter, object.descriptionOverrideIT());
      jsonWriter.name("pt");
      stringAdapter.write(jsonWriter, object.descriptionOverridePT());
      jsonWriter.name("es");
      stringAdapter.write(jsonWriter, object.descriptionOverrideES());
      jsonWriter.endObject();
    }

    @Override
    public StreaksInfoDialogOverrideData read(JsonReader jsonReader) throws IOException {
      // The null token is consumed before returning, so the reader stays in step with whatever
      // follows.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at its adapter default, so a key missing from the JSON keeps that
      // default; e.g. with the German default set to "x" and input {"en":"y"}, de comes out "x"
      // and en "y".
      String descriptionOverrideEN = this.defaultDescriptionOverrideEN;
      String descriptionOverrideGB = this.defaultDescriptionOverrideGB;
      String descriptionOverrideDE = this.defaultDescriptionOverrideDE;
      String descriptionOverrideFR = this.defaultDescriptionOverrideFR;
      String descriptionOverrideIT = this.defaultDescriptionOverrideIT;
      String descriptionOverridePT = this.defaultDescriptionOverridePT;
      String descriptionOverrideES = this.defaultDescriptionOverrideES;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, leaving the default in place rather than replacing
        // it with null; e.g. {"fr":null} keeps the French default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value wins, since each case just overwrites its local.
        switch (_name) {
          case "en": {
            descriptionOverrideEN = stringAdapter.read(jsonReader);
            break;
          }
          case "gb": {
            descriptionOverrideGB = stringAdapter.read(jsonReader);
            break;
          }
          case "de": {
            descriptionOverrideDE = stringAdapter.read(jsonReader);
            break;
          }
          case "fr": {
            descriptionOverrideFR = stringAdapter.read(jsonReader);
            break;
          }
          case "it": {
            descriptionOverrideIT = stringAdapter.read(jsonReader);
            break;
          }
          case "pt": {
            descriptionOverridePT = stringAdapter.read(jsonReader);
            break;
          }
          case "es": {
            descriptionOverrideES = stringAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, nested objects and arrays included, so extra fields do
          // not fail the parse.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The builder receives all seven values, null where neither the JSON nor a default supplied
      // one.
      return StreaksInfoDialogOverrideData.builder()
          .descriptionOverrideEN(descriptionOverrideEN)
          .descriptionOverrideGB(descriptionOverrideGB)
          .descriptionOverrideDE(descriptionOverrideDE)
          .descriptionOverrideFR(descriptionOverrideFR)
          .descriptionOverrideIT(descriptionOverrideIT)
          .descriptionOverridePT(descriptionOverridePT)
          .descriptionOverrideES(descriptionOverrideES)
          .build();
    }
  }
}
