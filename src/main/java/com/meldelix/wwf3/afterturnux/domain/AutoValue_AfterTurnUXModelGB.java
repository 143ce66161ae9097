/*
 * Concrete value class for the after-turn model and its Gson adapter, which maps the single
 * cell_data key to a list of cells. The list adapter is resolved once from Gson, and an optional
 * default list set through setDefaultCellData seeds each read.
 */
package com.meldelix.wwf3.afterturnux.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.AfterTurnUXModelBase;

import java.io.IOException;
import java.util.List;

public final class AutoValue_AfterTurnUXModelGB extends AfterTurnUXModelBase {

  public AutoValue_AfterTurnUXModelGB(
      List<AfterTurnUXCellDataGB> cellData) {
    super(cellData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AfterTurnUXModelGB> {

    private final TypeAdapter<List<AfterTurnUXCellDataGB>> cellDataAdapter;

    private List<AfterTurnUXCellDataGB> defaultCellData = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // TypeToken.getParameterized builds the runtime type List of AfterTurnUXCellDataGB, and the
      // unchecked cast restores the generic type that Gson's lookup loses.
      this.cellDataAdapter = (TypeAdapter<List<AfterTurnUXCellDataGB>>) gson.getAdapter(TypeToken.getParameterized(List.class, AfterTurnUXCellDataGB.class));
    }

    public GsonTypeAdapter setDefaultCellData(List<AfterTurnUXCellDataGB> defaultCellData) {
      this.defaultCellData = defaultCellData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AfterTurnUXModelGB object) throws IOException {
      // A null model is written as JSON null. A non-null model always produces an object
      // containing the cell_data key.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("cell_data");
      cellDataAdapter.write(jsonWriter, object.cellData());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AfterTurnUXModelGB read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // When cell_data is missing or null, the result stays at defaultCellData, which is null
      // unless set, and that value is passed to the constructor as is.
      List<AfterTurnUXCellDataGB> cellData = defaultCellData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "cell_data": {
            cellData = cellDataAdapter.read(jsonReader);
            continue;
          }
          // The value of any other key is skipped, so unrelated fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AfterTurnUXModelGB(cellData);
    }
  }

}
