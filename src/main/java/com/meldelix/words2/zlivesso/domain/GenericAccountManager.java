/*
 * Account storage behind an interface whose method signatures match those of
 * android.accounts.AccountManager. The sign-on code depends only on this interface, so any store
 * with the same calls can back it.
 */
package com.meldelix.words2.zlivesso.domain;

import android.accounts.Account;
import android.os.Bundle;

/**
 * The account store the single sign-on keeps its accounts, their data and tokens in.
 */
public interface GenericAccountManager {

    String getUserData(Account account, String key);

    void setUserData(Account account, String key, String value);

    String peekAuthToken(Account account, String authTokenType);

    void setAuthToken(Account account, String authTokenType, String authToken);

    void invalidateAuthToken(String accountType, String authToken);

    Account[] getAccountsByType(String type);

    boolean addAccountExplicitly(Account account, String password, Bundle userdata);
}
