/*
 * Builds four lookup tables, one per enum (ResetPasswordReason, AppModelErrorCode, AuthField,
 * AuthScreen), that map each constant's ordinal to a small case number starting at 1. A switch
 * over one of these enums can then branch on these numbers instead of on the constants. All four
 * tables are filled once, in the static initializer, when the class is first used. Any slot not
 * assigned below stays 0, which matches no case and so goes to the default branch.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf2.free.AuthField;
import com.meldelix.wwf2.free.AuthScreen;
import com.meldelix.wwf2.free.ResetPasswordReason;

// Ordinal lookup tables for the enum switches of the auth fragment
final class Words2AuthFragment$29 {
   /**
    * Sized from values().length so every constant has a slot, even those with no case. Here
    * ForgotPassword maps to 1 and NoCustomPasswordSet maps to 2.
    */
   static final int[] $SwitchMap$com$meldelix$wwf2$free$ResetPasswordReason = new int[ResetPasswordReason.values().length];
   /**
    * These three tables are declared without initializers and are allocated inside the static
    * block, each one just before its entries are set.
    */
   static final int[] $SwitchMap$com$meldelix$wfframework$appmodel$AppModelErrorCode;
   static final int[] $SwitchMap$com$meldelix$wwf2$free$AuthField;
   static final int[] $SwitchMap$com$meldelix$wwf2$free$AuthScreen;

   static {
      // Each assignment has its own try block. If a constant is missing from the enum at run time,
      // only that entry fails with NoSuchFieldError and is skipped. The other entries and tables
      // are still filled.
      try {
         $SwitchMap$com$meldelix$wwf2$free$ResetPasswordReason[ResetPasswordReason.ForgotPassword.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wwf2$free$ResetPasswordReason[ResetPasswordReason.NoCustomPasswordSet.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      // Nine error codes are numbered from NoConnection = 1 through UnexpectedFailure = 9, in the
      // order listed. Any other error code keeps 0.
      $SwitchMap$com$meldelix$wfframework$appmodel$AppModelErrorCode = new int[AppModelErrorCode.values().length];

      try {
         $SwitchMap$com$meldelix$wfframework$appmodel$AppModelErrorCode[AppModelErrorCode.NoConnection.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wfframework$appmodel$AppModelErrorCode[AppModelErrorCode.UserNotFound.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wfframework$appmodel$AppModelErrorCode[AppModelErrorCode.FacebookUserNotFound.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wfframework$appmodel$AppModelErrorCode[AppModelErrorCode.UserEmailAlreadyExists.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wfframework$appmodel$AppModelErrorCode[AppModelErrorCode.UsernameAlreadyExists.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wfframework$appmodel$AppModelErrorCode[AppModelErrorCode.IncorrectPassword.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wfframework$appmodel$AppModelErrorCode[AppModelErrorCode.UnactivatedAccount.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wfframework$appmodel$AppModelErrorCode[AppModelErrorCode.PasswordNotSet.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wfframework$appmodel$AppModelErrorCode[AppModelErrorCode.UnexpectedFailure.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
         ;
      }

      // Only Email (1) and Password (2) get case numbers.
      $SwitchMap$com$meldelix$wwf2$free$AuthField = new int[AuthField.values().length];

      try {
         $SwitchMap$com$meldelix$wwf2$free$AuthField[AuthField.Email.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wwf2$free$AuthField[AuthField.Password.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      // Nine screens are numbered 1 to 9 in the order listed, from Splash = 1 to Welcome = 9.
      $SwitchMap$com$meldelix$wwf2$free$AuthScreen = new int[AuthScreen.values().length];

      try {
         $SwitchMap$com$meldelix$wwf2$free$AuthScreen[AuthScreen.Splash.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wwf2$free$AuthScreen[AuthScreen.LoginWithoutPassword.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wwf2$free$AuthScreen[AuthScreen.LoginWithPassword.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wwf2$free$AuthScreen[AuthScreen.LoginZPIDFB.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wwf2$free$AuthScreen[AuthScreen.LoginZPIDGWF.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wwf2$free$AuthScreen[AuthScreen.GooglePlusSecondary.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wwf2$free$AuthScreen[AuthScreen.Loading.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wwf2$free$AuthScreen[AuthScreen.Finish.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         $SwitchMap$com$meldelix$wwf2$free$AuthScreen[AuthScreen.Welcome.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
