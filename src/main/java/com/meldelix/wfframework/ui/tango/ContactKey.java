/*
 * Value type for a section key, usable as a map key because equals and hashCode both use position
 * and label, with a null label treated as its own value.
 */
package com.meldelix.wfframework.ui.tango;

/**
 * Key of a section of a contact list: the row position of its header and its label. Two keys are
 * equal when both are.
 */
public class ContactKey {
    private final int position;
    private final String label;

    public ContactKey(int position, String label) {
        this.position = position;
        this.label = label;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Returns the same value as getPosition, just as getTitle returns the same value as getLabel.
     */
    public int getIndex() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ContactKey)) {
            return false;
        }
        ContactKey other = (ContactKey) o;
        return position == other.position && (label == null ? other.label == null : label.equals(other.label));
    }

    @Override
    public int hashCode() {
        // For example, the key (2, "A") hashes to 31 * 2 + 65 = 127; a null label adds 0.
        return 31 * position + (label == null ? 0 : label.hashCode());
    }
}
