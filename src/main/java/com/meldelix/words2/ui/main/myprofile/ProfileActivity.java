/*
 * Hosts the profile fragment in a tablet layout with a header. On tablets, the width of the screen
 * left of the header is measured once layout is done and stored in tabletContentOffset. On large
 * tablets it is measured again after each configuration change. A touch-down left of that offset
 * acts as a back press. Activity results are passed on to the Google+ or Facebook manager
 * according to their request code.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.googleplus.GooglePlusManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.myprofile.ui.W2ProfileFragment;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class ProfileActivity extends Words2UXBaseActivity
  implements View.OnTouchListener, NewAlertDialogFragment.INewAlertDialogFragmentListener
{
  HeaderWithBack header;
  private W2ProfileFragment profileFragment;
  /**
   * Static, so it is shared with ProfileActivity$2 and keeps its last value across instances.
   * While it is 0, no touch can pass the check in dispatchTouchEvent.
   */
  static int tabletContentOffset = 0;

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    return false;
  }

  @Override
  public Words2UXBaseFragment newFragment()
  {
    return null;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent callingIntent)
  {
    // Request codes 1000 to 1003 go to the Google+ manager, and 64206 and 32665 go to the Facebook
    // manager. Code 2001 with result 10001 logs out of Google+ and disconnects the current API
    // client.
    switch (requestCode) {
    case 1000:
    case 1001:
    case 1002:
    case 1003:
      GooglePlusManager.getInstance().onActivityResult(requestCode, resultCode, callingIntent);
      break;
    case 64206:
    case 32665:
      Toybox.getFacebookManager().onActivityResult(this, requestCode, resultCode, callingIntent);
      break;
    case 2001:
      if (resultCode == 10001)
      {
        Toybox.getGooglePlusManager().logout();
        Words2Application.getInstance().disconnectCurrentApiClient();
      }
      break;
    default:
      break;
    }
  }

  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
    // Depends on onCreate having found the fragment. Otherwise profileFragment is null here.
    this.profileFragment.onLeaveFragment();
    overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    // Only large tablets measure again here, while onCreate registers the layout listener on any
    // tablet.
    if ((Words2Application.getInstance().isTablet()) && (!Words2Application.getInstance().isSmallTablet())) {
      tabletContentOffset = (UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - this.header.getWidth());
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    // Every event is still dispatched to the views first, even a tap that closes the screen. The
    // result of super is ignored.
    super.dispatchTouchEvent(event);
    boolean result = false;

    // A touch left of the profile panel closes it.
    if ((event.getAction() == MotionEvent.ACTION_DOWN) && (event.getX() < tabletContentOffset))
    {
      onBackPressed();
      result = true;
    }
    return result;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tablet_activity_profile);

    // The fragment is declared in the layout, so it can be looked up right after setContentView.
    this.profileFragment = ((W2ProfileFragment)getSupportFragmentManager().findFragmentById(R.id.fragment));

    this.header = ((HeaderWithBack)findViewById(R.id.header_profile_tablet));
    this.header.setOnClickListener(new ProfileActivity$1(this));
    if (Words2Application.getInstance().isTablet()) {
      this.header.getViewTreeObserver().addOnGlobalLayoutListener(new ProfileActivity$2(this));
    }
  }
}
