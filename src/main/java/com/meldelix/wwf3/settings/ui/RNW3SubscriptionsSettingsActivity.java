/*
 * A screen that shows the subscriptions settings fragment, wrapped in SafeDK timing and logging
 * around its constructor and onCreate. onCreate closes the screen at once when the com.adjust SDK
 * check fails. Otherwise it times onCreateInternal, which injects the fragment manager before the
 * first fragment is loaded.
 */
package com.meldelix.wwf3.settings.ui;

import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.W3FragmentManager;

import javax.inject.Inject;

public class RNW3SubscriptionsSettingsActivity extends Words2UXBaseActivity
{
  /**
   * Set by injection inside onCreateInternal and read by newFragment.
   */
  @Inject W3FragmentManager fragmentManager;

  /**
   * The parameter is not used. Taking it lets the public constructor run code before super().
   */
  private RNW3SubscriptionsSettingsActivity(StartTimeStats startTimeStats)
  {
    super();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/settings/ui/RNW3SubscriptionsSettingsActivity;-><init>()V");
    // Starts a measurement keyed by the constructor descriptor. The public constructor stops it
    // with the same key once this returns.
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/settings/ui/RNW3SubscriptionsSettingsActivity;-><init>()V");
  }

  public RNW3SubscriptionsSettingsActivity()
  {
    // A Java constructor may run nothing before this(...). Passing a static helper's result is how
    // the log runs first.
    this(logAndGetStartTimeStats());
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/settings/ui/RNW3SubscriptionsSettingsActivity;-><init>()V");
  }

  // Logs the constructor call before the measured constructor runs
  private static StartTimeStats logAndGetStartTimeStats()
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/settings/ui/RNW3SubscriptionsSettingsActivity;-><init>()V");
    return StartTimeStats.getInstance();
  }

  /**
   * Runs only on the enabled path of onCreate, between the start and stop of its measurement.
   */
  public void onCreateInternal(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Injection must precede fragment creation, because newFragment reads fragmentManager, which
    // stays null until this call.
    W3ComponentProvider.get().inject(this);
    setContentView(getActivityLayoutId());
    loadInitialFragment();
  }

  @Override
  protected MvpFragment newFragment()
  {
    // Builds the fragment through the injected manager, so it fails if called before injection.
    return fragmentManager.newSubscriptionsSettingsFragment();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent me)
  {
    DexBridge.isSDKEnabled("com.adjust");
    // Each touch goes to DetectTouchUtils first, then to the normal dispatch, whose result is
    // returned.
    DetectTouchUtils.activityOnTouch(me);
    return super.dispatchTouchEvent(me);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/settings/ui/RNW3SubscriptionsSettingsActivity;->onCreate(Landroid/os/Bundle;)V");
    // The activity closes right away when the SDK is disabled
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // Android requires onCreate to call through to super even when the screen is finishing at
      // once.
      super.onCreate(savedInstanceState);
      finish();
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust",
        "Lcom/meldelix/wwf3/settings/ui/RNW3SubscriptionsSettingsActivity;->onCreate(Landroid/os/Bundle;)V");
    // The measured work is the whole creation path, including injection and the first fragment.
    onCreateInternal(savedInstanceState);
    startTimeStats.stopMeasure("Lcom/meldelix/wwf3/settings/ui/RNW3SubscriptionsSettingsActivity;->onCreate(Landroid/os/Bundle;)V");
  }
}
