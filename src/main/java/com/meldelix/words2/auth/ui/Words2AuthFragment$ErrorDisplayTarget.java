package com.meldelix.words2.auth.ui;

/**
 * Selects which of the two fields, Email or Password, an error is aimed at.
 */
enum Words2AuthFragment$ErrorDisplayTarget {
    Email,
    Password
}
