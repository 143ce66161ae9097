/*
 * Maps the server's error codes for a game-creation request to the app's error codes, and hands
 * the wrapped callback to the base class.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.game.WFGameProvider;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

/**
 * Callback of a game creation: the server refuses one with 409 when the opponent has too many
 * games and with 412 when the user has; other codes use the base mapping.
 */
public class CreateGameCallback<T> extends WFServiceCallback<T> {

    public CreateGameCallback(WFGameProvider provider, IRemoteServiceCallback<T> callback) {
        super(callback);
    }

    @Override
    public RemoteServiceErrorCode translateServerErrorCode(int code) {
        // Only these two codes are overridden; every other code, including other 4xx values, gets
        // whatever the base class returns.
        switch (code) {
            case 409:
                return RemoteServiceErrorCode.ServiceTooManyGames;
            case 412:
                return RemoteServiceErrorCode.TooManyGames;
            default:
                return super.translateServerErrorCode(code);
        }
    }
}
