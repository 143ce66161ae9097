/*
 * Checked exception for a model object that a lookup could not find; every id constructor funnels
 * into a (type, id, cause) form that builds the message from the type's simple name. Java overload
 * resolution picks the int or long form from the argument's static type, which changes the
 * wording.
 */
package com.meldelix.wfframework.exception;

import com.meldelix.wfframework.datamodel.WFModelObject;

/**
 * The typed constructors are package-private, so only subclasses in this package can name a model
 * type. The public id constructors use WFModelObject.
 */
public class ModelObjectNotFoundException extends Exception {

	ModelObjectNotFoundException() { }
	
	public ModelObjectNotFoundException(long id) {
		this(WFModelObject.class, id);
	}
	
	<T extends WFModelObject> ModelObjectNotFoundException(Class<T> modelType, long id) {
		// A null cause leaves getCause() returning null.
		this(modelType, id, null);
	}
	
	<T extends WFModelObject> ModelObjectNotFoundException(Class<T> modelType, long id, Throwable cause) {
		// Example: InventoryItem.class with 42L gives "Could not find InventoryItem for id:
		// '42'."; the public long constructor names WFModelObject instead.
		this ("Could not find " + modelType.getSimpleName() + " for id: '" + id + "'.", cause);
	}
	
	public ModelObjectNotFoundException(int id) {
		this(WFModelObject.class, id);
	}
	
	<T extends WFModelObject> ModelObjectNotFoundException(Class<T> modelType, int id) {
		this(modelType, id, null);
	}
	
	<T extends WFModelObject> ModelObjectNotFoundException(Class<T> modelType, int id, Throwable cause) {
		// Example: int 7 gives "Could not find InventoryItem for primary key: '7'."; a literal
		// such as 7 selects this int path, while 7L selects the long one.
		this ("Could not find " + modelType.getSimpleName() + " for primary key: '" + id + "'.", cause);
	}	
	
	ModelObjectNotFoundException(String detailMessage) {
		super(detailMessage);
	}

	ModelObjectNotFoundException(Throwable throwable) {
		super(throwable);
	}

	ModelObjectNotFoundException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
	
	
}
