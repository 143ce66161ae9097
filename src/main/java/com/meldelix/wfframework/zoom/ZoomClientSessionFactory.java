/*
 * Creates ZoomClientSession objects for a message relay the caller supplies, reading the host name
 * and port from injected providers.
 */
package com.meldelix.wfframework.zoom;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class ZoomClientSessionFactory {
    /**
     * Providers are stored here instead of their values, so the host and port are read on each
     * create() call rather than once when this factory is built.
     */
    private final Provider<String> hostName;
    private final Provider<Integer> portNumber;

    @Inject
    public ZoomClientSessionFactory(
            @Named("zoom_host_name") final Provider<String> hostName,
            @Named("zoom_port_number") final Provider<Integer> portNumber) {
        this.hostName = hostName;
        this.portNumber = portNumber;
    }

    /**
     * Two sessions made from one factory can get different host or port values if the providers
     * return different values between calls.
     */
    public final ZoomClientSession create(PublishRelay<ZoomMessage> messageRelay) {
        return new ZoomClientSession(this.hostName.get(), portNumber.get(), messageRelay);
    }
}
