/*
 * Checked exception for failed lookups. Overloads build the message from a primary key, a server
 * id or free text, or wrap a cause.
 */
package com.meldelix.words2.base.localstorage;

/**
 * Thrown when a model object looked up by primary key, server key or other id is not stored.
 */
public class ModelObjectNotFoundException extends Exception {

    public ModelObjectNotFoundException() {
    }

    /**
     * Chosen for int arguments: 5 gives "Could not find model object for primary key: '5'.".
     */
    public ModelObjectNotFoundException(int primaryKey) {
        this("Could not find model object for primary key: '" + primaryKey + "'.");
    }

    /**
     * Chosen for long arguments: 5L gives the same number under "id" instead of "primary key".
     */
    public ModelObjectNotFoundException(long serverKey) {
        this("Could not find model object for id: '" + serverKey + "'.");
    }

    public ModelObjectNotFoundException(String detailMessage) {
        super(detailMessage);
    }

    public ModelObjectNotFoundException(Throwable throwable) {
        super(throwable);
    }

    public ModelObjectNotFoundException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
