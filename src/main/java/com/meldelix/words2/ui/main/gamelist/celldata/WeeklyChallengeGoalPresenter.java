/*
 * Presents one weekly-challenge goal cell in the game list. Construction registers this presenter
 * on the event bus for challenge-modified events and loads the goal at the given index. Each load
 * first sets defaults (icon, text colour, goal-type string resource, progress) and then overlays
 * localized custom data (description text and image URL). On a modified event it reloads from the
 * manager's current challenge and refreshes the cell. onDestroy must run to deregister from the
 * bus, and presenters sort by goal index.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeGoalController;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.badge.ui.W2BadgePresenter;
import com.meldelix.words2.badge.ui.W2BadgePresenterFactory;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.viewholders.WeeklyChallengeGoalViewHolder;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeProgressBarViewModel;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeUtils;
import com.meldelix.wwf2.free.R;

import java.util.Map;

public class WeeklyChallengeGoalPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, WeeklyChallengeGoalViewHolder.Presenter, WeeklyChallengeConstants, Comparable {
    private WeeklyChallengeDialogNavigator navigator;
    private WeeklyChallengeManager weeklyChallengeManager;
    private final W2BadgeManager badgeManager;
    private final W2BadgePresenterFactory badgePresenterFactory;
    /**
     * This is rebuilt on every load. It is null when the badge feature is off or the challenge has
     * no badge, and in that case the image URL comes from custom data.
     */
    private W2BadgePresenter badgePresenter;
    private EventBus eventBus;
    private WeeklyChallengeProgressBarViewModel progressBarViewModel;
    /**
     * This is only overwritten when a badge or custom data supplies a URL, so a reload can keep a
     * URL from an earlier load.
     */
    private String imageUrl;
    private String goalSubtype;
    @DrawableRes private int defaultImageResId;
    @ColorRes public int titleColorRes;
    @StringRes private int defaultGoalDescriptionResId;
    /**
     * Custom description from the goal's custom data; like imageUrl, a load that finds none leaves
     * the previous value in place.
     */
    private String goalDescription;
    /**
     * This is the index as returned by the goal's getIndex; getGoalIndex reports it plus one.
     */
    private int goalIndex;
    private int numGoals;
    private boolean usePromoCopy;
    private boolean animate;

    public WeeklyChallengeGoalPresenter(WeeklyChallengeDialogNavigator navigator,
                                        WeeklyChallengeManager weeklyChallengeManager,
                                        W2BadgeManager badgeManager,
                                        W2BadgePresenterFactory badgePresenterFactory,
                                        EventBus eventBus,
                                        ChallengeController challengeController,
                                        int goalIndex,
                                        boolean usePromoCopy) {
        super(WeeklyChallengeGoalViewHolder.class);
        this.navigator = navigator;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.badgeManager = badgeManager;
        this.badgePresenterFactory = badgePresenterFactory;
        this.eventBus = eventBus;
        // Registration happens in the constructor, so every instance stays registered until
        // onDestroy deregisters it.
        this.eventBus.registerEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
        this.progressBarViewModel = new WeeklyChallengeProgressBarViewModel();
        this.animate = true;
        this.usePromoCopy = usePromoCopy;

        // goalIndex must lie within the goal list or get throws. The stored goalIndex field is
        // later taken from the goal's own getIndex in setDefaultValues, not from this argument.
        ChallengeGoalController challengeGoalController = (ChallengeGoalController) challengeController.getGoals().get(goalIndex);
        initWithModel(challengeController, challengeGoalController);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case WEEKLY_CHALLENGE_MODIFIED:
                // Nothing is reloaded when the manager says the cell should not be shown.
                if (weeklyChallengeManager.shouldShowGamelistCell()) {
                    ChallengeController updatedWeeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
                    // Guards against a missing challenge or a goal list that is now too short; for
                    // example, with goalIndex 2 and only two goals, the goal is null and the old
                    // data stays.
                    ChallengeGoalController updatedGoalController = updatedWeeklyChallenge != null
                            && this.goalIndex < updatedWeeklyChallenge.getGoals().size()
                            ? (ChallengeGoalController) updatedWeeklyChallenge.getGoals().get(this.goalIndex)
                            : null;
                    if (updatedWeeklyChallenge != null && updatedGoalController != null) {
                        initWithModel(updatedWeeklyChallenge, updatedGoalController);
                        // This is called only after a successful reload, so the cell is refreshed
                        // with the new values.
                        updateCellSafe();
                    }
                }
                break;
        }
    }

    public void initWithModel(@NonNull ChallengeController challengeController, @NonNull ChallengeGoalController goalController) {
        BadgeController badgeController = challengeController.getBadge();
        // The badge presenter is rebuilt or cleared before processCustomViewData runs, because
        // that method reads it to pick the image URL.
        if (badgeManager.isFeatureEnabled() && badgeController != null) {
            this.badgePresenter = badgePresenterFactory.create(badgeController, false);
        } else {
            this.badgePresenter = null;
        }

        // have default values loaded, then try custom view data
        setDefaultValues(challengeController, goalController);
        // Defaults go first so custom data can override them, and so the catch in
        // processCustomViewData has values to restore.
        processCustomViewData(challengeController, goalController);
    }

    public void setDefaultValues(@NonNull ChallengeController challengeController, @NonNull ChallengeGoalController goalController) {
        // getGoalIndex adds one to the stored index, so a stored index of 1 is reported as 2, and
        // getNumGoals returns this count.
        numGoals = challengeController.getGoals().size();
        this.goalIndex = goalController.getIndex();
        this.progressBarViewModel.initWithModel(challengeController, goalController);

        defaultImageResId = R.drawable.icon_weekly_challenge;
        titleColorRes = R.color.creategame_section_main_text;

        goalSubtype = goalController.getSubtype();

        // A null or empty subtype is kept as it is; anything else is upper-cased, so "noun"
        // becomes "NOUN".
        if (!TextUtils.isEmpty(goalSubtype)) {
            goalSubtype = goalSubtype.toUpperCase();
        }

        boolean hasSubtype = goalController.hasSubtype();
        boolean usePluralCopy = goalController.shouldUsePluralCopy();
        // Picks one resource from the goal type using two flags. Subtype plus plural gives the
        // plural-subtype string, subtype alone gives the subtype string, plural alone gives the
        // plural string, and neither gives the plain string. The four branches cover every
        // combination, so the field is always set.
        if (hasSubtype && usePluralCopy) {
            defaultGoalDescriptionResId = goalController.getType().getGoalStringPluralSubtypeResId();
        } else if (hasSubtype && !usePluralCopy) {
            defaultGoalDescriptionResId = goalController.getType().getGoalStringSubtypeResId();
        } else if (!hasSubtype && usePluralCopy) {
            defaultGoalDescriptionResId = goalController.getType().getGoalStringPluralResId();
        } else if (!hasSubtype && !usePluralCopy) {
            defaultGoalDescriptionResId = goalController.getType().getGoalStringResId();
        }
    }

    public void processCustomViewData(@NonNull ChallengeController challengeController, @NonNull ChallengeGoalController goalController) {
        // get the custom data for description string and image url
        try {
            // get goal data
            Map<String, Object> customDataGoal = goalController.getLocalizedCustomData(LocalizationManager.getDeviceDefaultGameLanguageCode());

            Map<String, Object> customDataPromoGoal = null;
            // PROMO copy is tried first only when usePromoCopy is set; a missing PROMO entry falls
            // back to the regular goal block.
            if (usePromoCopy) {
                customDataPromoGoal = (Map<String, Object>) customDataGoal.get("weekly_challenge_goal_PROMO");
            }

            if (customDataPromoGoal == null) {
                customDataPromoGoal = (Map<String, Object>) customDataGoal.get("weekly_challenge_goal");
            }

            // Without any goal block, goalDescription is left untouched.
            if (customDataPromoGoal != null) {
                // extract the goal description strings
                boolean hasSubtype = goalController.hasSubtype();
                boolean usePluralCopy = goalController.shouldUsePluralCopy();
                // This uses the same subtype and plural matrix as setDefaultValues, here choosing
                // a custom-data key instead of a resource.
                if (hasSubtype && usePluralCopy) {
                    goalDescription = WeeklyChallengeUtils.extractField(customDataPromoGoal, "weekly_challenge_goal_description_subtype_plural", null, String.class);
                } else if (hasSubtype && !usePluralCopy) {
                    goalDescription = WeeklyChallengeUtils.extractField(customDataPromoGoal, "weekly_challenge_goal_description_subtype", null, String.class);
                } else if (!hasSubtype && usePluralCopy) {
                    goalDescription = WeeklyChallengeUtils.extractField(customDataPromoGoal, "weekly_challenge_goal_description_plural", null, String.class);
                } else if (!hasSubtype && !usePluralCopy) {
                    goalDescription = WeeklyChallengeUtils.extractField(customDataPromoGoal, "weekly_challenge_goal_description", null, String.class);
                }
            }

            // image url comes from challenge
            Map<String, Object> customDataChallenge = challengeController.getLocalizedCustomData(LocalizationManager.getDefaultLanguageStringForLocalUser());

            Map<String, Object> customDataPromo = null;
            // The widget block follows the same PROMO-first fallback; unlike the carousel header,
            // this code never reads the v2 keys.
            if (usePromoCopy) {
                customDataPromo = (Map<String, Object>) customDataChallenge.get("weekly_challenge_widget_PROMO");
            }

            if (customDataPromo == null) {
                customDataPromo = (Map<String, Object>) customDataChallenge.get("weekly_challenge_widget");
            }

            // A badge image takes priority over the custom-data URL; with no badge, the URL comes
            // from the widget block if there is one.
            if (badgeManager != null && badgeManager.isFeatureEnabled() && badgePresenter != null) {
                imageUrl = badgePresenter.getImageUrl();
            } else if (customDataPromo != null) {
                imageUrl = WeeklyChallengeUtils.extractField(customDataPromo, "weekly_challenge_widget_image_url", null, String.class);
            }
        } catch (Exception e) {
            // Any failure is reported to the application and the defaults are reapplied; values
            // set before the failure, such as goalDescription, are not cleared.
            Words2Application.getInstance().caughtException(e);
            setDefaultValues(challengeController, goalController);
        }
    }

    @Override
    public void handleCellClicked() {
        Words2ZTrackHelper.getInstance().countFlowsWeeklyChallenge("click_widget", null);
        navigator.execute(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This undoes the constructor's registration and runs after the superclass teardown.
        eventBus.deregisterEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
    }

    // Required public functions so that the ViewHolder can access the View Models

// region Weekly Challenge View Holder Presenter

    @ColorRes
    @Override
    public int getTitleTextColor() {
        return this.titleColorRes;
    }

    @Override
    public int getGoalIndex() {
        // Reports the stored index plus one, so a stored 0 returns 1; compareTo also orders by
        // this value.
        return goalIndex + 1;
    }

    @Override
    public int getNumGoals() {
        return numGoals;
    }

    @Override
    public String getGoalDescription() {
        return goalDescription;
    }

    @StringRes
    @Override
    public int getDefaultGoalDescriptionResId() {
        return defaultGoalDescriptionResId;
    }

    @DrawableRes
    @Override
    public int getDefaultImageResId() {
        return this.defaultImageResId;
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public float getProgress() {
        return this.progressBarViewModel.getPercentage();
    }

    @Override
    public long getCurrentProgress() {
        return this.progressBarViewModel.getCurrentProgress();
    }

    @Override
    public long getTargetProgress() {
        return this.progressBarViewModel.getTargetProgress();
    }

    @Override
    public String getProgressBarText() {
        return this.progressBarViewModel.getText();
    }

    @Override
    public int compareTo(@NonNull Object another) {
        // Orders by goal index. The three branches cover every pair of ints, so a matching
        // presenter never reaches the throw. Any other type ends in an exception, and for null the
        // getClass call itself throws NullPointerException.
        if (another instanceof WeeklyChallengeGoalPresenter) {
            WeeklyChallengeGoalPresenter challengeGoalPresenter = (WeeklyChallengeGoalPresenter) another;
            if (this.getGoalIndex() < challengeGoalPresenter.getGoalIndex()) {
                return -1;
            } else if (this.getGoalIndex() == challengeGoalPresenter.getGoalIndex()) {
                return 0;
            } else if (this.getGoalIndex() > challengeGoalPresenter.getGoalIndex()) {
                return 1;
            }
        }
        throw new ClassCastException("another is not an instance of WeeklyChallengeGoalPresenter: " + another.getClass().getSimpleName());
    }

    @Override
    public boolean shouldAnimate() {
        return animate;
    }

    @Override
    public String getGoalSubtype() {
        return goalSubtype;
    }

    // endregion
}
