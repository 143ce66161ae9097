/*
 * Drives the weekly challenge dialog. The base class first gets the view from buildDialogView.
 * prepareForShow then reads the current challenge and goal from the manager, wraps them in dialog
 * data, and fills the view: banner, one row per goal, text chosen by challenge state, and the
 * button layout. onShow logs a view event, animates goal scores and, with the badge feature on,
 * bounces the banner in; onClose stops the banner glimmer. A static flag, set in onShow and
 * cleared in onClose, reports across instances whether a dialog is open, and the view reads this
 * presenter's package fields to handle its clicks.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.words2.badge.ui.W2BadgePresenter;
import com.meldelix.words2.badge.ui.W2BadgePresenterFactory;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigator;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogData;

public class WeeklyChallengeDialogPresenter extends DialogMvpPresenter<DialogMvpModel, WeeklyChallengeDialogView, WeeklyChallengeDialogData, Void>  implements WeeklyChallengeConstants {

    //////////////////////////////////////////////////////////////////////////////////
    // Statics
    /////////////////////////////////////////////////////////////////////////////////
    private static boolean dialogShowing = false;

    //////////////////////////////////////////////////////////////////////////////////
    // Members
    /////////////////////////////////////////////////////////////////////////////////
    final DIALOG_TAXONOMY taxonomy;
    Words2UserCenter userCenter;
    SettingsNavigator settingsNavigator;
    W2BadgeCaseNavigator badgeCaseNavigator;
    /**
     * Fixed in the constructor; the view's init reads it to add the banner touch effect, and
     * prepareForShow and onShow read it to pick the badge banner, two buttons and the bounce.
     */
    boolean badgeFeatureEnabled;
    final Words2ZTrackHelper trackHelper;
    private EventBus eventBus;
    private final WeeklyChallengeManager challengeManager;
    private final WeeklyChallengeGoalPresenterFactory goalPresenterFactory;
    private W2BadgePresenterFactory badgePresenterFactory;
    private boolean flagEnabled;
    /**
     * Set only by buildDialogView; prepareForShow, onShow and onClose all dereference it, so they
     * rely on buildDialogView having run first.
     */
    private WeeklyChallengeDialogView view;

    //////////////////////////////////////////////////////////////////////////////////
    // Public Methods
    /////////////////////////////////////////////////////////////////////////////////
    public WeeklyChallengeDialogPresenter(@NonNull DIALOG_TAXONOMY taxonomy,
                                          @NonNull Words2ZTrackHelper trackHelper,
                                          @NonNull WeeklyChallengeManager challengeManager,
                                          WeeklyChallengeGoalPresenterFactory goalPresenterFactory,
                                          W2BadgePresenterFactory badgePresenterFactory,
                                          W2BadgeCaseNavigator badgeCaseNavigator,
                                          SettingsNavigator settingsNavigator,
                                          Words2UserCenter userCenter,
                                          EventBus eventBus,
                                          boolean flagEnabled,
                                          W2BadgeManager badgeManager) {
        this.taxonomy = taxonomy;
        this.challengeManager = challengeManager;
        this.goalPresenterFactory = goalPresenterFactory;
        this.badgePresenterFactory = badgePresenterFactory;
        this.badgeCaseNavigator = badgeCaseNavigator;
        this.settingsNavigator = settingsNavigator;
        this.userCenter = userCenter;
        this.trackHelper = trackHelper;
        this.eventBus = eventBus;
        this.flagEnabled = flagEnabled;
        // A null badge manager turns the badge feature off instead of failing.
        this.badgeFeatureEnabled = badgeManager != null && badgeManager.isFeatureEnabled();
    }

    @Override
    @NonNull
    protected WeeklyChallengeDialogView buildDialogView() {
        // Fails fast when the base class holds no activity, since the view cannot be built without
        // one.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        view = new WeeklyChallengeDialogView(this, mActivity.get());
        // init inflates the layout and binds the fields that prepareForShow writes to right after,
        // so it must run before returning.
        view.init();
        return view;
    }

    @Override
    protected void prepareForShow() {
        super.prepareForShow();
        // Create our model.
        ChallengeController challenge = this.challengeManager.getWeeklyChallenge();
        WeeklyChallengeDialogData data = new WeeklyChallengeDialogData();
        // The data is told about a badge only when the feature is on and the challenge actually
        // has one.
        data.initWithModel(challenge, this.challengeManager.getGoal(), badgeFeatureEnabled && challenge.hasBadge());

        // The local banner resource is set first so the banner shows something while any remote
        // image loads.
        view.mBannerImageView.setImageResource(data.getBannerImage());
        view.mBannerTextView.setVisibility(View.VISIBLE);
        String loadedUri = null;
        // With badges on, the banner image comes from the badge presenter and no banner text is
        // set; otherwise banner text and the data's own URL are used.
        if (badgeFeatureEnabled) {
            // Banner
            BadgeController badge = challenge.getBadge();
            if (badge != null) {
                W2BadgePresenter presenter = badgePresenterFactory.create(badge, false);
                if (presenter != null) {
                    loadedUri = presenter.getImageUrl();
                    if (!TextUtils.isEmpty(loadedUri)) {
                        view.loadBannerImage(loadedUri);
                        // Applied only when a badge URL was found, so the badge image gets the UX
                        // minimum size and is scaled to fit without cropping.
                        view.mBannerImageView.setMinimumWidth(Words2UXMetrics.badgeBannerSize);
                        view.mBannerImageView.setMinimumHeight(Words2UXMetrics.badgeBannerSize);
                        view.mBannerImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
            }
        } else {
            view.setBannerText(data.getBannerText(), data.getBannerTextColor());
            loadedUri = data.getBannerImageURL();
            if (!TextUtils.isEmpty(loadedUri)) {
                view.loadBannerImage(loadedUri);
            }
        }

        // Fetch the default banner image if we have a NULL here
        if (TextUtils.isEmpty(loadedUri)) {
            // Falls back to the data's banner URL whenever neither branch produced a non-empty
            // one; for example, badges on but challenge.getBadge() returning null leaves loadedUri
            // null, so this line loads it.
            view.loadBannerImage(data.getBannerImageURL());
        }

        // Goals
        List<WeeklyChallengeGoalPresenter> goalPresenters = new ArrayList<>();
        // One goal presenter per goal index; a challenge with 3 goals yields presenters for
        // indices 0, 1 and 2, in that order.
        int numOfGoals = challenge.getGoals().size();
        for (int i = 0; i < numOfGoals; i++) {
            WeeklyChallengeGoalPresenter goalPresenter = this.goalPresenterFactory.create(challenge, i);
            goalPresenters.add(goalPresenter);
        }

        // populateGoals also fills view.goalWidgets, which onShow later animates.
        view.populateGoals(goalPresenters);

        // Remaining text
        switch (data.getChallengeState())
        {
            // In progress shows the description and the time left; the header and last-week row
            // are hidden.
            case IN_PROGRESS:
            {
                view.setPrimaryText(data.getPrimaryText(), data.getPrimaryTextColor());
                view.setTimeRemaining(data.getTimeLeftViewModel().getTimeLeftText(), data.getTimeLeftViewModel().getTimeLeftColor());
            } break;

            // Both completed states show the header with the primary text and hide the time left.
            case NEWLY_COMPLETED:
            case COMPLETED:
            {
                view.setCompletedText(data.getPrimaryText(), data.getPrimaryTextColor(), data.getSecondaryText());
            } break;

            case NEW:
            {
                // A new week with last week's progress puts the primary text in the last-week row
                // and the secondary text as the description.
                if (data.hasLastWeekProgress())
                {
                    view.setSecondaryText(data.getSecondaryText(),
                            data.getPrimaryText(), data.getPrimaryTextColor());
                }
                else
                {
                    view.setPrimaryText(data.getPrimaryText(), data.getPrimaryTextColor());
                }
                view.setTimeRemaining(data.getTimeLeftViewModel().getTimeLeftText(), data.getTimeLeftViewModel().getTimeLeftColor());
            } break;
        }

        // The two-button layout, which includes the badge case button, is used only with the badge
        // feature on; otherwise only the okay button shows.
        if (badgeFeatureEnabled) {
            view.showTwoButtons();
        } else {
            view.showSingleButton();
        }
    }

    @Override
    protected void onShow() {
        trackHelper.countFlowsWeeklyChallenge("view_dialog", taxonomy.getZTrackString());

        // The widgets come from populateGoals, so this depends on prepareForShow having run.
        for (WeeklyChallengeGoalWidget goalWidgetView : view.goalWidgets) {
            goalWidgetView.animateScore();
        }
        if (badgeFeatureEnabled) {
            // No listener is passed, so nothing is told when the bounce ends.
            view.bounceBadgeIn(null);
        }
        dialogShowing = true;
    }

    @Override
    protected void onClose() {
        // The animator was made in the view's init; destroying it here ends the glimmer along with
        // the dialog.
        view.stopGlimmerAnimation();
        dialogShowing = false;
    }

    /**
     * Handles the okay button, reached through the view's onNegativeButtonPressed: logs the click
     * as "okay", reports completion with no result, then closes.
     */
    final void initialize() {
        trackHelper.countFlowsWeeklyChallenge("click_dialog", taxonomy.getZTrackString(),
                "okay", null);

        // The callback is optional; the dialog still closes without one.
        if (mCallback != null) {
            mCallback.onComplete(null);
        }
        close();
    }

    /*
    get the current state of the dialog
     */

    public static boolean isShowingDialog() {
        return dialogShowing;
    }

}
