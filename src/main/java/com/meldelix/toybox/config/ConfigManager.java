/*
 * Provides one process-wide ConfigManager that forwards every call to a DefaultConfigManager made
 * in init. The store is kept in a volatile field, so a store set by init on one thread is seen by
 * readers on other threads. init is synchronized, and calling it again replaces the store, so
 * later calls go to the new one. Every getter and setter goes through store(), which reads the
 * field once and throws if init has not yet run.
 */
package com.meldelix.toybox.config;

import android.content.Context;

import com.meldelix.words2.config.domain.DefaultConfigManager;

/**
 * The toybox's configuration manager: settings stored by key, plain or encrypted, with the
 * version of the installed software. The store is made by {@link #init}; until then every call
 * fails with an IllegalStateException.
 */
public class ConfigManager implements com.meldelix.words2.config.domain.ConfigManager {

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();

    /**
     * Null until init runs; only init writes it.
     */
    private volatile com.meldelix.words2.config.domain.ConfigManager store;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    private ConfigManager() {
    }

    /**
     * Opens the settings store of the game.
     *
     * @param preferencesFilename the game's preferences file name (the store keeps its settings in
     *                            its own file)
     * @param gameName            the software name reported by {@link #getSoftwareName}
     */
    public synchronized void init(Context context, String preferencesFilename, String gameName) {
        // Only the application context is passed, so the store holds no reference to a screen that
        // was passed in.
        store = new DefaultConfigManager(context.getApplicationContext(), gameName);
    }

    private com.meldelix.words2.config.domain.ConfigManager store() {
        // The volatile field is read once into a local, so the null check and the returned value
        // refer to the same store even if init runs in between.
        com.meldelix.words2.config.domain.ConfigManager current = store;
        if (current == null) {
            throw new IllegalStateException("Configuration Manager not yet initialized");
        }
        return current;
    }

    @Override
    public String getSoftwareVersion() {
        return store().getSoftwareVersion();
    }

    @Override
    public int getSoftwareCode() {
        return store().getSoftwareCode();
    }

    @Override
    public String getSoftwareName() {
        return store().getSoftwareName();
    }

    /**
     * Each plain getter and setter is a single forwarding call; the only behaviour added here is
     * the exception store() throws before init.
     */
    @Override
    public int getInt(String key, int defaultValue) {
        return store().getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return store().getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return store().getBoolean(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return store().getFloat(key, defaultValue);
    }

    @Override
    public void setInt(String key, int value) {
        store().setInt(key, value);
    }

    @Override
    public void setLong(String key, long value) {
        store().setLong(key, value);
    }

    @Override
    public void setString(String key, String value) {
        store().setString(key, value);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        store().setBoolean(key, value);
    }

    @Override
    public void setFloat(String key, float value) {
        store().setFloat(key, value);
    }

    /**
     * These two take their own Context and file key, so they reach a preferences file the caller
     * names; they still need init to have run.
     */
    @Override
    public String getString(Context context, String sharedPrefsKey, String key, String defaultValue) {
        return store().getString(context, sharedPrefsKey, key, defaultValue);
    }

    @Override
    public void setString(Context context, String sharedPrefsKey, String key, String value) {
        store().setString(context, sharedPrefsKey, key, value);
    }

    @Override
    public void setEncryptedString(String key, String value) {
        // Encryption is left to the store; this class passes the plain value on.
        store().setEncryptedString(key, value);
    }

    @Override
    public void setEncryptedInt(String key, int value) {
        store().setEncryptedInt(key, value);
    }

    @Override
    public void setEncryptedLong(String key, long value) {
        store().setEncryptedLong(key, value);
    }

    @Override
    public void setEncryptedFloat(String key, float value) {
        store().setEncryptedFloat(key, value);
    }

    @Override
    public void setEncryptedBoolean(String key, boolean value) {
        store().setEncryptedBoolean(key, value);
    }

    @Override
    public String getEncryptedString(String key, String defaultValue) {
        return store().getEncryptedString(key, defaultValue);
    }

    @Override
    public int getEncryptedInt(String key, int defaultValue) {
        return store().getEncryptedInt(key, defaultValue);
    }

    @Override
    public long getEncryptedLong(String key, long defaultValue) {
        return store().getEncryptedLong(key, defaultValue);
    }

    @Override
    public float getEncryptedFloat(String key, float defaultValue) {
        return store().getEncryptedFloat(key, defaultValue);
    }

    @Override
    public boolean getEncryptedBoolean(String key, boolean defaultValue) {
        return store().getEncryptedBoolean(key, defaultValue);
    }

    @Override
    public void delete(String key) {
        // Removes the key through the store; like every other call here, it throws before init.
        store().delete(key);
    }
}
