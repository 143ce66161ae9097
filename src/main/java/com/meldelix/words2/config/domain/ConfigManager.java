/*
 * Typed key-value settings: each getter takes the value to fall back on, each setter stores one
 * type under a key, and a parallel encrypted family reads and writes the same five types. The
 * software version, code and name have getters only, with no setters here.
 */
package com.meldelix.words2.config.domain;

import android.content.Context;

/**
 * Application wide configuration settings, stored by key, with the version of the installed
 * software.
 */
public interface ConfigManager {

    String getSoftwareVersion();

    int getSoftwareCode();

    String getSoftwareName();

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    float getFloat(String key, float defaultValue);

    void setInt(String key, int value);

    void setLong(String key, long value);

    void setString(String key, String value);

    void setBoolean(String key, boolean value);

    void setFloat(String key, float value);

    /**
     * These two take a Context and a second store key besides the setting key, so the caller
     * chooses which store holds the value.
     */
    String getString(Context context, String sharedPrefsKey, String key, String defaultValue);

    void setString(Context context, String sharedPrefsKey, String key, String value);

    void setEncryptedString(String key, String value);

    void setEncryptedInt(String key, int value);

    void setEncryptedLong(String key, long value);

    void setEncryptedFloat(String key, float value);

    void setEncryptedBoolean(String key, boolean value);

    String getEncryptedString(String key, String defaultValue);

    int getEncryptedInt(String key, int defaultValue);

    long getEncryptedLong(String key, long defaultValue);

    float getEncryptedFloat(String key, float defaultValue);

    boolean getEncryptedBoolean(String key, boolean defaultValue);

    void delete(String key);
}
