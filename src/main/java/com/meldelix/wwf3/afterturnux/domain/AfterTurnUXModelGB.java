/*
 * Immutable value type wrapping the list of cells stored under the cell_data JSON key. builder()
 * returns the implementation from AfterTurnUXModelBase, and typeAdapter gives Gson the generated
 * adapter, which parses the list through Gson's adapter for List of AfterTurnUXCellDataGB.
 */
package com.meldelix.wwf3.afterturnux.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.AfterTurnUXModelBase;

import java.util.List;

@AutoValue
public abstract class AfterTurnUXModelGB {

    public static Builder builder() {
        return new AfterTurnUXModelBase.ModelBuilderImpl();
    }

    public static TypeAdapter<AfterTurnUXModelGB> typeAdapter(Gson gson) {
        return new AutoValue_AfterTurnUXModelGB.GsonTypeAdapter(gson);
    }

    @SerializedName("cell_data")
    abstract public List<AfterTurnUXCellDataGB> cellData();

    public static abstract class Builder {

        public abstract Builder cellData(List<AfterTurnUXCellDataGB> cellData);

        public abstract AfterTurnUXModelGB build();
    }
}
