/*
 * Decides when the rate-me prompt appears and shows it through PopupManager, where the constructor
 * registers it as "RateMePrompt". onQuery() wants to show it only while the running version hasn't
 * been prompted, the device is online, variant 2 is on, the build is at least the application's
 * rate-me version and the move count reaches the threshold. onShowPopup() then shows RateMeDialog,
 * stores the version and resets the count, which stops counting and prompting until a higher
 * version runs.
 */
package com.meldelix.words2.rateme.domain;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.rateme.ui.RateMeDialog;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class RateMeManager implements PopupManager.IPopupReceiver {

    private final RateMeEOSConfig eosConfig;
    private final String versionName;
    private final Words2UserPreferences preferences;
    private final LapsedUserManager lapsedUserManager;
    private final Words2Application application;
    private final Words2ConnectivityManager connectivityManager;

    @Inject
    public RateMeManager(PopupManager manager,
                         Words2UserPreferences preferences,
                         RateMeEOSConfig eosConfig,
                         LapsedUserManager lapsedUserManager,
                         Words2Application application,
                         Words2ConnectivityManager connectivityManager,
                         @Named("version_name") String versionName) {
        this.versionName = versionName;
        this.preferences = preferences;
        this.lapsedUserManager = lapsedUserManager;
        this.application = application;
        this.connectivityManager = connectivityManager;
        manager.registerPopupQuery("RateMePrompt", this);
        this.eosConfig = eosConfig;
    }

    /**
     * Moves are counted only while the running version hasn't been prompted, so after a prompt the
     * count stays at its reset value.
     */
    public void incrementMoveCount() {
        if (!isCurrentVersionSeen()) {
            preferences.incrementRateMeMoveCount();
        }
    }

    private void showRateMeDialog(Context con) {
        if (isCurrentVersionSeen()) {
            return;
        }

        RateMeDialog dialog = new RateMeDialog();
        // The parsed star rating is the lowest star position that the dialog treats as positive
        // feedback.
        dialog.show(con, Integer.parseInt(Words2Config.getRateMeStarRating()));

        preferences.setLastVersionSeen(versionName);
        preferences.resetRateMeMoveCount();
    }

    private boolean isCurrentVersionSeen() {
        String lastVersionSeen = preferences.getLastVersionSeen();
        // Versions compare part by part as integers, e.g. "3.10" counts as higher than "3.9". An
        // empty stored value means no version has been seen.
        return !TextUtils.isEmpty(lastVersionSeen) && compareVersions(lastVersionSeen, versionName) >= 0;
    }

    /**
     * Returns -1, 0 or 1; missing parts count as 0, so "3.2" equals "3.2.0", and "3.2" against
     * "3.10" stops at the second part with 2 < 10, giving -1.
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

    private boolean shouldShowPrompt() {
        if (!connectivityManager.isConnected()) {
            return false;
        }

        if (!eosConfig.isRateMeVariantEnabled()) {
            return false;
        }

        // Blocks builds older than the application's rate-me version, e.g. "4.1" against "4.2"
        // gives -1.
        if (compareVersions(versionName, application.getRateMeAppVersion()) < 0) {
            return false;
        }

        int moveCount = preferences.getRateMeMoveCount();

        // Lapsed and new users share one move threshold, everyone else uses the other.
        if (lapsedUserManager.isUserLapsed() || lapsedUserManager.isUserNew()) {
            if (moveCount >= Words2Config.getRateMeLapsedMoveCount()) {
                return true;
            }
        } else if (moveCount >= Words2Config.getRateMeNonLapsedMoveCount()) {
            return true;
        }

        return false;
    }

    @Override
    public PopupManager.QueryState onQuery(String invokeId, boolean immediate) {
        if (!isCurrentVersionSeen() && shouldShowPrompt()) {
            return PopupManager.QueryState.WANT_TO_SHOW;
        }

        return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }

    @Override
    public void onShowPopup(String invokeId, Context context) {
        showRateMeDialog(context);
    }

    @Override
    public boolean isShowingPopup() {
        // Reads RateMeDialog's static flag, which also stays true while a follow-up dialog is open
        // after a star click.
        return RateMeDialog.getIsCustomDialogShowing();
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }
}
