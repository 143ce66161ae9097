package com.meldelix.wfframework.eos;

import java.util.ArrayList;

/**
 * Maintains the lists of EOS pre- and post-authorization optimizations.
 */
public class EOSOptimizations
{
    /**
     * Builds a new list on each call, so callers may change it freely.
     */
    public static ArrayList<String> getPostAuthEOSOptimizations()
    {
        ArrayList<String> postAuthOptimizations = new ArrayList<>();

        // eos optimization experiment call to get taxonomy sampling %
        postAuthOptimizations.add("wwf2_taxonomy_sampling");

        //eos optimization experiment call to get weekly challenge retrofit data
        postAuthOptimizations.add("wwf2_weekly_challenge_retrofit");

        //eos optimizations to get popup config params
        postAuthOptimizations.add("wwf2_popup_config");

        return postAuthOptimizations;
    }

    /**
     * Always empty. Passing it alone to updateOptimizations produces an immediate failure
     * callback.
     */
    public static ArrayList<String> getPreAuthEOSOptimizations()
    {
        ArrayList<String> preAuthOptimizations = new ArrayList<>();

        return preAuthOptimizations;
    }
}
