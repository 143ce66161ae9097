/*
 * An immutable id-and-name pair whose equality and hashing depend on the id alone.
 */
package com.meldelix.toybox.tango;

/**
 * A contact of the player's Tango address book: its Tango id and display name. Two users are the
 * same when their ids are.
 */
public class TangoUser {
    private final String id;
    private final String name;

    public TangoUser(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // Names are ignored; a null id equals only another null id, which matches hashCode
        // returning 0 for null.
        return o instanceof TangoUser && (id == null ? ((TangoUser) o).id == null : id.equals(((TangoUser) o).id));
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        // The user prints as its display name alone, for example in list adapters; a null name
        // gives null.
        return name;
    }
}
