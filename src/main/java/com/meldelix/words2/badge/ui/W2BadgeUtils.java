/*
 * Static helpers for badge images. One is a touch listener that shrinks an image while pressed and
 * springs it back on release. The others turn a badge's image name and localized custom data into
 * a download URL. getDialogDataForShowAdsStatus picks which dialog entry of the custom data
 * applies, and getImageName and the presenter both use it to let that entry override the
 * controller's image name.
 */
package com.meldelix.words2.badge.ui;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.HashMap;
import java.util.Map;

public class W2BadgeUtils {

    /**
     * Scale applied while pressed and the start scale of the release animation; 0.8 shrinks the
     * image to 80 percent.
     */
    private static float bounceScale = 0.8f;

    /**
     * The same bounce; the image glimmers once as it becomes touchable, to invite the touch.
     */
    public static void addBounceEffectOnTouch(@NonNull final ImageView imageView, @NonNull final com.meldelix.words2.ui.badge.GlimmerAnimator glimmerAnimator) {
        addBounceEffectOnTouch(imageView);
        glimmerAnimator.glimmer();
    }

    public static void addBounceEffectOnTouch(@NonNull final ImageView imageView) {
        // setOnTouchListener replaces any earlier listener. Returning true consumes every event,
        // so the view's own click handling does not receive these touches.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    imageView.setScaleX(bounceScale);
                    imageView.setScaleY(bounceScale);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On release the scale snaps back to 1, and a 400 ms animation from 0.8 to 1
                    // around the centre plays; the overshoot interpolator briefly grows the image
                    // past full size.
                    imageView.setScaleX(1);
                    imageView.setScaleY(1);
                    ScaleAnimation scaleAnimation =
                            new ScaleAnimation(bounceScale, 1, bounceScale, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(400);
                    scaleAnimation.setInterpolator(new OvershootInterpolator());
                    imageView.startAnimation(scaleAnimation);
                }
                return true;
            }
        });
    }

    @Nullable
    public static String getUrlForImageName(@Nullable String imageName) {
        // Example: image name "gold" gives the base URL, then the density string, then
        // "/gold.png". A null or empty name gives null, which callers treat as no remote image.
        return TextUtils.isEmpty(imageName) ? null : Words2Config.getBadgesBaseImageUrl()
                + UIUtils.getScreenDensityString(Words2Application.getInstance()) + "/" + imageName + ".png";
    }

    @Nullable
    public static String getImageUrl(BadgeController badgeController, boolean shouldShowAds) {
        // A null controller yields null rather than throwing.
        if (badgeController == null) {
            return null;
        } else {
            return getUrlForImageName(getImageName(badgeController, shouldShowAds));
        }
    }

    /**
     * A badge_image_name in the chosen dialog data wins over the controller's own image name. The
     * controller's name is kept when that field is absent.
     */
    public static String getImageName(BadgeController badgeController, boolean shouldShowAds) {
        String imageName = badgeController.imageName();
        Map<String, Object> localizedCustomData = badgeController.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());

        Map<String, Object> dialogV3Data = getDialogDataForShowAdsStatus(localizedCustomData, shouldShowAds);
        if (!MapUtils.isEmpty(dialogV3Data)) {
            String overrideImageName = ChallengeManagerUtils.extractField(dialogV3Data, "badge_image_name", null, String.class);
            // only override image name when the dialog data provides one
            if (overrideImageName != null) {
                imageName = overrideImageName;
            }
        }
        return imageName;
    }

    /**
     * Lookup order with ads on: badge_dialog_v3_PROMO, then badge_dialog_PROMO, then badge_dialog.
     * With ads off, only badge_dialog is tried. The first non-empty result is returned; if all
     * come back empty, the result of the last lookup is returned.
     */
    public static Map<String, Object> getDialogDataForShowAdsStatus(Map<String, Object> localizedCustomData, boolean shouldShowAds) {
        Map<String,Object> dialogV3Data = new HashMap<>();
        if (shouldShowAds) {
            dialogV3Data = ChallengeManagerUtils.tryGetDataWithOverrideKey(
                    localizedCustomData, "badge_dialog_v3_PROMO");
            if (MapUtils.isEmpty(dialogV3Data)) {
                dialogV3Data = ChallengeManagerUtils.tryGetDataWithOverrideKey(
                        localizedCustomData, "badge_dialog_PROMO");
            }
        }
        if (MapUtils.isEmpty(dialogV3Data)) {
            dialogV3Data = ChallengeManagerUtils.tryGetDataWithOverrideKey(
                    localizedCustomData, "badge_dialog");
        }

        return dialogV3Data;
    }
}
