/*
 * Base for stored model objects: holds a local primary key, 0 until set, and requires a server id.
 */
package com.meldelix.wfframework.datamodel;

public abstract class WFModelObject {
    private int mPrimaryKey;

    public WFModelObject() {}

    public WFModelObject(int primaryKey) {
        mPrimaryKey = primaryKey;
    }

    /**
     * Setting is allowed while the key is 0 or to the same value; any other change throws.
     */
    public void setPrimaryKey(int primaryKey) {
        if (mPrimaryKey == 0 || mPrimaryKey == primaryKey) {
            mPrimaryKey = primaryKey;
        }
        else {
            throw new IllegalArgumentException("Primary Key is already set on this object.  It cannot be changed.");
        }
    }

    public int getPrimaryKey() {
        return mPrimaryKey;
    }

    abstract public long getServerId();
}
