/*
 * Stores ints in a backing array that is copied into one twice the size when full. size counts the
 * used slots, and only items[0] to items[size - 1] are ever read.
 */
package com.meldelix.toybox.andengine.util.adt.list;

import java.util.Arrays;

/**
 * An {@link IIntList} on an array that doubles when full. Its text form is the items in brackets,
 * as a List prints them, e.g. "[1, 2, 3]".
 */
public class IntArrayList implements IIntList {

    private static final int CAPACITY_DEFAULT = 8;

    private int[] items;
    private int size;

    public IntArrayList() {
        this(CAPACITY_DEFAULT);
    }

    public IntArrayList(int initialCapacity) {
        // Math.max keeps the capacity at least 1, because doubling a zero-length array would stay
        // zero. new IntArrayList(0) starts with 1 slot, then grows to 2, 4 and 8.
        items = new int[Math.max(1, initialCapacity)];
    }

    @Override
    public void add(int item) {
        if (size == items.length) {
            // Doubling keeps the average cost of add constant; with the default 8 slots, the 9th
            // add grows the array to 16.
            items = Arrays.copyOf(items, items.length * 2);
        }
        items[size++] = item;
    }

    @Override
    public int get(int index) {
        // Checked against size, not the array length, so unused slots past the last item are never
        // returned.
        if (index < 0 || index >= size) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("[");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(items[i]);
        }
        return text.append(']').toString();
    }
}
