/*
 * Builds, once at construction, the popup settings for the current user from the
 * "wwf2_popup_config" optimization in EOSManager. The user status from LapsedUserManager picks
 * which priority variable to read, and that comma-separated value becomes an ordered list of
 * dialog names. If the optimization is missing, the list stays empty, popups stay disabled and the
 * cooldown stays 0. The getters only expose these values and nothing re-reads the config
 * afterwards.
 */
package com.meldelix.wfframework.popups;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.user.LapsedUserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/* Data structure to simplify and organize popup priority data. */
public class PopupPriorities
{
    private static String logTag = PopupPriorities.class.getSimpleName();
    private boolean enablePopups;
    /**
     * Ordered dialog names taken from the config string; it is empty until a priority variable is
     * found.
     */
    private List<String> dialogPriorities;
    private int timeCooldownStartup;
    private int currentPersona;

    public boolean getEnablePopups() {
        return enablePopups;
    }
    
    public int getTimeCooldownStartup(){
        return timeCooldownStartup;
    }

    public int getCurrentPersona()
    {
        return currentPersona;
    }

    public List<String> getDialogPriorities()
    {
        return dialogPriorities;
    }
    
    public PopupPriorities()
    {
        
        // Fields start null, so this creates the empty list the getter and size() rely on when
        // config or the variable is absent.
        if (this.dialogPriorities == null) { 
        	this.dialogPriorities = new ArrayList<String>(); 
    	}

        Optimization optConfig = EOSManager.getInstance().getOptimization("wwf2_popup_config");
        if(optConfig == null){
	    	//EOS data isn't available - clear old data so it won't show popups.
        	this.dialogPriorities.clear();
		}
	    else {
		    // Falls back to 24 when the variable is not in the config.
		    this.timeCooldownStartup = optConfig.getVariable("StartUpPopUpCoolDown", 24);
		    String key = "";
		    this.currentPersona = LapsedUserManager.sharedInstance().getUserStatus();
		    // Any status other than 2 or 3, including 1 and unknown values, reads the new-user
		    // list.
		    switch (this.currentPersona)
		    {
		        case 2: // lapsed user
		            key = "returned_user_priority";
		            break;
		        case 3: // current user
		            key = "current_user_priority";
		            break;
		        case 1: // new user
		        default:
		            key = "new_user_priority";
		            break;
		    }
		
		    // The one-argument lookup has no default, so a null result keeps the empty list.
		    String val = optConfig.getVariable(key);
		
		    if (val != null) {
		    	// The regex trims spaces around commas, so "a , b,c" gives [a, b, c];
		    	// Arrays.asList returns a fixed-size list, so add or remove on it throws
		    	// UnsupportedOperationException.
		    	this.dialogPriorities = Arrays.asList(val.split("\\s*,\\s*"));
		    }
		
		    // Popups stay off unless the config sets this variable to true.
		    this.enablePopups = optConfig.getVariable("PopUpManagerEnabled", false);
		    StringBuilder msg = new StringBuilder();
	        msg.append("populatePopupPriorities - added ").append(Integer.toString(this.dialogPriorities.size())).append(" items.");
		}
	}

    /**
     * Labels the persona for debugging; values outside 1 to 3 give "Undefined", although the
     * constructor treats them as a new user.
     */
    public String getCurrentPersonaNameDebug() {
        String name = "Undefined";
        switch (this.currentPersona)
        {
            case 2:
                name = "Lapsed User";
                break;
            case 1:
                name = "New User";
                break;
            case 3:
                name = "Current User";
                break;
        }
        return name;
    }
}
