package com.rentavik.lib.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class for storing raw messages. Useful for logger.<br/>
 * Retrieves messages from messages.properties file.
 *
 */
public final class Messages {
    private static final String BUNDLE_NAME = "com.rentavik.lib.util.messages"; //$NON-NLS-1$

    /**
     * Loaded once at class initialization, so a missing bundle fails loading of this class.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Messages() {
    }

    /**
     * @param key
     *            is name of the message to retrieve
     * @return message associated with the key.
     */
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing key yields the key wrapped in '!', e.g. "!foo!", instead of throwing.
            return '!' + key + '!';
        }
    }
}
