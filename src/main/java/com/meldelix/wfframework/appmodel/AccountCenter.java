/*
 * Stores and reads the linked account as three string preferences in Toybox's SharedPreferences.
 * There is a single shared instance. Writes are dropped, and reads fall back, while the
 * preferences are unavailable.
 */
package com.meldelix.wfframework.appmodel;

import android.content.SharedPreferences;

import com.meldelix.toybox.ToyboxServices;

/**
 * The Meldelix account linked to this device's player: its user id, Meldelix id (zid) and
 * social network, kept in Toybox's preferences.
 */
public final class AccountCenter {

    private static final AccountCenter INSTANCE = new AccountCenter();

    /**
     * These preference key names locate the stored values, so renaming one orphans what is already
     * saved.
     */
    private static final String UID = "account_uid";
    private static final String ZID = "account_zid";
    private static final String NETWORK = "account_network";

    private AccountCenter() {
    }

    public static AccountCenter getInstance() {
        return INSTANCE;
    }

    public void setAccount(String uid, String zid, String network) {
        SharedPreferences prefs = ToyboxServices.getPreferences().getSharedPreferences();
        // Null preferences make setAccount do nothing, with no error raised.
        if (prefs != null) {
            // All three values go in one edit, so they are applied together. apply() updates
            // memory at once and writes to disk in the background.
            prefs.edit().putString(UID, uid).putString(ZID, zid).putString(NETWORK, network).apply();
        }
    }

    /**
     * The linked account's Meldelix id, or "" when no account is linked.
     */
    public String getMeldelixId() {
        SharedPreferences prefs = ToyboxServices.getPreferences().getSharedPreferences();
        // A missing preferences object and a missing key both end up as "".
        String zid = prefs == null ? null : prefs.getString(ZID, null);
        return zid == null ? "" : zid;
    }
}
