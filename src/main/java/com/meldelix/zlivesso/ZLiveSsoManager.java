/*
 * Reads and clears a token kept as user data on a single Android account that is found through
 * AccountManager. Both public methods first call findZLiveAccount, which looks the account up by
 * type and exact name. When no account matches, they return null or false and touch nothing else.
 * Reading returns the stored token value. Deleting sets five user-data keys to null but leaves the
 * account itself registered. Exceptions are swallowed, so callers only ever see a value, null or
 * false.
 */
package com.meldelix.zlivesso;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

/**
 * Helper class for handling ZLive Account Sso.
 */
public class ZLiveSsoManager {
    /**
     * ZLive user token.
     */
    public static final String KEY_ACCOUNT_NETWORK_TOKEN = "com.meldelix.wfn.token.networktoken";

    /**
     * ZLive token expires time.
     */
    public static final String KEY_ACCOUNT_TOKEN_EXPIRES = "com.meldelix.wfn.token.expires";

    /**
     * ZLive account email.
     */
    public static final String KEY_ACCOUNT_EMAIL = "com.meldelix.wfn.account";

    /**
     * ZLive account username.
     */
    public static final String KEY_ACCOUNT_USERNAME = "com.meldelix.wfn.username";

    /**
     * ZLive account zid.
     */
    public static final String KEY_ACCOUNT_ZID = "com.meldelix.wfn.zid";

    /**
     * ZLive account type.
     */
    public static final String ZLIVE_ACCOUNT_TYPE = "com.meldelix.wfn";

    /**
     * ZLive account name.
     */
    public static final String ZLIVE_ACCOUNT_NAME = "com.meldelix.wfnaccount";

    /**
     * ZLive token type.
     */
    public static final String ZLIVE_TOKEN_TYPE = "com.meldelix.wfntoken";

    /**
     * Returns null when no matching account exists, when the token key was never set, or when any
     * call throws, because the empty catch leaves network_token at its initial null.
     */
    public static String getZLiveSsoToken (Activity activity)
    {
        String network_token = null;
        try {

            Account zliveAccount = findZLiveAccount(activity);

            if(zliveAccount == null){
                return null;
            }

            AccountManager      accountManager = AccountManager.get(activity);
            network_token = accountManager.getUserData(zliveAccount, KEY_ACCOUNT_NETWORK_TOKEN);
        }
        catch(Exception e) {
        }
        return network_token;
    }

    /**
     * Clears the username, email, zid, expiry and token entries in that order without removing the
     * account. Returns true only when all five setUserData calls finish without throwing.
     */
    public static boolean deleteZLiveSsoToken(Activity activity) {
        try {

            Account zliveAccount = findZLiveAccount(activity);

            if(zliveAccount == null){
                return false;
            }

            AccountManager accountManager = AccountManager.get (activity);

            accountManager.setUserData(zliveAccount, KEY_ACCOUNT_USERNAME, null);
            accountManager.setUserData(zliveAccount, KEY_ACCOUNT_EMAIL, null);
            accountManager.setUserData(zliveAccount, KEY_ACCOUNT_ZID, null);
            accountManager.setUserData(zliveAccount, KEY_ACCOUNT_TOKEN_EXPIRES, null);
            accountManager.setUserData(zliveAccount, KEY_ACCOUNT_NETWORK_TOKEN, null);

            return true;

        }
        catch(Exception e) {
            return false;
        }
    }

    @SuppressWarnings({"RedundantIfStatement", "JavadocReference"})
    private static Account findZLiveAccount(Activity activity) {
        Account result = null;

        if(activity == null)
            return result;

        AccountManager accountManager = AccountManager.get (activity);

        if(accountManager == null)
            return result;

        Account[] accountList = accountManager.getAccountsByType(ZLIVE_ACCOUNT_TYPE);

        for(int i = 0; i < accountList.length; i++)
        {
            Account currentAccount = accountList[i];
            // The comparison is exact and case-sensitive. If several accounts share the name, the
            // first in getAccountsByType order is used because the loop breaks on the first match.
            if(currentAccount.name.equals(ZLIVE_ACCOUNT_NAME))
            {
                result = currentAccount;
                break;
            }
        }

        return result;
    }

}
