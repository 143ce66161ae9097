/*
 * Callback interface with a single argument-less onClose method.
 */
package com.meldelix.wfframework.ui.common;

/**
 * The host of the tablet help, told to close it.
 */
public interface HelpCloseListener {
    void onClose();
}
