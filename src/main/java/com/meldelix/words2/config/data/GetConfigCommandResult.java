/*
 * Abstract result of a config fetch that exposes the config as a key-value map; create wraps the
 * given map in a MapConfigCommandResult.
 */
package com.meldelix.words2.config.data;

import com.meldelix.wwf2.free.MapConfigCommandResult;

import java.util.Map;

public abstract class GetConfigCommandResult {
  public static GetConfigCommandResult create(Map<String, Object> map) {
    return new MapConfigCommandResult(map);
  }

  public abstract Map<String, Object> configValues();
}
