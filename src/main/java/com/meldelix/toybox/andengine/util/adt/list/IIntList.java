/*
 * Minimal contract for an int list: append, read by index and count, without boxing.
 */
package com.meldelix.toybox.andengine.util.adt.list;

/**
 * A growing list of primitive ints.
 */
public interface IIntList {

    void add(int item);

    int get(int index);

    int size();
}
