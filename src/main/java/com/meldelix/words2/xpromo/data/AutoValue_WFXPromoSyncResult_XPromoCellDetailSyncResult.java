/*
 * Concrete value class for one cross-promotion cell, plus the Gson adapter that maps it to a flat
 * JSON object. Several JSON keys differ from the property names: gameName uses "xpromo_game",
 * milestoneName "name", fbProfilePics "profiles", redirectLinks "links" and isActionable
 * "actionable". The constructor builds one delegate adapter per property from the given Gson.
 * write emits all ten keys in a fixed order. read fills each property from its key, or else from a
 * per-adapter default that the setDefault methods change.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseXPromoCellDetailSyncResult;

import java.io.IOException;
import java.util.List;

final class AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult extends BaseXPromoCellDetailSyncResult {
  AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult(

      String cellType,
      int gameId,
      String gameName,
      String milestoneName,
      String iconUrl,
      String title,
      String caption,
      List<Long> fbProfilePics,
      List<WFXPromoSyncResult.XPromoLinkSyncResult> redirectLinks,
      boolean isActionable) {
    // All ten values go to the base class in the same order as the parameters.
    super(cellType, gameId, gameName, milestoneName, iconUrl, title, caption, fbProfilePics, redirectLinks, isActionable);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WFXPromoSyncResult.XPromoCellDetailSyncResult> {
    private final TypeAdapter<String> cellTypeAdapter;
    private final TypeAdapter<Integer> gameIdAdapter;
    private final TypeAdapter<String> gameNameAdapter;
    private final TypeAdapter<String> milestoneNameAdapter;
    private final TypeAdapter<String> iconUrlAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> captionAdapter;
    private final TypeAdapter<List<Long>> fbProfilePicsAdapter;
    private final TypeAdapter<List<WFXPromoSyncResult.XPromoLinkSyncResult>> redirectLinksAdapter;
    private final TypeAdapter<Boolean> isActionableAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.cellTypeAdapter = gson.getAdapter(String.class);
      this.gameIdAdapter = gson.getAdapter(Integer.class);
      this.gameNameAdapter = gson.getAdapter(String.class);
      this.milestoneNameAdapter = gson.getAdapter(String.class);
      this.iconUrlAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.captionAdapter = gson.getAdapter(String.class);
      // The list adapters come from parameterized type tokens, so Gson resolves the element type;
      // the casts are unchecked because those tokens carry a wildcard type.
      this.fbProfilePicsAdapter = (TypeAdapter<List<Long>>) gson.getAdapter(TypeToken.getParameterized(List.class, Long.class));
      this.redirectLinksAdapter = (TypeAdapter<List<WFXPromoSyncResult.XPromoLinkSyncResult>>) gson.getAdapter(TypeToken.getParameterized(List.class, WFXPromoSyncResult.XPromoLinkSyncResult.class));
      this.isActionableAdapter = gson.getAdapter(Boolean.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, WFXPromoSyncResult.XPromoCellDetailSyncResult object) throws IOException {
      // A null cell is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("cell_type");
      cellTypeAdapter.write(jsonWriter, object.cellType());
      jsonWriter.name("game_id");
      // The primitive gameId is boxed to pass through the Integer adapter, as isActionable is for
      // the Boolean one.
      gameIdAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("xpromo_game");
      gameNameAdapter.write(jsonWriter, object.gameName());
      jsonWriter.name("name");
      milestoneNameAdapter.write(jsonWriter, object.milestoneName());
      jsonWriter.name("icon_url");
      iconUrlAdapter.write(jsonWriter, object.iconUrl());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("caption");
      captionAdapter.write(jsonWriter, object.caption());
      jsonWriter.name("profiles");
      fbProfilePicsAdapter.write(jsonWriter, object.fbProfilePics());
      jsonWriter.name("links");
      redirectLinksAdapter.write(jsonWriter, object.redirectLinks());
      jsonWriter.name("actionable");
      isActionableAdapter.write(jsonWriter, object.isActionable());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public WFXPromoSyncResult.XPromoCellDetailSyncResult read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object gives a null cell.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts at the adapter's default, so absent keys keep it. With no setters
      // called, that is null for strings and lists, 0 for gameId and false for isActionable.
      String cellType = defaultCellType;
      int gameId = defaultGameId;
      String gameName = defaultGameName;
      String milestoneName = defaultMilestoneName;
      String iconUrl = defaultIconUrl;
      String title = defaultTitle;
      String caption = defaultCaption;
      List<Long> fbProfilePics = defaultFbProfilePics;
      List<WFXPromoSyncResult.XPromoLinkSyncResult> redirectLinks = defaultRedirectLinks;
      boolean isActionable = defaultIsActionable;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the switch, which also keeps the unboxing of gameId and
        // isActionable below from seeing null. For example, {"game_id": null, "name": "m"} gives
        // gameId 0 and milestoneName "m".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "cell_type": {
            cellType = cellTypeAdapter.read(jsonReader);
            break;
          }
          case "game_id": {
            // The Integer from the adapter is unboxed into the int local; a value the adapter
            // cannot parse as a number throws and ends the whole read.
            gameId = gameIdAdapter.read(jsonReader);
            break;
          }
          case "xpromo_game": {
            gameName = gameNameAdapter.read(jsonReader);
            break;
          }
          case "name": {
            milestoneName = milestoneNameAdapter.read(jsonReader);
            break;
          }
          case "icon_url": {
            iconUrl = iconUrlAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "caption": {
            caption = captionAdapter.read(jsonReader);
            break;
          }
          case "profiles": {
            fbProfilePics = fbProfilePicsAdapter.read(jsonReader);
            break;
          }
          case "links": {
            redirectLinks = redirectLinksAdapter.read(jsonReader);
            break;
          }
          case "actionable": {
            // Unboxed into the primitive local; reaching here means the token was not null.
            isActionable = isActionableAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped together with its whole value, nested objects included.
            jsonReader.skipValue();
          }
        }
      }
      // Consuming the closing brace here leaves the reader positioned after this cell, ready for
      // the next element of an enclosing list.
      jsonReader.endObject();
      return new AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult(cellType, gameId, gameName, milestoneName, iconUrl, title, caption, fbProfilePics, redirectLinks, isActionable);
    }

    /**
     * Defaults that read uses for keys that are missing or null; they start at the Java zero
     * values and change only through the setters below.
     */
    private String defaultCellType = null;
    private int defaultGameId = 0;
    private String defaultGameName = null;
    private String defaultMilestoneName = null;
    private String defaultIconUrl = null;
    private String defaultTitle = null;
    private String defaultCaption = null;
    private List<Long> defaultFbProfilePics = null;
    private List<WFXPromoSyncResult.XPromoLinkSyncResult> defaultRedirectLinks = null;
    private boolean defaultIsActionable = false;

    /**
     * Each setter returns the adapter, so defaults can be chained, and it affects only reads made
     * afterwards.
     */
    public GsonTypeAdapter setDefaultCellType(String cellType) {
      this.defaultCellType = cellType;
      return this;
    }
    public GsonTypeAdapter setDefaultGameId(int gameId) {
      this.defaultGameId = gameId;
      return this;
    }
    public GsonTypeAdapter setDefaultGameName(String gameName) {
      this.defaultGameName = gameName;
      return this;
    }
    public GsonTypeAdapter setDefaultMilestoneName(String milestoneName) {
      this.defaultMilestoneName = milestoneName;
      return this;
    }
    public GsonTypeAdapter setDefaultIconUrl(String iconUrl) {
      this.defaultIconUrl = iconUrl;
      return this;
    }
    public GsonTypeAdapter setDefaultTitle(String title) {
      this.defaultTitle = title;
      return this;
    }
    public GsonTypeAdapter setDefaultCaption(String caption) {
      this.defaultCaption = caption;
      return this;
    }
    public GsonTypeAdapter setDefaultFbProfilePics(List<Long> fbProfilePics) {
      this.defaultFbProfilePics = fbProfilePics;
      return this;
    }
    public GsonTypeAdapter setDefaultRedirectLinks(List<WFXPromoSyncResult.XPromoLinkSyncResult> redirectLinks) {
      this.defaultRedirectLinks = redirectLinks;
      return this;
    }
    public GsonTypeAdapter setDefaultIsActionable(boolean isActionable) {
      this.defaultIsActionable = isActionable;
      return this;
    }

  }

}
