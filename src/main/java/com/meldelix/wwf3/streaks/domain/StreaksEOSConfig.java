/*
 * Remote-configured settings for the streaks feature, read from the optimization "wwf3_streaks"
 * through EOSManager. The constructor stores the manager and calls initialize, which replaces the
 * field defaults only when that optimization exists, and clearData resets them. Both profile
 * checks are gated by isEnabled. The info-dialog text is parsed once from a JSON object keyed by
 * locale code and looked up per locale later.
 */
package com.meldelix.wwf3.streaks.domain;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class StreaksEOSConfig extends EOSConfig {

    private boolean enabled = true;
    private boolean showOnProfile;
    private boolean showOnFriendsProfile;
    private boolean showOnEog;
    /**
     * Minimum streak length that counts as showable. StreakManager compares with >=, so with 2 a
     * streak of 2 shows and a streak of 1 does not.
     */
    private int showStreakThreshold = 2;
    /**
     * Minutes before a streak deadline at which the expiring-soon flag starts. For example, with
     * 180 and a deadline at 18:00, the flag is on after 15:00.
     */
    private int showHourglassThresholdMinutes = 180;

    /**
     * Stays null until initialize finds the optimization, and while null the description lookup
     * returns an empty string.
     */
    private StreaksInfoDialogOverrideData infoDialogOverrideData;

    private EOSManager eosManager;

    @Inject
    StreaksEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
        // eosManager is assigned on the line above because initialize reads it.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        // If the optimization is missing, every field keeps its current value, including values
        // from an earlier call.
        Optimization optimization = eosManager.getOptimization("wwf3_streaks");
        if (optimization != null) {
            enabled = EOSManager.getOptimizationVariable(optimization, "enabled", true);
            showOnProfile = EOSManager.getOptimizationVariable(optimization, "show_on_profile", false);
            showOnFriendsProfile = EOSManager.getOptimizationVariable(optimization, "show_on_friends_profile", false);
            showOnEog = EOSManager.getOptimizationVariable(optimization, "show_on_eog", false);
            showStreakThreshold = EOSManager.getOptimizationVariable(optimization, "show_streak_threshold_value", 2);
            showHourglassThresholdMinutes = EOSManager.getOptimizationVariable(optimization, "show_hourglass_threshold_minutes", 180);
            // The default "{}" parses to an object with no keys, so every locale text becomes an
            // empty string.
            String infoDialogOverrideDataEncoded = EOSManager.getOptimizationVariable(optimization, "dialog_override_text", "{}");
            infoDialogOverrideData = parseInfoDialogOverrideData(infoDialogOverrideDataEncoded);
        }
    }

    @Override
    public void clearData() {
        super.clearData();
        // Unlike the field's initial value, enabled becomes false here, so isEnabled and both
        // profile checks return false until initialize runs again. infoDialogOverrideData is left
        // unchanged.
        enabled = false;
        showOnProfile = false;
        showOnFriendsProfile = false;
        showOnEog = false;
        showStreakThreshold = 2;
        showHourglassThresholdMinutes = 180;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean showOnProfile() {
        // Both profile checks require the feature switch as well as their own flag.
        return isEnabled() && showOnProfile;
    }

    public boolean showOnFriendsProfile() {
        return isEnabled() && showOnFriendsProfile;
    }

    public boolean showOnEog() {
        return showOnEog;
    }

    public int getShowStreakThreshold() {
        return showStreakThreshold;
    }

    public int getShowHourglassThresholdMinutes() {
        return showHourglassThresholdMinutes;
    }

    /**
     * locale must not be null, because a switch on a null String throws NullPointerException. Any
     * code other than the seven listed returns an empty string.
     */
    public String getInfoDialogDescriptionOverrideText(String locale) {
        if (infoDialogOverrideData == null) {
            return "";
        }
        switch (locale) {
            case "gb":
                String gbString = infoDialogOverrideData.descriptionOverrideGB();
                // For "gb", an empty or missing British text falls back to the English one. No
                // other locale has a fallback.
                return !TextUtils.isEmpty(gbString) ? gbString : infoDialogOverrideData.descriptionOverrideEN();
            case "fr":
                return infoDialogOverrideData.descriptionOverrideFR();
            case "de":
                return infoDialogOverrideData.descriptionOverrideDE();
            case "it":
                return infoDialogOverrideData.descriptionOverrideIT();
            case "pt":
                return infoDialogOverrideData.descriptionOverridePT();
            case "es":
                return infoDialogOverrideData.descriptionOverrideES();
            case "en":
                return infoDialogOverrideData.descriptionOverrideEN();
        }
        return "";
    }

    private StreaksInfoDialogOverrideData parseInfoDialogOverrideData(@Nullable String infoDialogOverrideDataEncoded) {
        StreaksInfoDialogOverrideData data;
        // A null input gives null data rather than an empty object, and the lookup then returns
        // "".
        if (infoDialogOverrideDataEncoded == null) {
            return null;
        }

        try {
            final JSONObject object = new JSONObject(infoDialogOverrideDataEncoded);

            // optString returns "" for absent keys, so {"en":"Hi"} gives "Hi" for English and
            // empty strings for the other six.
            String descriptionOverrideEN = object.optString("en");
            String descriptionOverrideGB = object.optString("gb");
            String descriptionOverrideDE = object.optString("de");
            String descriptionOverrideFR = object.optString("fr");
            String descriptionOverrideIT = object.optString("it");
            String descriptionOverridePT = object.optString("pt");
            String descriptionOverrideES = object.optString("es");

            data = StreaksInfoDialogOverrideData.builder()
                    .descriptionOverrideEN(descriptionOverrideEN)
                    .descriptionOverrideGB(descriptionOverrideGB)
                    .descriptionOverrideDE(descriptionOverrideDE)
                    .descriptionOverrideFR(descriptionOverrideFR)
                    .descriptionOverrideIT(descriptionOverrideIT)
                    .descriptionOverridePT(descriptionOverridePT)
                    .descriptionOverrideES(descriptionOverrideES)
                    .build();
        } catch (JSONException e) {
            // Malformed JSON yields an object built without setting any locale text.
            data = StreaksInfoDialogOverrideData.builder().build();
        }
        return data;
    }
}
