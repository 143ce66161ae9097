/*
 * Maps US state codes to names and back with two lookup tables that the static block fills once;
 * the tables also hold the District of Columbia and Puerto Rico. Lookups trim and case-fold their
 * input, and text that matches no entry comes back unchanged, so callers can pass either form.
 */
package com.meldelix.toybox.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * US state names and their two-letter postal codes.
 */
public final class LocationUtils {

    /**
     * Upper-case codes map to names with their display capitals.
     */
    private static final Map<String, String> NAME_BY_CODE = new HashMap<String, String>();
    /**
     * Keys are lower-cased names, so name lookups ignore case.
     */
    private static final Map<String, String> CODE_BY_NAME = new HashMap<String, String>();

    static {
        put("AL", "Alabama");
        put("AK", "Alaska");
        put("AZ", "Arizona");
        put("AR", "Arkansas");
        put("CA", "California");
        put("CO", "Colorado");
        put("CT", "Connecticut");
        put("DE", "Delaware");
        put("DC", "District of Columbia");
        put("FL", "Florida");
        put("GA", "Georgia");
        put("HI", "Hawaii");
        put("ID", "Idaho");
        put("IL", "Illinois");
        put("IN", "Indiana");
        put("IA", "Iowa");
        put("KS", "Kansas");
        put("KY", "Kentucky");
        put("LA", "Louisiana");
        put("ME", "Maine");
        put("MD", "Maryland");
        put("MA", "Massachusetts");
        put("MI", "Michigan");
        put("MN", "Minnesota");
        put("MS", "Mississippi");
        put("MO", "Missouri");
        put("MT", "Montana");
        put("NE", "Nebraska");
        put("NV", "Nevada");
        put("NH", "New Hampshire");
        put("NJ", "New Jersey");
        put("NM", "New Mexico");
        put("NY", "New York");
        put("NC", "North Carolina");
        put("ND", "North Dakota");
        put("OH", "Ohio");
        put("OK", "Oklahoma");
        put("OR", "Oregon");
        put("PA", "Pennsylvania");
        put("RI", "Rhode Island");
        put("SC", "South Carolina");
        put("SD", "South Dakota");
        put("TN", "Tennessee");
        put("TX", "Texas");
        put("UT", "Utah");
        put("VT", "Vermont");
        put("VA", "Virginia");
        put("WA", "Washington");
        put("WV", "West Virginia");
        put("WI", "Wisconsin");
        put("WY", "Wyoming");
        put("PR", "Puerto Rico");
    }

    private static void put(String code, String name) {
        NAME_BY_CODE.put(code, name);
        // Locale.US keeps case mapping independent of the device language, where rules such as the
        // Turkish dotted and dotless i would otherwise change the keys.
        CODE_BY_NAME.put(name.toLowerCase(Locale.US), code);
    }

    private LocationUtils() {
    }

    /**
     * @return the name of the state with the code ("CA" gives "California"), or the code itself
     * when it is no state's code
     */
    public static String stateFromCode(String code) {
        // Null in gives null out rather than a fallback value.
        if (code == null) {
            return null;
        }
        // " ca " becomes "CA" and finds California; on a miss the original, untrimmed text is
        // returned.
        String name = NAME_BY_CODE.get(code.trim().toUpperCase(Locale.US));
        return name != null ? name : code;
    }

    /**
     * @return the code of the named state ("California" gives "CA"), or the name itself when it
     * is no state's name
     */
    public static String codeFromState(String state) {
        if (state == null) {
            return null;
        }
        // " New York " becomes "new york" and gives NY.
        String code = CODE_BY_NAME.get(state.trim().toLowerCase(Locale.US));
        return code != null ? code : state;
    }
}
