/*
 * Adapts the platform AccountManager to the GenericAccountManager interface, forwarding each call
 * to one AccountManager taken from the given context. The user-data and token-peek calls absorb
 * exceptions and fall back to a default result. Token setting, invalidation, account lookup and
 * account creation pass their calls and any exceptions straight through.
 */
package com.meldelix.words2.zlivesso.domain;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class GoogleAccountManager implements GenericAccountManager {
    private static final String TAG = GoogleAccountManager.class.getSimpleName();
    private AccountManager accountManager;

    private GoogleAccountManager(Context context) {
        accountManager = AccountManager.get(context);
    }

    /**
     * Returns a new wrapper on every call; nothing is cached here.
     */
    public static GenericAccountManager get(Context context) {
        return new GoogleAccountManager(context);
    }

    @Override
    public String getUserData(Account account, String key) {
        // Stays empty only when a SecurityException is thrown; a null from the platform for a
        // missing key is returned as null.
        String result = "";

        try {
            result = accountManager.getUserData(account, key);
        } catch (SecurityException e) {}

        return result;
    }

    @Override
    public void setUserData(Account account, String key, String value) {
        // A SecurityException turns the write into a silent no-op.
        try {
            accountManager.setUserData(account, key, value);
        } catch (SecurityException e) {}
    }

    @Override
    public String peekAuthToken(Account account, String authTokenType) {
        String token = null;

        // Any exception is logged with the account and token type and gives a null result, the
        // same as having no cached token.
        try {
            token = accountManager.peekAuthToken(account, authTokenType);
        } catch (Exception exception) {
            Log.e(TAG, "Error while peeking at auth token for account=" + account + ", authTokenType=" + authTokenType, exception);
        }

        return token;
    }

    @Override
    public void setAuthToken(Account account, String authTokenType, String authToken) {
        accountManager.setAuthToken(account, authTokenType, authToken);
    }

    @Override
    public void invalidateAuthToken(String accountType, String authToken) {
        accountManager.invalidateAuthToken(accountType, authToken);
    }

    @Override
    public Account[] getAccountsByType(String type) {
        return accountManager.getAccountsByType(type);
    }

    @Override
    public boolean addAccountExplicitly(Account account, String password, Bundle userdata) {
        return accountManager.addAccountExplicitly(account, password, userdata);
    }
}
