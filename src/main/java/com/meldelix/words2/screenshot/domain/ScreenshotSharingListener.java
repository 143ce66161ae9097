/*
 * Decides, for each screenshot reported to it, whether and how to offer sharing, then hands the
 * image to SharingUtils' share chooser with itself as the SharingListener. The only mutable state
 * is two fields. lastOfferAt is reset by the offer and by both chooser outcomes, and it drives the
 * cooldown. permissionDenied, once set, turns off listening and permission requests for the life
 * of this object. Settings come from ScreenshotSharingEOSConfig, the screen comes from the
 * application's current activity, and each step is reported to the taxonomy helper.
 */
package com.meldelix.words2.screenshot.domain;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;

import androidx.core.app.ActivityCompat;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator$Data;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.socialsharing.SharingListener;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Offers to share each screenshot the user takes. With "in_line" surfacing the system share
 * chooser opens at once; with "popup" surfacing a two-button dialog asks first. No offer is made
 * while a house ad, a popup or a dialog is on screen, nor before the configured cooldown has
 * passed since the last offer. The storage permission is asked for only once a screenshot could
 * not be read; a refusal ends the offers and is explained once.
 */
public class ScreenshotSharingListener implements ScreenshotListener, SharingListener {

    /** Interaction type under which screenshot shares are counted by SharingUtils. */
    static final String INTERACTION_TYPE = "screenshot";
    /**
     * Request code sent with the permission request; the activity's permission result carries it
     * back, so the answer can be matched to this request.
     */
    static final int PERMISSION_REQUEST_CODE = 0x5c5;

    private final Words2Application application;
    private final Words2UserCenter userCenter;
    private final Words2HouseAdsManager houseAdsManager;
    private final ScreenshotSharingEOSConfig eosConfig;
    private final TwoButtonDialogNavigatorFactory twoButtonNavigatorFactory;
    private final ConfirmationDialogNavigatorFactory confirmationNavigatorFactory;
    private final ScreenshotSharingTaxonomyHelper taxonomyHelper;
    private final EventBus eventBus;
    private final DialogMvpManager dialogMvpManager;
    private final PopupManager popupManager;

    /** Elapsed-realtime millis of the last offer; 0 before the first. */
    private long lastOfferAt = 0L;
    /**
     * Set once the user refuses storage access and never cleared in this class, so it lasts as
     * long as this object.
     */
    private boolean permissionDenied;

    @Inject
    public ScreenshotSharingListener(Words2Application application,
                                     Words2UserCenter userCenter,
                                     Words2HouseAdsManager houseAdsManager,
                                     ScreenshotSharingEOSConfig eosConfig,
                                     TwoButtonDialogNavigatorFactory twoButtonNavigatorFactory,
                                     ConfirmationDialogNavigatorFactory confirmationNavigatorFactory,
                                     ScreenshotSharingTaxonomyHelper taxonomyHelper,
                                     EventBus eventBus,
                                     DialogMvpManager dialogMvpManager,
                                     PopupManager popupManager) {
        this.application = application;
        this.userCenter = userCenter;
        this.houseAdsManager = houseAdsManager;
        this.eosConfig = eosConfig;
        this.twoButtonNavigatorFactory = twoButtonNavigatorFactory;
        this.confirmationNavigatorFactory = confirmationNavigatorFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.eventBus = eventBus;
        this.dialogMvpManager = dialogMvpManager;
        this.popupManager = popupManager;
    }

    @Override
    public void onScreenShotAction(Uri uri) {
        // The cheap checks come first. A missing path, an unfinished cooldown, or another ad,
        // popup or dialog on screen drops the screenshot silently, before any file is read.
        if (uri == null || uri.getPath() == null || !isCooldownOver() || isSomethingElseShowing()) {
            return;
        }
        final Words2UXBaseActivity activity = currentActivity();
        if (activity == null) {
            return;
        }
        // A null bitmap, such as from an unreadable file, returns before lastOfferAt is set, so
        // the next screenshot can still be offered.
        final Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        if (bitmap == null) {
            return;
        }
        // The cooldown starts at the offer itself, not at the answer. A second screenshot taken
        // while the prompt or chooser is open is therefore dropped unless the cooldown is zero.
        lastOfferAt = SystemClock.elapsedRealtime();

        if (eosConfig.isSurfacingPopup()) {
            taxonomyHelper.trackShareOffered("popup");
            // The callback holds on to this activity and bitmap until the dialog is answered;
            // neither is looked up again.
            twoButtonNavigatorFactory.create(activity).execute(
                    TwoButtonDialogNavigator$Data.builder()
                            .setTitle(activity.getString(R.string.screenshot_share_prompt_title))
                            .setSubtitle(activity.getString(R.string.screenshot_share_prompt_message))
                            .setPositiveTitle(activity.getString(R.string.screenshot_share_prompt_positive))
                            .setNegativeTitle(activity.getString(R.string.screenshot_share_prompt_negative))
                            .setCallback(accepted -> onPromptAnswered(activity, bitmap, accepted))
                            .build());
        } else {
            taxonomyHelper.trackShareOffered("in_line");
            showChooser(activity, bitmap);
        }
    }

    private void onPromptAnswered(Words2UXBaseActivity activity, Bitmap bitmap, Boolean accepted) {
        // accepted is a Boolean, so a null answer counts as a decline, just like false.
        if (accepted != null && accepted) {
            taxonomyHelper.trackShareAccepted();
            showChooser(activity, bitmap);
        } else {
            taxonomyHelper.trackShareDeclined();
        }
    }

    private void showChooser(Words2UXBaseActivity activity, Bitmap bitmap) {
        // Checked again because a popup answer can arrive after the activity has begun finishing.
        if (activity.isFinishing()) {
            return;
        }
        // The surfacing label is read again here rather than passed in, so it reflects the config
        // at the moment the chooser opens.
        SharingUtils.showSocialShareChooser(activity, "", bitmap, INTERACTION_TYPE,
                eosConfig.isSurfacingPopup() ? "popup" : "in_line", null, null, this);
    }

    /** SharingListener: a share target was picked. The cooldown restarts from here. */
    @Override
    public void dialogItemSelected(String sharingDestination) {
        // Restarting the cooldown at the pick makes the wait run from the end of the interaction
        // rather than from the offer.
        lastOfferAt = SystemClock.elapsedRealtime();
        taxonomyHelper.trackShareTargetSelected(sharingDestination);
    }

    /** SharingListener: the chooser was dismissed. */
    @Override
    public void dialogCancelled() {
        // A dismissed chooser restarts the cooldown too, so cancelling does not let the next
        // screenshot bring up an offer at once.
        lastOfferAt = SystemClock.elapsedRealtime();
    }

    /** The permission is asked for only once a screenshot could not be read. */
    @Override
    public boolean requestPermissionImmediately() {
        return false;
    }

    /** Only while screenshot sharing is on and the user has not refused the permission. */
    @Override
    public boolean shouldListenToScreenshotAction() {
        // Once permissionDenied is set, this stays false even if the config is switched on again.
        return eosConfig.isMasterOn() && !permissionDenied;
    }

    @Override
    public void handlePermissionRequest() {
        Words2UXBaseActivity activity = currentActivity();
        // No request is made after a refusal, or when there is no live activity to show it on.
        if (permissionDenied || activity == null) {
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    /** Offers stop for this session; the reason is shown once. */
    @Override
    public void onPermissionDenied() {
        // The guard makes repeated denials do nothing, so the denial is tracked and the dialog
        // shown at most once per object.
        if (permissionDenied) {
            return;
        }
        permissionDenied = true;
        taxonomyHelper.trackPermissionDenied();
        Words2UXBaseActivity activity = currentActivity();
        // With no live activity the flag is still set and tracked, but no explanation is shown,
        // now or later.
        if (activity != null) {
            confirmationNavigatorFactory.create(activity).execute(
                    ConfirmationDialogNavigator.Data.builder()
                            .setTitle(R.string.screenshot_share_permission_denied_title)
                            .setSubtitle(R.string.screenshot_share_permission_denied_message)
                            .build());
        }
    }

    @Override
    public void trackScreenshotAction() {
        taxonomyHelper.trackScreenshotTaken();
    }

    /** True when no offer was made yet, or the last one is older than the cooldown. */
    boolean isCooldownOver() {
        // 0 marks that no offer has been made yet; elapsedRealtime counts from boot, so a real
        // offer time is positive.
        if (lastOfferAt == 0L) {
            return true;
        }
        // Example: a cooldown of 30 seconds is 30000 ms. An offer at elapsed time 100000 and a
        // screenshot at 125000 give 25000, which is below 30000, so no offer is made. A negative
        // setting is clamped to 0, and multiplying by 1000L keeps the product a long.
        long cooldownMs = Math.max(0, eosConfig.getCooldownSeconds()) * 1000L;
        return SystemClock.elapsedRealtime() - lastOfferAt >= cooldownMs;
    }

    private boolean isSomethingElseShowing() {
        return houseAdsManager.isAdShowing() || popupManager.isShowingPopup() || dialogMvpManager.isShowingPopup();
    }

    private Words2UXBaseActivity currentActivity() {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        // A finishing activity is treated as absent, so callers only need the null check.
        return activity == null || activity.isFinishing() ? null : activity;
    }
}
