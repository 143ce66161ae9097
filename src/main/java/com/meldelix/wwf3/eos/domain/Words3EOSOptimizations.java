/*
 * Supplies the EOS optimization names and request attributes used at three points: before
 * authentication, after authentication and on a warm launch. Each list method builds a new mutable
 * ArrayList on every call, so a caller may change the result without affecting later calls. The
 * post-auth attributes are read live from components reached through W3ComponentProvider, namely
 * the ads manager, the application context and the solo series state. Each call therefore reflects
 * the state at that moment, and those components must be available when it runs.
 */
package com.meldelix.wwf3.eos.domain;

import com.meldelix.words2.performancemetrics.WFPerformanceMetricsUtils;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Words3EOSOptimizations {

    /**
     * Return a list of EOS Optimizations that need to be enabled before we authenticate.
     * These optimizations are things like "wwf2_captcha" and "wwf2_login"
     */
    public static ArrayList<String> getPreAuthEOSOptimizations() {
        // Only two names are needed before authentication; everything else waits for the post-auth
        // list.
        ArrayList<String> optimizations = new ArrayList<>();
        optimizations.add("wwf2_captcha");
        optimizations.add("wwf2_login");
        return optimizations;
    }

    /**
     * Return a list of EOS Optimizations that need to be enabled after we authenticate.
     * These optimizations are things like "wwf3_chat_v2", "wwf3_store_bundles", etc.
     */
    public static ArrayList<String> getPostAuthEOSOptimizations() {
        // Insertion order is kept, since callers receive the ArrayList exactly as built.
        ArrayList<String> optimizations = new ArrayList<>();
        optimizations.add("wwf2_persona_picker");
        optimizations.add("wwf3_feature_carousel");
        optimizations.add("wwf3_drawer_badge_ux");
        optimizations.add("wwf3_bonus_tags");
        optimizations.add("wwf3_store_bundles");
        optimizations.add("wwf3_offers");
        optimizations.add("wwf3_store_ads_free_cooldown_timer");
        optimizations.add("wwf3_social");
        optimizations.add("wwf3_solo_series_behavior");
        optimizations.add("wwf3_solo_series_unstick");
        optimizations.add("wwf3_solo_series_notifs");
        optimizations.add("wwf3_mystery_box_solo_series");
        optimizations.add("wwf3_daily_drip");
        optimizations.add("wwf3_fab");
        optimizations.add("wwf3_quality_of_service");
        optimizations.add("wwf3_lcm_segmentation");
        optimizations.add("wwf3_discover_opt_out");
        optimizations.add("wwf3_theme");
        optimizations.add("wwf3_chat_v2");
        optimizations.add("wwf3_daily_goals_client");
        optimizations.add("wwf3_dailycalendar");
        optimizations.add("wwf3_custom_tiles");
        optimizations.add("wwf3_tappable_friends_photo");
        optimizations.add("wwf3_streaks");
        optimizations.add("wwf3_screenshot_sharing");
        optimizations.add("wwf3_after_turn_ux");
        optimizations.add("wwf3_badge_case_filter");
        optimizations.add("wwf3_comms_channel_v2");
        optimizations.add("wwf3_sponsored_content");
        optimizations.add("wwf3_daily_login_bonus_claim_state");
        optimizations.add("wwf3_custom_tiles");
        optimizations.add("wwf3_custom_tiles_per_game");
        optimizations.add("wwf3_watch_to_earn");
        optimizations.add("wwf3_client_authoritative_solo_challenge");
        optimizations.add("wwf3_chat_mute");
        optimizations.add("wwf3_onboarding");
        optimizations.add("wwf3_celebratory_moments");
        optimizations.add("wwf3_daily_challenge");
        optimizations.add("wwf3_practice_partners");
        optimizations.add("wwf3_next_game_ui_gb");
        optimizations.add("wwf3_atux");
        optimizations.add("wwf3_gameboard_banner_ads");
        optimizations.add("wwf3_gameboard_stickers");
        optimizations.add("wwf3_wordstrength2");
        optimizations.add("wwf2_gameboard_tech");
        return optimizations;
    }

    /**
     * The five warm-launch names are all also in the post-auth list, so a warm launch refreshes
     * only this subset.
     */
    public static ArrayList<String> getWarmLaunchEOSOptimizations() {
        ArrayList<String> optimizations = new ArrayList<>();
        optimizations.add("wwf3_quality_of_service");
        optimizations.add("wwf3_lcm_segmentation");
        optimizations.add("wwf3_offers");
        optimizations.add("wwf3_solo_series_behavior");
        optimizations.add("wwf3_daily_login_bonus_claim_state");
        return optimizations;
    }

    /**
     * Returns an empty mutable HashMap, so pre-auth requests get no custom attributes from this
     * method.
     */
    public static Map<String, Object> getPreAuthEosAttributes() {
        Map<String, Object> attributes = new HashMap<>();
        return attributes;
    }

    public static Map<String, Object> getPostAuthEOSAttributes() {
        Map<String, Object> attributes = new HashMap<>();
        // Sent as the negation of shouldShowAds: a user who is shown ads sends false, and one who
        // is not sends true.
        attributes.put("request.custom.ads_free_user", !W3ComponentProvider.get().provideAdsManager().shouldShowAds());
        // Device memory is read through the application's Context, so this line needs the
        // application from W3ComponentProvider.
        attributes.put("request.custom.total_device_memory_mb", WFPerformanceMetricsUtils.getTotalDeviceMemory(W3ComponentProvider.get().provideApplication().getApplicationContext()));
        attributes.put("request.custom.max_memory", WFPerformanceMetricsUtils.getMaxHeapMemoryMB());
        // The same constant true is sent on every post-auth request.
        attributes.put("request.custom.rn_4_tabs", true);

        // currentOpenEvent can be null when no solo series event is open, which the check below
        // handles.
        W3SoloSeriesEventController seriesController = W3ComponentProvider.get().provideSoloSeriesStateManager().getCurrentState().currentOpenEvent();

        // With no open event, the ladder completion key is left out of the map entirely rather
        // than sent as zero.
        if (seriesController != null) {
            attributes.put("request.custom.current_ladder_completion", seriesController.getNumBotsBeat());
        }
        return attributes;
    }
}
