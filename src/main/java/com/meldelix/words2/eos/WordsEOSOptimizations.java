/*
 * Builds what is sent to EOS at three stages (pre-auth, post-auth and warm launch): a map of
 * request attributes and a list of optimization names for each. Only the post-auth stage has
 * content. Its attributes are read live from the game center, the login session, DiscoverManager
 * and the screen, and its optimization list is a fixed set of names. Each call returns a new
 * collection.
 */
package com.meldelix.words2.eos;

import android.util.DisplayMetrics;

import com.meldelix.toybox.Toybox;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.discover.domain.DiscoverManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WordsEOSOptimizations {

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

    /**
     * Must be called once the application instance, its game center and DiscoverManager are
     * available, because each value is read at call time. It also pushes three of those values
     * into DiscoverManager as a side effect.
     */
    public static Map<String, Object> getPostAuthEOSAttributes()
    {
        Map<String, Object> eosAttributes = new HashMap<>();

        int numberOfActiveGames = Words2Application.getInstance().getGameCenter().getActiveGames();
        boolean hasFBConnect = Toybox.getFacebookManager().isSessionValid();
        String lastMatchCriteria = DiscoverManager.getInstance().getLastCreateType();
        // DiscoverManager receives the same three values that go into the map, so both hold
        // matching inputs for this request.
        DiscoverManager.getInstance().setEosInputs(numberOfActiveGames, hasFBConnect, lastMatchCriteria);
        eosAttributes.put("request.custom.num_active_games", numberOfActiveGames);
        eosAttributes.put("request.custom.num_active_games", numberOfActiveGames);
        eosAttributes.put("request.custom.fb_connect", hasFBConnect);
        eosAttributes.put("request.custom.last_discover_match", lastMatchCriteria);
        DisplayMetrics metrics = Words2Application.getInstance().getResources().getDisplayMetrics();
        // These hold the display width and height in pixels as floats, so the division below is
        // not integer division.
        float popinPosX = metrics.widthPixels;
        float popinPosY = metrics.heightPixels;
        float aspectRatio;
        // Divides the longer side by the shorter, so the ratio is at least 1 in either
        // orientation. A 1080 by 1920 screen gives 1920 / 1080 ≈ 1.778 in portrait or landscape, a
        // square screen gives 1.0, and a zero side gives Infinity under float division.
        if (popinPosY > popinPosX) {
            aspectRatio = popinPosY / popinPosX;
        } else {
            aspectRatio = popinPosX / popinPosY;
        }
        eosAttributes.put("request.custom.aspectRatio", aspectRatio);

        return eosAttributes;
    }

    /**
     * Names are added in a fixed order to a new list on every call.
     */
    public static ArrayList<String> getPostAuthEOSOptimizations()
    {
        ArrayList<String> optimizations = new ArrayList<String>();
        optimizations.add("wwf2_native_lobby_ads");
        optimizations.add("wwf2_mopub_improvements");
        optimizations.add("wwf2_banner_improvements");
        optimizations.add("wwf2_interstitial_showprecachedonly");
        optimizations.add("wwf2_interstitial_continue_loading");
        optimizations.add("wwf2_moat_support");

        optimizations.add("wwf2_eng_discover");
        optimizations.add("wwf2_loc_discover");
        optimizations.add("wwf2_sms_invite");

        optimizations.add("wwf2_gb_celebratory_moment");

        optimizations.add("wwf2_hindsight_v3");
        optimizations.add("wwf2_noturn_ux");
        optimizations.add("wwf2_prestitial");

        optimizations.add("wwf2_migration_new_sku_dialog");

        optimizations.add("wwf2_weekly_challenge");
        optimizations.add("wwf2_weekly_challenge_badges");

        optimizations.add("wwf2_react_discover");

        optimizations.add("wwf2_create_game_contacts");

        optimizations.add("wwf2_badge_friendslist_ordering");

        optimizations.add("wwf2_afterturn_lapser_invite");

        optimizations.add("wwf2_lapser_create_invite");
        optimizations.add("wwf2_create_badge_friendslist");

        optimizations.add("wwf2_android_rich_notifs");

        optimizations.add("wwf2_referrals_events");

        optimizations.add("wwf2_zade_tracking");

        optimizations.add("wwf2_amazon_prebid");

        optimizations.add("wwf2_xpromo_client");

        optimizations.add("newwords_rate_this_app");

        optimizations.add("wwf2_gameboard_tech");

        optimizations.add("wwf2_wordstrength");

        optimizations.add("wwf2_show_ad_before_eog");

        optimizations.add("wwf2_gmo");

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
