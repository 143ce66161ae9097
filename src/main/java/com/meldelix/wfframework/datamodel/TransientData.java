/*
 * Holds one key and a changeable value, tied to its table row by the primary key given to the
 * superclass.
 */
package com.meldelix.wfframework.datamodel;

/**
 * A key and value pair kept in the transientdata table. The key is unique; the value is replaced
 * in place by TransientDataDatabaseStorage.insertOrUpdate. There is no server id, so getServerId
 * gives 0.
 */
public class TransientData extends WFModelObject {

    private final String mKey;
    /**
     * Only the value is mutable, so a pair can be updated without changing its key.
     */
    private String mValue;

    public TransientData(int primaryKey, String key, String value) {
        super(primaryKey);
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public long getServerId() {
        return 0;
    }
}
