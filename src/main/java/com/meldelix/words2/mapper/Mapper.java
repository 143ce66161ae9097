/*
 * Generic F-to-T conversion contract with a single method, map.
 */
package com.meldelix.words2.mapper;

/**
 * Turns a value of one type into a value of another, as the data and domain layers hand them on.
 */
public interface Mapper<F, T> {

    T map(F from);
}
