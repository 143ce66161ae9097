/*
 * Declares a team's id, name, optional image and members, read from the "id", "name", "image" and
 * "members" keys. Only the image may be missing, because the $AutoValue_ constructor rejects a
 * null name or members list.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One team of a co-op party, with its members.
 */
@AutoValue
public abstract class CoopTeam {

    @SerializedName("id")
    public abstract long id();

    @SerializedName("name")
    public abstract String name();

    @Nullable
    @SerializedName("image")
    public abstract String image_url();

    @SerializedName("members")
    public abstract List<CoopPlayer> players();

    public static TypeAdapter<CoopTeam> typeAdapter(Gson gson) {
        return new AutoValue_CoopTeam.GsonTypeAdapter(gson);
    }
}
