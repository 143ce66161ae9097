/*
 * Supplies what is sent to EOS at three stages (pre-auth, post-auth and warm launch) as a map of
 * attributes and a list of optimization names for each stage. Every method builds and returns a
 * new mutable collection, so callers can add to it without affecting later results. Only the
 * post-auth optimization list has entries.
 */
package com.meldelix.words2.eos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Words3EOSOptimizations {

    public static Map<String, Object> getPreAuthEosAttributes()
    {
        Map<String, Object> eosAttributes = new HashMap<>();
        return eosAttributes;
    }

    public static ArrayList<String> getPreAuthEOSOptimizations()
    {
        ArrayList<String> optimizations = new ArrayList<>();
        return optimizations;
    }

    public static Map<String, Object> getPostAuthEOSAttributes()
    {
        Map<String, Object> eosAttributes = new HashMap<>();
        return eosAttributes;
    }

    /**
     * ArrayList keeps the names in the order they are added here.
     */
    public static ArrayList<String> getPostAuthEOSOptimizations()
    {
        ArrayList<String> optimizations = new ArrayList<>();
        optimizations.add("wwf2_persona_picker");
        // W3 Related ====================================================
        optimizations.add("wwf3_feature_carousel");
        optimizations.add("wwf3_create_game_button");
        optimizations.add("wwf3_solo_play_events_progress");
        optimizations.add("wwf3_solo_play_events_progress");
        optimizations.add("wwf3_solo_play_events_surfacing");
        return optimizations;
    }

    public static Map<String, Object> getWarmLaunchEOSAttributes()
    {
        Map<String, Object> eosAttributes = new HashMap<>();
        return eosAttributes;
    }

    public static ArrayList<String> getWarmLaunchEOSOptimizations()
    {
        ArrayList<String> optimizations = new ArrayList<>();
        return optimizations;
    }
}
