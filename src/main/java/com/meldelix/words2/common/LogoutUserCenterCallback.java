/*
 * Final step of the logout chain. Once the user center has logged out, it dispatches a
 * config-reset event and tells the app's managers, repositories and gameboard delegates to drop
 * per-user state. Control then returns to the activity. The error path and the success path run
 * the same teardown in the same order, and the error path only reports the failure first. The
 * activity's onLogoutActionsFinished hook runs, and then launchActivityPostDeauthorization clears
 * the shared logoutInProgress flag and opens the launch screen.
 */
package com.meldelix.words2.common;

import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

final class LogoutUserCenterCallback
  implements AppModelCallback<Void>
{
  final Words2UXBaseActivity activity;
  
  LogoutUserCenterCallback(Words2UXBaseActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onError(AppModelErrorCode errorCode, String errorMessage)
  {
    // The error is reported rather than thrown, so the teardown below still runs and the user
    // still ends up logged out.
    Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_USER_CENTER_LOGOUT_ERROR: " + errorMessage));
    
    // The config-reset event is dispatched before any manager is told about the logout.
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.EOS_RESET_CONFIGS));
    
    Words2DxComponent component = W2ComponentProvider.get();
    component.provideWFPerformanceMetricsManager().logout();
    
    Words2Application instance = Words2Application.getInstance();
    // Leaves any open game and resets the app icon badge before the user stats and the auth
    // session are cleared.
    instance.getGameCenter().exitCurrentGame();
    Words2Application.getInstance().getAppIconBadgeManager().resetBadgeCount();
    instance.getUserStatsManager().onLogout();
    instance.getAuthManager().resetAuthSession();
    Words2Application.getInstance().getFastModeManager().onLogout();
    component.provideChallengeRepository().onLogout();
    component.provideChallengeManager().onLogout();
    component.provideBadgeManager().onLogout();
    component.provideReferralsManager().logout();
    component.provideEconomyManager().onLogout();
    component.provideInventoryManager().onLogout();
    component.provideDependencyManager().onLogout();
    component.provideDependencyRepository().onLogout();
    component.provideClaimableManager().onLogout();
    component.provideDeepLinkManager().logout();
    component.providePopUpManager().onLogout();
    component.provideLapsedUserManager().onLogout();
    component.provideGdprRepository().logout();
    component.provideBuzzStatsRepository().logout();
    component.provideRequestFreshnessService().onLogout();
    // The four gameboard delegates are shut down, not reset, and they come after every manager and
    // repository.
    component.provideGameboardInterstitialDelegate().shutdown();
    component.provideGameboardDataDelegate().shutdown();
    component.provideGameboardChatDelegate().shutdown();
    component.provideGameboardLifecycleDelegate().shutdown();
    
    // The hook runs first. launchActivityPostDeauthorization starts the launch activity and
    // finishes this one, so it must stay the last call.
    activity.onLogoutActionsFinished();
    activity.launchActivityPostDeauthorization();
  }
  
  public final void onComplete(Void data)
  {
    // Same teardown as onError, in the same order. Any step added to one path should also be added
    // to the other, or logout will behave differently depending on whether the server call failed.
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.EOS_RESET_CONFIGS));
    
    Words2DxComponent component = W2ComponentProvider.get();
    component.provideWFPerformanceMetricsManager().logout();
    
    Words2Application instance = Words2Application.getInstance();
    instance.getGameCenter().exitCurrentGame();
    Words2Application.getInstance().getAppIconBadgeManager().resetBadgeCount();
    instance.getUserStatsManager().onLogout();
    instance.getAuthManager().resetAuthSession();
    Words2Application.getInstance().getFastModeManager().onLogout();
    component.provideChallengeRepository().onLogout();
    component.provideChallengeManager().onLogout();
    component.provideBadgeManager().onLogout();
    component.provideReferralsManager().logout();
    component.provideEconomyManager().onLogout();
    component.provideInventoryManager().onLogout();
    component.provideDependencyManager().onLogout();
    component.provideDependencyRepository().onLogout();
    component.provideClaimableManager().onLogout();
    component.provideDeepLinkManager().logout();
    component.providePopUpManager().onLogout();
    component.provideLapsedUserManager().onLogout();
    component.provideGdprRepository().logout();
    component.provideBuzzStatsRepository().logout();
    component.provideRequestFreshnessService().onLogout();
    component.provideGameboardInterstitialDelegate().shutdown();
    component.provideGameboardDataDelegate().shutdown();
    component.provideGameboardChatDelegate().shutdown();
    component.provideGameboardLifecycleDelegate().shutdown();
    
    // Same ordering rule as in onError: the hook comes first, and relaunching comes last because
    // it finishes the activity.
    activity.onLogoutActionsFinished();
    activity.launchActivityPostDeauthorization();
  }
}
