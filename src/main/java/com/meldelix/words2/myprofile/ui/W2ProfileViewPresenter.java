/*
 * Drives the profile screen's list: it picks offline rows, a single full-screen loading row, or
 * header and stats rows, and passes that list to the view. Entering the fragment or regaining
 * connectivity starts a stats fetch. A usable result updates both stats sections, stamps
 * lastStatsFetchTime and rebuilds the list. fetchInFlight allows one request at a time,
 * lastStatsFetchTime serves as both cache stamp and loaded flag, and a failed first attempt is
 * retried once after retryDelayMillis. The constructor registers with the event bus and the
 * connectivity manager, and onDestroy removes both.
 */
package com.meldelix.words2.myprofile.ui;

import android.app.Activity;
import android.os.SystemClock;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.friendslist.ui.FullScreenLoadingPresenter;
import com.meldelix.words2.ui.main.myprofile.sections.BasicStatsSection;
import com.meldelix.words2.ui.main.myprofile.sections.CompetitiveStatsSection;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

@AutoFactory
public class W2ProfileViewPresenter extends BaseFragmentPresenter<ProfileView> implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener, ProfileViewPresenter {

    protected MyProfileHeaderPresenter headerPresenter;

    protected BasicStatsSection basicStatsSection;
    protected CompetitiveStatsSection competitiveStatsSection;
    protected W2SpacerPresenterFactory spacerFactory;
    protected boolean useSpacer;

    private boolean isTablet;
    protected int spanSize;
    private Words2UserCenter userCenter;
    private EventBus eventBus;
    /**
     * Elapsed-realtime stamp of the last usable fetch result; 0 means none yet, which
     * refreshPresenters shows as loading and onConnected treats as a reason to fetch.
     */
    private long lastStatsFetchTime;
    private Section offlineSection;
    /**
     * Set while a request is pending so overlapping fetchStats calls start no second request; it
     * is cleared on a cache hit and at the start of both callbacks.
     */
    private AtomicBoolean fetchInFlight = new AtomicBoolean(false);

    private Words2ConnectivityManager connectivityManager;

    /**
     * Both durations start at 0 and change only in initDurations. With cacheTtlMillis at 0 the
     * cache check in fetchStats never returns early, and with retryDelayMillis at 0 the retry is
     * posted with no delay.
     */
    private static long cacheTtlMillis = 0;
    private static long retryDelayMillis = 0;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/W2ProfileViewPresenter;-><clinit>()V");
        // The durations stay 0 unless the Adjust SDK is enabled
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/W2ProfileViewPresenter;-><clinit>()V");
            initDurations();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/W2ProfileViewPresenter;-><clinit>()V");
        }
    }

    /**
     * Sets a one-hour cache lifetime (3,600,000 ms) and a one-second retry delay (1,000 ms).
     */
    static void initDurations() {
        cacheTtlMillis = TimeUnit.HOURS.toMillis(1);
        retryDelayMillis = TimeUnit.SECONDS.toMillis(1);
    }

    /**
     * Keeps its collaborators, hands the offline presenters to the view at once, sizes the header
     * and, on tablets, sets its margins. It then registers for BANNER_AD_STARTED and for
     * connectivity changes, and onDestroy undoes both.
     */
    @Inject
    public W2ProfileViewPresenter(ProfileView view,
                               @Provided MyProfileHeaderPresenter headerPresenter,
                               @Provided BasicStatsSection basicStatsSection,
                               @Provided CompetitiveStatsSection competitiveStatsSection,
                               @Provided Words2UserCenter userCenter,
                               @Provided EventBus eventBus,
                               @Provided Words2ConnectivityManager networkManager,
                               @Named("span_size") @Provided int spanSize,
                               @Named("is_tablet") @Provided boolean isTablet,
                               @Named("network_required_section") @Provided Section networkRequiredSection,
                               @Named("spacer_factory") @Provided W2SpacerPresenterFactory spacerFactory,
                               @Named("use_spacer") @Provided boolean useSpacer) {
        super(view);
        this.userCenter = userCenter;
        this.isTablet = isTablet;
        this.spanSize = spanSize;
        this.spacerFactory = spacerFactory;
        this.useSpacer = useSpacer;

        this.connectivityManager = networkManager;
        this.offlineSection = networkRequiredSection;
        this.mFragmentView.setOfflineViewPresenters(offlineSection.getPresenters());

        this.basicStatsSection = basicStatsSection;
        this.competitiveStatsSection = competitiveStatsSection;
        // The header gets the same span as the loading and spacer rows built later.
        headerPresenter.setSpanSize(spanSize);
        this.headerPresenter = headerPresenter;
        if (this.isTablet) {
            this.headerPresenter.setMargins(Words2UXMetrics.C, Words2UXMetrics.t, Words2UXMetrics.C, Words2UXMetrics.t);
        }

        this.eventBus = eventBus;
        eventBus.registerEvent(Event.Type.BANNER_AD_STARTED, this);
        networkManager.addConnectivityListener(this, false);
    }

    /**
     * Builds the list for the current state first, so offline or loading rows show before any
     * stats arrive. It then starts a first-attempt fetch; if there is no user, the exception goes
     * to the application and no fetch starts.
     */
    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        refreshPresenters();

        try {
            final User user = userCenter.getUser();
            fetchStats(user, false);
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.eventBus.deregisterHandler(this);
        connectivityManager.removeConnectivityListener(this);
    }

    /**
     * Rebuilds the list for the online state and fetches only if no fetch has yet succeeded. Once
     * lastStatsFetchTime is set, reconnecting shows the stored stats without a new request.
     */
    @Override
    public void onConnected() {
        refreshPresenters();
        if (lastStatsFetchTime <= 0) {
            try {
                fetchStats(userCenter.getUser(), false);
            } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
    }

    /**
     * Only the list changes; a pending request keeps running, and its result can still stamp
     * lastStatsFetchTime while the offline rows stay on screen.
     */
    @Override
    public void onDisconnected() {
        refreshPresenters();
    }

    /**
     * Only a first attempt passes the user to basicStatsSection; a retry relies on the one set
     * before. The call does nothing while another request is pending, and it returns without a
     * request inside the cache lifetime. Example with a 1 h TTL: a fetch stamped at 10,000 ms is
     * skipped at 3,000,000 ms (2,990,000 < 3,600,000) and runs again from 3,610,000 ms.
     */
    private void fetchStats(final User user, final boolean isRetry) {
        if (!isRetry) {
            basicStatsSection.setUser(user);
        }
        if (fetchInFlight.compareAndSet(false, true)) {
            // Check the cache
            if (lastStatsFetchTime > 0 &&
                    SystemClock.elapsedRealtime() - lastStatsFetchTime < cacheTtlMillis) {
                fetchInFlight.set(false);
                return;
            }

            Words2Application.getInstance().getUserStatsManager().fetchBigDataStats(user.getUserId(),
                    new AppModelCallback<UserStats>() {
                @Override
                public void onError(AppModelErrorCode errorCode, String errorString) {
                    // Cleared before the retry is scheduled, so the retried fetchStats can take
                    // the flag.
                    fetchInFlight.set(false);
                    final Activity activity = getActivity();
                    boolean isConnected = Words2Application.getInstance().getConnectivityManager().isConnected();
                    // A retry is scheduled only for a first attempt, and only while connected with
                    // a view and a non-finishing activity. The retry passes isRetry true, so its
                    // own failure schedules nothing and each chain gets at most one retry.
                    if (isConnected && mFragmentView != null && activity != null && !activity.isFinishing() && !isRetry) {
                        UIUtils.runOnUIThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fetchStats(user, true);
                            }
                        }, retryDelayMillis);
                    }
                }

                @Override
                public void onComplete(UserStats userStats) {
                    // Cleared first, so a later fetch can start even when this result is dropped
                    // below.
                    fetchInFlight.set(false);
                    final Activity activity = getActivity();
                    // A late result (view or activity gone) or a null result is dropped without
                    // stamping lastStatsFetchTime, so the screen still counts as never loaded and
                    // onConnected will fetch again.
                    if (mFragmentView == null || activity == null ||
                            activity.isFinishing() || userStats == null) {
                        return;
                    }

                    lastStatsFetchTime = SystemClock.elapsedRealtime();
                    onStatsLoaded(userStats);
                }
            }, true);
        }
    }

    /**
     * Both sections take the same stats before the list is rebuilt, so the new rows show the new
     * values.
     */
    private void onStatsLoaded(UserStats userStats) {
        basicStatsSection.updateBigDataUserStats(userStats);
        competitiveStatsSection.updateBigDataUserStats(userStats);
        refreshPresenters();
    }

    /**
     * Picks exactly one state. Disconnected gives the offline rows even if stats are stored;
     * connected with nothing loaded gives one loading row sized to spanSize; otherwise it gives
     * the profile rows. A new list is passed to the view on each call.
     */
    private void refreshPresenters() {
        List<RecyclerViewPresenter> newPresenters = new ArrayList<>();
        if (!connectivityManager.isConnected()) {
            newPresenters.addAll(offlineSection.getPresenters());
        } else if (lastStatsFetchTime <= 0) {
            FullScreenLoadingPresenter loadingPresenter = new FullScreenLoadingPresenter();
            loadingPresenter.setSpanSize(spanSize);
            newPresenters.add(loadingPresenter);
        } else {
            newPresenters.addAll(getProfilePresenters());
        }
        this.mFragmentView.setRecyclerViewPresenters(newPresenters);
    }

    /**
     * Orders the rows as header, basic stats, an optional spacer, then competitive stats. A new
     * spacer is created and sized to spanSize on each call; subclasses may override this method.
     */
    protected List<RecyclerViewPresenter> getProfilePresenters() {
        List<RecyclerViewPresenter> newPresenters = new ArrayList<>();
        newPresenters.add(headerPresenter);
        newPresenters.addAll(basicStatsSection.getPresenters());
        if (useSpacer) {
            RecyclerViewPresenter spacerPresenter = spacerFactory.create();
            spacerPresenter.setSpanSize(spanSize);
            newPresenters.add(spacerPresenter);
        }
        newPresenters.addAll(competitiveStatsSection.getPresenters());
        return newPresenters;
    }

    /**
     * mFragmentView is checked again inside the runnable in case the view is cleared before the
     * runnable runs.
     */
    private void showBannerAd() {
        if (mFragmentView != null) {
            UIUtils.runOnUIThreadImmediate(new Runnable() {
                @Override
                public void run() {
                    if (mFragmentView != null) {
                        mFragmentView.onBannerAdStarted();
                    }
                }
            });
        }
    }

    /**
     * Returns the same offline presenters that the constructor handed to the view.
     */
    protected List<RecyclerViewPresenter> getOfflineViewPresenter() {
        return offlineSection.getPresenters();
    }

    /**
     * Only BANNER_AD_STARTED is handled, the one type the constructor registers for.
     */
    @Override
    public void onEventDispatched(Event e) {
        switch (e.getEventType()) {
            case BANNER_AD_STARTED: {
                showBannerAd();
            }
        }
    }
}
