/*
 * Lookup tables that turn the ordinal of each constant in five enums into a small fixed case
 * number starting at 1, so a switch over those enums can branch on these ints. Each array is sized
 * by its enum's values().length, so it has one slot per constant, and any constant not assigned
 * here keeps the default 0. All tables are filled once, in the static initializer, when the class
 * is first initialized; nothing here writes to them afterwards.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;

final class Words2AuthFragment$18
{

    /**
     * This table is sized at its declaration. ForgotPassword maps to 1 and NoCustomPasswordSet
     * maps to 2.
     */
    static final int $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.ResetPasswordReason[] = new int[Words2AuthFragment.ResetPasswordReason.values().length];
    /**
     * This field is left null here and allocated in the static block before its entries are
     * written; the same holds for the three fields below.
     */
    static final int $SwitchMap$com$meldelix$words2$base$appmodel$AppModelErrorCode[];
    static final int $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthActivity.AuthFlow[];
    static final int $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.ErrorDisplayTarget[];
    static final int $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.Configuration[];

    /**
     * Runs once during class initialization, which completes before any other thread can read
     * these fields, so readers see filled tables.
     */
    static 
    {
        // Each entry sits in its own try. If a named constant is absent from the enum loaded at
        // run time, the NoSuchFieldError is swallowed and only that entry is skipped, leaving its
        // slot at 0 while the rest still fill in.
        try
        {
            $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.ResetPasswordReason[Words2AuthFragment.ResetPasswordReason.ForgotPassword.ordinal()] = 1;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.ResetPasswordReason[Words2AuthFragment.ResetPasswordReason.NoCustomPasswordSet.ordinal()] = 2;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        // The allocation must come before the writes below; writing into a still-null array would
        // throw NullPointerException, which these catches do not handle.
        $SwitchMap$com$meldelix$words2$base$appmodel$AppModelErrorCode = new int[AppModelErrorCode.values().length];
        try
        {
            // Case numbers follow listing order, not ordinals: NoConnection gets 1 whatever its
            // position in AppModelErrorCode.
            $SwitchMap$com$meldelix$words2$base$appmodel$AppModelErrorCode[AppModelErrorCode.NoConnection.ordinal()] = 1;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$base$appmodel$AppModelErrorCode[AppModelErrorCode.UserNotFound.ordinal()] = 2;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$base$appmodel$AppModelErrorCode[AppModelErrorCode.FacebookUserNotFound.ordinal()] = 3;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$base$appmodel$AppModelErrorCode[AppModelErrorCode.UserEmailAlreadyExists.ordinal()] = 4;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$base$appmodel$AppModelErrorCode[AppModelErrorCode.UsernameAlreadyExists.ordinal()] = 5;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$base$appmodel$AppModelErrorCode[AppModelErrorCode.PasswordNotSet.ordinal()] = 6;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$base$appmodel$AppModelErrorCode[AppModelErrorCode.IncorrectPassword.ordinal()] = 7;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$base$appmodel$AppModelErrorCode[AppModelErrorCode.UnactivatedAccount.ordinal()] = 8;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            // UnexpectedFailure takes 9, the last of the nine error codes listed; any other
            // AppModelErrorCode constant stays 0, matching none of 1 to 9.
            $SwitchMap$com$meldelix$words2$base$appmodel$AppModelErrorCode[AppModelErrorCode.UnexpectedFailure.ordinal()] = 9;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        // AuthFlow table: EMAIL is 1 and FACEBOOK is 2.
        $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthActivity.AuthFlow = new int[Words2AuthActivity.AuthFlow.values().length];
        try
        {
            $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthActivity.AuthFlow[Words2AuthActivity.AuthFlow.EMAIL.ordinal()] = 1;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthActivity.AuthFlow[Words2AuthActivity.AuthFlow.FACEBOOK.ordinal()] = 2;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        // ErrorDisplayTarget table: Email is 1 and Password is 2.
        $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.ErrorDisplayTarget = new int[Words2AuthFragment.ErrorDisplayTarget.values().length];
        try
        {
            $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.ErrorDisplayTarget[Words2AuthFragment.ErrorDisplayTarget.Email.ordinal()] = 1;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.ErrorDisplayTarget[Words2AuthFragment.ErrorDisplayTarget.Password.ordinal()] = 2;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        // The Configuration table is the largest, numbering nine constants from Splash as 1
        // through Welcome as 9.
        $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.Configuration = new int[Words2AuthFragment.Configuration.values().length];
        try
        {
            $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.Configuration[Words2AuthFragment.Configuration.Splash.ordinal()] = 1;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.Configuration[Words2AuthFragment.Configuration.LoginWithoutPassword.ordinal()] = 2;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.Configuration[Words2AuthFragment.Configuration.LoginWithPassword.ordinal()] = 3;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.Configuration[Words2AuthFragment.Configuration.LoginZPIDFB.ordinal()] = 4;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.Configuration[Words2AuthFragment.Configuration.LoginZPIDGWF.ordinal()] = 5;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.Configuration[Words2AuthFragment.Configuration.GooglePlusSecondary.ordinal()] = 6;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.Configuration[Words2AuthFragment.Configuration.Loading.ordinal()] = 7;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.Configuration[Words2AuthFragment.Configuration.Finish.ordinal()] = 8;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            // This is the last write of the initializer; after it, every table is complete.
            $SwitchMap$com$meldelix$words2$auth$ui$Words2AuthFragment.Configuration[Words2AuthFragment.Configuration.Welcome.ordinal()] = 9;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
    }
}
