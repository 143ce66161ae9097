/*
 * Adds ZConversationConverter and ZConversationsConverter to the base ServiceConverterFactory,
 * each built on the serializer that the constructor passes to the base class.
 */
package com.meldelix.wwf2.free;

import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wfframework.zlmc.network.converters.ZConversationConverter;
import com.meldelix.wfframework.zlmc.network.converters.ZConversationsConverter;

/**
 * Converter factory of the conversation provider: a conversation and a map of conversations are
 * parsed by the framework serializer; other types go through Gson.
 */
public class ZConversationConverterFactory extends ServiceConverterFactory<ISerializer> {

    public ZConversationConverterFactory(ISerializer serializer) {
        super(serializer);
    }

    @Override
    public void addCustomResponseConverters() {
        // The super call comes first, so the converters the base class registers are kept
        // alongside these two.
        super.addCustomResponseConverters();
        addCustomResponseConverter(new ZConversationConverter(serializer));
        addCustomResponseConverter(new ZConversationsConverter(serializer));
    }
}
