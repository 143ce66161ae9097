/*
 * Hosts the friends list screen: it inflates activity_friends_list after Dagger injects the
 * FacebookManager, and passes Facebook request codes from onActivityResult to that manager.
 * Construction, onCreate and touch dispatch each log the call. When DexBridge reports the
 * "com.adjust" SDK on, they time the real work with StartTimeStats around a companion method whose
 * name ends in Measured. When that check is off, onCreate finishes the activity without setting
 * content, and dispatchTouchEvent returns false after passing the event to the superclass. On
 * tablets, a touch down left of the panel acts as back.
 */
package com.meldelix.words2.friendslist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.facebook.FacebookSdk;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class W2FriendsListActivity extends Words2UXBaseActivity {
  @Inject FacebookManager facebookManager;

  private W2FriendsListActivity(StartTimeStats startTimeStats) {
    super();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/W2FriendsListActivity;-><init>()V");
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/friendslist/ui/W2FriendsListActivity;-><init>()V");
  }

  public W2FriendsListActivity() {
    // logConstruction runs as the argument of this(), the only code Java allows before the
    // superclass constructor, so the first log line comes before super(); the measure started in
    // the private constructor is stopped here.
    this(logConstruction());
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/friendslist/ui/W2FriendsListActivity;-><init>()V");
  }

  // Logs the construction before the constructor chain runs and supplies the timing stats.
  private static StartTimeStats logConstruction() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/W2FriendsListActivity;-><init>()V");
    return StartTimeStats.getInstance();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/W2FriendsListActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
    // With the check off, the superclass still dispatches the event, but its result is dropped,
    // false is returned and the tablet dismissal does not run.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      super.dispatchTouchEvent(event);
      return false;
    }
    // DetectTouchUtils sees each touch before the activity handles it.
    DetectTouchUtils.activityOnTouch(event);
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/friendslist/ui/W2FriendsListActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
    boolean handled = dispatchTouchEventMeasured(event);
    instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/W2FriendsListActivity;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
    return handled;
  }

  public boolean dispatchTouchEventMeasured(MotionEvent event) {
    boolean handled = false;
    // The superclass always gets the event first and its result is ignored; handled reports only
    // whether the tablet dismissal fired.
    super.dispatchTouchEvent(event);

    // On tablets a touch left of the panel closes the list.
    if (Words2Application.getInstance().isTablet()) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        // The panel fills the right-hand activity_width of the display, so its left edge is the
        // display width minus that dimension; on a 1280 px display with a 480 px panel, beginFadeX
        // is 800, and a down at x 600 closes the list.
        int beginFadeX = (int)(UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - getResources().getDimension(R.dimen.activity_width));
        if (event.getX() < beginFadeX) {
          onBackPressed();
          handled = true;
        }
      }
    }
    return handled;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/friendslist/ui/W2FriendsListActivity;->onCreate(Landroid/os/Bundle;)V");
    // super.onCreate still runs, as Android requires, and then finish ends the activity with no
    // injection and no layout.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      super.onCreate(savedInstanceState);
      finish();
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/friendslist/ui/W2FriendsListActivity;->onCreate(Landroid/os/Bundle;)V");
    onCreateMeasured(savedInstanceState);
    instance.stopMeasure("Lcom/meldelix/words2/friendslist/ui/W2FriendsListActivity;->onCreate(Landroid/os/Bundle;)V");
  }

  public void onCreateMeasured(Bundle savedInstanceState) {
    // Injection comes after super.onCreate and before setContentView, so facebookManager is set
    // before the layout is inflated and before onActivityResult can use it.
    super.onCreate(savedInstanceState);
    W2ComponentProvider.get().inject(this);

    setContentView(R.layout.activity_friends_list);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Swaps the exit animation for a slide out to the right, with no enter animation for the
    // screen beneath.
    overridePendingTransition(0, R.anim.slide_out_to_right);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only Facebook SDK request codes reach facebookManager; other results go only to the
    // superclass.
    if (FacebookSdk.isFacebookRequestCode(requestCode)) {
      facebookManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    // No fragment is supplied through newFragment; the screen's content comes from the layout set
    // in onCreateMeasured.
    return null;
  }
}
