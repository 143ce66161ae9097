/*
 * Feeds the profile screen's badges cell: once a user is set, it loads that user's badge metadata
 * and first earned badges from the badge manager on a private HandlerThread. It keeps them in
 * fields that the view holder reads through its Presenter interface, and asks for a cell update
 * when they arrive. When no metadata is cached yet, it fetches the profile, stores the user
 * locally if needed and schedules another load. It also tracks whether the first-time overlay is
 * due or showing, and routes taps to the badge case screen or the FAQ web view. The constructor
 * subscribes to the event bus and onDestroy unsubscribes and stops the thread, so both must run.
 */
package com.meldelix.words2.ui.main.myprofile.badges;

import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.WorkerThread;

import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.badge.BadgeMetaDataController;
import com.meldelix.wfframework.badge.BadgeUserDataController;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.words2.badge.ui.W2BadgePresenter;
import com.meldelix.words2.badge.ui.W2BadgePresenterFactory;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigator;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorData;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("PMD.SingularField")
public class W2ProfileBadgesSectionPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler,
        W2ProfileBadgesSectionViewHolder.Presenter, Words2AnalyticsConstants {
    private static final String TAG = W2ProfileBadgesSectionPresenter.class.getSimpleName();

    /**
     * Set through setUser; hasUser, onRecentBadgesClicked and the event handler check it for null
     * before using it.
     */
    private User user;
    /**
     * Replaced as a whole by tryLoadBadges and holds at most three presenters; it stays empty
     * until the first successful load, which makes the view holder show its null state.
     */
    private List<W2BadgePresenter> badges = new ArrayList<>();
    /**
     * Taken from the metadata rather than from the size of badges, so it can exceed three; the
     * view holder shows it in the header subtitle.
     */
    private int totalBadgeCount;
    /**
     * True from onFTUEShown until the view pauses or the user opens the badge case.
     */
    private boolean showingFtue;
    /**
     * Re-read from the badge manager on each onViewActive and cleared once the overlay has been
     * shown.
     */
    private boolean shouldShowFtue;

    // Not the greatest, but this is for retrying firing the queries for badge data if at the first time we
    // instantiate the presenter it's not available
    private HandlerThread retryThread;
    /**
     * Runs retryRunnable on retryThread's looper; it is created together with the thread on the
     * first scheduleBadgeLoad.
     */
    Handler retryHandler;
    private Runnable retryRunnable;

    @Inject
    public W2ProfileBadgesSectionPresenter(W2BadgeManager badgeManager, W2BadgePresenterFactory badgePresenterFactory,
            W2BadgeCaseNavigator badgeCaseNavigator, W2BadgeTaxonomyHelper badgeTaxonomyHelper,
            WebViewNavigator webViewNavigator, EventBus eventBus) {
        super(W2ProfileBadgesSectionViewHolder.class);
        mBadgeManager = badgeManager;
        mBadgePresenterFactory = badgePresenterFactory;
        mBadgeCaseNavigator = badgeCaseNavigator;
        mBadgeTaxonomyHelper = badgeTaxonomyHelper;
        mWebViewNavigator = webViewNavigator;
        mEventBus = eventBus;

        // Paired with the deregistration in onDestroy; matching events trigger a reload for the
        // current user.
        mEventBus.registerEvent(Event.Type.BADGE_META_DATA_PROCESSED, this);
        showingFtue = false;
        shouldShowFtue = false;
    }

    @Override
    @StringRes
    public int getHeaderSubtitleResId() {
        return R.string.profile_badges_see_all;
    }

    @Override
    @StringRes
    public int getFtueTitleResId() {
        return R.string.profile_badges_ftue_title;
    }

    @Override
    @StringRes
    public int getFtueMessageResId() {
        return R.string.profile_badges_ftue_message;
    }

    @Override
    public EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    public void onRecentBadgesClicked() {
        if (user != null) {
            // Tracked before the flag is cleared, so the event records whether the overlay was up
            // when the user tapped.
            mBadgeTaxonomyHelper.trackProfileBadgesSectionClick(showingFtue);
            showingFtue = false;
            mBadgeCaseNavigator.execute(W2BadgeCaseNavigatorData.create(user.getUserId()));
        }
    }

    @Override
    public void onLearnMoreButtonClicked() {
        mBadgeTaxonomyHelper.trackBadgesFAQButtonClicked();
        // The FAQ URL is chosen by the device's UI game language, and no cookie is sent with the
        // page.
        final WebViewNavigatorData data = WebViewNavigatorData.builder()
                .title(Words2Application.getInstance().getResources().getString(R.string.badges_faq))
                .sendCookie(false)
                .url(Words2Config.getBadgeFAQUrl(LocalizationManager.getDeviceUIGameLanguage()))
                .build();
        mWebViewNavigator.execute(data);
    }

    @Override
    public void setUser(@NonNull User user) {
        this.user = user;
        // Loads without retry; when nothing is cached yet, the profile fetch in tryLoadBadges is
        // what leads to the next load.
        scheduleBadgeLoad(false);
    }

    /**
     * Will start a thread to fire tryLoadBadges(), or fire the runnable on the thread if it exists
     * @param retry If set to true when the thread is first started, will keep retrying speculatively to get non-null data
     */
    final void scheduleBadgeLoad(boolean retry) {
        // Thread, handler and runnable are built once and reused; later calls only post the
        // existing runnable again.
        if (retryThread == null) {
            retryThread = new HandlerThread("Badge_Data_RETRY_THREAD");
            retryThread.start();
            retryHandler = new Handler(retryThread.getLooper());

            retryRunnable = new Runnable() {
                @Override
                public final void run() {
                    if (!tryLoadBadges() && retry) {
                        // Reposts itself every 100 ms until tryLoadBadges finds cached metadata.
                        retryHandler.postDelayed(this, 100);
                    }
                }
            };
        }
        // Posting keeps tryLoadBadges off the caller's thread and queues each request behind any
        // earlier one.
        retryHandler.post(retryRunnable);
    }

    @WorkerThread
    final synchronized boolean tryLoadBadges() {
        List<BadgeUserDataController> badgeUserDatas =
                mBadgeManager.getBadgeUserDatasForUser(user.getUserId());
        BadgeMetaDataController metaDataController = mBadgeManager.getBadgeMetaDataForUser(user.getUserId());

        boolean didLoadFromRelcache = false;
        // Without cached metadata nothing is shown yet; the profile is fetched, and the result
        // leads to another load.
        if (metaDataController == null) {
            Utils.fetchProfile(user, true, new ProfileFetchAsyncTask.IProfileDataConsumer() {
                @Override
                public void onProfileUpdate(List<Profile> profileList) {
                    for (Profile profile : profileList) {
                        user.setProfile(profile);
                        // Only a user missing from local storage is created, and only that path
                        // schedules a new load; the second createUser argument tells whether this
                        // user is the one the user center currently holds.
                        if (!Words2Application.getInstance().getLocalStorage().hasUser(user.getUserId())) {
                            try {
                                Words2Application.getInstance().getLocalStorage()
                                        .createUser(user, user ==
                                                Words2Application.getInstance().getUserCenter().getUser());
                                scheduleBadgeLoad(true);
                            } catch (UserNotFoundException e) {

                            }
                        }
                    }
                }

                @Override
                public void onProfileUpdateFailed(Throwable throwable) {
                    // A failed fetch leaves the section as it is, as an empty profile list does.
                }
            });
        } else {
            didLoadFromRelcache = true;
            // Show at most three badges
            totalBadgeCount = metaDataController.getNumBadges();
            List<W2BadgePresenter> tempBadges = new ArrayList<>();
            int min = Math.min(3, badgeUserDatas.size());
            for (int i = 0; i < min; i++) {
                BadgeController currentBadge = badgeUserDatas.get(i).getBadge();
                tempBadges.add(mBadgePresenterFactory.create(currentBadge, false));
            }
            // Built in a temporary list and assigned in one step, so a list that getBadges handed
            // out earlier is never changed in place.
            badges = tempBadges;

            updateCellSafe();
        }
        return didLoadFromRelcache;
    }

    @Override
    public boolean hasUser() {
        return user != null;
    }

    @Override
    public boolean shouldShowFTUE() {
        return shouldShowFtue;
    }

    @Override
    public boolean isShowingFTUE() {
        return showingFtue;
    }

    @Override
    public void onFTUEShown() {
        // Flipping both flags keeps a later bind from showing the overlay again; the badge manager
        // records it as seen, and the unseen-count event lets other listeners refresh.
        showingFtue = true;
        shouldShowFtue = false;
        mBadgeManager.markBadgeSectionFtueOverlaySeen();
        mBadgeTaxonomyHelper.trackBadgeSectionFtueOverlayViewed();
        mEventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
    }

    @Override
    public List<W2BadgePresenter> getBadges() {
        return badges;
    }

    @Override
    public int getTotalBadgeCount() {
        return totalBadgeCount;
    }

    @Override
    public void onDestroy() {
        // Unsubscribes, then removes any queued or self-reposting load before quitting the looper,
        // so no queued load runs after destruction.
        mEventBus.deregisterEvent(Event.Type.BADGE_META_DATA_PROCESSED, this);
        if (retryThread != null) {
            retryHandler.removeCallbacks(retryRunnable);
            retryThread.quit();
        }
    }

    @Override
    public void onViewActive() {
        // Re-read each time the view becomes active; the cell is refreshed only when the overlay
        // is due.
        shouldShowFtue = mBadgeManager.shouldShowBadgeSectionFtueOverlay();

        if (shouldShowFtue) {
            updateCellSafe();
        }
    }

    @Override
    public void onViewPaused() {
        showingFtue = false;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case BADGE_META_DATA_PROCESSED:
                if (event instanceof ParametizedEvent) {
                    // A parameter of 0 counts as a match for any user; events without a parameter,
                    // or arriving while no user is set, are ignored.
                    Long userId = (Long)((ParametizedEvent)event).getParamObject();
                    if (user != null && (userId == user.getUserId() || userId == 0L)) {
                        scheduleBadgeLoad(false);
                    }
                }
                break;
        }
    }

    /**
     * Injected collaborators, each assigned once in the constructor.
     */
    private final EventBus mEventBus;
    private final W2BadgeCaseNavigator mBadgeCaseNavigator;
    private final WebViewNavigator mWebViewNavigator;
    private final W2BadgeTaxonomyHelper mBadgeTaxonomyHelper;
    private final W2BadgePresenterFactory mBadgePresenterFactory;
    private final W2BadgeManager mBadgeManager;
}
