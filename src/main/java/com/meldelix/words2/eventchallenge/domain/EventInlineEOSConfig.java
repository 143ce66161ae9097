/*
 * Holds the "wwf3_events_inline" remote optimization settings: a master switch and, only when that
 * switch is on, an inline progress cooldown and a priority list decoded from a JSON string array
 * with Gson. initialize() reads the values from EOSManager at construction and whenever it is
 * called again, and clearData() resets them to their defaults. The config reports it can stop
 * listening for assignment events once the optimization exists in EOSManager.
 */
package com.meldelix.words2.eventchallenge.domain;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventInlineEOSConfig extends EOSConfig {
    /**
     * Defaults hold until the optimization turns the master switch on.
     */
    private boolean masterOn = false;
    private int progressInlineCooldown = 0;
    private List<String> inlinePriorityList;

    private EOSManager eosManager;

    @Inject
    public EventInlineEOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        // eosManager must be assigned before initialize() runs, because initialize() reads from
        // it.
        this.eosManager = eosManager;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        Optimization eventInlineOptimization = eosManager.getOptimization("wwf3_events_inline");
        masterOn = EOSManager.getOptimizationVariable(eventInlineOptimization, "master_on", false);

        if (masterOn) {
            // Both the cooldown and the priority list are read only while the master switch is on.
            progressInlineCooldown = EOSManager.getOptimizationVariable(eventInlineOptimization, "progress_inline_cooldown", 0);

            try {
                // For example, "[\"a\",\"b\"]" decodes to a two-element list; malformed JSON is
                // swallowed, so the list keeps its previous value.
                String priorityListStr = EOSManager.getOptimizationVariable(eventInlineOptimization, "priority_list", "");
                Type listType = new TypeToken<List<String>>(){}.getType();
                inlinePriorityList = new Gson().fromJson(priorityListStr, listType);
            } catch (JsonSyntaxException e) {
                // Do nothing...
            }
        }
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // The listener can be deregistered once the optimization is available
        return eosManager.getOptimization("wwf3_events_inline") != null;
    }

    public boolean isMasterOn() {
        return masterOn;
    }

    public int getProgressInlineCooldown() {
        return progressInlineCooldown;
    }

    /**
     * May be null when the master switch is off, the JSON was malformed or clearData() ran.
     */
    public List<String> getInlinePriorityList() {
        return inlinePriorityList;
    }

    @Override
    public void clearData() {
        super.clearData();
        masterOn = false;
        progressInlineCooldown = 0;
        inlinePriorityList = null;
    }
}
