/*
 * Immutable holder of one button label, stored as given, null included.
 */
package com.meldelix.wfframework.model;

/**
 * One of the (up to three) buttons of a custom offer, with the label it shows.
 */
public final class ServerButton {
    private final String label;

    public ServerButton(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
