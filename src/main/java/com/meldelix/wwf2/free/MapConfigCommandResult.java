/*
 * Immutable `GetConfigCommandResult` holding a non-null map of config values. `equals` accepts any
 * `GetConfigCommandResult` and compares map contents through `configValues()`, and `hashCode` is
 * derived from the map alone.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.config.data.GetConfigCommandResult;
import java.util.Map;

/**
 * Value class of {@link GetConfigCommandResult}.
 */
public final class MapConfigCommandResult extends GetConfigCommandResult {
  private final Map<String, Object> configValues;

  /**
   * Rejects a null map and keeps the given reference, so later changes to that map show up in this
   * result and in its equality.
   */
  public MapConfigCommandResult(
      Map<String, Object> configValues) {
    if (configValues == null) {
      throw new NullPointerException("Null configValues");
    }
    this.configValues = configValues;
  }

  @Override
  public Map<String, Object> configValues() {
    return configValues;
  }

  @Override
  public String toString() {
    return "GetConfigCommandResult{"
        + "configValues=" + configValues
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetConfigCommandResult) {
      GetConfigCommandResult that = (GetConfigCommandResult) o;
      return this.configValues.equals(that.configValues());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Gives (1 × 1000003) XOR the map's hash, matching `equals`, which also uses only the map.
    int h = 1;
    h *= 1000003;
    h ^= this.configValues.hashCode();
    return h;
  }
}
