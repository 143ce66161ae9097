/*
 * Turns one goal of a weekly challenge into the values a goal cell in a recycler view shows: title
 * text, icon, colour and progress. The constructor subscribes to weekly-challenge update events
 * and builds state from the goal at the given position via initWithModel. initWithModel first
 * fills defaults (fallback string resource, icon, colour, progress) and then overrides the
 * description and image URL from localized custom data. Each update event makes refreshGoal reload
 * the challenge from the manager, rerun initWithModel and redraw the cell. The subscription lasts
 * until the presenter is detached from the adapter, and compareTo orders presenters by goal
 * number.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

import java.util.Map;

public class WeeklyChallengeGoalPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler,
        WeeklyChallengeConstants,
        WeeklyChallengeGoalViewHolder.Presenter,
        Comparable {

    private EventBus eventBus;
    private W2BadgeEOSConfig badgeConfig;
    private WeeklyChallengeDialogNavigator navigator;
    /**
     * Set true in the constructor and handed to the cell through shouldAnimate.
     */
    private boolean animationEnabled;

    private WeeklyChallengeProgressBarViewModel progressBarViewModel;

    private boolean showAds;
    /**
     * Fallback title resource, chosen from the subtype and plural flags; the cell uses it only
     * when goalDescription is empty.
     */
    @StringRes private int defaultGoalDescriptionResId;
    /**
     * Zero-based index read from the goal itself, not from the constructor argument; getGoalIndex
     * reports it one-based.
     */
    private int goalIndex;
    /**
     * Localized title from custom data; stays null when no view data matched.
     */
    private String goalDescription;
    private String goalSubtype;
    private int numGoals;
    private String imageUrl;
    @DrawableRes private int defaultImageResId;
    @ColorRes public int titleTextColor;

    private WeeklyChallengeManager weeklyChallengeManager;

    public WeeklyChallengeGoalPresenter(WeeklyChallengeDialogNavigator navigator, WeeklyChallengeManager weeklyChallengeManager, W2BadgeEOSConfig badgeConfig, EventBus eventBus, ChallengeController model, int goalIndex) {
        super(WeeklyChallengeGoalViewHolder.class);
        this.navigator = navigator;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.badgeConfig = badgeConfig;
        this.eventBus = eventBus;
        // Registering here means the presenter gets update events from construction on, until
        // onDetachedFromAdapter deregisters it.
        this.eventBus.registerEvent(Event.Type.WEEKLY_CHALLENGE_UPDATED, this);
        this.progressBarViewModel = new WeeklyChallengeProgressBarViewModel();
        this.animationEnabled = true;

        // Picks the goal by list position, so an index outside the goal list makes List.get throw
        // and the presenter is never built.
        initWithModel(model, model.getGoals().get(goalIndex));
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case WEEKLY_CHALLENGE_UPDATED:
                refreshGoal();
                break;
        }
    }

    /**
     * Defaults must run first: processCustomViewData only overwrites the fields it finds data for
     * and leaves the rest as the defaults.
     */
    public void initWithModel(@NonNull ChallengeController model, @NonNull ChallengeGoalController challengeGoal) {
        setDefaultValues(model, challengeGoal);
        processCustomViewData(model, challengeGoal);
    }

    public void setDefaultValues(@NonNull ChallengeController controller, @NonNull ChallengeGoalController goalController)
    {
        this.numGoals = controller.getGoals().size();
        this.goalIndex = goalController.getIndex();
        // Progress state is recomputed from the same challenge and goal each time, so refreshes
        // keep the bar in step with the title.
        this.progressBarViewModel.initWithModel(controller, goalController);
        defaultImageResId = R.drawable.icon_weekly_challenge;
        titleTextColor = R.color.creategame_section_main_text;

        goalSubtype = goalController.getSubtype();
        // Upper-cased once here; the cell passes this value into token replacement in the title.
        if (!TextUtils.isEmpty(goalSubtype)) {
            goalSubtype = goalSubtype.toUpperCase();
        }

        boolean hasSubtype = goalController.hasSubtype();
        boolean usePluralCopy = goalController.shouldUsePluralCopy();

        // The four branches cover every combination of the two flags, e.g. a subtype with plural
        // copy selects the plural-subtype string of the goal type.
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

    /**
     * Goal-level data comes from the device UI language, widget-level data from the local user's
     * default language. When ads are shown the PROMO key is tried first and the plain key is the
     * fallback. A missing key leaves the matching field unchanged.
     */
    public void processCustomViewData(@NonNull ChallengeController controller, @NonNull ChallengeGoalController goalController) {
        try {
            // Goal-specific customized data.
            Map globalCustomData;
            Map viewData;

            globalCustomData = goalController.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());
            showAds = WFApplication.getInstance().shouldShowAds();

            // Without ads the promo lookup is skipped entirely and viewData starts null, so the
            // plain key is always used.
            viewData = showAds ? (Map) globalCustomData.get("weekly_challenge_goal_PROMO") : null;
            if (viewData == null) {
                viewData = (Map) globalCustomData.get("weekly_challenge_goal");
            }
            // If neither key holds data, goalDescription keeps its previous value and the cell
            // falls back to the default resource when it is empty.
            if (viewData != null) {
                boolean hasSubtype = goalController.hasSubtype();
                boolean usePluralCopy = goalController.shouldUsePluralCopy();

                if (hasSubtype && usePluralCopy) {
                    goalDescription = ChallengeManagerUtils.extractField(viewData, "weekly_challenge_goal_description_subtype_plural", null, String.class);
                } else if (hasSubtype && !usePluralCopy) {
                    goalDescription = ChallengeManagerUtils.extractField(viewData, "weekly_challenge_goal_description_subtype", null, String.class);
                } else if (!hasSubtype && usePluralCopy) {
                    goalDescription = ChallengeManagerUtils.extractField(viewData, "weekly_challenge_goal_description_plural", null, String.class);
                } else if (!hasSubtype && !usePluralCopy) {
                    goalDescription = ChallengeManagerUtils.extractField(viewData, "weekly_challenge_goal_description", null, String.class);
                }
            }

            // Generic custom Data.
            globalCustomData = controller.getLocalizedCustomData(LocalizationManager.getDefaultLanguageStringForLocalUser());
            // Widget data goes through tryGetDataWithOverrideKey rather than a plain map lookup,
            // again preferring the PROMO variant when ads are shown.
            viewData = showAds ? ChallengeManagerUtils.tryGetDataWithOverrideKey(globalCustomData, "weekly_challenge_widget_PROMO") : null;
            if (viewData == null) {
                viewData = ChallengeManagerUtils.tryGetDataWithOverrideKey(globalCustomData, "weekly_challenge_widget");
            }

            // A badge image wins over the widget image URL whenever the badge feature is on and
            // the challenge has a badge.
            if (badgeConfig.isFeatureEnabled() && controller.getBadge() != null) {
                imageUrl = W2BadgeUtils.getImageUrl(controller.getBadge(), showAds);

            } else if (viewData != null) {
                imageUrl = ChallengeManagerUtils.extractField(viewData, "weekly_challenge_widget_image_url", null, String.class);

            }
        } catch (Exception e) {
            // Any failure while reading custom data is reported and the defaults are reapplied;
            // setDefaultValues does not touch goalDescription or imageUrl, so those keep whatever
            // value they held.
            Words2Application.getInstance().caughtException(e);
            setDefaultValues(controller, goalController);
        }
    }

    @Override
    public void handleCellClicked() {
        // The tap is tracked before the dialog opens.
        Words2ZTrackHelper.getInstance().countFlowsWeeklyChallenge("click_widget", null);
        navigator.execute(true);
    }

    @Override
    public void onDetachedFromAdapter() {
        super.onDetachedFromAdapter();
        // Without this the event bus would keep calling refreshGoal on a presenter no longer in
        // the list.
        eventBus.deregisterEvent(Event.Type.WEEKLY_CHALLENGE_UPDATED, this);
    }

    /**
     * Runs only while the manager says the cell should show. The goal is looked up again by its
     * stored zero-based index. If the challenge is gone or now has too few goals, nothing changes
     * and no redraw happens: goalIndex 2 against a two-goal challenge fails 2 < 2 and returns.
     */
    private void refreshGoal() {
        if (weeklyChallengeManager.shouldShowGamelistCell()) {
            // reload model manually from weekly challenge manager
            ChallengeController newModel = weeklyChallengeManager.getWeeklyChallenge();
            ChallengeGoalController newChallengeGoal = (newModel != null && this.goalIndex < newModel.getGoals().size())
                    ? newModel.getGoals().get(this.goalIndex) : null;

            if (newModel != null && newChallengeGoal != null) {
                initWithModel(newModel, newChallengeGoal);
            } else {
                return; // don't refresh
            }

            // Redraw only after initWithModel has updated every field the cell reads.
            updateCellSafe();
        }
    }

    ////////////////////////////////////
    // View Helper functions
    ////////////////////////////////////
    @Override
    @ColorRes
    public int getTitleTextColor()
    {
        return titleTextColor;
    }

    @Override
    public int getGoalIndex() {
        // Converts to one-based for display: index 0 is shown as goal 1.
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

    @Override
    @StringRes
    public int getDefaultGoalDescriptionResId() {
        return defaultGoalDescriptionResId;
    }

    @Override
    @DrawableRes
    public int getDefaultImageResId() {
        return defaultImageResId;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public float getProgress() {
        // All progress getters delegate to the view model filled in setDefaultValues.
        return progressBarViewModel.getPercentage();
    }

    @Override
    public long getCurrentProgress() {
        return progressBarViewModel.getCurrentProgress();
    }

    @Override
    public long getTargetProgress() {
        return progressBarViewModel.getTargetProgress();
    }

    @Override
    public String getProgressBarText() {
        return progressBarViewModel.getText();
    }

    /**
     * Orders by goal number, so sorting puts goal 1 first. A non-presenter argument throws
     * ClassCastException, and a null argument fails on another.getClass() with a
     * NullPointerException.
     */
    @Override
    public int compareTo(Object another) {
        if (another instanceof WeeklyChallengeGoalPresenter) {
            WeeklyChallengeGoalPresenter otherPresenter = (WeeklyChallengeGoalPresenter)another;
            if (this.getGoalIndex() < otherPresenter.getGoalIndex()) {
                return -1;
            } else if (this.getGoalIndex() == otherPresenter.getGoalIndex()) {
                return 0;
            } else if (this.getGoalIndex() > otherPresenter.getGoalIndex()) {
                return 1;
            }
        }

        throw new ClassCastException("another is not an instance of WeeklyChallengeGoalPresenter: " + another.getClass().getSimpleName());
    }

    @Override
    public boolean shouldAnimate() {
        return animationEnabled;
    }

    @Override
    public String getGoalSubtype() {
        return goalSubtype;
    }
}
