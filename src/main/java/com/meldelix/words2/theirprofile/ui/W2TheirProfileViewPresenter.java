/*
 * Drives the screen that shows another player's profile. It loads both users, works out block
 * state and bot handling, fills the header and three stats sections, and hands their row
 * presenters to the view's recycler list. Entering the fragment loads the users first; if either
 * is missing, the activity is finished and nothing else is set up. Otherwise the sections get user
 * data, the list is published, and rival stats are fetched asynchronously, after which the
 * sections are updated and the list is rebuilt. The more button opens a security menu whose block
 * result finishes the screen and sets a flag that each fragment entry checks. A connectivity
 * listener is added at construction and removed in onDestroy, and a lost connection shows a dialog
 * only when that is enabled.
 */
package com.meldelix.words2.theirprofile.ui;

import android.app.Activity;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogData;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigator;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2TheirProfileViewPresenter
  extends BaseFragmentPresenter<TheirProfileView>
  implements Words2ConnectivityManager.ConnectionChangedListener, TheirProfileViewPresenter
{
  /**
   * Signed-in player, set in loadUsers and passed together with the opponent to the comparative
   * stats section.
   */
  private User mCurrentUser;
  /**
   * Injected under opponent_user_id and used for every lookup, block check, tracking event and
   * stats fetch, even when the opponent itself came from the discover fallback.
   */
  private long mOpponentUserId;
  private User   mOpponentUser;
  /**
   * Set only by a successful block from the security menu; onEnterFragment checks it at its very
   * end, after the normal setup.
   */
  private boolean mOpponentIsBlocked = false;
  /**
   * Fixed at construction from the branded solo play bot ids; it hides the more button, the create
   * button and the user name, and disables reporting in the security menu.
   */
  private boolean mIsBotOpponent;
  /**
   * Applied to every row presenter each time refreshRecyclerPresenters runs.
   */
  private int mSpanSize;
  private boolean mIsTablet;
  private boolean mUseSpacer;
  /**
   * Gates onDisconnected; when false, losing the connection shows nothing.
   */
  private boolean mShowOfflineDialog;

  private Words2Application mApplication;
  private Words2UserCenter mUserCenter;
  private Words2ZTrackHelper mTrackHelper;
  private Words2ConnectivityManager mConnectivityManager;
  private UserStatsManager mUserStatsManager;
  private DiscoverManager mDiscoverManager;
  private BlockUsersManager mBlockUsersManager;

  private SecurityMenuDialogNavigator mSecurityMenuDialogNavigator;
  private Words2UXActivityNavigator mWords2UXActivityNavigator;
  private ConfirmationDialogNavigator mConfirmationDialogNavigator;
  private OfflineDialogNavigator mOfflineDialogNavigator;

  private TheirProfileHeaderPresenter mHeaderPresenter;
  private ComparativeStatsSection mComparativeStatsSection;
  private FirstHeadToHeadSection mFirstHeadToHeadSection;
  private SecondHeadToHeadSection mSecondHeadToHeadSection;
  private ChatMuteEOSConfig mChatMuteConfig;

  private W2SpacerPresenterFactory mSpacerPresenterFactory;



  @Inject
  public W2TheirProfileViewPresenter(TheirProfileView fragmentView,
                                      @Named("opponent_user_id") long opponentUserId,
                                      Words2Application application,
                                      Words2UserCenter userCenter,
                                      Words2ZTrackHelper trackHelper,
                                      Words2ConnectivityManager connectivityManager,
                                      UserStatsManager userStatsManager,
                                      DiscoverManager discoverManager,
                                      BrandedSoloPlayManager brandedSoloPlayManager,
                                      BlockUsersManager blockUsersManager,
                                      SecurityMenuDialogNavigator securityMenuDialogNavigator,
                                      Words2UXActivityNavigator words2UXActivityNavigator,
                                      ConfirmationDialogNavigator confirmationDialogNavigator,
                                      OfflineDialogNavigator offlineDialogNavigator,
                                      TheirProfileHeaderPresenter headerPresenter,
                                      ComparativeStatsSection comparativeStatsSection,
                                      FirstHeadToHeadSection firstHeadToHeadSection,
                                      SecondHeadToHeadSection secondHeadToHeadSection,
                                      ChatMuteEOSConfig chatMuteConfig,
                                      @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory,
                                      @Named("span_size") int spanSize,
                                      @Named("is_tablet") boolean isTablet,
                                      @Named("use_spacer") boolean useSpacer,
                                      @Named("show_offline_dialog") boolean showOfflineDialog
                                      )
  {
    super(fragmentView);
    mOpponentUserId = opponentUserId;
    mApplication = application;
    mUserCenter = userCenter;
    mTrackHelper = trackHelper;
    mConnectivityManager = connectivityManager;
    mUserStatsManager = userStatsManager;
    mDiscoverManager = discoverManager;
    mBlockUsersManager = blockUsersManager;
    mSecurityMenuDialogNavigator = securityMenuDialogNavigator;
    mWords2UXActivityNavigator = words2UXActivityNavigator;
    mConfirmationDialogNavigator = confirmationDialogNavigator;
    mOfflineDialogNavigator = offlineDialogNavigator;

    mHeaderPresenter = headerPresenter;
    mComparativeStatsSection = comparativeStatsSection;
    mFirstHeadToHeadSection = firstHeadToHeadSection;
    mSecondHeadToHeadSection = secondHeadToHeadSection;
    mChatMuteConfig = chatMuteConfig;
    mSpacerPresenterFactory = spacerPresenterFactory;
    mSpanSize = spanSize;
    mShowOfflineDialog = showOfflineDialog;

    // This is the only use of the branded solo play manager, which is why it is not kept as a
    // field.
    mIsBotOpponent = brandedSoloPlayManager.isKnownBrandSoloPlayBotId(opponentUserId);
    mIsTablet = isTablet;
    mUseSpacer = useSpacer;

    // The listener stays registered until onDestroy removes it.
    mConnectivityManager.addConnectivityListener(this, false);
  }

  @Override
  public void onConnected()
  {
  }

  @Override
  public void onDisconnected()
  {
    // onConnected does nothing, so this presenter never dismisses the dialog when the connection
    // comes back.
    if (mShowOfflineDialog) {
      mOfflineDialogNavigator.execute(null);
    }
  }

  @Override
  public void onEnterFragment()
  {
    super.onEnterFragment();

    // All setup below needs both users; on failure loadUsers has already asked the activity to
    // finish.
    if (loadUsers()) {
      // The current user's own block is checked first, so when each side has blocked the other the
      // message naming the opponent is the one shown.
      if (mBlockUsersManager.isUserBlocked(mOpponentUserId)) {
        showBlockStatus(false);
      } else if (mUserCenter.isBlockedByUser(mOpponentUserId)) {
        showBlockStatus(true);
      }
      // Set Main data
      if (mFragmentView != null) {
        // Bots get no more button, so the security menu cannot be opened for them.
        mFragmentView.setMoreButtonVisible(!mIsBotOpponent);
      }

      // Only tablets get the extra padding; on phones the header keeps its own margins.
      if (mIsTablet) {
        mHeaderPresenter.setMargins(Words2UXMetrics.contentSidePadding, Words2UXMetrics.contentTopPadding, Words2UXMetrics.contentSidePadding, 0);
      }
      mHeaderPresenter.setShouldHideCreateButton(mIsBotOpponent);
      mHeaderPresenter.setShouldHideUserName(mIsBotOpponent);
      mHeaderPresenter.setOpponent(mOpponentUser);
      mComparativeStatsSection.updateUsers(mCurrentUser, mOpponentUser);
      mFirstHeadToHeadSection.updateOpponent(mOpponentUser);
      mSecondHeadToHeadSection.updateOpponent(mOpponentUser);

      // Publishes the list right away with user data only; the stats fill in when loadRivalStats
      // completes and the list is rebuilt.
      refreshRecyclerPresenters();

      loadRivalStats();
    }


    // Sits outside the loadUsers branch, so it is checked on every entry, even one where loading
    // failed.
    if (mOpponentIsBlocked) {
      mWords2UXActivityNavigator.execute(Integer.valueOf(0));
    }
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Pairs with the registration made in the constructor.
    mConnectivityManager.removeConnectivityListener(this);
  }

  /**
   * Returns true only when both users are known. A UserNotFoundException from either lookup sends
   * the opponent lookup to the discover manager; if the current user lookup threw, mCurrentUser
   * keeps its earlier value, which on a first entry is null and ends the screen below.
   */
  private boolean loadUsers()
  {
    try {
      mCurrentUser = mUserCenter.getUser();
      mOpponentUser = mUserCenter.getUser(mOpponentUserId);
    } catch (UserNotFoundException e) {
      mOpponentUser = mDiscoverManager.getUserWithUserId(mOpponentUserId);
    }

    if (mCurrentUser == null || mOpponentUser == null) {
      finishActivity();
      return false;
    } else {
      // The tracking event records whether the opponent is online when the profile is viewed, with
      // the opponent id as a string.
      String presenceStatus = mUserCenter.isCurrentlyOnline(mOpponentUserId) ? "present" : "not_present";
      mTrackHelper.countFlowsProfile("other_profile_screen", "viewed", presenceStatus, null, Long.toString(mOpponentUserId));
      return true;
    }
  }

  private void loadRivalStats()
  {
    // A null map is ignored and errors are dropped, so after a failed fetch the sections keep only
    // the data set in onEnterFragment.
    AppModelCallback<HashMap<String, UserStats>> userStatsCallback = new AppModelCallback<HashMap<String, UserStats>>()
    {
      @Override
      public void onComplete(HashMap<String, UserStats> userStatsMap) {
        if (userStatsMap != null) {
          onRivalStatsLoaded(userStatsMap);
        }
      }

      @Override
      public void onError(AppModelErrorCode error, String errorMessage) { }
    };

    mUserStatsManager.fetchBigDataRivalStats(mOpponentUserId, userStatsCallback);
  }

  /**
   * blocked is true when the opponent has blocked the current user, which shows an unavailable
   * message. False means the current user blocked the opponent, and the opponent's display name is
   * formatted into the title. Without a view this does nothing; either confirmation finishes the
   * activity.
   */
  private void showBlockStatus(boolean blocked)
  {
    if (mFragmentView == null) {
      return;
    }

    String title;
    String subtitle;

    if (blocked) {
      title = mApplication.getString(R.string.block_v2_user_unavailable);
      subtitle =  mApplication.getString(R.string.block_v2_user_challenge_another);
    } else {
      title = String.format(mApplication.getString(R.string.block_confirm), mOpponentUser.getDisplayName());
      subtitle = mApplication.getString(R.string.block_v2_undo_message);
    }

    showConfirmation(title, subtitle);
  }

  /**
   * Builds rows in a fixed order: header, comparative stats, optional spacer, then first and
   * second head-to-head. For example, two comparative rows, one row per head-to-head section and
   * the spacer on give six presenters.
   */
  private void refreshRecyclerPresenters() {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();
    presenters.add(mHeaderPresenter);
    presenters.addAll(mComparativeStatsSection.getPresenters());

    if (mUseSpacer) {
      presenters.add(mSpacerPresenterFactory.create());
    }

    presenters.addAll(mFirstHeadToHeadSection.getPresenters());
    presenters.addAll(mSecondHeadToHeadSection.getPresenters());

    // Every row gets the offline overlay turned off and the same span size.
    for (RecyclerViewPresenter presenter : presenters) {
      presenter.setShowOverlayWhenOffline(false);
      presenter.setSpanSize(mSpanSize);
    }
    // The list is built on the calling thread and handed to the view only through the UI thread.
    UIUtils.runOnUIThreadImmediate(() -> W2TheirProfileViewPresenter.this.applyRecyclerPresenters(presenters));
  }

  /**
   * Checks the view again, since the view may be gone by the time this runs on the UI thread.
   */
  private void applyRecyclerPresenters(List<RecyclerViewPresenter> presenters) {
    if (mFragmentView != null) {
      mFragmentView.setRecyclerViewPresenters(presenters);
    }
  }

  /**
   * Each of the four keyed entries falls back to an empty UserStats, so the sections never receive
   * null. For example, a map holding only user_user gives both head-to-head sections two empty
   * stats objects. Both head-to-head sections receive the same pair.
   */
  private void onRivalStatsLoaded(HashMap<String, UserStats> userStatsMap)
  {
    UserStats userUserStats = userStatsMap.get("user_user");
    UserStats rivalRivalStats = userStatsMap.get("opponent_opponent");
    UserStats userRivalStats = userStatsMap.get("user_opponent");
    UserStats rivalUserStats = userStatsMap.get("opponent_user");

    if (userUserStats == null) {
      userUserStats = new UserStats();
    }
    if (rivalRivalStats == null) {
      rivalRivalStats = new UserStats();
    }
    if (userRivalStats == null) {
      userRivalStats = new UserStats();
    }
    if (rivalUserStats == null) {
      rivalUserStats = new UserStats();
    }

    mComparativeStatsSection.updateUserStats(userUserStats, rivalRivalStats);
    mFirstHeadToHeadSection.updateUserStats(userRivalStats, rivalUserStats);
    mSecondHeadToHeadSection.updateUserStats(userRivalStats, rivalUserStats);
    refreshRecyclerPresenters();
  }

  @Override
  public void onHeaderMoreClicked() {
    showSecurityMenu(mApplication.getString(R.string.profile_security_menu_title));
    mTrackHelper.countFlowsSecurityMenu(false);
  }

  /**
   * Blocking is disabled if the opponent is already blocked and reporting is disabled for bots.
   * Clear conversation is hidden because the menu is not opened from chat.
   */
  private void showSecurityMenu(String title) {
    SecurityMenuDialogPresenter.SimpleSecurityMenuDialogResultCallback callback = new SecurityMenuDialogPresenter.SimpleSecurityMenuDialogResultCallback() {

      // Finishes the screen only while the view is attached, and records the block so that the
      // next onEnterFragment also navigates away.
      @Override
      public void onBlockSuccess() {
        if (mFragmentView != null) {
          finishActivity();
        }
        mOpponentIsBlocked = true;
      }

      @Override
      public void onMuteFailed() {
        showChatMuteError();
      }

      @Override
      public void onUnmuteFailed() {
        showChatMuteError();
      }
    };

    SecurityMenuDialogData data = SecurityMenuDialogData.builder()
        .fromChat(false)
        .opponentName(mOpponentUser.getName())
        .opponentId(mOpponentUser.getUserId())
        .showClearConversation(false)
        .disableClearConversation(false)
        .disableReportUser(mIsBotOpponent)
        .disableBlockUser(mBlockUsersManager.isUserBlocked(mOpponentUserId))
        .showChatMute(mChatMuteConfig.isChatMuteEnabled())
        .titleText(title)
        .callback(callback)
        .build();

    mSecurityMenuDialogNavigator.execute(data);
  }

  /**
   * Mute and unmute failures share this fixed error dialog built from string resources.
   */
  private void showChatMuteError() {
    mConfirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder().setTitle(R.string.chat_mute_error_title).setSubtitle(R.string.chat_mute_error_subtitle).build());
  }

  private void showConfirmation(String title, String subtitle)
  {
    mConfirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder().setTitle(title).setSubtitle(subtitle).setCallback(result -> onConfirmed(result)).build());
  }

  /**
   * The dialog result is not inspected; any answer closes the screen.
   */
  private void onConfirmed(final Object result)
  {
    finishActivity();
  }

  /**
   * Skips an activity that is null or already finishing, so repeated calls finish it at most once.
   */
  private void finishActivity()
  {
    Activity activity = getActivity();
    if (activity != null && !activity.isFinishing()) {
      activity.finish();
    }
  }
}
