/*
 * Drives the profile screen's badges section. Once a user is set, it looks up that user's badge
 * metadata. If metadata exists, it loads badge user data twice for the same user, first from a
 * cache and then from a fresh use case, and turns at most three recent badges into image URLs for
 * the view holder. If metadata is missing, it fetches the profile instead and stores the user
 * locally. The constructor subscribes to BADGE_META_DATA_UPDATED, and from then on matching events
 * reload data until the presenter is detached from its adapter. FTUE state moves from pending (set
 * on becoming visible) to showing (set when the view holder shows the overlay) and is cleared on a
 * click or when the section is hidden.
 */
package com.meldelix.words2.myprofile.ui;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.words2.badge.domain.BadgeMetaDataController;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.badge.domain.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.GetCachedBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigator;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorData;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.zlmc.domain.FetchProfileUseCase;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class W2ProfileBadgesSectionPresenter extends RecyclerViewPresenter<Void> implements Words2AnalyticsConstants, EventBus.IEventHandler, W2ProfileBadgesSectionViewHolder.Presenter {

    private final W2BadgeManager badgeManager;
    private final GetBadgeUserDatasForUserUseCase badgeUserDatasUseCase;
    private final GetCachedBadgeUserDatasForUserUseCase cachedBadgeUserDatasUseCase;
    private final FetchProfileUseCase fetchProfileUseCase;
    private final W2BadgeCaseNavigator badgeCaseNavigator;
    private final W2BadgeTaxonomyHelper badgeTaxonomyHelper;
    private final WebViewNavigator webViewNavigator;
    private final EventBus eventBus;
    private final Words2Application app;

    /**
     * Holds the last metadata accepted by loadBadgeMetaData or the event handler. Its numBadges()
     * decides whether a later setUser reloads, and it supplies totalBadgeCount in showBadgeImages,
     * which reads it without a null check.
     */
    private BadgeMetaDataController              badgeMetaData;
    private User                                 user;
    /**
     * Replaced as a whole by showBadgeImages and holds at most MAX_NUM_BADGES_ON_CONTENT_STATE
     * entries. An empty list makes the view holder fall back to its null state.
     */
    private List<String>                         badgeImageUrls = new ArrayList<>();
    /**
     * True from onFTUEShown until a click or onHidden. The click tracking reports it, so a click
     * made while the tooltip is up is counted apart.
     */
    private boolean                              showingFtue;
    /**
     * Set from badgeManager each time the section becomes visible, and cleared by onFTUEShown once
     * the view holder has displayed the overlay.
     */
    private boolean                              shouldShowFtue;
    /**
     * Stays zero until showBadgeImages first runs. onBadgeUserDataLoaded treats zero as "nothing
     * shown yet".
     */
    private int                                  totalBadgeCount;
    /**
     * Image of the current weekly challenge badge, read once at construction. It stays null when
     * there is no weekly challenge or the challenge has no badge.
     */
    private String                               currentBadgeImageUrl;

    private final Words2UserCenter userCenter;

    @Inject
    public W2ProfileBadgesSectionPresenter(Words2Application app, Words2UserCenter wordFeudUserCenter, WeeklyChallengeManager weeklyChallengeManager, W2BadgeManager badgeManager, GetBadgeUserDatasForUserUseCase badgeUserDatasUseCase, GetCachedBadgeUserDatasForUserUseCase cachedBadgeUserDatasUseCase, FetchProfileUseCase fetchProfileUseCase, W2BadgeCaseNavigator badgeCaseNavigator, W2BadgeTaxonomyHelper badgeTaxonomyHelper, WebViewNavigator webViewNavigator, EventBus eventBus) {
        super(W2ProfileBadgesSectionViewHolder.class);
        this.app = app;
        this.userCenter = wordFeudUserCenter;
        this.badgeManager = badgeManager;
        this.badgeUserDatasUseCase = badgeUserDatasUseCase;
        this.cachedBadgeUserDatasUseCase = cachedBadgeUserDatasUseCase;
        this.fetchProfileUseCase = fetchProfileUseCase;
        this.badgeCaseNavigator = badgeCaseNavigator;
        this.badgeTaxonomyHelper = badgeTaxonomyHelper;
        this.webViewNavigator = webViewNavigator;
        this.eventBus = eventBus;
        // The matching deregistration is in onDetachedFromAdapter, so a presenter that is never
        // detached keeps receiving updates.
        this.eventBus.registerEvent(Event.Type.BADGE_META_DATA_UPDATED, this);
        this.showingFtue = false;
        this.shouldShowFtue = false;

        ChallengeController weeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
        if (weeklyChallenge != null && weeklyChallenge.getBadge() != null) {
            // The URL depends on the application's shouldShowAds value at construction time and is
            // not recomputed later.
            this.currentBadgeImageUrl = W2BadgeUtils.getImageUrl(weeklyChallenge.getBadge(), WFApplication.getInstance().shouldShowAds());
        }
    }

    @Override
    @StringRes
    public int getHeaderSubtitleResId() {
        return R.string.profile_badges_subtitle;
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
        return eventBus;
    }

    @Override
    public void onRecentBadgesClicked() {
        // Clicks before setUser are ignored, because the badge case navigation needs a user id.
        if (user != null) {
            // The click is tracked with whether the overlay was showing, and the flag is then
            // cleared so that later clicks count as ordinary ones.
            badgeTaxonomyHelper.trackProfileBadgesSectionClick(showingFtue);
            showingFtue = false;
            badgeCaseNavigator.execute(W2BadgeCaseNavigatorData.create(user.getUserId()));
        }
    }

    @Override
    public void onLearnMoreButtonClicked() {
        badgeTaxonomyHelper.trackBadgesFAQButtonClicked();
        // The page title comes from resources, and the FAQ URL is picked by the device UI game
        // language.
        WebViewNavigatorData data = WebViewNavigatorData.builder()
                .title(Words2Application.getInstance().getResources().getString(R.string.badges_faq))
                .url(Words2Config.getBadgeFAQUrl(LocalizationManager.getDeviceUIGameLanguage()))
                .build();
        webViewNavigator.execute(data);
    }

    @Override
    public void setUser(@NonNull User user) {
        this.user = user;
        // Each call re-checks metadata, so setting the same user again reloads only when the badge
        // count has changed.
        loadBadgeMetaData();
    }

    private void loadBadgeMetaData() {
        BadgeMetaDataController badgeMetaData = badgeManager.getBadgeMetaDataForUser(user.getUserId());
        // No stored metadata for this user means the profile is fetched instead. This branch loads
        // no badges by itself.
        if (badgeMetaData == null) {
            this.fetchProfileUseCase.execute(Long.toString(user.getMeldelixAccountId()), this::onProfileLoaded);
        } else {
            // Reloads only on the first load or when the count differs. With 5 badges held and 5
            // returned nothing happens; with 5 held and 6 returned, the new metadata is kept and
            // both loads run.
            boolean updateBadgeMetaData = this.badgeMetaData == null || this.badgeMetaData.numBadges() != badgeMetaData.numBadges();
            if (updateBadgeMetaData) {
                this.badgeMetaData = badgeMetaData;
                loadBadgeUserData();
            }
        }
    }

    private void onProfileLoaded(Profile profile) {
        // The fetched profile is attached to the user. The user is then written to local storage
        // only if it is absent, with a flag saying whether it is the signed-in user, compared by
        // reference.
        this.user.setProfile(profile);
        if (!this.app.getLocalStorage().hasUser(user.getUserId())) {
            try {
                // A UserNotFoundException thrown here is swallowed, which leaves the user unsaved.
                this.app.getLocalStorage().createUser(user, this.user == userCenter.getUser());
            } catch (UserNotFoundException ignored) {

            }
        }
    }

    private void loadBadgeUserData() {
        // The cached result goes through onBadgeUserDataLoaded and the fresh one goes straight to
        // showBadgeImages. As long as the metadata count is above zero, a cached result that
        // arrives after the fresh one is dropped.
        this.cachedBadgeUserDatasUseCase.execute(user.getUserId(), this::onBadgeUserDataLoaded);
        this.badgeUserDatasUseCase.execute(user.getUserId(), this::showBadgeImages);
    }

    private void onBadgeUserDataLoaded(Map<BadgeType, List<BadgeUserDataController>> badgeTypeListMap) {
        // If the metadata count is zero, totalBadgeCount stays zero even after fresh data, so
        // cached data is still shown here.
        if (totalBadgeCount == 0) {
            showBadgeImages(badgeTypeListMap);
        }
    }

    private void showBadgeImages(Map<BadgeType, List<BadgeUserDataController>> badgeTypeListMap) {
        // Only the RECENT list is used, and its order decides which badges appear.
        List<BadgeUserDataController> badges = badgeTypeListMap.get(BadgeType.RECENT);
        // The count shown to the user comes from metadata, not from the size of the list.
        totalBadgeCount = badgeMetaData.numBadges();

        List<String> badgeImageUrls = new ArrayList<>();
        // Caps the number of images. For example, 7 recent badges give 3 URLs, 2 give 2, and an
        // empty list gives none, which leads to the null state.
        int numBadgesToDisplay = Math.min(W2ProfileBadgesSectionPresenter.MAX_NUM_BADGES_ON_CONTENT_STATE, badges.size());
        for (int i = 0; i < numBadgesToDisplay; i++) {
            badgeImageUrls.add(W2BadgeUtils.getImageUrl(badges.get(i).badgeController(), WFApplication.getInstance().shouldShowAds()));
        }
        // The new list is swapped in before the refresh, so the view holder's rebind reads it.
        this.badgeImageUrls = badgeImageUrls;
        updateCellSafe();
    }

    @Override
    public boolean hasUser() {
        return (user != null);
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
        // The flags flip from pending to showing, the overlay is recorded as seen in badgeManager,
        // the view is tracked, and BADGE_SECTION_FTUE_SHOWN is announced.
        showingFtue = true;
        this.shouldShowFtue = false;
        badgeManager.markBadgeSectionFtueOverlaySeen();
        badgeTaxonomyHelper.trackBadgeSectionFtueOverlayViewed();
        eventBus.dispatchEvent(new Event(Event.Type.BADGE_SECTION_FTUE_SHOWN));
    }

    @Override
    public List<String> getBadgeImageUrls() {
        return this.badgeImageUrls;
    }

    @Override
    public String getCurrentBadgeImageUrl() {
        return this.currentBadgeImageUrl;
    }

    @Override
    public int getTotalBadgeCount() {
        return this.totalBadgeCount;
    }

    //region Lifecycle
    @Override
    public void onDetachedFromAdapter() {
        super.onDetachedFromAdapter();
        // Pairs with the registration made in the constructor.
        this.eventBus.deregisterEvent(Event.Type.BADGE_META_DATA_UPDATED, this);
    }

    @Override
    public void onBecameVisible() {
        // Re-read each time the section becomes visible. The cell is refreshed only when the
        // overlay is due, so that the next bind calls showFtueOverlay.
        shouldShowFtue = badgeManager.shouldShowBadgeSectionFtueOverlay();
        if (shouldShowFtue) {
            updateCellSafe();
        }
    }

    @Override
    public void onHidden() {
        // Leaving the screen ends the showing state, so a later click is tracked as a non-FTUE
        // click.
        showingFtue = false;
    }
    //endregion

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case BADGE_META_DATA_UPDATED:
                if (event instanceof ParametizedEvent) {
                    // The event parameter is a user id. Events arriving before setUser are
                    // ignored.
                    Long badgeMetaData = (Long) ((ParametizedEvent) event).getParamObject();
                    if (user == null) {
                        return;
                    }
                    // An id of 0 is accepted as well as the current user's id. Unlike
                    // loadBadgeMetaData, this path reloads whenever the metadata is present,
                    // whether or not the count changed.
                    if (badgeMetaData == user.getUserId() || badgeMetaData == 0) {
                        this.badgeMetaData = badgeManager.getBadgeMetaDataForUser(user.getUserId());
                        if (this.badgeMetaData != null) {
                            loadBadgeUserData();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Matches the three badge image views in the view holder. setBadgesImages indexes those views
     * by URL position, so this cap keeps the indices in range.
     */
    private static final int MAX_NUM_BADGES_ON_CONTENT_STATE = 3;

}
