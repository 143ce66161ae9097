package com.meldelix.wwf2.free;

/**
 * Marks a list row that only shows a loading indicator.
 */
public interface LoadingPresentable {
}
