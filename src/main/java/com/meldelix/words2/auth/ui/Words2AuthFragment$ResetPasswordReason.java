package com.meldelix.words2.auth.ui;

/**
 * Why a password reset is offered: the password was forgotten, or no custom password is set.
 */
enum Words2AuthFragment$ResetPasswordReason {
    ForgotPassword,
    NoCustomPasswordSet
}
