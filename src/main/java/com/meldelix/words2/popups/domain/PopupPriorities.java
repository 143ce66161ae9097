/*
 * Reads the popup configuration once, at construction, from the "wwf2_popup_config" optimization
 * and the user's lapsed status. It picks a priority list of dialog keys for that persona. The
 * getters then expose the startup cooldown, the persona code, the ordered keys and the master
 * enable flag. When the optimization is absent, the list stays empty, the cooldown and persona
 * stay 0, and popups stay enabled.
 */
package com.meldelix.words2.popups.domain;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.user.domain.LapsedUserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopupPriorities {
    private static String logTag = PopupPriorities.class.getSimpleName();

    private int timeCooldownStartup;
    private int currentPersona;
    private List<String> dialogPriorities;
    /**
     * Defaults to true, so a missing config never disables popups on its own.
     */
    private boolean enablePopups = true;

    public PopupPriorities () {
        if (this.dialogPriorities == null) {
            this.dialogPriorities = new ArrayList<String>();
        }

        final Optimization config = EOSManager.getInstance().getOptimization("wwf2_popup_config");
        if (config == null) {
            this.dialogPriorities.clear();
            return;
        }

        // The default of 24 is used when the variable is absent.
        this.timeCooldownStartup = config.getVariable("StartUpPopUpCoolDown", 24);

        this.currentPersona = LapsedUserManager.sharedInstance().getUserStatus();

        String prioritySetName = "new_user_priority";
        // Status 3 selects the current-user set and 2 the returned-user set. Any other status,
        // including 1 or unknown values, keeps the new-user set.
        switch (this.currentPersona) {
            case 3:
                prioritySetName = "current_user_priority";
                break;
            case 2:
                prioritySetName = "returned_user_priority";
                break;
        }

        new StringBuilder("USER TYPE:").append(prioritySetName);

        final String cmsPriorities = config.getVariable(prioritySetName);
        if (cmsPriorities != null) {
            // Splitting on commas with surrounding whitespace trimmed, "a , b,c" gives [a, b, c].
            // Arrays.asList returns a fixed-size list, so callers of getDialogPriorities cannot
            // add or remove keys.
            final String[] priorityKeys = cmsPriorities.split("\\s*,\\s*");
            this.dialogPriorities = Arrays.asList(priorityKeys);
        }

        this.enablePopups = config.getVariable("PopUpManagerEnabled", true);

        new StringBuilder("populatePopupPriorities - added ").append(Integer.toString(this.dialogPriorities.size())).append(" items.");
    }

    public boolean getEnablePopups() {
        return this.enablePopups;
    }

    public int getTimeCooldownStartup() {
        return this.timeCooldownStartup;
    }

    public int getCurrentPersona() {
        return this.currentPersona;
    }

    /**
     * Returns the internal list itself rather than a copy. Its order is the priority order from
     * the config string.
     */
    public List<String> getDialogPriorities() {
        return this.dialogPriorities;
    }

    /**
     * Status 2 is labelled "Lapsed User" here, though the priority set chosen for it is the
     * returned-user one. Statuses outside 1 to 3 give "Undefined", whereas the constructor treats
     * them as new users.
     */
    public String getCurrentPersonaNameDebug() {
        switch(this.currentPersona) {
            case 1:
                return "New User";
            case 2:
                return "Lapsed User";
            case 3:
                return "Current User";
            default:
                return "Undefined";
        }
    }
}
