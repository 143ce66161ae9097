/*
 * Holds DialogId, the shared numbering of the dialogs that the login and chat screens show.
 */
package com.meldelix.words2;

/**
 * Constants of the words2 screens: the dialog ids that their fragments and activities pass as
 * request codes and compare in their dialog callbacks.
 */
public interface Constants {
    /**
     * Dialog identifiers; a screen compares a dialog's id with ordinal(). Words2Constants'
     * Words2DialogId numbers its ids after these, from dialogCount() on.
     */
    enum DialogId {
        //Auth fragment
        UserLoginFragment_GooglePlusFacebookAuthMethod,
        UserLoginFragment_FacebookAuthMethod,
        UserLoginFragment_ZPID,
        UserLoginFragment_PreviouslyLoggedOut,
        UserLoginFragment_Onboarding,

        //Chat fragment
        CREATING_GAME,
        CHAT_ERROR,
        CHAT_JOIN_FAILED,

        //Chat activity: the dialog that closes the chat screen
        c;

        /**
         * Number of constants, so that ids numbered after them start at this value.
         */
        public static int dialogCount() {
            // There are nine constants today, so this returns 9 and ids numbered after these start
            // at 9. Adding or removing a constant shifts every such id, and reordering changes
            // ordinals, so either change alters what compared ids mean.
            return DialogId.values().length;
        }
    }
}
