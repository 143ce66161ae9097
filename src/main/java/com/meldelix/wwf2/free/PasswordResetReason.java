package com.meldelix.wwf2.free;

/**
 * Why a password reset mail is sent: the user asked for it, or the account has no password of its own yet.
 */
public enum PasswordResetReason {
    ForgotPassword,
    NoCustomPasswordSet
}
