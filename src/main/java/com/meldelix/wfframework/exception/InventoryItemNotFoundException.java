/*
 * Not-found exception for InventoryItem. The id constructors pass InventoryItem.class to the
 * package-private typed constructors of ModelObjectNotFoundException, so the message names
 * InventoryItem, with a long id worded as "id" and an int id as "primary key".
 */
package com.meldelix.wfframework.exception;

import com.meldelix.wfframework.datamodel.InventoryItem;

public class InventoryItemNotFoundException extends ModelObjectNotFoundException {

	/**
	 * Leaves message and cause null.
	 */
	public InventoryItemNotFoundException() { }
	
	public InventoryItemNotFoundException(long id) {
		super(InventoryItem.class, id);
	}
	
	public InventoryItemNotFoundException(long id, Throwable cause) {
		super(InventoryItem.class, id, cause);
	}
	
	public InventoryItemNotFoundException(int id) {
		super(InventoryItem.class, id);
	}
	
	public InventoryItemNotFoundException(int id, Throwable cause) {
		super(InventoryItem.class, id, cause);
	}
	
	public InventoryItemNotFoundException(String detailMessage) {
		super(detailMessage);
	}

	public InventoryItemNotFoundException(Throwable throwable) {
		super(throwable);
	}

	public InventoryItemNotFoundException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
