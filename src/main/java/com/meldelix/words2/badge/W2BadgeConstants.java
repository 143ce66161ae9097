package com.meldelix.words2.badge;

/**
 * Names shared by the badge classes that implement it. None of its implementers reads a member of
 * it at present, so it declares none.
 */
public interface W2BadgeConstants {
}
