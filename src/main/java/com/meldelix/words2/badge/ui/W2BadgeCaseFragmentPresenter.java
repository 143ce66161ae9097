/*
 * Drives the badge case screen. It loads one user's badges, turns the collection badges into row
 * presenters for the view, and decides whether the first-time overlay runs. loadForUser shows a
 * single loading row, then fetchBadges subscribes to the use case. Both a result and an error
 * rebuild collectionSection through the factory and call updateAdapter, which puts the
 * weekly-challenge header first only when showGamelistCell is set. The presenter registers as a
 * connectivity listener in its constructor and unregisters in onDestroy. It opens the offline
 * dialog on disconnect when show_offline_dialog is true.
 */
package com.meldelix.words2.badge.ui;

import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.badge.domain.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class W2BadgeCaseFragmentPresenter
extends BaseFragmentPresenter<BadgeCaseView>
implements Words2ConnectivityManager.ConnectionChangedListener {
    private static final String TAG = "W2BadgeCaseFragmentPresenter";
    private final W2BadgeManager badgeManager;
    private final GetBadgeUserDatasForUserUseCase badgeDataUseCase;
    private final WeeklyChallengeManager weeklyChallengeManager;
    private final W2BadgeCaseWeeklyChallengeHeaderPresenter weeklyChallengeHeaderPresenter;
    private W2BadgeCaseCollectionSectionFactory collectionSectionFactory;
    private W2BadgeCaseCollectionSection collectionSection;
    private W2BadgeTaxonomyHelper taxonomyHelper;
    private final Words2UserCenter userCenter;
    /**
     * Set by loadForUser; it keeps its previous value (false at first) when the signed-in user
     * cannot be found.
     */
    private boolean showGamelistCell;
    private int spanSize;
    private boolean showOfflineDialog;
    private OfflineDialogNavigator offlineDialogNavigator;
    private Words2ConnectivityManager connectivityManager;

    @Inject
    W2BadgeCaseFragmentPresenter(BadgeCaseView badgeCaseView, WeeklyChallengeManager weeklyChallengeManager, W2BadgeManager w2BadgeManager, GetBadgeUserDatasForUserUseCase getBadgeUserDatasForUserUseCase, W2BadgeCaseWeeklyChallengeHeaderPresenter w2BadgeCaseWeeklyChallengeHeaderPresenter, Words2UserCenter words2UserCenter, W2BadgeCaseCollectionSectionFactory w2BadgeCaseCollectionSectionFactory, W2BadgeTaxonomyHelper w2BadgeTaxonomyHelper, @Named(value="span_size") int n, @Named(value="show_offline_dialog") boolean bl, Words2ConnectivityManager words2ConnectivityManager, OfflineDialogNavigator offlineDialogNavigator) {
        super(badgeCaseView);
        this.userCenter = words2UserCenter;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.weeklyChallengeHeaderPresenter = w2BadgeCaseWeeklyChallengeHeaderPresenter;
        this.spanSize = n;
        this.showOfflineDialog = bl;
        // The header gets the full span so it fills a whole grid row.
        this.weeklyChallengeHeaderPresenter.setSpanSize(this.spanSize);
        this.collectionSectionFactory = w2BadgeCaseCollectionSectionFactory;
        this.taxonomyHelper = w2BadgeTaxonomyHelper;
        this.badgeManager = w2BadgeManager;
        this.badgeDataUseCase = getBadgeUserDatasForUserUseCase;
        this.offlineDialogNavigator = offlineDialogNavigator;
        this.connectivityManager = words2ConnectivityManager;
        // Matched by removeConnectivityListener in onDestroy.
        this.connectivityManager.addConnectivityListener(this, false);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // The overlay is marked seen as soon as it starts, so leaving before it ends still counts
        // as seen.
        if (!this.shouldShowFtue()) return;
        this.mFragmentView.startBadgeCaseFtue();
        this.markFtueSeen();
    }

    private void showLoading() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        RecyclerViewPresenter<Void> fullScreenLoadingPresenter = new FullScreenLoadingPresenter();
        fullScreenLoadingPresenter.setSpanSize(this.spanSize);
        presenters.add(fullScreenLoadingPresenter);
        this.mFragmentView.updateAdapterDataSafe(presenters);
    }

    void loadForUser(final long userId) {
        try {
            // Viewing your own id with the cell enabled gives true. Another user's id gives false
            // without asking the challenge manager, because && short-circuits.
            this.showGamelistCell = userId == this.userCenter.getUserId() && this.weeklyChallengeManager.shouldShowGamelistCell();
        }
        catch (UserNotFoundException userNotFoundException) {
        }
        // The loading row replaces the adapter contents before the fetch starts.
        this.showLoading();
        this.fetchBadges(userId);
    }

    private void fetchBadges(final long userId) {
        this.badgeDataUseCase.execute(Long.valueOf(userId), new Subscriber<Map<BadgeType, List<BadgeUserDataController>>>(){

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // On error the section is built from an empty list and a badge count of 0 is
                // tracked, so the loading row is still replaced.
                W2BadgeCaseFragmentPresenter.this.setupBadges(null);
                W2BadgeCaseFragmentPresenter.this.trackBadgeCaseView(userId, 0);
            }

            @Override
            public void onNext(Map<BadgeType, List<BadgeUserDataController>> map) {
                W2BadgeCaseFragmentPresenter.this.setupBadges(map);
                // The tracked count is the size of the COLLECTION list; no other badge type in the
                // map is shown or counted.
                W2BadgeCaseFragmentPresenter.this.trackBadgeCaseView(userId, map.get(BadgeType.COLLECTION).size());
            }
        });
    }

    private void setupBadges(Map<BadgeType, List<BadgeUserDataController>> badgesByType) {
        List<BadgeUserDataController> collectionBadges = new ArrayList<>();
        // A new section for each result, so earlier badge presenters are dropped rather than
        // merged.
        this.collectionSection = this.collectionSectionFactory.create();
        if (badgesByType != null) {
            // A null map (the error path) leaves the empty list; otherwise the map's COLLECTION
            // entry is passed on as is.
            collectionBadges = badgesByType.get(BadgeType.COLLECTION);
            this.collectionSection.setupBadges(collectionBadges);
        } else {
            this.collectionSection.setupBadges(collectionBadges);
        }
        this.updateAdapter();
    }

    private void trackBadgeCaseView(long userId, int badgeCount) {
        try {
            // Your own badge case is tracked with its badge count, anyone else's with that user's
            // id; if the signed-in user is missing, the error is only logged.
            if (userId == this.userCenter.getUserId()) {
                this.taxonomyHelper.trackViewBadgeCase(badgeCount);
                return;
            }
            this.taxonomyHelper.trackViewOpponentBadgeCase(userId);
            return;
        }
        catch (UserNotFoundException userNotFoundException) {
            Log.e(TAG, userNotFoundException.getMessage());
            return;
        }
    }

    private void updateAdapter() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        if (this.showGamelistCell) {
            presenters.add(this.weeklyChallengeHeaderPresenter);
        }
        presenters.addAll(this.collectionSection.getPresenters());
        // If the view is already gone when data arrives, the rows are built but not delivered.
        if (this.mFragmentView != null) {
            this.mFragmentView.updateAdapterDataSafe(presenters);
        }
    }

    private boolean shouldShowFtue() {
        return this.badgeManager.shouldShowBadgeCaseFtue();
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
        if (!this.showOfflineDialog) return;
        // Only a disconnect can open the dialog; onConnected does nothing.
        this.offlineDialogNavigator.execute(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.connectivityManager.removeConnectivityListener(this);
    }

    private void markFtueSeen() {
        // The seen flag is written through AdjustThreadBridge.asyncTaskExecute, not inline on the
        // calling thread.
        AdjustThreadBridge.asyncTaskExecute(new Runnable(){

            @Override
            public void run() {
                W2BadgeCaseFragmentPresenter.this.badgeManager.markBadgeCaseFtueSeen();
            }
        });
    }

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/ui/W2BadgeCaseFragmentPresenter;-><clinit>()V");
        // The empty init hook runs and is timed only when this SDK is reported enabled; the log
        // line above is written either way.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/badge/ui/W2BadgeCaseFragmentPresenter;-><clinit>()V");
            W2BadgeCaseFragmentPresenter.safedk_W2BadgeCaseFragmentPresenter_clinit();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/badge/ui/W2BadgeCaseFragmentPresenter;-><clinit>()V");
        }
    }

    static void safedk_W2BadgeCaseFragmentPresenter_clinit() {
    }
}
