package com.meldelix.wwf2.free;

/**
 * Input field of the auth login form that an error message points at.
 */
public enum AuthInputField {
    Email,
    Password
}
