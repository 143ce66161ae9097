/*
 * Contract between a stored model and its storage: the storage reads the server id and writes back
 * the local key.
 */
package com.meldelix.words2.base.localstorage;

/**
 * A row that DatabaseModelStorage can store: identified on the server by serverId(), and given a
 * local primary key when first inserted.
 */
public interface IModelObject {

    long serverId();

    void setPrimaryKey(int primaryKey);
}
