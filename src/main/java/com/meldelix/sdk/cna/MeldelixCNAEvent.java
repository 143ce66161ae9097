/*
 * Builds one analytics event and hands it to EventTracker. create fixes the action and phase,
 * chained with-methods add entries to a parameter map, and send writes action and phase into that
 * map. It also fills defaults: vendor "MoPub" for asset-load and show actions, and duration 0 for
 * every action except library initialization. Send writes into the same map each time and never
 * clears it.
 */
package com.meldelix.sdk.cna;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meldelix.wwf2.free.EventTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class MeldelixCNAEvent {
    private String action;
    private String phase;

    /**
     * Replaced outright when a constructor receives a non-null map.
     */
    private Map<String, Object> params = new HashMap<>(4);

    // parameters
    public static final String KEY_ACTION = "action";
    public static final String KEY_PHASE = "phase";
    public static final String KEY_REQUEST_ID = "cna_requestID";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_TEMPLATE_ID = "native_layout";
    public static final String KEY_VENDOR = "vendor";
    public static final String KEY_REASON = "reason";

    // phases
    public static final String PHASE_START = "attempt";
    public static final String PHASE_SUCCESS = "success";
    public static final String PHASE_DISMISSED = "dismissed";
    public static final String PHASE_CLICKED = "clicked";
    public static final String PHASE_IMPRESSED = "impression";
    public static final String PHASE_FAILED = "failed";

    // actions
    public static final String ACTION_INITIALIZED = "initialize_library";
    public static final String ACTION_LOAD = "load_ad";
    public static final String ACTION_LOAD_TEMPLATE = "load_ad_cobrand";
    public static final String ACTION_LOAD_NATIVE = "load_ad_assets";
    public static final String ACTION_SHOW = "show_ad";

    private MeldelixCNAEvent(@NonNull String action, @NonNull String phase) {
        this(action, phase, null);
    }

    private MeldelixCNAEvent(@NonNull String action, @NonNull String phase, Map<String, Object> params) {
        this.action = action;
        this.phase = phase;

        if (params != null) {
            // The supplied map is stored as is, not copied, so send writes its entries into the
            // caller's map.
            this.params = params;
        }
    }

    public static MeldelixCNAEvent create(@NonNull String action, @NonNull String phase) {
        return new MeldelixCNAEvent(action, phase);
    }

    public MeldelixCNAEvent withRequestId(@NonNull String cna_requestID) {
        putParam(KEY_REQUEST_ID, cna_requestID);
        return this;
    }

    /**
     * Takes a start time, not a duration. Example: startTime 1000 with the clock at 1250 stores
     * 250 as a Long.
     */
    public MeldelixCNAEvent withDuration(long startTime) {
        long endTime = System.currentTimeMillis();
        putParam(KEY_DURATION, endTime - startTime);
        return this;
    }

    MeldelixCNAEvent withVendor(@NonNull String vendor) {
        putParam(KEY_VENDOR, vendor);
        return this;
    }

    public MeldelixCNAEvent withTemplate(String templateName) {
        putParam(MeldelixCNAEvent.KEY_TEMPLATE_ID, templateName);
        return this;
    }

    MeldelixCNAEvent withReason(String reason) {
        // Null or zero-length reasons leave no reason key at all in the tracked map.
        if (null != reason && reason.length() > 0) {
            putParam(MeldelixCNAEvent.KEY_REASON, reason);
        }
        return this;
    }

    void putParam(@NonNull String key, @NonNull Object value) {
        // HashMap.put replaces an earlier value, so a repeated with-call for the same key keeps
        // the last value.
        params.put(key, value);
    }

    public void send(@NonNull Context context) {
        putParam(KEY_ACTION, action);
        putParam(KEY_PHASE, phase);

        // The default vendor applies only to asset-load and show events and never overrides an
        // explicit withVendor.
        if (Objects.equals(action, ACTION_LOAD_NATIVE) || Objects.equals(action, ACTION_SHOW)) {
            if (!params.containsKey(MeldelixCNAEvent.KEY_VENDOR)) {
                putParam(MeldelixCNAEvent.KEY_VENDOR, "MoPub");
            }
        }

        // The default is an autoboxed Integer 0, whereas withDuration stores a Long;
        // initialization events get no duration key unless one was set.
        if (!params.containsKey(KEY_DURATION) && !Objects.equals(action, ACTION_INITIALIZED)) {
            putParam(KEY_DURATION, 0);
        }

        EventTracker.getInstance().track(context, action, params);
    }

    // Action names prefixed with the package name.
    static String[] getActionNames() {
        // Each entry is "com.meldelix.sdk.cna." plus one ACTION_ value, in declaration order; the
        // list is kept as literals, so a new ACTION_ constant needs its own entry here.
        return new String[] {
                "com.meldelix.sdk.cna.initialize_library",
                "com.meldelix.sdk.cna.load_ad",
                "com.meldelix.sdk.cna.load_ad_cobrand",
                "com.meldelix.sdk.cna.load_ad_assets",
                "com.meldelix.sdk.cna.show_ad"
        };
    }
}
