/*
 * Shows the settings screen: it sets the layout, looks up the settings fragment and header, and on
 * tablets measures the gap to the left of the header once layout finishes. dispatchTouchEvent
 * treats a press in that gap like back, and onConfigurationChanged remeasures the gap on larger
 * tablets. Activity results with Facebook request codes go to the Toybox Facebook manager, while
 * request code 1 passes its result on to this activity's caller and closes the activity.
 */
package com.meldelix.words2.ui.settings;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.FacebookSdk;
import com.meldelix.toybox.Toybox;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class Words2UXSettingsActivity extends Words2UXBaseActivity implements View.OnTouchListener {
  private SettingsView settingsView;
  HeaderWithBack header;
  /**
   * Stays zero until measured, which covers every non-tablet device, so no touch falls left of it
   * and the back shortcut stays off.
   */
  int headerEdgeX = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    settingsView = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_settings);

    header = (HeaderWithBack) findViewById(R.id.settings_header);
    header.setOnClickListener(new Words2UXSettingsActivity$1(this));

    if (Words2Application.getInstance().isTablet()) {
      header.getViewTreeObserver().addOnGlobalLayoutListener(new Words2UXSettingsActivity$2(this));
    }
  }

  @Override
  protected Words2UXBaseFragment newFragment() {
    return null;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (FacebookSdk.isFacebookRequestCode(requestCode)) {
      Toybox.getFacebookManager().onActivityResult(requestCode, resultCode, data);
    } else {
      switch (requestCode) {
        case 1:
          setResult(resultCode, data);
          finish();
          break;

        default:
          super.onActivityResult(requestCode, resultCode, data);
          break;
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // The event always reaches the views first; the back check runs afterwards and only decides
    // the return value.
    super.dispatchTouchEvent(event);
    boolean shouldDismissPopup = false;

    // A touch left of the header's edge is treated as pressing back
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // For example, with headerEdgeX 480, a press at x 300 triggers back and returns true, while
      // a press at x 600 returns false.
      if (event.getX() < headerEdgeX) {
        onBackPressed();
        shouldDismissPopup = true;
      }
    }

    return shouldDismissPopup;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Small tablets keep the value measured in onCreate.
    if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
      int displayWidth = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay());
      headerEdgeX = displayWidth - header.getWidth();
    }
  }
}
