/*
 * Fetches the server's config result for one user id and returns it as an Observable.
 */
package com.meldelix.words2.config.data;

import rx.Observable;

/**
 * Fetches the client config from the game server.
 */
public interface ConfigProvider {

    Observable<GetConfigCommandResult> fetchConfig(int userId);
}
