/*
 * Registers the response converters of a service converter factory built around an ISerializer.
 * The constructor hands the serializer to the base class, and addCustomResponseConverters then
 * builds one framework converter per model type around that same serializer field. Each converter
 * is registered with addCustomResponseConverter, and a JSON object converter that needs no
 * serializer comes last.
 */
package com.meldelix.wwf2.free;

import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.toybox.network.converters.JSONObjectConverter;
import com.meldelix.wfframework.network.converters.ChatMessageConverter;
import com.meldelix.wfframework.network.converters.DiscoverUsersConverter;
import com.meldelix.wfframework.network.converters.GameConverter;
import com.meldelix.wfframework.network.converters.MoveConverter;
import com.meldelix.wfframework.network.converters.PresenceConverter;
import com.meldelix.wfframework.network.converters.RemoteServiceResyncResultConverter;
import com.meldelix.wfframework.network.converters.RemoteServiceSyncResultConverter;
import com.meldelix.wfframework.network.converters.RivalStatsConverter;
import com.meldelix.wfframework.network.converters.UserConverter;
import com.meldelix.wfframework.network.converters.UserDataConverter;
import com.meldelix.wfframework.network.converters.UsersConverter;
import com.meldelix.wfframework.serialization.ISerializer;

/**
 * Converter factory of the game server providers: responses of the framework's model types are
 * parsed by the framework serializer through its converters, JSON objects as they are; other types go through Gson.
 */
public class SerializerConverterFactory extends ServiceConverterFactory<ISerializer> {

    /**
     * The serializer given here is the one instance that every framework converter registered
     * below is built with.
     */
    public SerializerConverterFactory(ISerializer serializer) {
        super(serializer);
    }

    @Override
    public void addCustomResponseConverters() {
        // The base method runs first, so any converters it registers stay in place and these are
        // added after them.
        super.addCustomResponseConverters();
        addCustomResponseConverter(new RemoteServiceSyncResultConverter(serializer));
        addCustomResponseConverter(new RemoteServiceResyncResultConverter(serializer));
        addCustomResponseConverter(new UserConverter(serializer));
        addCustomResponseConverter(new UsersConverter(serializer));
        addCustomResponseConverter(new GameConverter(serializer));
        addCustomResponseConverter(new MoveConverter(serializer));
        addCustomResponseConverter(new ChatMessageConverter(serializer));
        addCustomResponseConverter(new PresenceConverter(serializer));
        addCustomResponseConverter(new UserDataConverter(serializer));
        addCustomResponseConverter(new RivalStatsConverter(serializer));
        addCustomResponseConverter(new DiscoverUsersConverter(serializer));
        // Unlike the framework converters above, this one is built without the serializer.
        addCustomResponseConverter(new JSONObjectConverter());
    }
}
