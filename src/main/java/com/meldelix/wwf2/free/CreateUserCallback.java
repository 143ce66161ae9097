/*
 * Wraps a remote-service callback in the base service callback without changing its behaviour; the
 * constructor only forwards the callback to the base class.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.user.WFUserProvider;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

/**
 * Callback of the creation of a user without credentials, made by the user provider. Server errors
 * use the base mapping.
 */
public class CreateUserCallback<T> extends WFServiceCallback<T> {

    public CreateUserCallback(WFUserProvider provider, IRemoteServiceCallback<T> callback) {
        super(callback);
    }
}
