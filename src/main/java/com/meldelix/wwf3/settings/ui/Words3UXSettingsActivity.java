/*
 * Hosts the settings screen: the layout supplies a W3SettingsFragment and a HeaderWithBack header,
 * and the activity wires the header's back button and forwards an optional "scroll_to_item" extra
 * to the fragment. Touches left of headerStartX close the screen. Construction, onCreate and
 * dispatchTouchEvent are wrapped in SafeDK logging and timing. When the "com.adjust" flag is off,
 * onCreate finishes the activity at once, and touch dispatch passes the event to the superclass
 * and then returns false. headerStartX is 0 until a layout pass or a configuration change on a
 * tablet sets it, so until then a touch must have an x below 0 to count.
 */
package com.meldelix.wwf3.settings.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.FacebookSdk;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.settings.ui.SettingsView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class Words3UXSettingsActivity extends Words2UXBaseActivity implements View.OnTouchListener {

  private SettingsView settingsFragment;
  HeaderWithBack headerWithBack;
  /**
   * Window x coordinate where the header begins; touches with a smaller x on ACTION_DOWN act as
   * back.
   */
  int headerStartX = 0;

  /**
   * Receives the stats instance taken before super() runs, so the construction timing can be
   * stopped once the superclass constructor has finished.
   */
  private Words3UXSettingsActivity(StartTimeStats startTimeStats) {
    super();
    startTimeStats.stopMeasure("Lcom/meldelix/wwf3/settings/ui/Words3UXSettingsActivity;-><init>()V");
  }

  public Words3UXSettingsActivity() {
    // A static call is allowed as an argument to this(...), which is how the logging runs ahead of
    // the superclass constructor.
    this(startConstructionMeasure());
  }

  // SafeDK logging and timing that runs before the superclass constructor.
  private static StartTimeStats startConstructionMeasure() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/settings/ui/Words3UXSettingsActivity;-><init>()V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/settings/ui/Words3UXSettingsActivity;-><init>()V");
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/settings/ui/Words3UXSettingsActivity;-><init>()V");
    return instance;
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    // The settings fragment is not created here; createSettingsScreen takes it from the inflated
    // layout.
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/settings/ui/Words3UXSettingsActivity;->onCreate(Landroid/os/Bundle;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // super.onCreate still runs on the disabled path, because Android requires it before the
      // activity may finish.
      super.onCreate(savedInstanceState);
      finish();
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/settings/ui/Words3UXSettingsActivity;->onCreate(Landroid/os/Bundle;)V");
    createSettingsScreen(savedInstanceState);
    instance.stopMeasure("Lcom/meldelix/wwf3/settings/ui/Words3UXSettingsActivity;->onCreate(Landroid/os/Bundle;)V");
  }

  /**
   * Runs super.onCreate itself, so it must be called at most once per creation. Setting the
   * content view comes before the fragment and header lookups, because both are found in the
   * inflated layout.
   */
  public void createSettingsScreen(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    W3ComponentProvider.get().inject(this);
    setContentView(R.layout.activity_settings);
    settingsFragment = (W3SettingsFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_settings);
    headerWithBack = (HeaderWithBack) findViewById(R.id.settings_header);
    // Only a click whose view id is the header's back button triggers back; clicks reported with
    // any other id are ignored.
    headerWithBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (view.getId() == R.id.button_headerwithback_back) {
          onBackPressed();
        }
      }
    });

    // The scroll request is made only when the extra is present, so the 0 default passed below is
    // used only if the extra holds no int value.
    if(hasExtraSafely(getIntent(), "scroll_to_item")) {
      settingsFragment.scrollToItem(getIntExtraSafely(getIntent(), "scroll_to_item", 0));
    }

    if (Words2Application.getInstance().isTablet()) {
      headerWithBack.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // Example: a display 1280 wide and a header 800 wide give headerStartX = 480. The
          // listener then removes itself, so the value is computed once per layout setup.
          int displayWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
          headerStartX = displayWidth - headerWithBack.getWidth();
          UIUtils.removeOnGlobalLayoutListener(headerWithBack.getViewTreeObserver(), this);
        }
      });
    }
  }

  /**
   * A null intent returns 0 whatever defaultValue is; otherwise Intent.getIntExtra supplies
   * defaultValue when the extra is absent.
   */
  public static int getIntExtraSafely(Intent intent, String name, int defaultValue) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getIntExtra(Ljava/lang/String;I)I");
    if (intent == null) {
      return 0;
    }
    return intent.getIntExtra(name, defaultValue);
  }

  /**
   * A null intent counts as having no extra, so callers can skip the lookup without their own null
   * check.
   */
  public static boolean hasExtraSafely(Intent intent, String name) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->hasExtra(Ljava/lang/String;)Z");
    if (intent == null) {
      return false;
    }
    return intent.hasExtra(name);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Facebook request codes go to the Facebook manager. Request code 1 passes its result and data
    // on to this activity's caller and closes the screen. All other codes go to the superclass.
    if (FacebookSdk.isFacebookRequestCode(requestCode)) {
      W3ComponentProvider.get().provideFacebookManager().onActivityResult(requestCode, resultCode, data);
    } else if (requestCode == 1) {
      setResult(resultCode, data);
      finish();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }

  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/settings/ui/Words3UXSettingsActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // The event still reaches the views on the disabled path, but the method reports it as not
      // handled.
      super.dispatchTouchEvent(ev);
      return false;
    }
    DetectTouchUtils.activityOnTouch(ev);
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/settings/ui/Words3UXSettingsActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
    boolean handled = handleDispatchTouchEvent(ev);
    instance.stopMeasure("Lcom/meldelix/wwf3/settings/ui/Words3UXSettingsActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
    return handled;
  }

  // A touch left of the header closes the screen.
  public boolean handleDispatchTouchEvent(MotionEvent ev) {
    // The superclass dispatch always runs first, so child views receive the touch even when the
    // screen then closes. Only ACTION_DOWN is tested, so a drag that starts right of the header
    // never triggers back.
    super.dispatchTouchEvent(ev);

    if(ev.getAction() == MotionEvent.ACTION_DOWN) {
      if (ev.getX() < headerStartX) {
        onBackPressed();
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // Returns false so this listener never consumes a touch and leaves handling to the views.
    return false;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Recalculates the header start x value after a configuration change.
    if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
      int displayWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
      headerStartX = displayWidth - headerWithBack.getWidth();
    }
  }
}
