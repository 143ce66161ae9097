/*
 * Extends the stats converter factory with extra response converters, registered after the
 * parent's own in addCustomResponseConverters. It adds ProfilesConverter and UsersConverter, plus
 * two BaseJSONObjectConverter instances that parse a single Conversation and a map of
 * conversations from a JSONObject. Both parse through the ISerializer view of the injected
 * serializer.
 */
package com.meldelix.words2.networkaccount.data;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.common.network.GsonAdapterFactoryProvider;
import com.meldelix.words2.remoteservice.stats.W2BuzzStatsServiceConverterFactory;
import com.meldelix.words2.conversation.data.Conversation;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.serialization.IWords2Serializer;
import com.meldelix.words2.user.data.UsersConverter;
import com.meldelix.words2.zlmc.data.ProfilesConverter;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Converter factory of the Meldelix API (dapi) providers: optimizations, GDPR, network account and
 * stats. Their replies are plain JSON, read by the Gson that the adapter factories configure, but for
 * stats, profiles, users and conversations, which the program's own converters and serializer read.
 */
@Singleton
public class MeldelixApiConverterFactory extends W2BuzzStatsServiceConverterFactory {

    @Inject
    public MeldelixApiConverterFactory(IWords2Serializer serializer, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        super(serializer, gsonAdapterFactoryProvider);
    }

    @Override
    protected void addCustomResponseConverters() {
        // Calling super first keeps the parent's converters registered alongside these.
        super.addCustomResponseConverters();
        addCustomResponseConverter(new ProfilesConverter());
        // Words2Serializer is also the words2 Serializer, which reads users and conversations.
        addCustomResponseConverter(new UsersConverter((ISerializer) serializer));
        // Each cast to ISerializer throws ClassCastException when this method runs if the injected
        // serializer does not also implement ISerializer. This converter is keyed by the
        // Conversation class name.
        addCustomResponseConverter(new BaseJSONObjectConverter<ISerializer, Conversation>(Conversation.class.getName(), (ISerializer) serializer) {
            @Override
            protected Conversation parse(JSONObject json) throws JSONException {
                // mSerializer is the serializer handed to the BaseJSONObjectConverter constructor,
                // and any JSONException it throws propagates to the caller.
                return mSerializer.parseConversation(json);
            }
        });
        // The key is the string java.util.Map::java.lang.String, built from the two class names.
        addCustomResponseConverter(new BaseJSONObjectConverter<ISerializer, Map<String, Conversation>>(String.format("%s::%s", Map.class.getName(), String.class.getName()), (ISerializer) serializer) {
            @Override
            protected Map<String, Conversation> parse(JSONObject json) throws JSONException {
                return mSerializer.parseConversations(json);
            }
        });
    }
}
