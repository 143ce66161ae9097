/*
 * Wraps the name-to-value map built by GetConfigCommand.parseJson in a public final field, holding
 * the map as given rather than copying it.
 */
package com.meldelix.wfframework.remoteservice.command;

import java.util.Map;

/**
 * The configuration values the server sends, by name, as UtilityCenter saves them through
 * Config.saveConfig.
 */
public class GetConfigCommandResult {

    public final Map<String, Object> config;

    public GetConfigCommandResult(Map<String, Object> config) {
        this.config = config;
    }
}
