/*
 * Loads the wwf3_personal_goal_list optimization from EOSManager into plain fields and exposes
 * them to React Native as a WritableMap. The constructor resets defaults and then initializes, and
 * clearData resets them again. canDeregisterEOSAssignEvent reports true once the optimization
 * exists. Once enabled, the flag is carried in pglEnabled, so later initializations keep it on
 * even if the optimization turns it off.
 */
package com.meldelix.words2.challenge.domain;

import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNObservableBoolean;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class PersonalChallengeEOSConfig extends EOSConfig {

    private static final String logTag = PersonalChallengeEOSConfig.class.getSimpleName();

    private ExceptionLogger exceptionLogger;
    private EOSManager eosManager;
    private boolean enabled;
    private ArrayList<String> sectionIndexOrder;
    private String levelUpReward;
    private boolean gbReminderTooltipFeature;
    private boolean gbReminderTooltipDeeplink;
    private boolean gbReminderTooltipPostmove;

    /**
     * Holds the sticky enabled state under the pgl.enabled key, starting from false.
     */
    private RNObservableBoolean pglEnabled;

    @Inject
    public PersonalChallengeEOSConfig(final EOSManager eosManager,
                                    final EventBus eventBus,
                                    final ExceptionLogger exceptionLogger) {
        super(eventBus);
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;

        this.pglEnabled = new RNObservableBoolean("pgl.enabled", Boolean.FALSE);

        // Initialize EOS config
        resetData();
        // resetData runs first so defaults are in place before initialize reads the optimization;
        // section order stays an empty list unless its variable is present.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        final Optimization opt = eosManager.getOptimization("wwf3_personal_goal_list");

        enabled = EOSManager.getOptimizationVariable(opt, "enabled", false);
        // OR-ing with the stored value makes enabling one-way: a stored true with an optimization
        // value of false still yields true.
        enabled = enabled || pglEnabled.get();

        // Once we are enabled, we maintain that EOS state regardless of future variance
        pglEnabled.set(enabled);

        String indexOrderString = EOSManager.getOptimizationVariable(opt,
                "section_index_order", null);
        JSONArray order = new JSONArray();
        if (!TextUtils.isEmpty(indexOrderString)) {
            try {
                order = new JSONArray(indexOrderString);
                sectionIndexOrder = parseStringList(order);
            } catch (JSONException ex) {
                // A malformed string is logged, and sectionIndexOrder keeps whatever it held
                // before.
                exceptionLogger.caughtException(logTag, ex);
            }
        }

        levelUpReward = EOSManager.getOptimizationVariable(opt, "levelup_reward", null);

        gbReminderTooltipFeature = EOSManager.getOptimizationVariable(opt, "gb_reminder_tooltip_feature", false);
        gbReminderTooltipDeeplink = EOSManager.getOptimizationVariable(opt, "gb_reminder_tooltip_deeplink", false);
        gbReminderTooltipPostmove = EOSManager.getOptimizationVariable(opt, "gb_reminder_tooltip_postmove", false);

    }

    @Override
    public void clearData() {
        super.clearData();
        // Resetting clears enabled but not pglEnabled or the tooltip flags, so the next initialize
        // restores enabled from the stored value.
        resetData();
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        Optimization opt = eosManager.getOptimization("wwf3_personal_goal_list");
        // True as soon as the optimization exists, whatever its variables hold.
        return opt != null;
    }

    private void resetData() {
        enabled = false;

        sectionIndexOrder = new ArrayList<>();
        levelUpReward = "";
    }

    private ArrayList<String> parseStringList(JSONArray jsonArray) {
        ArrayList<String> results = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Each element is stored through toString whatever its JSON type, so the number 3
                // becomes the text 3.
                results.add(jsonArray.get(i).toString());
            } catch (JSONException ex) {
                exceptionLogger.caughtException(logTag, ex);
            }
        }
        return results;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public WritableMap optimizations() {
        WritableMap params = Arguments.createMap();
        params.putBoolean("isEnabled", enabled);
        params.putBoolean("gbReminderTooltipFeature", gbReminderTooltipFeature);
        params.putBoolean("gbReminderTooltipDeeplink", gbReminderTooltipDeeplink);
        params.putBoolean("gbReminderTooltipPostmove", gbReminderTooltipPostmove);
        // The key is left out when the list is empty, as it is after resetData.
        if (sectionIndexOrder != null && !sectionIndexOrder.isEmpty()) {
            try {
                // A conversion failure is logged, and the map is returned without the array.
                params.putArray("sectionIndexOrder", Arguments.fromList(sectionIndexOrder));
            } catch (IllegalArgumentException ex) {
               exceptionLogger.caughtException(logTag, ex);
            }
        }
        // Sent only when set, so neither a null nor an empty reward adds the key.
        if (!TextUtils.isEmpty(levelUpReward)) {
            params.putString("levelUpRewardData", levelUpReward);
        }
        return params;
    }


}
