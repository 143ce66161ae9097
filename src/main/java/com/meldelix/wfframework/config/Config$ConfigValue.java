/*
 * Pairs a setting's field name, used as its lookup and storage key, with the typed default
 * returned when nothing is stored.
 */
package com.meldelix.wfframework.config;

public class Config$ConfigValue<T> {
    final String fieldName;
    final T defaultValue;

    public Config$ConfigValue(String key, T defaultValue) {
        this.fieldName = key;
        this.defaultValue = defaultValue;
    }
    
    public String getFieldName() {
        return fieldName;
    }
    
    public T getDefaultValue() {
        return defaultValue;
    }
}
