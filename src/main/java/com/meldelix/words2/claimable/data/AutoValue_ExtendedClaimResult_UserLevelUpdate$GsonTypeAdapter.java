/*
 * Reads and writes ExtendedClaimResult.UserLevelUpdate as a JSON object with the snake_case keys
 * level, xp, xp_for_current_level and xp_to_next_level. All four values are longs, and each field
 * has its own adapter obtained from Gson for Long. read starts each field from a default, which is
 * 0 unless a setDefault method changed it, and a missing or null key leaves that default in place.
 * write emits all four keys, and a null update maps to JSON null in both directions.
 */
package com.meldelix.words2.claimable.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_ExtendedClaimResult_UserLevelUpdate$GsonTypeAdapter extends TypeAdapter<ExtendedClaimResult.UserLevelUpdate>
{
    private final TypeAdapter<Long> levelAdapter;
    private final TypeAdapter<Long> xpAdapter;
    private final TypeAdapter<Long> xpForCurrentLevelAdapter;
    private final TypeAdapter<Long> xpToNextLevelAdapter;
    /**
     * These defaults are primitive, so a field missing from the JSON becomes 0 and is never null.
     */
    private long defaultLevel;
    private long defaultXp;
    private long defaultXpForCurrentLevel;
    private long defaultXpToNextLevel;
    
    public AutoValue_ExtendedClaimResult_UserLevelUpdate$GsonTypeAdapter(final Gson gson) {
        this.defaultLevel = 0L;
        this.defaultXp = 0L;
        this.defaultXpForCurrentLevel = 0L;
        this.defaultXpToNextLevel = 0L;
        // All four fields use the same Gson lookup for Long, so they are parsed and written by
        // identical rules.
        this.levelAdapter = gson.getAdapter(Long.class);
        this.xpAdapter = gson.getAdapter(Long.class);
        this.xpForCurrentLevelAdapter = gson.getAdapter(Long.class);
        this.xpToNextLevelAdapter = gson.getAdapter(Long.class);
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final ExtendedClaimResult.UserLevelUpdate userLevelUpdate) throws IOException {
        if (userLevelUpdate == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("level");
        // The accessors return primitive longs that autobox to Long for the adapter, so none of
        // these values is ever written as JSON null.
        this.levelAdapter.write(jsonWriter, userLevelUpdate.level());
        jsonWriter.name("xp");
        this.xpAdapter.write(jsonWriter, userLevelUpdate.xp());
        jsonWriter.name("xp_for_current_level");
        this.xpForCurrentLevelAdapter.write(jsonWriter, userLevelUpdate.xpForCurrentLevel());
        jsonWriter.name("xp_to_next_level");
        this.xpToNextLevelAdapter.write(jsonWriter, userLevelUpdate.xpToNextLevel());
        jsonWriter.endObject();
    }
    
    @Override
    public ExtendedClaimResult.UserLevelUpdate read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        long level = this.defaultLevel;
        long xp = this.defaultXp;
        long xpForCurrentLevel = this.defaultXpForCurrentLevel;
        long xpToNextLevel = this.defaultXpToNextLevel;
        while (jsonReader.hasNext()) {
            final String nextName = jsonReader.nextName();
            // JSON null is consumed without touching the local, which keeps a null from reaching
            // the unboxing casts below.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            }
            else {
                int n = -1;
                // Switching on String.hashCode narrows the name to one candidate, and equals then
                // confirms it. A different key with a colliding hash keeps n at -1 and is skipped.
                switch (nextName.hashCode()) {
                    case 3832: {
                        if (nextName.equals("xp")) {
                            n = 1;
                            break;
                        }
                        break;
                    }
                    case 102865796: {
                        if (nextName.equals("level")) {
                            n = 0;
                            break;
                        }
                        break;
                    }
                    case -516623679: {
                        if (nextName.equals("xp_for_current_level")) {
                            n = 2;
                            break;
                        }
                        break;
                    }
                    case 1352438389: {
                        if (nextName.equals("xp_to_next_level")) {
                            n = 3;
                            break;
                        }
                        break;
                    }
                    default: {
                        n = -1;
                        break;
                    }
                }
                switch (n) {
                    case 0: {
                        // The cast unboxes the Long returned by the adapter, and null tokens were
                        // already filtered out above; continue moves straight on to the next key.
                        level = (long)this.levelAdapter.read(jsonReader);
                        continue;
                    }
                    case 1: {
                        xp = (long)this.xpAdapter.read(jsonReader);
                        continue;
                    }
                    case 2: {
                        xpForCurrentLevel = (long)this.xpForCurrentLevelAdapter.read(jsonReader);
                        continue;
                    }
                    case 3: {
                        xpToNextLevel = (long)this.xpToNextLevelAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // skipValue discards the whole value of an unknown key, including nested
                        // objects and arrays.
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
        }
        jsonReader.endObject();
        // For example, {"xp": 1200, "level": 7} with untouched defaults gives level 7, xp 1200,
        // and 0 for both xp_for_current_level and xp_to_next_level.
        return new AutoValue_ExtendedClaimResult_UserLevelUpdate(level, xp, xpForCurrentLevel, xpToNextLevel);
    }
    
    /**
     * The default setters are chained and change this adapter instance, so they affect every later
     * read it performs.
     */
    public AutoValue_ExtendedClaimResult_UserLevelUpdate$GsonTypeAdapter setDefaultLevel(final long defaultLevel) {
        this.defaultLevel = defaultLevel;
        return this;
    }
    
    public AutoValue_ExtendedClaimResult_UserLevelUpdate$GsonTypeAdapter setDefaultXp(final long defaultXp) {
        this.defaultXp = defaultXp;
        return this;
    }
    
    public AutoValue_ExtendedClaimResult_UserLevelUpdate$GsonTypeAdapter setDefaultXpForCurrentLevel(final long defaultXpForCurrentLevel) {
        this.defaultXpForCurrentLevel = defaultXpForCurrentLevel;
        return this;
    }
    
    public AutoValue_ExtendedClaimResult_UserLevelUpdate$GsonTypeAdapter setDefaultXpToNextLevel(final long defaultXpToNextLevel) {
        this.defaultXpToNextLevel = defaultXpToNextLevel;
        return this;
    }
}
