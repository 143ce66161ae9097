package com.meldelix.wfframework.remoteservice;

/**
 * Base class for remote service callbacks.
 */
public abstract class RemoteServiceCallback<T> implements IRemoteServiceCallback<T> {
}
