/*
 * Converts RuleDefinitionUnion to and from a JSON object keyed by rule type name:
 * EveryonePassesGameOverRule, EmptyTileBagGameOverRule, MoveCountGameOverRule, FixedTileBagRule,
 * RandomTileBagRule and ScriptedMoveRule, each holding a nested rule object. Nested values are
 * handled entirely by whatever adapters the given Gson returns for those six types, so this class
 * only routes keys to them. write emits all six keys in a fixed order. read fills six locals from
 * per-instance defaults and overwrites those whose keys appear.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_RuleDefinitionUnion$GsonTypeAdapter extends TypeAdapter<RuleDefinitionUnion> {

  private final TypeAdapter<EveryonePassesGameOverRule> everyonePassesGameOverRuleAdapter;
  private final TypeAdapter<EmptyTileBagGameOverRule> emptyTileBagGameOverRuleAdapter;
  private final TypeAdapter<MoveCountGameOverRule> moveCountGameOverRuleAdapter;
  private final TypeAdapter<FixedTileBagRule> fixedTileBagRuleAdapter;
  private final TypeAdapter<RandomTileBagRule> randomTileBagRuleAdapter;
  private final TypeAdapter<ScriptedMoveRule> scriptedMoveRuleAdapter;

  /**
   * The delegates are resolved once, at construction, so this Gson must already be able to supply
   * adapters for all six rule types when the union adapter is created.
   */
  public AutoValue_RuleDefinitionUnion$GsonTypeAdapter(Gson gson) {
    this.everyonePassesGameOverRuleAdapter = gson.getAdapter(EveryonePassesGameOverRule.class);
    this.emptyTileBagGameOverRuleAdapter = gson.getAdapter(EmptyTileBagGameOverRule.class);
    this.moveCountGameOverRuleAdapter = gson.getAdapter(MoveCountGameOverRule.class);
    this.fixedTileBagRuleAdapter = gson.getAdapter(FixedTileBagRule.class);
    this.randomTileBagRuleAdapter = gson.getAdapter(RandomTileBagRule.class);
    this.scriptedMoveRuleAdapter = gson.getAdapter(ScriptedMoveRule.class);
  }

  @Override
  public final void write(JsonWriter writer, RuleDefinitionUnion src) throws IOException {
                    if (src == null) {
                        writer.nullValue();
                        return;
                    }
                    // Each of the six members goes to its delegate even when null, so how an unset
                    // rule appears depends on that delegate and the writer's null settings.
                    writer.beginObject();
                    writer.name("EveryonePassesGameOverRule");
                    everyonePassesGameOverRuleAdapter.write(writer, src.everyonePassesGameOverRule());
                    writer.name("EmptyTileBagGameOverRule");
                    emptyTileBagGameOverRuleAdapter.write(writer, src.emptyTileBagGameOverRule());
                    writer.name("MoveCountGameOverRule");
                    moveCountGameOverRuleAdapter.write(writer, src.moveCountGameOverRule());
                    writer.name("FixedTileBagRule");
                    fixedTileBagRuleAdapter.write(writer, src.fixedTileBagRule());
                    writer.name("RandomTileBagRule");
                    randomTileBagRuleAdapter.write(writer, src.randomTileBagRule());
                    writer.name("ScriptedMoveRule");
                    scriptedMoveRuleAdapter.write(writer, src.scriptedMoveRule());
                    writer.endObject();
                }

  @Override
  public final RuleDefinitionUnion read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    reader.beginObject();
    // Worked case: {"RandomTileBagRule": {"first": true}} yields a union whose randomTileBagRule
    // is set, while the other five keep their defaults, null unless the setters changed them.
    EveryonePassesGameOverRule everyonePassesGameOverRule = this.defaultEveryonePassesGameOverRule;
    EmptyTileBagGameOverRule emptyTileBagGameOverRule = this.defaultEmptyTileBagGameOverRule;
    MoveCountGameOverRule moveCountGameOverRule = this.defaultMoveCountGameOverRule;
    FixedTileBagRule fixedTileBagRule = this.defaultFixedTileBagRule;
    RandomTileBagRule randomTileBagRule = this.defaultRandomTileBagRule;
    ScriptedMoveRule scriptedMoveRule = this.defaultScriptedMoveRule;
    // Nothing here limits how many rule keys appear: an object with both MoveCountGameOverRule and
    // FixedTileBagRule fills both members.
    while (reader.hasNext()) {
      String _name = reader.nextName();
      // A rule key holding JSON null is consumed and ignored, so that member keeps its default.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        continue;
      }
      // Keys are the exact, case-sensitive type names; "moveCountGameOverRule" would not match and
      // would be skipped as unknown.
      switch (_name) {
        case "EveryonePassesGameOverRule": {
          everyonePassesGameOverRule = everyonePassesGameOverRuleAdapter.read(reader);
          break;
        }
        case "EmptyTileBagGameOverRule": {
          emptyTileBagGameOverRule = emptyTileBagGameOverRuleAdapter.read(reader);
          break;
        }
        case "MoveCountGameOverRule": {
          moveCountGameOverRule = moveCountGameOverRuleAdapter.read(reader);
          break;
        }
        case "FixedTileBagRule": {
          fixedTileBagRule = fixedTileBagRuleAdapter.read(reader);
          break;
        }
        case "RandomTileBagRule": {
          randomTileBagRule = randomTileBagRuleAdapter.read(reader);
          break;
        }
        case "ScriptedMoveRule": {
          scriptedMoveRule = scriptedMoveRuleAdapter.read(reader);
          break;
        }
        default: {
          // A rule type name not listed above is skipped with its whole nested value, so reading
          // continues past it.
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    return new AutoValue_RuleDefinitionUnion(everyonePassesGameOverRule, emptyTileBagGameOverRule, moveCountGameOverRule, fixedTileBagRule, randomTileBagRule, scriptedMoveRule);
  }

  /**
   * All six defaults are null until the fluent setters below replace them.
   */
  private EveryonePassesGameOverRule defaultEveryonePassesGameOverRule = null;
  private EmptyTileBagGameOverRule defaultEmptyTileBagGameOverRule = null;
  private MoveCountGameOverRule defaultMoveCountGameOverRule = null;
  private FixedTileBagRule defaultFixedTileBagRule = null;
  private RandomTileBagRule defaultRandomTileBagRule = null;
  private ScriptedMoveRule defaultScriptedMoveRule = null;

  public final AutoValue_RuleDefinitionUnion$GsonTypeAdapter setDefaultEveryonePassesGameOverRule(EveryonePassesGameOverRule defaultEveryonePassesGameOverRule) {
    this.defaultEveryonePassesGameOverRule = defaultEveryonePassesGameOverRule;
    return this;
  }

  public final AutoValue_RuleDefinitionUnion$GsonTypeAdapter setDefaultEmptyTileBagGameOverRule(EmptyTileBagGameOverRule defaultEmptyTileBagGameOverRule) {
    this.defaultEmptyTileBagGameOverRule = defaultEmptyTileBagGameOverRule;
    return this;
  }

  public final AutoValue_RuleDefinitionUnion$GsonTypeAdapter setDefaultMoveCountGameOverRule(MoveCountGameOverRule defaultMoveCountGameOverRule) {
    this.defaultMoveCountGameOverRule = defaultMoveCountGameOverRule;
    return this;
  }

  public final AutoValue_RuleDefinitionUnion$GsonTypeAdapter setDefaultFixedTileBagRule(FixedTileBagRule defaultFixedTileBagRule) {
    this.defaultFixedTileBagRule = defaultFixedTileBagRule;
    return this;
  }

  public final AutoValue_RuleDefinitionUnion$GsonTypeAdapter setDefaultRandomTileBagRule(RandomTileBagRule defaultRandomTileBagRule) {
    this.defaultRandomTileBagRule = defaultRandomTileBagRule;
    return this;
  }

  public final AutoValue_RuleDefinitionUnion$GsonTypeAdapter setDefaultScriptedMoveRule(ScriptedMoveRule defaultScriptedMoveRule) {
    this.defaultScriptedMoveRule = defaultScriptedMoveRule;
    return this;
  }
}
