/*
 * Injected factory for zoom client sessions. Dagger supplies four providers, and create() takes
 * one value from each and combines them with the caller's relay to make a ZoomClientSession.
 */
package com.meldelix.words2.zoom.data;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.serialization.ISerializer;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Makes zoom client sessions. The dependencies are drawn from their providers on each create(), and
 * every call returns a new session that publishes its messages on the given relay.
 */
public final class ZoomClientSessionFactory {
    /**
     * Providers are kept rather than instances, so nothing is resolved until create() runs.
     * Whether repeated get() calls return the same object depends on each binding's scope.
     */
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<ISerializer> serializerProvider;
    private final Provider<EventBus> eventBusProvider;

    @Inject
    public ZoomClientSessionFactory(Provider<ExceptionLogger> exceptionLoggerProvider,
                                    @Named("wf_autovalue_gson") Provider<Gson> gsonProvider,
                                    Provider<ISerializer> serializerProvider,
                                    Provider<EventBus> eventBusProvider) {
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.gsonProvider = gsonProvider;
        this.serializerProvider = serializerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public ZoomClientSession create(PublishRelay<ZoomMessage> zoomRelay) {
        // Java evaluates arguments from left to right, so the providers are called in the order
        // logger, Gson, serializer, event bus. The relay is the caller's own object and is passed
        // along as given.
        return new ZoomClientSession(exceptionLoggerProvider.get(), gsonProvider.get(), serializerProvider.get(),
                eventBusProvider.get(), zoomRelay);
    }
}
