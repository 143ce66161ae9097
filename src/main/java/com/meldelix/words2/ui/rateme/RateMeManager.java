/*
 * Decides when to show the rate-me prompt and shows it either directly or through the shared popup
 * manager, which it joins under the key RateMePrompt on construction. User preferences hold the
 * state: a move count that grows while the current software version has not been seen, and the
 * last version for which the prompt was shown. Showing the dialog stores the current version and
 * resets the count, so the prompt appears at most once per version. It can appear again only after
 * the software version rises. Eligibility also requires an experiment variant above 1, a
 * connection, a version at or above the configured minimum and enough moves.
 */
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

public class RateMeManager implements IPopupReceiver {
    /**
     * Read once at construction. It is compared with the stored last-seen version and with the
     * minimum rate-me version.
     */
    private String softwareVersion;
    
    public RateMeManager() {
        softwareVersion = Toybox.getConfigManager().getSoftwareVersion();
        LapsedUserManager.sharedInstance();
        PopupManager.getInstance().registerPopupQuery("RateMePrompt", this);
    }
    
    /**
     * Counting stops once the prompt has been shown for this version and resumes only after a
     * version upgrade.
     */
    public void incrementMoveCount() {
        if (!isCurrentVersionSeen()) {
            Words2Application.getInstance().getUserCenter().getUserPreferences().incrementRateMeMoveCount();
        }
    }
    
    /**
     * Checks eligibility only; the once-per-version check happens inside showRateMeDialog.
     */
    public void conditionallyShowRateMeDialog(Context context) {
        if (context != null && (shouldShowRateMe())) {
            showRateMeDialog(context);
        }
    }

    private void showRateMeDialog(Context context)
    {
        if (!isCurrentVersionSeen()) {
            // The star rating comes from config as a string. A non-numeric value makes parseInt
            // throw NumberFormatException before the version or the count is recorded.
            new RateMeDialog().onRateMeShow(context, Integer.parseInt(Words2Config.getRateMeStarRating()));
            // Recording the version and resetting the count together prevent a second prompt for
            // this version.
            Words2Application.getInstance().getUserCenter().getUserPreferences().setLastVersionSeen(softwareVersion);
            Words2Application.getInstance().getUserCenter().getUserPreferences().resetRateMeMoveCount();
        }
    }
    
    private boolean isCurrentVersionSeen() {
        String last = Words2Application.getInstance().getUserCenter().getUserPreferences().getLastVersionSeen();
        if(!TextUtils.isEmpty(last)) {
            // Versions compare part by part as integers: "2.10" is above "2.5". A null or empty
            // stored value counts as not seen.
            if(compareVersions(last, softwareVersion) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns -1, 0 or 1, and a missing part counts as 0. So 3.1 equals 3.1.0, while 3.1 against
     * 3.1.2 compares 0 with 2 at the third part and returns -1. Any part that is not an integer
     * throws NumberFormatException.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
            int vb = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    private boolean shouldShowRateMe() {
        if (Words2Config.getRateMeExperimentVariant() <= 1) {
            return false;
        }
        
        if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            return false;
        }

        // An app version below the configured minimum rate-me version blocks the prompt; an equal
        // version passes.
        if (compareVersions(softwareVersion, Words2Application.getInstance().getRateMeAppVersion()) < 0) {
            return false;
        }

        // Lapsed or new users are held to the lapsed threshold and all other users to the
        // non-lapsed one. With a threshold of 10, a count of 9 returns false and a count of 10
        // passes.
        int moveCount = Words2Application.getInstance().getUserCenter().getUserPreferences().getRateMeMoveCount();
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
    
    /**
     * Answers WANT_TO_SHOW only when both the version check and the eligibility check pass. A null
     * callback gets no answer.
     */
    @Override
    public void onQuery(PopupCallback<QueryState> callback) {
        if (callback != null) {
            if(!isCurrentVersionSeen() && shouldShowRateMe()){
                callback.onQueryComplete("RateMePrompt", QueryState.WANT_TO_SHOW);
            } else {
                callback.onQueryComplete("RateMePrompt", QueryState.DOESNT_WANT_TO_SHOW);
            }
        }
    }

    /**
     * Only the version check applies on this path, since eligibility is tested in onQuery.
     */
    @Override
    public void onShowPopup(Context context) {
        showRateMeDialog(context);
    }

    @Override
    public boolean isShowingPopup() {
        return RateMeDialog.getIsCustomDialogShowing();
    }
}
