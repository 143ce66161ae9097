/*
 * Holds rule definitions keyed by rule type. Each of the six JSON keys is a rule's class name, so
 * the type of a rule is given by which key holds it. The Gson adapter fills the field for each key
 * it finds.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class RuleDefinitionUnion {

    public static TypeAdapter<RuleDefinitionUnion> typeAdapter(Gson gson) {
        return new AutoValue_RuleDefinitionUnion$GsonTypeAdapter(gson);
    }

    public static RuleDefinitionUnion$Builder builder() {
        return new $AutoValue_RuleDefinitionUnion$Builder();
    }

    @SerializedName("EveryonePassesGameOverRule")
    public abstract EveryonePassesGameOverRule everyonePassesGameOverRule();

    @SerializedName("EmptyTileBagGameOverRule")
    public abstract EmptyTileBagGameOverRule emptyTileBagGameOverRule();

    @SerializedName("ScriptedMoveRule")
    public abstract ScriptedMoveRule scriptedMoveRule();

    @SerializedName("FixedTileBagRule")
    public abstract FixedTileBagRule fixedTileBagRule();

    @SerializedName("RandomTileBagRule")
    public abstract RandomTileBagRule randomTileBagRule();

    @SerializedName("MoveCountGameOverRule")
    public abstract MoveCountGameOverRule moveCountGameOverRule();
}
