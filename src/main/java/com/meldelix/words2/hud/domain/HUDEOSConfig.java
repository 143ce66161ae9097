/*
 * Holds HUD settings read from the "wwf3_hud" EOS optimization, keeping the field defaults when
 * that optimization is absent. The constructor registers for OPTIMIZATIONS_UPDATED and then loads
 * the config. The first such event reloads it once and deregisters, so later updates are not
 * picked up. isOverrideOn combines the override flag with a country gate and a time window, and
 * the other getters return the loaded values.
 */
package com.meldelix.words2.hud.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HUDEOSConfig implements EventBus.IEventHandler {

    private boolean masterOn = true;
    private boolean hudOn = true;
    private boolean profileNavOn = false;
    /**
     * This default is in milliseconds (14,400,000 = 4 hours), the same unit loadOptimizationConfig
     * stores whenever the optimization exists.
     */
    private long featureStatePersistence = 4 * 60 * 60 * 1000L;

    private boolean overrideOn = false;
    /**
     * Stays null when no optimization is loaded. isOverrideOn reads it only when overrideOn is
     * true, and that flag can become true only inside the loaded-optimization branch.
     */
    private List<String> geoGateCountries;
    private String overrideStartTime;
    private String overrideEndTime;
    private String greetingsOverride;
    private String secondaryOverride;

    private EventBus eventBus = null;

    private static Event.Type[] eventTypes = null;

    // The event types are set whether or not the Adjust SDK is enabled in SafeDK
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/hud/domain/HUDEOSConfig;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/hud/domain/HUDEOSConfig;-><clinit>()V");
            initEventTypes();
            instance.stopMeasure("Lcom/meldelix/words2/hud/domain/HUDEOSConfig;-><clinit>()V");
        } else {
            initEventTypes();
        }
    }

    static void initEventTypes() {
        eventTypes = new Event.Type[]{Event.Type.OPTIMIZATIONS_UPDATED};
    }

    @Inject
    public HUDEOSConfig(EventBus eventBus) {
        this.eventBus = eventBus;
        // eventTypes is set by the static block whether or not Adjust is enabled in SafeDK.
        this.eventBus.registerEvent(eventTypes, this);

        loadOptimizationConfig();
    }

    void loadOptimizationConfig() {
        Optimization optimization = EOSManager.getInstance().getOptimization("wwf3_hud");
        if (optimization!=null) {
            masterOn = optimization.getVariable("master_on", true);
            hudOn = optimization.getVariable("hud_on", true);
            profileNavOn = optimization.getVariable("profile_nav_on",false);
            // The optimization value is in seconds and is converted to milliseconds here: 7200
            // becomes 7,200,000. The fallback of 14,400 seconds gives the same four hours as the
            // field default.
            featureStatePersistence = optimization.getVariable("feature_state_persistence", 4 * 60 * 60L) * 1000L;
            overrideOn = optimization.getVariable("override_on", false);
            greetingsOverride = optimization.getVariable("greetings_override");
            secondaryOverride = optimization.getVariable("secondary_string_override");
            String overrideGeoGate = optimization.getVariable("override_geo_gate");
            // Reset to an empty list so that a missing gate string matches no country.
            geoGateCountries = new ArrayList<>();
            if (overrideGeoGate!=null) {
                // The regex drops spaces around commas, so "us , gb" gives ["us", "gb"]. Entries
                // are not lowercased.
                geoGateCountries = Arrays.asList(overrideGeoGate.split("\\s*,\\s*"));
            }
            overrideStartTime = optimization.getVariable("override_start_time");
            overrideEndTime = optimization.getVariable("override_end_time");
        }
    }

    /**
     * Reloads before deregistering, so the settings kept are the ones current at the first update
     * event.
     */
    void unregisterFromEvents() {
        loadOptimizationConfig();
        eventBus.deregisterEvent(Event.Type.OPTIMIZATIONS_UPDATED, this);
    }

    public long getFeatureStatePersistence() {
        return featureStatePersistence;
    }

    public boolean isOverrideOn() {
        if (overrideOn) {
            // The lowercased default-locale country is compared exactly to each gate entry, so
            // only lowercase entries can match. The first match decides the result.
            String localityCountryCode = Locale.getDefault().getCountry().toLowerCase();
            for (String gate : geoGateCountries) {
                if (localityCountryCode.equals(gate)) {
                    //time gate
                    long startTime = Timestamp.valueOf(overrideStartTime).getTime();
                    long endTime = Timestamp.valueOf(overrideEndTime).getTime();
                    long curTime = System.currentTimeMillis();
                    return curTime >= startTime && curTime <= endTime;
                }
            }
        }
        return false;
    }

    public String getGreetingsOverride() {
        return greetingsOverride;
    }

    public String getSecondaryOverride() {
        return secondaryOverride;
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only OPTIMIZATIONS_UPDATED is acted on, and any other event type is ignored.
        if (event.getEventType() == Event.Type.OPTIMIZATIONS_UPDATED) {
            unregisterFromEvents();
        }
    }

}
