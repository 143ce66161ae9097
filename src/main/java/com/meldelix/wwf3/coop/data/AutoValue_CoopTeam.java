/*
 * Converts a CoopTeam to and from a JSON object with the keys id, name, image and members, and
 * builds the concrete CoopTeam from the parsed values. The members array is handled by a list
 * adapter that Gson builds from the CoopPlayer element type, so each member is parsed by whatever
 * adapter Gson has for CoopPlayer. Reading starts from defaults held on the adapter that setters
 * can change, and missing or null keys leave those defaults in place.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds only a constructor, which forwards the four properties in order to the superclass
 * constructor.
 */
final class AutoValue_CoopTeam extends $AutoValue_CoopTeam {

  AutoValue_CoopTeam(
      long id,
      String name,
      @Nullable String image_url,
      List<CoopPlayer> players) {
    super(id, name, image_url, players);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopTeam> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> image_urlAdapter;
    private final TypeAdapter<List<CoopPlayer>> playersAdapter;
    private long defaultId = 0;
    private String defaultName = null;
    private String defaultImage_url = null;
    private List<CoopPlayer> defaultPlayers = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.image_urlAdapter = gson.getAdapter(String.class);
      // TypeToken.getParameterized builds the List<CoopPlayer> type at run time and returns a
      // wildcard-typed token, so the result of getAdapter has to be cast to the list adapter type.
      this.playersAdapter = (TypeAdapter<List<CoopPlayer>>) gson.getAdapter(TypeToken.getParameterized(List.class, CoopPlayer.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, CoopTeam object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      // image_url goes out under image and players under members; read maps these same keys back
      // to the same properties.
      jsonWriter.name("image");
      image_urlAdapter.write(jsonWriter, object.image_url());
      jsonWriter.name("members");
      playersAdapter.write(jsonWriter, object.players());
      jsonWriter.endObject();
    }

    @Override
    public CoopTeam read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      String name = defaultName;
      String image_url = defaultImage_url;
      // players stays at the default list, null unless set, when members is absent or null. An
      // explicit [] instead gives an empty list, so the two cases produce different teams.
      List<CoopPlayer> players = defaultPlayers;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "image": {
            image_url = image_urlAdapter.read(jsonReader);
            break;
          }
          case "members": {
            players = playersAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped together with its whole value, so extra fields do not stop
            // parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopTeam(id, name, image_url, players);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultImage_url(String defaultImage_url) {
      this.defaultImage_url = defaultImage_url;
      return this;
    }

    public GsonTypeAdapter setDefaultPlayers(List<CoopPlayer> defaultPlayers) {
      this.defaultPlayers = defaultPlayers;
      return this;
    }
  }
}
