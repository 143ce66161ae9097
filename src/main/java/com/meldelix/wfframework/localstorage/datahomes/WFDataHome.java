/*
 * Declares what one store implements: init binds it to a context and a database handle, the table
 * methods manage its table, and the rest read and write objects. get and delete are overloaded on
 * int and long, so the argument's type alone picks the kind of key.
 */
package com.meldelix.wfframework.localstorage.datahomes;

import android.content.Context;

import com.meldelix.wfframework.datamodel.WFModelObject;

import java.util.List;
import java.util.Set;

/**
 * Storage of one kind of model object. int arguments are local primary keys; long arguments are
 * server keys.
 */
public interface WFDataHome<T extends WFModelObject> {

	void init(Context context, String databaseHandle);

	void createTable();

	void create(T modelObject);

	int getPrimaryKey(long serverKey);

	T get(int primaryKey);

	T get(long modelObjectId);

	List<T> find(Set<Long> modelObjectIds);

	List<T> find();

	void delete(int primaryKey);

	void delete(long modelObjectId);

	void deleteAll();

	void printAll();

	void dropTable();

	void onDatabaseOpen();

	void upgradeTable(int oldVersion, int newVersion);
}
