/*
 * Builds the request data tied to three stages named pre-auth, post-auth and warm launch: maps of
 * attributes keyed "request.custom.*" for the first two, and lists of optimization names for all
 * three. Each static method builds a new collection on every call, so a caller may change the
 * result without affecting later calls. The attribute builders read live device and app state when
 * they are called. The pre-auth map uses the UI language and the device's ANDROID_ID. The
 * post-auth map uses game counts, screen shape, the stored geo region, the default game language
 * and the SDK level.
 */
package com.meldelix.words2.eos.domain;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WordsEOSOptimizations {
    /**
     * Only two attributes are set before login. The client_language key is set again with the same
     * source in the post-auth map, so both stages report it.
     */
    public static Map<String, Object> getPreAuthEosAttributes() {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("request.custom.client_language", LocalizationManager.getDeviceUIGameLanguageCode());
        // The device id is read from the secure setting ANDROID_ID through the application's
        // content resolver.
        String deviceId = Settings.Secure.getString(Words2Application.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        attributes.put("request.custom.device_id", deviceId);
        return attributes;
    }

    /**
     * The pre-auth stage asks for a single optimization name.
     */
    public static ArrayList<String> getPreAuthEOSOptimizations() {
        ArrayList<String> preAuthOptimizations = new ArrayList<>();
        preAuthOptimizations.add("wwf3_zis_auth");
        return preAuthOptimizations;
    }

    /**
     * Values are mixed boxed types: the game counts and the SDK level are Integers, the aspect
     * ratio is a Float, and the language keys are Strings.
     */
    public static Map<String, Object> getPostAuthEOSAttributes() {
        Map<String, Object> attributes = new HashMap<>();

        // Both counts are read up front. The your-turn count is only stored at the end of the
        // method.
        int activeCount = Words2Application.getInstance().getGameCenter().getActiveGames();
        int yourTurnCount = Words2Application.getInstance().getGameCenter().getYourTurnGameCount();
        attributes.put("request.custom.num_active_games", activeCount);
        //add screen resolution aspect ratio
        DisplayMetrics metrics = Words2Application.getInstance().getResources().getDisplayMetrics();
        float w = metrics.widthPixels;
        float h = metrics.heightPixels;
        // The longer side is divided by the shorter one, so the ratio is at least 1 whatever the
        // orientation. For example, 1080x1920 gives 1920/1080 ≈ 1.78 in both portrait and
        // landscape, and a square screen gives 1.0.
        float aspectRatio = h > w ? h / w : w / h;
        attributes.put("request.custom.aspectRatio", aspectRatio);

        String geoRegion = W2ComponentProvider.get().provideUserCenter().getUserPreferences().getGeoRegion();
        // isEmpty covers both null and "", and in either case the country key is left out of the
        // map entirely.
        if (!TextUtils.isEmpty(geoRegion)) {
            // Lowercasing with Locale.ENGLISH keeps the result independent of the device locale,
            // so "US" always becomes "us".
            geoRegion = geoRegion.toLowerCase(Locale.ENGLISH);
            attributes.put("request.custom.country", geoRegion);
        }

        // This is the default game language as a language-and-country code. It is separate from
        // the UI language code sent under client_language.
        String language = LocalizationManager.getDeviceDefaultGameLanguage().toLanguageAndCountryCode();
        attributes.put("request.custom.language", language);

        // The Android API level as an int, not the release name.
        int osVersion = Build.VERSION.SDK_INT;
        attributes.put("request.custom.osVersion", osVersion);

        attributes.put("request.custom.client_language", LocalizationManager.getDeviceUIGameLanguageCode());
        attributes.put("request.custom.num_your_turn_games", yourTurnCount);
        return attributes;
    }

    /**
     * Every name in this list is distinct. The warm-launch list repeats two of these entries.
     */
    public static ArrayList<String> getPostAuthEOSOptimizations() {
        ArrayList<String> postAuthOptimizations = new ArrayList<>();
        postAuthOptimizations.add("wwf2_zade_banner_hidden_load");
        postAuthOptimizations.add("wwf2_banner_improvements");
        postAuthOptimizations.add("wwf2_moat_support");
        postAuthOptimizations.add("wwf2_sms_invite");
        postAuthOptimizations.add("wwf2_heat_map");
        postAuthOptimizations.add("wwf2_prestitial");
        postAuthOptimizations.add("wwf2_weekly_challenge_badges");
        postAuthOptimizations.add("wwf2_android_rich_notifs");
        postAuthOptimizations.add("wwf2_zade_tracking");
        postAuthOptimizations.add("wwf2_zade_mediator");
        postAuthOptimizations.add("wwf2_zade_interstitial");
        postAuthOptimizations.add("wwf2_zade_interstitial_continue_loading");
        postAuthOptimizations.add("wwf3_zade_preinit_ad_sdks");
        postAuthOptimizations.add("wwf2_amazon_prebid");
        postAuthOptimizations.add("wwf2_economy_sources");
        postAuthOptimizations.add("wwf2_gameboard_debug");
        postAuthOptimizations.add("wwf2_show_ad_before_eog");

        // Referral v3
        postAuthOptimizations.add("wwf3_referral_sender_v3");
        postAuthOptimizations.add("wwf3_referral_recipient_v3");
        postAuthOptimizations.add("wwf3_rn_referral");

        postAuthOptimizations.add("wwf2_motd");

        postAuthOptimizations.add("wwf2_entry_notif_v2_1");
        postAuthOptimizations.add("wwf3_full_gamelist_gameboard_simulation");
        postAuthOptimizations.add("wwf2_reconcile_games");

        postAuthOptimizations.add("wwf2_compliance");

        postAuthOptimizations.add("wwf2_wotd_local_notif");

        postAuthOptimizations.add("wwf3_onboarding");

        postAuthOptimizations.add("wwf3_achievements");

        postAuthOptimizations.add("wwf3_word_finder");
        postAuthOptimizations.add("wwf3_word_finder_tuning");

        postAuthOptimizations.add("wwf3_rn_solochallenge");

        postAuthOptimizations.add("wwf3_rn_inline_notifs");
        postAuthOptimizations.add("wwf3_personal_goal_list");

        postAuthOptimizations.add("wwf3_zis_security_challenge");

        return postAuthOptimizations;
    }

    /**
     * This list is a subset of the post-auth list: economy sources and personal goal list.
     */
    public static ArrayList<String> getWarmLaunchEOSOptimizations() {
        ArrayList<String> warmLaunchOptimizations = new ArrayList<>();

        warmLaunchOptimizations.add("wwf2_economy_sources");

        warmLaunchOptimizations.add("wwf3_personal_goal_list");

        return warmLaunchOptimizations;
    }

}
