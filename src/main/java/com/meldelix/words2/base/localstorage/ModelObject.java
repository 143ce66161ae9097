/*
 * Holds the local primary key for stored model objects and guards it so that, once assigned, it
 * cannot change.
 */
package com.meldelix.words2.base.localstorage;

/**
 * Base class for stored model objects. A primary key of 0 means none has been assigned yet.
 */
public abstract class ModelObject implements IModelObject {
    /**
     * 0 means unassigned; setPrimaryKey relies on this, so a real key of 0 can never be protected.
     */
    private int mPrimaryKey;

    public ModelObject() {}

    /**
     * For objects whose key is already known, such as rows read back from the table.
     */
    public ModelObject(int primaryKey) {
        mPrimaryKey = primaryKey;
    }

    @Override
    public void setPrimaryKey(int primaryKey) {
        // The primary key can be set only once. Setting the same value again is allowed, but a
        // different value throws.
        if (mPrimaryKey == 0 || mPrimaryKey == primaryKey) {
            mPrimaryKey = primaryKey;
        }
        else {
            throw new IllegalArgumentException("Primary Key is already set on this object.  It cannot be changed.");
        }
    }

    /**
     * Returns 0 for an object not yet inserted.
     */
    public int getPrimaryKey() {
        return mPrimaryKey;
    }
}
