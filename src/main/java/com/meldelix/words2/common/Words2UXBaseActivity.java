/*
 * Base activity shared by the app's screens. It hosts a root fragment, relays alert-dialog button
 * events to attached fragments, shows at most one confirmation dialog at a time, and manages a
 * banner ad whose visibility is governed by a set of named blockers. Lifecycle callbacks keep a
 * static count of started activities, and that count decides when app-wide work runs on the first
 * start and on the last stop. An unauthorized-access broadcast starts the logout chain on
 * LogoutSequenceThread, and its callbacks end by calling onLogoutActionsFinished and
 * launchActivityPostDeauthorization here. Subclasses supply the root fragment through newFragment
 * and may override the dialog and banner hooks.
 */
package com.meldelix.words2.common;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.words2.ActivityManager.ActivityIdentifier;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.ui.IBannerAd;
import com.meldelix.words2.ads.ui.WebAdView;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.FragmentDialogOnClickListener;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.ui.Words2GLSurfaceView;
import com.meldelix.words2.inlinenotifications.domain.InlineNotificationManager;
import com.meldelix.words2.permissions.domain.PermissionGrantResultEvent;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.wwf2.free.AdManagerStartedListener;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class Words2UXBaseActivity
  extends FragmentActivity
  implements NewAlertDialogFragment.INewAlertDialogFragmentListener, HeaderWithBack.HeaderWithBackSwipeDismissListener
{
  /**
   * Log tag built once in the static block from the class's simple name.
   */
  public static final String logTag;
  /**
   * Shared by every instance so that only one logout sequence runs at a time. onUserDeauthorized
   * sets it, and launchActivityPostDeauthorization clears it.
   */
  public static AtomicBoolean logoutInProgress;
  /**
   * Counts activities of this type that are between onStart and onStop. It is updated in those two
   * callbacks and read by isAppOpen.
   */
  private static int openActivityCount;
  /**
   * Weak references to every fragment attached to this activity. Callers synchronize on the list
   * itself, and getLiveFragments prunes entries whose fragment has been collected.
   */
  private final List<WeakReference<Fragment>> fragmentRefs = new ArrayList();
  private boolean destroyed = false;
  private boolean running = false;
  /**
   * The confirmation dialog currently showing, or null. It is package-visible so the click
   * listeners can clear it when they close the dialog.
   */
  Dialog confirmationDialog = null;
  protected IBannerAd bannerAd = null;
  protected ViewGroup bannerContainer = null;
  protected ViewGroup bannerParent = null;
  private String adTrackPhylum = null;
  /**
   * Ensures createBannerViews builds the banner only once. It is reset whenever the banner is
   * destroyed so the banner can be built again.
   */
  private boolean bannerCreated = false;
  /**
   * Kept equal to "no blockers" by the add and remove methods, under the blocker set's lock.
   * onResume reads it to decide whether to reattach the banner.
   */
  protected boolean bannerAdsVisible = true;
  /**
   * Names of callers currently hiding the banner; the banner shows only when none remain. For
   * example, hide "a", hide "b", then show "a" leaves {"b"}, so the banner stays hidden.
   */
  protected final Set<String> bannerAdBlockers = Collections.synchronizedSet(new HashSet());
  private AdManagerStartedListener adManagerListener = null;
  /**
   * Created in onCreate and unsubscribed in onDestroy, so registerSubscription depends on onCreate
   * having run.
   */
  protected CompositeSubscription subscriptions;
  /**
   * Set while a featured-friends update is in flight, so that updateFriendsPlayingAndBadge starts
   * at most one at a time. FeaturedFriendsCallback clears it.
   */
  AtomicBoolean friendsUpdating = new AtomicBoolean();
  protected TheirProfileNavigator profileNavigator;
  /**
   * Makes onUserDeauthorized act only on the first broadcast this instance receives. Nothing in
   * this class resets it.
   */
  private AtomicBoolean deauthorizing = new AtomicBoolean(false);
  private final BroadcastReceiver unauthorizedReceiver = new UnauthorizedReceiver(this);
  
  static
  {
    logTag = Words2UXBaseActivity.class.getSimpleName() + "(ZADE)";
    logoutInProgress = new AtomicBoolean(false);
    openActivityCount = 0;
  }
  
  public static void dispatchBannerAdShow(Words2UXBaseActivity activity, String caller)
  {
    activity.postBannerAdShow(caller);
  }
  
  /**
   * Shared setup for every screen. Portrait is locked only below Oreo, and only when portraitOnly
   * is true. The receiver registered here is unregistered in onDestroy, so the two calls must stay
   * paired.
   */
  protected void onCreate(Bundle savedInstanceState, boolean portraitOnly)
  {
    super.onCreate(savedInstanceState);
    subscriptions = new CompositeSubscription();
    if ((!CurrentDevice.isOreoOrHigher()) && (portraitOnly)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    UIUtils.setStatusBarColor(this, R.color.status_bar_color);
    registerReceiver(unauthorizedReceiver, new IntentFilter(Words2Application.getInstance().getUnauthorizedAccessAction()));
    InlineNotificationManager.getInstance(this);
    profileNavigator = new TheirProfileNavigator(this);
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    onCreate(savedInstanceState, true);
  }
  
  protected Words2UXBaseFragment getTopFragment()
  {
    // The cast throws ClassCastException if the fragment in the container is not a
    // Words2UXBaseFragment, and the method returns null if the container holds no fragment.
    return (Words2UXBaseFragment)getSupportFragmentManager().findFragmentById(getFragmentContainerId());
  }
  
  /**
   * Adds the subclass's root fragment only when no fragment with the root tag exists. That way, a
   * fragment restored after recreation is reused instead of duplicated.
   */
  protected void loadInitialFragment()
  {
    if (getRootFragment() == null)
    {
      Words2UXBaseFragment rootFragment = newFragment();
      getSupportFragmentManager().beginTransaction().add(getFragmentContainerId(), rootFragment, getRootFragmentTag()).commit();
      // Runs the commit right away, so that getRootFragment and getTopFragment can find the new
      // fragment immediately.
      getSupportFragmentManager().executePendingTransactions();
    }
  }
  
  private String getRootFragmentTag()
  {
    // For a class named Foo the tag is "Foo-RootFragment", so each activity class gets its own
    // tag.
    return getClass().getSimpleName() + "-RootFragment";
  }
  
  protected Words2UXBaseFragment getRootFragment()
  {
    return (Words2UXBaseFragment)getSupportFragmentManager().findFragmentByTag(getRootFragmentTag());
  }
  
  /**
   * Tears down the banner, the dialog manager state, the receiver and the Rx subscriptions before
   * the framework's onDestroy. destroyed stays true afterwards, so banner work posted later
   * returns early.
   */
  public void onDestroy()
  {
    destroyBannerAd();
    bannerCreated = false;
    DialogMvpManager.getInstance().cleanup();
    unregisterReceiver(unauthorizedReceiver);
    destroyed = true;
    running = false;
    subscriptions.unsubscribe();
    super.onDestroy();
  }
  
  /**
   * Answers from this class's own flag, which only onDestroy sets.
   */
  public boolean isDestroyed()
  {
    return destroyed;
  }
  
  public boolean isRunning()
  {
    return running;
  }
  
  public void onAttachFragment(Fragment fragment)
  {
    super.onAttachFragment(fragment);
    // Attaching can overlap with getLiveFragments, hence the lock on the list.
    synchronized (fragmentRefs)
    {
      fragmentRefs.add(new WeakReference(fragment));
      return;
    }
  }
  
  protected int getActivityLayoutId()
  {
    return R.layout.fragment_container_activity;
  }
  
  /**
   * The top fragment gets the first chance to consume the back press. An IllegalStateException
   * thrown along the way is reported through the application instead of propagating.
   */
  public void onBackPressed()
  {
    try
    {
      Words2UXBaseFragment fragment = getTopFragment();
      if ((fragment != null) && (fragment.onBackPressed())) {
        return;
      }
      super.onBackPressed();
    }
    catch (IllegalStateException ise)
    {
      Words2Application.getInstance().caughtException(ise);
    }
  }
  
  public void onResume()
  {
    super.onResume();
    setVolumeControlStream(3);
    Words2Application.getInstance().setCurrentActivity(this);
    W2ComponentProvider.get().provideFacebookManager().activateApp(this);
    // When ads should no longer show, the banner is destroyed and bannerCreated is reset.
    if (!Words2Application.getInstance().shouldShowAds())
    {
      destroyBannerAd();
      bannerCreated = false;
    }
    // running is true only between onResume and the next onPause or onDestroy.
    running = true;
    // Reattaches the banner only when no blocker is active.
    if (bannerAdsVisible) {
      onBannerAdViewsShown();
    }
  }
  
  public void onPause()
  {
    super.onPause();
    Words2Application.getInstance().setCurrentActivity(null);
    running = false;
    // Detaches the banner on every pause regardless of blockers; onResume puts it back if none
    // remain.
    onBannerAdViewsHidden(true);
  }
  
  public void onStart()
  {
    super.onStart();
    // Moving from screen A to screen B runs B.onStart before A.onStop, so the count goes 1, 2, 1
    // and neither the first-start branch nor the last-stop branch fires.
    openActivityCount += 1;
    // Runs only when the count rises from 0 to 1.
    if (openActivityCount == 1) {
      AlarmScheduler.descheduleLeaderboardNotification(this);
    }
  }
  
  public void onStop()
  {
    super.onStop();
    openActivityCount -= 1;
    // Runs only when the last started activity stops: the entry-notification session is reset and
    // Facebook app friends are saved to user preferences.
    if (openActivityCount == 0)
    {
      W2ComponentProvider.get().provideEntryNotifManager().resetEntryNotificationSession();
      Words2Application.getInstance().getUserCenter().saveFBAppFriendsToUserPrefs();
    }
  }
  
  public static boolean isAppOpen()
  {
    // True while at least one activity of this type is started.
    return openActivityCount > 0;
  }
  
  protected void registerSubscription(Subscription subscription)
  {
    subscriptions.add(subscription);
  }
  
  /**
   * Copies the live fragments out under the lock and drops collected references in the same pass.
   * Callers can then loop over the copy without holding the lock.
   */
  private List<Fragment> getLiveFragments()
  {
    List<Fragment> liveFragments = new ArrayList();
    List<WeakReference<Fragment>> deadRefs = new ArrayList();
    synchronized (fragmentRefs)
    {
      for (WeakReference<Fragment> fragmentRef : fragmentRefs)
      {
        Fragment fragment = fragmentRef.get();
        if (fragment == null) {
          deadRefs.add(fragmentRef);
        } else {
          liveFragments.add(fragment);
        }
      }
      fragmentRefs.removeAll(deadRefs);
    }
    return liveFragments;
  }
  
  /**
   * Relays the result to every live attached fragment that implements the alert-dialog listener.
   * The neutral, negative and cancel relays below work the same way.
   */
  public void onPositiveButtonClicked(int dialogId, String extra)
  {
    List<Fragment> fragments = getLiveFragments();
    for (Fragment fragment : fragments) {
      if ((fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener)) {
        ((NewAlertDialogFragment.INewAlertDialogFragmentListener)fragment).onPositiveButtonClicked(dialogId, extra);
      }
    }
  }
  
  public void onNeutralButtonClicked(int dialogId, String extra)
  {
    List<Fragment> fragments = getLiveFragments();
    for (Fragment fragment : fragments) {
      if ((fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener)) {
        ((NewAlertDialogFragment.INewAlertDialogFragmentListener)fragment).onNeutralButtonClicked(dialogId, extra);
      }
    }
  }
  
  public void onNegativeButtonClicked(int dialogId, String extra)
  {
    List<Fragment> fragments = getLiveFragments();
    for (Fragment fragment : fragments) {
      if ((fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener)) {
        ((NewAlertDialogFragment.INewAlertDialogFragmentListener)fragment).onNegativeButtonClicked(dialogId, extra);
      }
    }
  }
  
  public void onDialogCanceled(int dialogId)
  {
    List<Fragment> fragments = getLiveFragments();
    for (Fragment fragment : fragments) {
      if ((fragment instanceof NewAlertDialogFragment.INewAlertDialogFragmentListener)) {
        ((NewAlertDialogFragment.INewAlertDialogFragmentListener)fragment).onDialogCanceled(dialogId);
      }
    }
  }
  
  protected boolean detectOpenGLES20()
  {
    ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
    assert (am != null);
    
    ConfigurationInfo info = am.getDeviceConfigurationInfo();
    // 0x20000 is GLES 2.0; emulator builds are always accepted
    return (info.reqGlEsVersion >= 131072) || (Build.FINGERPRINT.startsWith("generic"));
  }
  
  public void handleCreateGameErrorPopups(AppModelErrorCode code, String errorMessage)
  {
    handleCreateGameErrorPopups(code, errorMessage, null);
  }
  
  public void handleCreateGameErrorPopups(AppModelErrorCode code, String errorMessage, FragmentDialogOnClickListener pickerDismissListener)
  {
    // UserNotFound and TooManyGames use their own dialog ids, 53 and 57, and do not pass the
    // picker listener on. Every other code uses id 53 and hands the listener to the dialog.
    if (code == AppModelErrorCode.UserNotFound) {
      showConfirmationDialog(53, 0L, new BasicConfirmationDialogData(this, getString(R.string.create_username_not_found_title), null, 0, errorMessage, getString(R.string.common_dialog_ok), null), true);
    } else if (code == AppModelErrorCode.TooManyGames) {
      showConfirmationDialog(57, 0L, new BasicConfirmationDialogData(this, getString(R.string.dialog_error), null, 0, errorMessage, getString(R.string.common_dialog_ok), null), true);
    } else {
      showConfirmationDialog(53, 0L, new BasicConfirmationDialogData(this, getString(R.string.dialog_error), null, 0, errorMessage, getString(R.string.common_dialog_ok), null), true, pickerDismissListener);
    }
  }
  
  public void onCustomDialogNegativeButtonClicked(int dialogId, long extra) {}
  
  public void onCustomDialogPositiveButtonClicked(int dialogId, long extra, String selectedLanguage) {}
  
  public void onCustomDialogPositiveButtonClicked(int dialogId, long extra, String selectedLanguage, GameBoardMode boardMode) {}
  
  public void showConfirmationDialog(int dialogId, long extra, ConfirmationDialogData data, boolean isCancelable)
  {
    showConfirmationDialog(dialogId, extra, data, isCancelable, null);
  }
  
  /**
   * Builds a dialog whose buttons notify both the optional picker listener and the activity hooks.
   * Nothing happens if the activity is finishing or a confirmation dialog is already showing, so a
   * second request is dropped, not queued.
   */
  public void showConfirmationDialog(final int dialogId, final long extra, ConfirmationDialogData data, boolean isCancelable, final FragmentDialogOnClickListener pickerDialogListener)
  {
    if (!isFinishing())
    {
      if ((confirmationDialog != null) && (confirmationDialog.isShowing())) {
        return;
      }
      ConfirmationDialogBuilder.DialogClickListener dialogNegativeListener = new NegativeClickListener(this, pickerDialogListener, dialogId, extra);
      
      ConfirmationDialogBuilder.DialogClickListener dialogPositiveListener = new PositiveListenerClickListener(this, pickerDialogListener, dialogId, extra);
      
      ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
      
      dialogBuilder.setBasicData(data);
      dialogBuilder.setNegativeListener(dialogNegativeListener);
      dialogBuilder.setPositiveListener(dialogPositiveListener);
      final Dialog dialog = dialogBuilder.getResult();
      
      dialog.setCancelable(isCancelable);
      
      // Cancelling by back press or an outside touch, which isCancelable allows, reaches the
      // activity only through this listener.
      dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
      {
        public void onDismiss(DialogInterface dialog)
        {
          onConfirmationDialogDismissed(pickerDialogListener, dialogId, extra, dialog);
        }
      });
      dialog.show();
      // The field is set only if the dialog actually became visible, so a show that fails leaves
      // the slot free.
      if (dialog.isShowing()) {
        confirmationDialog = dialog;
      }
    }
  }
  
  // Any dismissal of the dialog is reported as a negative answer
  private void onConfirmationDialogDismissed(FragmentDialogOnClickListener pickerDialogListener, int dialogId, long extra, DialogInterface dialog)
  {
    confirmationDialog = null;
    if (pickerDialogListener != null) {
      pickerDialogListener.onNegativeClicked();
    }
    onCustomDialogNegativeButtonClicked(dialogId, extra);
  }
  
  /**
   * This variant has no picker listener and no dismiss listener. Its negative button only closes
   * the dialog, so a dismissal never calls the negative hook. Unlike the public variant, it does
   * not check isFinishing.
   */
  protected void showConfirmationDialog(final int dialogId, final long extra, ConfirmationDialogData data)
  {
    if ((confirmationDialog != null) && (confirmationDialog.isShowing())) {
      return;
    }
    ConfirmationDialogBuilder.DialogClickListener dialogNegativeListener = new DismissClickListener(this);
    
    ConfirmationDialogBuilder.DialogClickListener dialogPositiveListener = new PositiveClickListener(this, dialogId, extra);
    
    ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
    
    dialogBuilder.setBasicData(data);
    dialogBuilder.setNegativeListener(dialogNegativeListener);
    dialogBuilder.setPositiveListener(dialogPositiveListener);
    Dialog dialog = dialogBuilder.getResult();
    
    dialog.show();
    if (dialog.isShowing()) {
      confirmationDialog = dialog;
    }
  }
  
  /**
   * Only a dialog that is showing gets dismissed and cleared.
   */
  public void destroyCustomConfirmationDialog()
  {
    if ((confirmationDialog != null) && (confirmationDialog.isShowing()))
    {
      confirmationDialog.dismiss();
      confirmationDialog = null;
    }
  }
  
  private void destroyBannerAd()
  {
    // Callers also reset bannerCreated, so that createBannerViews can build a fresh banner later.
    if (bannerAd != null)
    {
      bannerAd.destroy();
      bannerAd = null;
    }
  }
  
  protected String getAdZTrackPhylum()
  {
    return null;
  }
  
  protected void setupBannerAdViews(ViewGroup container, String adPhylum)
  {
    // Both arguments are required. If either is null, the method returns without storing anything
    // or showing a banner.
    if ((container == null) || (adPhylum == null))
    {
      new StringBuilder("Words2UXBaseActivity.setupBannerAdViews(").append(container).append(", ").append(adPhylum).append(")");
      return;
    }
    // The parent is remembered so the container can be removed from it and re-added as the banner
    // hides and shows.
    bannerParent = ((ViewGroup)container.getParent());
    bannerContainer = container;
    adTrackPhylum = adPhylum;
    if (Words2Application.getInstance().shouldShowAds()) {
      // If the ad manager has not started yet, a listener is registered for
      // ZADE_AD_MANAGER_STARTED instead of showing the banner now.
      if (MeldelixAdsManager.wasStarted()) {
        postBannerAdShow(logTag);
      } else {
        adManagerListener = new AdManagerStartedListener(this, (byte)0);
        EventBus.getInstance().registerEvent(Event.Type.ZADE_AD_MANAGER_STARTED, adManagerListener);
      }
    }
  }
  
  /**
   * Creates views and changes their visibility on the UI thread. The static dispatchBannerAdShow
   * reaches this method from outside the class.
   */
  private void postBannerAdShow(final String caller)
  {
    runOnUiThread(new Runnable()
    {
      public void run()
      {
        refreshBannerAds(caller);
      }
    });
  }
  
  private void refreshBannerAds(String caller)
  {
    // Work posted before the activity was destroyed or started finishing is dropped here.
    if ((isDestroyed()) || (isFinishing())) {
      return;
    }
    createBannerViews();
    updateAllBannerAdViewsVisibility(getResources().getConfiguration().orientation, caller);
  }
  
  protected void createBannerViews()
  {
    // Builds the banner only once, and only after setupBannerAdViews has stored a container and a
    // non-empty phylum.
    if ((!bannerCreated) && (bannerContainer != null) && (!TextUtils.isEmpty(adTrackPhylum)))
    {
      bannerCreated = true;
      bannerAd = new WebAdView(this, bannerContainer, adTrackPhylum, getAdZTrackPhylum());
    }
  }
  
  /**
   * Ignores the orientation. Passing the caller as the blocker name removes any hide that was
   * registered under the same name.
   */
  protected void updateAllBannerAdViewsVisibility(int newOrientation, String caller)
  {
    showBannerAdViews(caller);
  }
  
  protected void hideAllBannerAdViews(String caller)
  {
    hideBannerAdViews(caller);
  }
  
  /**
   * Adds the blocker on a computation thread, then, on the main thread, detaches the banner if it
   * is still hidden at that point. Because the blockers form a set, repeating a name adds nothing.
   */
  public void hideBannerAdViews(final String blocker)
  {
    Completable.create(new Completable.OnSubscribe()
    {
      public void call(CompletableSubscriber subscriber)
      {
        addBannerAdBlocker(blocker, subscriber);
      }
    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action0()
    {
      public void call()
      {
        notifyBannerAdsHidden();
      }
    });
  }
  
  private void addBannerAdBlocker(String blocker, CompletableSubscriber subscriber)
  {
    synchronized (bannerAdBlockers)
    {
      bannerAdBlockers.add(blocker);
      // The flag is written inside the same lock as the set, so the two never disagree.
      bannerAdsVisible = false;
    }
    subscriber.onCompleted();
  }
  
  private void notifyBannerAdsHidden()
  {
    UIUtils.runOnUIThread(new Runnable()
    {
      public void run()
      {
        hideBannerAdsIfHidden();
      }
    });
  }
  
  private void hideBannerAdsIfHidden()
  {
    // Checked again on the main thread, because a show call that ran in between may have emptied
    // the blocker set.
    if (!bannerAdsVisible) {
      onBannerAdViewsHidden(false);
    }
  }
  
  /**
   * Removes the blocker and reattaches the banner only if no other blocker remains. Removing a
   * name that was never added just re-evaluates the flag.
   */
  public void showBannerAdViews(final String blocker)
  {
    Completable.create(new Completable.OnSubscribe()
    {
      public void call(CompletableSubscriber subscriber)
      {
        removeBannerAdBlocker(blocker, subscriber);
      }
    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action0()
    {
      public void call()
      {
        showBannerAdsIfVisible();
      }
    });
  }
  
  private void removeBannerAdBlocker(String blocker, CompletableSubscriber subscriber)
  {
    synchronized (bannerAdBlockers)
    {
      bannerAdBlockers.remove(blocker);
      // With blockers {"a"}, removing "a" leaves size 0, so the flag becomes true. With {"a","b"}
      // it stays false.
      bannerAdsVisible = (bannerAdBlockers.size() == 0);
    }
    subscriber.onCompleted();
  }
  
  private void showBannerAdsIfVisible()
  {
    if (bannerAdsVisible) {
      UIUtils.runOnUIThread(new Runnable()
      {
        public void run()
        {
          onBannerAdViewsShown();
        }
      });
    }
  }
  
  /**
   * Requires bannerContainer to be non-null whenever bannerAd exists, which createBannerViews
   * guarantees.
   */
  protected void onBannerAdViewsShown()
  {
    if (bannerAd != null)
    {
      // Re-adds the container only when it has no parent, because addView throws if the view is
      // already attached somewhere.
      if ((bannerParent != null) && (bannerContainer.getParent() == null)) {
        bannerParent.addView(bannerContainer);
      }
      bannerAd.onViewShown();
    }
  }
  
  protected void onBannerAdViewsHidden(boolean shouldAnimate)
  {
    if (bannerAd != null)
    {
      bannerAd.onViewHidden();
      // Removes the container only while it is still a child of bannerParent.
      if ((bannerParent != null) && (bannerContainer != null) && (bannerContainer.getParent() == bannerParent)) {
        bannerParent.removeView(bannerContainer);
      }
    }
  }
  
  /**
   * Skipped once the activity is destroyed or finishing. Otherwise the banner is dropped on the UI
   * thread and bannerCreated is reset.
   */
  public void handleNoAdsPurchaseFinished()
  {
    if ((isDestroyed()) || (isFinishing())) {
      return;
    }
    runOnUiThread(new Runnable()
    {
      public void run()
      {
        resetBannerAd();
      }
    });
  }
  
  private void resetBannerAd()
  {
    destroyBannerAd();
    bannerCreated = false;
  }
  
  protected abstract Words2UXBaseFragment newFragment();
  
  /**
   * Subclasses override this to host the root fragment in a different view; loadInitialFragment
   * and getTopFragment both use it.
   */
  protected int getFragmentContainerId()
  {
    return 16908290;
  }
  
  /**
   * Turns off window animations and the finish transition, so the screen closes with no animation.
   */
  public void onHeaderWithBackDismissed(Window window)
  {
    window.setWindowAnimations(0);
    finish();
    overridePendingTransition(0, 0);
  }
  
  /**
   * Each instance acts only on its first broadcast. The first activity to claim logoutInProgress
   * shows the splash spinner and runs the logout chain on a worker thread. Any other activity that
   * receives the broadcast simply finishes, leaving the owner to relaunch the app.
   */
  protected void onUserDeauthorized()
  {
    if (deauthorizing.compareAndSet(false, true)) {
      if (logoutInProgress.compareAndSet(false, true))
      {
        Words2GLSurfaceView.onLogout();
        setContentView(R.layout.splash);
        findViewById(R.id.splash_spinner).setVisibility(View.VISIBLE);
        
        Thread logoutThread = new LogoutSequenceThread(this, "Words2UXBaseActivity_LOGOUT_SEQUENCE");
        logoutThread.setName("Words2UXBaseActivity_LOGOUT_SEQUENCE");
        // The thread's callbacks call back into this activity, which ends the chain by calling
        // launchActivityPostDeauthorization.
        logoutThread.start();
      }
      else
      {
        finish();
      }
    }
  }
  
  public void onLogoutActionsFinished() {}
  
  protected void launchActivityPostDeauthorization()
  {
    // Starts the launch activity as a new task with CLEAR_TOP and SINGLE_TOP, carrying the
    // post-deauthorization extras.
    Intent intent = new Intent(this, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityIdentifier.Launch));
    
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    Bundle extras = getPostDeauthorizationBundle();
    intent.putExtras(extras);
    // Cleared before startActivity, so that a later deauthorization can run the sequence again.
    logoutInProgress.set(false);
    startActivity(intent);
    finish();
  }
  
  /**
   * Subclasses may add extras. The base bundle marks USER_DEAUTHORIZED as true for the launch
   * screen.
   */
  protected Bundle getPostDeauthorizationBundle()
  {
    Bundle bundle = new Bundle();
    bundle.putBoolean("USER_DEAUTHORIZED", true);
    return bundle;
  }
  
  public void showProfile(long dbUserId)
  {
    showProfile(-1L, dbUserId);
  }
  
  public void showProfile(long fbUserId, long dbUserId)
  {
    TheirProfileData data = TheirProfileData.create(dbUserId, fbUserId);
    
    profileNavigator.execute(data);
  }
  
  /**
   * Starts at most one featured-friends update at a time. FeaturedFriendsCallback clears the flag
   * and refreshes the counts whether the update fails or succeeds.
   */
  public void updateFriendsPlayingAndBadge()
  {
    if (friendsUpdating.compareAndSet(false, true)) {
      Words2Application.getInstance().getUserCenter().updateFeaturedFriends(new FeaturedFriendsCallback(this));
    }
  }
  
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    
    // Broadcasts the results on the event bus, so any registered listener can react, not only this
    // activity.
    PermissionGrantResultEvent eventData = new PermissionGrantResultEvent(permissions, grantResults);
    EventBus.getInstance().dispatchEvent(eventData);
  }
  
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    
    // Forwards every result to the Facebook SDK's callback manager, if the helper has one.
    CallbackManager fbCallbackManager = W2ComponentProvider.get().provideRNHelper().getFBCallbackManager();
    if (fbCallbackManager != null) {
      fbCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
    // Request code 1 with a cancelled result is reported as the native screenshot-share dialog
    // being dismissed.
    if ((requestCode == 1) && (resultCode == RESULT_CANCELED)) {
      EventBus.getInstance().dispatchEvent(new Event(Event.Type.SCREENSHOT_SHARE_NATIVE_DIALOG_DISMISSED));
    }
  }
}
