package com.meldelix.words2.ui.rateme;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager.IPopupReceiver;
import com.meldelix.wfframework.popups.PopupManager.PopupCallback;
import com.meldelix.words2.popups.domain.PopupManager.QueryState;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.Words2Config;

/**
 * Decides when to show the rate-me prompt, at most once per software version. It is registered
 * with PopupManager as "RateMePrompt".
 */
public class RateMeManager implements IPopupReceiver {
    private String softwareVersion;
    
    public RateMeManager() {
        softwareVersion = Toybox.getConfigManager().getSoftwareVersion();
        LapsedUserManager.sharedInstance();
        // This name must match the one passed to onQueryComplete.
        PopupManager.getInstance().registerPopupQuery("RateMePrompt", this);
    }
    
    public void incrementMoveCount() {
        // Moves count only until this version shows the prompt; the count resets to zero when it
        // does.
        if (!isCurrentVersionSeen()) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().incrementRateMeMoveCount();
        }
    }
    
    public void conditionallyShowRateMeDialog(Context context) {
        if (context != null && (shouldShowRateMe())) {
            showRateMeDialog(context);
        }
    }

    private void showRateMeDialog(Context context)
    {
        if (!isCurrentVersionSeen()) {
            // The configured star rating must be an integer string, or parseInt throws.
            new RateMeDialog().onRateMeShow(context, Integer.parseInt(Words2Config.getRateMeStarRating()));
            // Storing this version makes isCurrentVersionSeen true until the version number rises.
            Words2Application.getInstance().getUserCenter().getUserPreferences().setLastVersionSeen(softwareVersion);
            Words2Application.getInstance().getUserCenter().getUserPreferences().resetRateMeMoveCount();
        }
    }
    
    private boolean isCurrentVersionSeen() {
        String last = Words2Application.getInstance().getUserCenter().getUserPreferences().getLastVersionSeen();
        if(!TextUtils.isEmpty(last)) {
            // Versions compare as floats: "2.10" parses to 2.1, below "2.5". Text that is not a
            // number throws. A null or empty stored value counts as not seen.
            if(Float.valueOf(last) >= Float.valueOf(softwareVersion)) {
                return true;
            }
        }
        return false;
    }

    private boolean shouldShowRateMe() {
        // Variants 0 and 1 never show the prompt.
        if (Words2Config.getRateMeExperimentVariant() <= 1) {
            return false;
        }
        
        if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            return false;
        }

        if (Float.valueOf(softwareVersion) < Float.valueOf(Words2Application.getInstance().getRateMeAppVersion())) {
            return false;
        }

        int moveCount = Words2Application.getInstance().getUserCenter().getUserPreferences().getRateMeMoveCount();
        // Lapsed and new users use the lapsed move threshold; everyone else uses the non-lapsed
        // one.
        if (LapsedUserManager.sharedInstance().isUserLapsed() || LapsedUserManager.sharedInstance().isUserNew()) {
            if (moveCount < Words2Config.getRateMeLapsedMoveCount()) {
                return false;
            }
        } else {
            if (moveCount < Words2Config.getRateMeNonLapsedMoveCount()) {
                return false;
            }
        }
        
        return true;
    }
    
    @Override
    public void onQuery(PopupCallback<QueryState> callback) {
        if (callback != null) {
            // The seen check is repeated here because shouldShowRateMe does not include it.
            if(!isCurrentVersionSeen() && shouldShowRateMe()){
                callback.onQueryComplete("RateMePrompt", QueryState.WANT_TO_SHOW);
            } else {
                callback.onQueryComplete("RateMePrompt", QueryState.DOESNT_WANT_TO_SHOW);
            }
        }
    }

    @Override
    public void onShowPopup(Context context) {
        showRateMeDialog(context);
    }

    @Override
    public boolean isShowingPopup() {
        return RateMeDialog.getIsCustomDialogShowing();
    }
}
