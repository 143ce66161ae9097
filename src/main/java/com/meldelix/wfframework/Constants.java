package com.meldelix.wfframework;

/**
 * Constants of the framework. The first commit holds its dialog ids as the file Constants$DialogId;
 * its callers name them Constants.DialogId.
 */
public interface Constants {
    /**
     * Dialog identifiers, grouped by the fragment that shows them. Suffixes such as Error or NoNetwork
     * repeat across groups, so the fragment prefix is what tells them apart. Inserting, removing or
     * reordering a constant shifts the ordinal of every constant after it. Appending after the last
     * constant keeps existing ordinals unchanged.
     */
    enum DialogId {

            //Payment Fragment
            PaymentFragment_BillingCannotConnect,
            PaymentFragment_BillingNotSupported,
            PaymentFragment_StoreLoadFailed,
            PaymentFragment_ATTPurchaseConfirmation,
            PaymentFragment_ATTPurchaseCompleted,

            //ChatFragment
            ChatFragment_Sending,
            ChatFragment_CreatingGame,
            ChatFragment_GameCreatePrompt,
            ChatFragment_Error,
            ChatFragment_JoinError,

            //Terms Of Service
            TermsOfServiceFragment_Error,

            FacebookContactsFragment_GameCreate,
            FacebookContactsFragment_RefreshFacebook,
            FacebookContactsFragment_NoNetwork,
            FacebookContactsFragment_Error,
            FacebookContactsFragment_StartGamePrompt,
            FacebookContactsFragment_Loading,



            //GWFW Rename Game Fragment
            GWFWRenameFragment_Updating,

            //GameFragment
            GameFragment_SendingMove,
            GameFragment_CreatingGame,
            GameFragment_GameCreatePrompt,
            GameFragment_Resign,
            GameFragment_NoResign,
            GameFragment_Invite,
            GameFragment_Rematch,
            GameFragment_Error,
            GameFragment_OutOfSync,
            GameFragment_FirstTimeUserExperience,
            GameFragment_NetworkMoveError,
            GameFragment_Progress,
            GameFragment_UpdatingUserData,
            GameFragment_ConfirmMove,

            //ContactListFragment
            ContactListFragment_GameCreate,
            ContactListFragment_Error,
            ContactListFragment_Invite,
            ContactListFragment_StartGamePrompt,
            ContactListFragment_NoDetails,

            //GameCreateFragment
            GameCreateFragment_GameCreate,
            GameCreateFragment_Progress,
            GameCreateFragment_NoNetwork,
            GameCreateFragment_Error,
            GameCreateFragment_Merging,
            GameCreateFragment_MergeConfirm,
            GameCreateFragment_MergeRequest,
            GameCreateFragment_MergeFailure,
            GameCreateFragment_MergeSuccess,
            GameCreateFragment_SuggestedFriend,

            //GameListFragment
            GameListFragment_LoggingOut,
            GameListFragment_Refreshing,
            GameListFragment_DbReset,
            GameListFragment_Progress,
            GameListFragment_GameCreatePrompt,
            GameListFragment_GameCreating,
            GameListFragment_LaunchingGame,
            GameListFragment_NoNetwork,
            GameListFragment_NoNetworkPrompt,
            GameListFragment_TosPrompt,
            GameListFragment_ClientUpgrade,
            GameListFragment_Merging,
            GameListFragment_MergeConfirm,
            GameListFragment_MergeRequest,
            GameListFragment_MergeFailure,
            GameListFragment_MergeSuccess,
            GameListFragment_Error,
            GameListFragment_CustomServerDialog,
            GameListFragment_SuggestedFriend,
            GameListFragment_FacebookAuthMethod,
            GameListFragment_GameCreateNotifPrompt,
            GameListFragment_BuildDetails,

            //UserSearchFragment
            UserSearchFragment_SearchUser,
            UserSearchFragment_NoNetwork,
            UserSearchFragment_Error,

            //UserLoginFragment
            UserLoginFragment_Progress,
            UserLoginFragment_Upgrading,
            UserLoginFragment_NoNetwork,
            UserLoginFragment_PasswordNotSet,
            UserLoginFragment_Error,
            UserLoginFragment_Deauthorized,
            UserLoginFragment_UsernameTooLong,
            UserLoginFragment_UsernameTaken,
            UserLoginFragment_ChooseUsername,
            UserLoginFragment_Password,
            UserLoginFragment_FacebookAuthMethod,
            UserLoginFragment_GooglePlusFacebookAuthMethod,
            UserLoginFragment_PreviouslyLoggedOut,
            UserLoginFragment_ZPID,

            //SettingsFragment
            SettingsFragment_NoNetwork,

            //UserAccountSettingsFragment
            UserAccountSettingsFragment_Loading,
            UserAccountSettingsFragment_Progress,
            UserAccountSettingsFragment_Saving,
            UserAccountSettingsFragment_LoggingOut,
            UserAccountSettingsFragment_SaveOrClose,
            UserAccountSettingsFragment_Error,

            //StoreFragment
            StoreFragment_Loading,
            StoreFragment_PurchasingCoins,
            StoreFragment_CoinPackPurchaseError,
            StoreFragment_NetworkError,
            StoreFragment_CoinsInsufficient,
            StoreFragment_PurchaseRequested,
            StoreFragment_UnlockInProgress,
            /**
             * Last constant, with ordinal 100 of 101. New identifiers added after it get ordinal 101
             * onward.
             */
            StoreFragment_UnlockFailed;


            /**
             * Returns the number of constants, currently 101, so valid ordinals run from 0 to
             * dialogCount() - 1. values() builds a new array on every call, so each call allocates.
             */
            public static int dialogCount(){
                DialogId[] values = DialogId.values();
                return values.length;
            }
    }
}
