/*
 * Drives a referrals widget cell in a recycler list by turning the referral manager's current flow
 * (sender or recipient, normal or redemption) into the header, title, subtitle and icon the view
 * holder shows, and by routing taps on the cell. When attached to its adapter it subscribes to the
 * mystery-box reward type and to referral state changes, and either can redraw the cell. Once a
 * non-NONE mystery-box type is stored, the subtitle and icon switch to mystery-box variants. A tap
 * first goes to the manager, then falls back to opening a your-turn game or creating one, and
 * every tap logs a create-game analytics event.
 */
package com.meldelix.wwf3.referrals.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;
import com.meldelix.wwf3.referrals.domain.GetReferralsMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import java.util.List;

import javax.inject.Inject;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

@AutoFactory
public class W3ReferralsWidgetPresenter extends RecyclerViewPresenter<Void> implements W3ReferralsWidgetViewHolder.Presenter {
    private Words2Application application;
    private GameCenter gameCenter;
    private GameNavigator gameNavigator;
    private W3CreateGameNavigator createGameNavigator;
    private W3ReferralsManager referralsManager;
    private Words2ZTrackHelper trackHelper;
    private GetReferralsMysteryBoxRewardTypeUseCase rewardTypeUseCase;

    /**
     * Starts as NONE, so the default icon and strings show until the use case reports another
     * type. setMysteryBoxType never sets it back to NONE.
     */
    private MysteryBoxType mysteryBoxType = MysteryBoxType.NONE;

    /**
     * Sent with the click analytics event, and sent as null if setFromScreenName was never called.
     */
    private String fromScreenName;

    @Inject
    public W3ReferralsWidgetPresenter(Words2Application application,
                                      @Provided W3ReferralsManager referralsManager,
                                      @Provided Words2ZTrackHelper trackHelper,
                                      GameNavigator gameNavigator,
                                      @Provided GameCenter gameCenter,
                                      W3CreateGameNavigator createGameNavigator,
                                      @Provided GetReferralsMysteryBoxRewardTypeUseCase rewardTypeUseCase) {
        // Tells the base presenter which view holder class this presenter binds to.
        super(W3ReferralsWidgetViewHolder.class);
        this.application = application;
        this.referralsManager = referralsManager;
        this.gameNavigator = gameNavigator;
        this.trackHelper = trackHelper;
        this.gameCenter = gameCenter;
        this.createGameNavigator = createGameNavigator;
        this.rewardTypeUseCase = rewardTypeUseCase;
    }

    @Override
    public void onAttachedToAdapter() {
        // Runs the reward-type use case with no input. Each result goes to setMysteryBoxType, and
        // errors are swallowed by the empty action.
        registerSubscription(rewardTypeUseCase.execute(null, this::setMysteryBoxType, Actions.empty()));
        // While the cell is visible, only SENDER_READY and RECIPIENT_ELIGIBLE states redraw it.
        // Updates are delivered on the scheduler returned by safedkMainThread.
        registerSubscription(referralsManager.getReferralStateChangedObservable().filter(this::isReferralStateRelevant)
                .observeOn(safedkMainThread())
                .subscribe(this::onReferralStateChanged));
    }

    private void setMysteryBoxType(MysteryBoxType mysteryBoxType) {
        // A NONE result is ignored, so a type stored earlier stays in effect.
        if (mysteryBoxType == MysteryBoxType.NONE) {
            return;
        }

        this.mysteryBoxType = mysteryBoxType;
        // Redraws at once only in a plain sender or recipient flow. In redemption flows the new
        // type is picked up by the getters the next time the cell is bound.
        if (isVisible() && (referralsManager.isInRecipientFlow() || referralsManager.isInSenderFlow())) {
            updateCellSafe();
        }
    }

    private Boolean isReferralStateRelevant(W2ReferralsManager.W2ReferralState state) {
        // Visibility is checked when each state arrives, so states emitted while the cell is
        // hidden are dropped rather than replayed later.
        return isVisible() &&
                (state.equals(W2ReferralsManager.W2ReferralState.SENDER_READY)
                        || state.equals(W2ReferralsManager.W2ReferralState.RECIPIENT_ELIGIBLE));
    }

    private void onReferralStateChanged(W2ReferralsManager.W2ReferralState state) {
        // The state value is not used; any state that passed the filter simply triggers a redraw.
        updateCellSafe();
    }

    @Override
    public String getHeaderText() {
        String headerText = "";
        int id;
        // Sender flows are checked first, so the sender header wins if both kinds of flow report
        // true. With neither flow active, the empty string is returned.
        if (referralsManager.isInSenderFlow() || referralsManager.isInSenderRedemptionFlow()) {
            id = referralsManager.pickItemByRewards(R.string.referrals_widget_header_sender_no_ads,
                    R.string.referrals_widget_header_sender_has_ads);
            headerText = application.getString(id);
        } else if (referralsManager.isInRecipientFlow() || referralsManager.isInRecipientRedemptionFlow()) {
            id = referralsManager.pickItemByRewards(R.string.referrals_widget_header_recipient_no_ads,
                    R.string.referrals_widget_header_recipient_has_ads);
            headerText = application.getString(id);
        }
        return headerText;
    }

    @Override
    public String getTitle() {
        String title = "";
        int id;
        if (referralsManager.isInSenderFlow() || referralsManager.isInSenderRedemptionFlow()) {
            id = referralsManager.pickItemByRewards(R.string.referrals_widget_title_sender_no_ads,
                    R.string.referrals_widget_title_sender_has_ads);
            title = application.getString(id);
        } else if (referralsManager.isInRecipientFlow() || referralsManager.isInRecipientRedemptionFlow()) {
            // getMovesLeft is used both as the plural quantity and as the format argument. For
            // example, 3 moves selects the "other" plural form with 3 inserted, and 1 selects the
            // "one" form.
            title = application.getResources().getQuantityString(R.plurals.referrals_widget_title_recipient,
                    referralsManager.getMovesLeft(), referralsManager.getMovesLeft());
        }
        return title;
    }

    @Override
    public String getSubtitle() {
        // In both flows a mystery box takes precedence over the ads/no-ads choice, and the box's
        // localized name is formatted into the subtitle.
        boolean showMysteryBox = mysteryBoxType != MysteryBoxType.NONE ? true : false;

        String subtitle = "";
        int id;
        if (referralsManager.isInSenderFlow() || referralsManager.isInSenderRedemptionFlow()) {
            if (showMysteryBox) {
                subtitle = application.getString(R.string.referrals_widget_subtitle_sender_mystery_box,
                        application.getString(mysteryBoxType.getNameResId()));
            } else {
                id = referralsManager.pickItemByRewards(R.string.referrals_widget_subtitle_sender_no_ads,
                        R.string.referrals_widget_subtitle_sender_has_ads);
                subtitle = application.getString(id);
            }
        } else if (referralsManager.isInRecipientFlow() || referralsManager.isInRecipientRedemptionFlow()) {
            if (showMysteryBox) {
                subtitle = application.getString(R.string.referrals_widget_subtitle_recipient_mystery_box,
                        application.getString(mysteryBoxType.getNameResId()));
            } else {
                id = referralsManager.pickItemByRewards(R.string.referrals_widget_subtitle_recipient_no_ads,
                        R.string.referrals_widget_subtitle_recipient_has_ads);
                subtitle = application.getString(id);
            }
        }
        return subtitle;
    }

    @Override
    public int getReferralsIcon() {
        // Uses the same non-NONE test as getSubtitle, so the icon and subtitle always agree on
        // whether a mystery box is shown.
        if (mysteryBoxType != MysteryBoxType.NONE) {
            return mysteryBoxType.getLargeImageResId();
        } else {
            return R.drawable.icon_referal_widget;
        }
    }

    @Override
    public void onCellClicked() {
        // If the manager reports that it handled the tap, no navigation happens here. Otherwise,
        // with moves pending, only the first your-turn game is opened, and nothing opens if that
        // list is empty. Without pending moves, the create-game screen is opened.
        if (!referralsManager.handleWidgetCTAButtonClicked()) {
            if (referralsManager.hasYourMoves()) {
                List<Game> games = gameCenter.getNextYourTurnGames();
                if (games.size() > 0) {
                    gameNavigator.execute(games.get(0).getGameId());
                }
            } else {
                createGameNavigator.execute(null);
            }
        }

        // Logged on every tap, whichever branch ran above, using the first entry of
        // CREATE_GAME_FLOW_VALUES.
        trackHelper.countFlowsCreateGame(fromScreenName, null, "clicked",
                Words2AnalyticsConstants.CREATE_GAME_FLOW_VALUES[0],
                null, null, null);
    }

    public void setFromScreenName(String fromScreenName) {
        this.fromScreenName = fromScreenName;
    }

    // Returns null when the rx.android SDK is disabled.
    public static Scheduler safedkMainThread() {
        // Logs the call, then returns null if rx.android is disabled. Otherwise it returns
        // AndroidSchedulers.mainThread(), with the lookup timed between startMeasure and
        // stopMeasure.
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        stats.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }
}
