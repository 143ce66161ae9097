package com.meldelix.words2.base.remoteservice;

/**
 * Base class for remote service callbacks.
 */
public abstract class RemoteServiceCallback<T> implements IRemoteServiceCallback<T> {
}
