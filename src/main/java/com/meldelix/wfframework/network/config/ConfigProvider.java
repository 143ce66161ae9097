/*
 * A single asynchronous fetch; the parsed configuration arrives through the callback as a
 * GetConfigCommandResult.
 */
package com.meldelix.wfframework.network.config;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;

/**
 * Fetches the game's configuration from the server.
 */
public interface ConfigProvider {

    void fetchConfig(IRemoteServiceCallback<GetConfigCommandResult> callback);
}
