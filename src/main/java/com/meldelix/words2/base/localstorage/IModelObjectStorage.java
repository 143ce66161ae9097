/*
 * Contract for a per-type table storage. The database calls the table hooks on open, create, drop
 * and upgrade, and the rest reads and writes rows keyed by either the local int key or the server
 * long id.
 */
package com.meldelix.words2.base.localstorage;

import java.util.List;
import java.util.Set;

/**
 * Storage of one model type in its own table: reading, writing and deleting objects by primary key
 * or server key.
 *
 * @param <T> The stored model type.
 */
public interface IModelObjectStorage<T extends IModelObject> {

    void onDatabaseOpen();

    void createTable();

    void dropTable();

    /**
     * The two versions are the database versions around the upgrade.
     */
    void upgradeTable(int oldVersion, int newVersion);

    void create(T model);

    /**
     * Maps a server id to the local key; the int and long overloads below are told apart only by
     * argument type.
     */
    int getPrimaryKey(long serverKey);

    T get(int primaryKey) throws ModelObjectNotFoundException;

    T get(long serverKey) throws ModelObjectNotFoundException;

    /**
     * Returns only the stored objects whose server ids are in the set; the no-argument find
     * returns every row.
     */
    List<T> find(Set<Long> serverKeys);

    List<T> find();

    void delete(int primaryKey);

    void delete(long serverKey);

    void delete(long[] serverKeys);

    void deleteAll();

    void printAll();
}
