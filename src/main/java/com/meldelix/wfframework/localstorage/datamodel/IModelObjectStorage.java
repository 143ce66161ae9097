/*
 * Mirrors WFDataHome's table and key methods, but its single-object gets declare
 * ModelObjectNotFoundException. Callers must therefore handle a missing object as a checked
 * exception. It also adds a batch delete by server keys.
 */
package com.meldelix.wfframework.localstorage.datamodel;

import com.meldelix.wfframework.datamodel.WFModelObject;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;

import java.util.List;
import java.util.Set;

/**
 * Storage of one model type in its own table: table upkeep, and reading, writing and deleting
 * objects by primary key or server key.
 *
 * @param <T> The stored model type.
 */
public interface IModelObjectStorage<T extends WFModelObject> {

    void onDatabaseOpen();

    void createTable();

    void dropTable();

    void upgradeTable(int oldVersion, int newVersion);

    void create(T t);

    int getPrimaryKey(long serverKey);

    /**
     * The overload follows the static type: get(5) picks this primary-key form, and get(5L) picks
     * the server-key form.
     */
    T get(int primaryKey) throws ModelObjectNotFoundException;

    T get(long serverKey) throws ModelObjectNotFoundException;

    List<T> find(Set<Long> serverKeys);

    List<T> find();

    void delete(int primaryKey);

    void delete(long serverKey);

    void delete(long[] serverKeys);

    void deleteAll();

    void printAll();
}
