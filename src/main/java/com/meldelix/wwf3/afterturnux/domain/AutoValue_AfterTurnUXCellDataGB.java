/*
 * Concrete value class for after-turn cells, plus the Gson adapter that streams it to and from
 * JSON. The constructor passes all eleven properties straight to AfterTurnUXCellDataBase.
 * GsonTypeAdapter looks up one delegate adapter per property from the supplied Gson and keeps an
 * optional default per property, which callers set through chained setters. Those defaults become
 * the starting values on every read, so setters must be called before reading to take effect.
 * write and read use the same eleven key names as the SerializedName annotations on
 * AfterTurnUXCellDataGB.
 */
package com.meldelix.wwf3.afterturnux.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.AfterTurnUXCellDataBase;

import java.io.IOException;

public final class AutoValue_AfterTurnUXCellDataGB extends AfterTurnUXCellDataBase {

  /**
   * Argument order must match the super call exactly. Most parameters are Strings, so a swap would
   * still compile.
   */
  public AutoValue_AfterTurnUXCellDataGB(
      String cellTemplateType,
      String title,
      String subtitle,
      String imageUrl,
      String imagePath,
      String link,
      String buttonType,
      long userId,
      boolean isMotd,
      int index,
      String taxonomyCellSource) {
    super(cellTemplateType, title, subtitle, imageUrl, imagePath, link, buttonType, userId, isMotd, index, taxonomyCellSource);
  }

  /**
   * The default fields are mutable, so every caller sharing one adapter instance sees whichever
   * defaults were set last.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AfterTurnUXCellDataGB> {

    private final TypeAdapter<String> cellTemplateTypeAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> subtitleAdapter;
    private final TypeAdapter<String> imageUrlAdapter;
    private final TypeAdapter<String> imagePathAdapter;
    private final TypeAdapter<String> linkAdapter;
    private final TypeAdapter<String> buttonTypeAdapter;
    private final TypeAdapter<Long> userIdAdapter;
    private final TypeAdapter<Boolean> isMotdAdapter;
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> taxonomyCellSourceAdapter;

    /**
     * These are the starting values for read when a key is absent or holds JSON null. Strings
     * start as null, unlike the builder defaults in AfterTurnUXCellDataGB, and the primitives
     * start at zero or false.
     */
    private String defaultCellTemplateType = null;
    private String defaultTitle = null;
    private String defaultSubtitle = null;
    private String defaultImageUrl = null;
    private String defaultImagePath = null;
    private String defaultLink = null;
    private String defaultButtonType = null;
    private long defaultUserId = 0L;
    private boolean defaultIsMotd = false;
    private int defaultIndex = 0;
    private String defaultTaxonomyCellSource = null;

    /**
     * Each delegate is resolved once here so read and write do not look adapters up per call. The
     * boxed Long, Boolean and Integer adapters serve the three primitive properties.
     */
    public GsonTypeAdapter(Gson gson) {
      this.cellTemplateTypeAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.subtitleAdapter = gson.getAdapter(String.class);
      this.imageUrlAdapter = gson.getAdapter(String.class);
      this.imagePathAdapter = gson.getAdapter(String.class);
      this.linkAdapter = gson.getAdapter(String.class);
      this.buttonTypeAdapter = gson.getAdapter(String.class);
      this.userIdAdapter = gson.getAdapter(Long.class);
      this.isMotdAdapter = gson.getAdapter(Boolean.class);
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.taxonomyCellSourceAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so defaults can be chained, for example new
     * GsonTypeAdapter(gson).setDefaultTitle(t).setDefaultIndex(1). The change applies only to
     * later read calls.
     */
    public GsonTypeAdapter setDefaultCellTemplateType(String defaultCellTemplateType) {
      this.defaultCellTemplateType = defaultCellTemplateType;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultSubtitle(String defaultSubtitle) {
      this.defaultSubtitle = defaultSubtitle;
      return this;
    }

    public GsonTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultImagePath(String defaultImagePath) {
      this.defaultImagePath = defaultImagePath;
      return this;
    }

    public GsonTypeAdapter setDefaultLink(String defaultLink) {
      this.defaultLink = defaultLink;
      return this;
    }

    public GsonTypeAdapter setDefaultButtonType(String defaultButtonType) {
      this.defaultButtonType = defaultButtonType;
      return this;
    }

    public GsonTypeAdapter setDefaultUserId(long defaultUserId) {
      this.defaultUserId = defaultUserId;
      return this;
    }

    public GsonTypeAdapter setDefaultIsMotd(boolean defaultIsMotd) {
      this.defaultIsMotd = defaultIsMotd;
      return this;
    }

    public GsonTypeAdapter setDefaultIndex(int defaultIndex) {
      this.defaultIndex = defaultIndex;
      return this;
    }

    public GsonTypeAdapter setDefaultTaxonomyCellSource(String defaultTaxonomyCellSource) {
      this.defaultTaxonomyCellSource = defaultTaxonomyCellSource;
      return this;
    }

    /**
     * Writes one JSON object with all eleven keys in a fixed order, boxing the primitives on their
     * way into the delegate adapters.
     */
    @Override
    public void write(JsonWriter jsonWriter, AfterTurnUXCellDataGB object) throws IOException {
      // A null cell becomes a JSON null value rather than an empty object, matching the null check
      // at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("cell_template");
      cellTemplateTypeAdapter.write(jsonWriter, object.cellTemplateType());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("subtitle");
      subtitleAdapter.write(jsonWriter, object.subtitle());
      jsonWriter.name("image_url");
      imageUrlAdapter.write(jsonWriter, object.imageUrl());
      jsonWriter.name("image_path");
      imagePathAdapter.write(jsonWriter, object.imagePath());
      jsonWriter.name("link");
      linkAdapter.write(jsonWriter, object.link());
      jsonWriter.name("button_type");
      buttonTypeAdapter.write(jsonWriter, object.buttonType());
      jsonWriter.name("user_id");
      userIdAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("is_motd");
      isMotdAdapter.write(jsonWriter, object.isMotd());
      jsonWriter.name("index");
      indexAdapter.write(jsonWriter, object.index());
      jsonWriter.name("taxonomy_cell_source");
      taxonomyCellSourceAdapter.write(jsonWriter, object.taxonomyCellSource());
      jsonWriter.endObject();
    }

    /**
     * Reads one JSON object, starting every property from its default and overwriting it for each
     * recognised key found. Key order in the input does not matter, and when a key repeats, its
     * last value wins.
     */
    @Override
    @SuppressWarnings("unchecked")
    public AfterTurnUXCellDataGB read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null cell, and the token is consumed so the reader stays
      // positioned for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String cellTemplateType = defaultCellTemplateType;
      String title = defaultTitle;
      String subtitle = defaultSubtitle;
      String imageUrl = defaultImageUrl;
      String imagePath = defaultImagePath;
      String link = defaultLink;
      String buttonType = defaultButtonType;
      long userId = defaultUserId;
      boolean isMotd = defaultIsMotd;
      int index = defaultIndex;
      String taxonomyCellSource = defaultTaxonomyCellSource;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so the property keeps its default; "user_id":
        // null, for example, leaves userId at defaultUserId. This also keeps the Long, Boolean and
        // Integer results below from ever being null when they are unboxed.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "cell_template": {
            cellTemplateType = cellTemplateTypeAdapter.read(jsonReader);
            continue;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            continue;
          }
          case "subtitle": {
            subtitle = subtitleAdapter.read(jsonReader);
            continue;
          }
          case "image_url": {
            imageUrl = imageUrlAdapter.read(jsonReader);
            continue;
          }
          case "image_path": {
            imagePath = imagePathAdapter.read(jsonReader);
            continue;
          }
          case "link": {
            link = linkAdapter.read(jsonReader);
            continue;
          }
          case "button_type": {
            buttonType = buttonTypeAdapter.read(jsonReader);
            continue;
          }
          case "user_id": {
            // The delegate returns a Long that is unboxed into the primitive. A value that cannot
            // be read as a number makes the delegate throw rather than fall back to the default.
            userId = userIdAdapter.read(jsonReader);
            continue;
          }
          case "is_motd": {
            isMotd = isMotdAdapter.read(jsonReader);
            continue;
          }
          case "index": {
            index = indexAdapter.read(jsonReader);
            continue;
          }
          case "taxonomy_cell_source": {
            taxonomyCellSource = taxonomyCellSourceAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys have their whole value skipped, including nested objects or arrays, so
          // extra fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject must follow the loop so the reader is left positioned after this object. The
      // cell is then built from whatever mix of parsed values and defaults remains.
      jsonReader.endObject();
      return new AutoValue_AfterTurnUXCellDataGB(cellTemplateType, title, subtitle, imageUrl, imagePath, link, buttonType, userId, isMotd, index, taxonomyCellSource);
    }
  }

}
