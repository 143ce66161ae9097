/*
 * Builds a Message of type TYPE_UNKNOWN from the common fields and passes the metadata on
 * untouched, so none of the unsupported content is lost.
 */
package com.meldelix.wfframework.datamodel;

/**
 * A conversation message of a type the framework does not support. It is kept, with its
 * metadata, so that it can be stored and counted, but isMessageTypeSupported reports false.
 */
public class UnsupportedMessage extends Message {

    public UnsupportedMessage(int id, String conversationId, long userId, long creationTimeMS, String metaData) {
        super(TYPE_UNKNOWN, id, conversationId, userId, creationTimeMS, metaData);
    }
}
