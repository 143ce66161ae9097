/*
 * Builds the text, colours and banner image for the weekly challenge dialog from a challenge and
 * its goal. initWithModel is the entry point and runs a fixed pipeline: read state and progress,
 * read last week's result from custom view data, fill resource defaults, overlay localized custom
 * data chosen by ads and dialog version, then replace tokens in the three texts. Each step writes
 * the shared fields that the next one reads as fallbacks, so the order cannot be changed freely.
 * The progress bar and time-left view models are owned by this object and filled during the same
 * pass.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.content.res.Resources;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.wwf2.free.R;

import java.util.Map;

public class WeeklyChallengeDialogData extends DialogMvpModel.DialogMvpData implements WeeklyChallengeConstants {
    private String bannerText;
    /**
     * Null unless custom data supplies one; setDefaultValues always clears it.
     */
    private String bannerImageURL;
    @DrawableRes
    private int bannerImage;
    @ColorInt
    private int bannerTextColor;
    private String primaryText;
    @ColorInt
    private int primaryTextColor;
    private String secondaryText;
    private WeeklyChallengeTimeLeftViewModel timeLeftViewModel;
    private ChallengeState challengeState;
    private WeeklyChallengeProgressBarViewModel progressBarViewModel;
    /**
     * Last week's progress and goal, or -1 when the custom view data lacks the key.
     */
    private long lastWeekProgress;
    private long lastWeekGoalValue;

    /**
     * Both sub-view-models exist from construction, so their getters never return null and
     * initWithModel can fill them in place.
     */
    public WeeklyChallengeDialogData() {
        progressBarViewModel = new WeeklyChallengeProgressBarViewModel();
        timeLeftViewModel = new WeeklyChallengeTimeLeftViewModel();
    }

    public String getBannerText() {
        return bannerText;
    }

    public String getBannerImageURL() {
        return bannerImageURL;
    }

    @DrawableRes
    public int getBannerImage() {
        return bannerImage;
    }

    @ColorInt
    public int getBannerTextColor() {
        return bannerTextColor;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    @ColorInt
    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public WeeklyChallengeTimeLeftViewModel getTimeLeftViewModel() {
        return timeLeftViewModel;
    }

    public ChallengeState getChallengeState() {
        return challengeState;
    }

    public WeeklyChallengeProgressBarViewModel getProgressBarViewModel() {
        return progressBarViewModel;
    }

    public void initWithModel(@NonNull final ChallengeController model, @NonNull final ChallengeGoalController goal, final boolean isDialogV2) {
        // State must be set first, because setDefaultValues switches on it and would throw on a
        // null state.
        initStateAndProgress(model, goal);
        loadLastWeekProgress(model);

        // Defaults go in before custom data because processCustomViewData uses the current values
        // as fallbacks for missing keys.
        setDefaultValues(model, goal, isDialogV2);

        processCustomViewData(model, goal, isDialogV2);
        // Tokens are replaced last so that both default and custom texts get them.
        injectTokens(model, goal);
    }

    public boolean hasLastWeekProgress() {
        // Either value at -1 means no data; for example, progress 12 with goal -1 gives false.
        return lastWeekProgress != -1L && lastWeekGoalValue != -1L;
    }

    public boolean didCompleteLastWeekChallenge() {
        // Reaching the goal counts: 25 of 25 gives true, 24 of 25 gives false.
        return hasLastWeekProgress() && lastWeekProgress >= lastWeekGoalValue;
    }

    private void initStateAndProgress(@NonNull final ChallengeController model, @NonNull final ChallengeGoalController goal) {
        challengeState = model.getState();
        progressBarViewModel.initWithModel(model, goal);
    }

    private void loadLastWeekProgress(@NonNull final ChallengeController model) {
        // try to get last week's progress
        final Map<String, Object> customData = model.getCustomViewData();
        lastWeekProgress = ChallengeManagerUtils.extractLong(customData, "progress", -1L);
        lastWeekGoalValue = ChallengeManagerUtils.extractLong(customData, "goal_value", -1L);
    }

    /**
     * Reassigns the banner fields, primary colour and time-left model on every call. primaryText
     * and secondaryText are assigned only in the branches that set them, so other branches keep
     * earlier values, which are null on a fresh object.
     */
    public void setDefaultValues(@NonNull final ChallengeController model, @NonNull final ChallengeGoalController goal, final boolean isDialogV2) {
        Words2Application app = Words2Application.getInstance();
        Resources res = app.getResources();

        bannerText = res.getString(R.string.weekly_challenge_dialog_banner_text);
        bannerTextColor = res.getColor(R.color.weekly_challenge_banner);
        bannerImageURL = null;
        if (isDialogV2) {
            // V2 dialogs start with a different default badge drawable than the classic banner.
            bannerImage = R.drawable.badge_null;
        } else {
            bannerImage = R.drawable.banner_weeklychall;
        }

        primaryTextColor = res.getColor(R.color.weekly_challenge_default_primary_color);
        timeLeftViewModel.initWithModel(model, goal, R.color.weekly_challenge_time_primary_color);

        final ChallengeState state = challengeState;
        switch (state) {
            case NEW:
                // Word Hunter challenge has not started yet
                primaryText = res.getString(R.string.weekly_challenge_dialog_secondary_progress);
                break;
            // With last week's data, only the colour and secondary text are set; the primary text
            // is left for custom data to supply.
            case IN_PROGRESS:
                // Word Hunter has started
                // check if last week's challenge was completed
                if (hasLastWeekProgress()) {
                    if (didCompleteLastWeekChallenge()) {
                        // For example, last week at 30 of 25 picks the success colour, and 20 of
                        // 25 picks the fail colour.
                        primaryTextColor = res.getColor((R.color.weekly_challenge_success_primary_color));
                    } else {
                        primaryTextColor = res.getColor((R.color.weekly_challenge_fail_primary_color));
                    }
                    secondaryText = res.getString(R.string.weekly_challenge_dialog_secondary_progress);
                } else {
                    // if no, default sets the progress text
                    primaryText = res.getString(R.string.weekly_challenge_dialog_secondary_progress);
                }
                break;
            case COMPLETED:
            case NEWLY_COMPLETED:
                // Word Hunter has completed challenge
                primaryText = res.getString(R.string.weekly_challenge_dialog_primary);
                primaryTextColor = res.getColor((R.color.weekly_challenge_success_blue));
                secondaryText = res.getString(R.string.weekly_challenge_dialog_secondary_complete);
                break;
            default:
                break;
        }
    }

    /**
     * Overlays custom data on the defaults already in the fields: each key falls back to the
     * current value when absent, except where null is passed as the fallback. Any exception, such
     * as Color.parseColor rejecting a malformed colour, is reported, and every field is rebuilt by
     * setDefaultValues, discarding values already overlaid.
     */
    public void processCustomViewData(@NonNull final ChallengeController model, @NonNull final ChallengeGoalController goal, final boolean isDialogV2) {
        try {
            // Custom data is picked by the device UI's game language.
            final String gameLanguageCode = LocalizationManager.getDeviceUIGameLanguageCode();
            final Map<String, Object> localizedCustomData = model.getLocalizedCustomData(gameLanguageCode);

            //trying to get Data from dialog, if doesn't exist, fall back to DEFAULT
            final Map<String, Object> customDataToUse = selectDialogData(localizedCustomData, isDialogV2);

            // there is custom data, so parse them and set the view accordingly
            if (!MapUtils.isEmpty(customDataToUse)) {
                bannerText = ChallengeManagerUtils.extractField(customDataToUse, "weekly_challenge_dialog_banner_text", bannerText, String.class);
                bannerImageURL = ChallengeManagerUtils.extractField(customDataToUse, "weekly_challenge_dialog_banner_image_url", bannerImageURL, String.class);
                // Colour has no fallback, so the banner colour changes only when the key is
                // present.
                String tempHexColorString = ChallengeManagerUtils.extractField(customDataToUse, "weekly_challenge_dialog_banner_color", null, String.class);

                if (tempHexColorString != null) {
                    bannerTextColor = Color.parseColor(ChallengeManagerUtils.convertIOSColorToAndroid(tempHexColorString));
                }

                // based on the challenge state, replace the default text messages
                switch (challengeState) {
                    case NEW:
                        primaryText = ChallengeManagerUtils.extractField(customDataToUse, "weekly_challenge_dialog_secondary_progress", primaryText, String.class);
                        break;
                    case IN_PROGRESS:
                        if (hasLastWeekProgress()) {
                            if (didCompleteLastWeekChallenge()) {
                                // Null fallback: without this key the primary text becomes null,
                                // since setDefaultValues set none for this case.
                                primaryText = ChallengeManagerUtils.extractField(customDataToUse, "weekly_challenge_dialog_primary_new_success", null, String.class);
                                secondaryText = ChallengeManagerUtils.extractField(customDataToUse, "weekly_challenge_dialog_secondary_progress", secondaryText, String.class);
                            } else {
                                primaryText = ChallengeManagerUtils.extractField(customDataToUse, "weekly_challenge_dialog_primary_new_failed", null, String.class);
                                secondaryText = ChallengeManagerUtils.extractField(customDataToUse, "weekly_challenge_dialog_secondary_progress", secondaryText, String.class);
                            }
                        } else {
                            // if no, default sets the progress text
                            primaryText = ChallengeManagerUtils.extractField(customDataToUse, "weekly_challenge_dialog_secondary_progress", primaryText, String.class);
                        }
                        break;
                    case COMPLETED:
                    case NEWLY_COMPLETED:
                        primaryText = ChallengeManagerUtils.extractField(customDataToUse, "weekly_challenge_dialog_primary", primaryText, String.class);
                        secondaryText = ChallengeManagerUtils.extractField(customDataToUse, "weekly_challenge_dialog_secondary_complete", secondaryText, String.class);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Words2Application.getInstance().caughtException(e);
            setDefaultValues(model, goal, isDialogV2);
        }
    }

    /**
     * Promo data is tried only when ads are shown; if it is empty, the plain key for the dialog
     * version is used, which may itself yield nothing.
     */
    private Map selectDialogData(final Map<String, Object> localizedRulesData, final boolean isDialogV2) {
        Map selectedData = null;

        if (Words2Application.getInstance().shouldShowAds()) {
            selectedData = selectPromoDialogData(localizedRulesData, isDialogV2);
        }

        if (MapUtils.isEmpty(selectedData)) {
            final String field = (isDialogV2) ? "weekly_challenge_dialog_v2" : "weekly_challenge_dialog";
            selectedData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedRulesData, field);
        }

        return selectedData;
    }

    private Map selectPromoDialogData(final Map<String, Object> localizedRulesData, final boolean isDialogV2) {
        Map<String, Object> selectedData;

        if (isDialogV2) {
            // V2 dialogs prefer the v3 promo entry and fall back to the v2 promo entry.
            selectedData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedRulesData, "weekly_challenge_dialog_v3_PROMO");
            if (MapUtils.isEmpty(selectedData)) {
                selectedData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedRulesData, "weekly_challenge_dialog_v2_PROMO");
            }
        } else {
            selectedData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedRulesData, "weekly_challenge_dialog_PROMO");
        }

        return selectedData;
    }

    /**
     * Replaces tokens in the banner, primary and secondary texts using the current and target
     * progress plus last week's values, which are -1 when absent. A text left null by earlier
     * steps is passed to replaceTokens as is.
     */
    public void injectTokens(@NonNull final ChallengeController model, @NonNull final ChallengeGoalController goal) {
        bannerText = ChallengeManagerUtils.replaceTokens(
                bannerText,
                progressBarViewModel.getCurrentProgress(),
                progressBarViewModel.getTargetProgress(),
                lastWeekProgress,
                lastWeekGoalValue);

        primaryText = ChallengeManagerUtils.replaceTokens(
                primaryText,
                progressBarViewModel.getCurrentProgress(),
                progressBarViewModel.getTargetProgress(),
                lastWeekProgress,
                lastWeekGoalValue);

        secondaryText = ChallengeManagerUtils.replaceTokens(
                secondaryText,
                progressBarViewModel.getCurrentProgress(),
                progressBarViewModel.getTargetProgress(),
                lastWeekProgress,
                lastWeekGoalValue);
    }
}
