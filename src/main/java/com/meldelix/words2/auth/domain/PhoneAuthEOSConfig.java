/*
 * Reads the "wwf3_phone_auth" EOS optimization to decide whether phone sign-in is enabled and
 * which countries it may offer, and sends view and result events for that same optimization. The
 * country list arrives as a JSON array string, which is parsed on first use and then cached.
 */
package com.meldelix.words2.auth.domain;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PhoneAuthEOSConfig {

    private final EOSManager eosManager;
    private final ExceptionLogger exceptionLogger;
    /**
     * Cached parse result; it stays null while the variable is absent or its string cannot be
     * parsed as a JSON array, so those cases are looked up again on every call.
     */
    private List<String> whitelistCountries;

    @Inject
    public PhoneAuthEOSConfig(EOSManager eosManager, ExceptionLogger exceptionLogger) {
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;
    }

    public boolean isEnabled() {
        // Falls back to false when the variable is not set, leaving phone auth off by default.
        return EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_phone_auth"), "enabled", false);
    }

    /**
     * Synchronized so concurrent first calls do not parse at the same time or both write the
     * cache. Example: the string ["US","CA"] yields the list [US, CA], and later calls return that
     * same list.
     */
    @Nullable
    public synchronized List<String> getWhitelistCountries() {
        if (whitelistCountries != null) {
            return whitelistCountries;
        }
        String jsonArrayString = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_phone_auth"), "whitelist_countries", null);
        if (jsonArrayString != null) {
            try {
                JsonArray jsonArray = new JsonParser().parse(jsonArrayString).getAsJsonArray();
                whitelistCountries = new ArrayList<>(jsonArray.size());
                for (JsonElement element : jsonArray) {
                    whitelistCountries.add(element.getAsString());
                }
            } catch (Exception ex) {
                // Parse errors are logged instead of thrown, so callers can get null here and must
                // treat it as no country restriction.
                exceptionLogger.caughtException(new Exception("Failed to parse whitelist countries for phone auth: " + ex));
            }
        }
        return whitelistCountries;
    }

    public void sendViewEvent() {
        eosManager.sendViewEvent("wwf3_phone_auth", null);
    }

    public void sendResultEvent() {
        eosManager.sendResultEvent("wwf3_phone_auth", null);
    }
}
