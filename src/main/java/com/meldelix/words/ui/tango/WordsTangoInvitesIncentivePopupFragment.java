/*
 * Builds a popup offering a reward for sending invites. Its close and invite buttons each log an
 * analytics event before ending the hosting popup activity. The reward icon, amount and name come
 * from WordsConfig, and the amount decides whether the singular or plural name appears in the
 * description text.
 */
package com.meldelix.words.ui.tango;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;
import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.facebook.FacebookInviteKey;

public class WordsTangoInvitesIncentivePopupFragment extends BaseFragment
{
  /**
   * Finishes the host only when it is a WordsTangoInvitesPopupActivity, so in any other host
   * activity the popup's tap leaves that activity running.
   */
  private void closePopup()
  {
    if (getActivity() instanceof WordsTangoInvitesPopupActivity) {
      getActivity().finish();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.wwf_fb_invites_popup_incentive, container, false);
    final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
    view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View clickedView)
      {
        tracker.trackEvent("tango_friend_list", "incentivized_tango", "load_popup", "ignored");
        closePopup();
      }
    });
    view.findViewById(R.id.btn_invite).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View clickedView)
      {
        tracker.trackEvent("tango_friend_list", "incentivized_tango", "load_popup", "clicked");
        // On tablets, result code 1 tells the caller to open invites itself.
        // Otherwise the invite screen is started here with ShowInvite set.
        if (AppContext.isTablet()) {
          // The result is set before closePopup finishes the activity, because the caller receives
          // it when the activity ends.
          getActivity().setResult(1);
        } else {
          Intent intent = new Intent(getActivity(), ActivityRouter.getInstance().getFacebookInvitesActivityClass());
          intent.putExtra(FacebookInviteKey.ShowInvite.name(), true);
          startActivity(intent);
        }
        closePopup();
      }
    });
    int iconResId = WordsConfig.getInviteIncentiveIconResId();
    ((ImageView)view.findViewById(R.id.img_incentive_icon)).setImageResource(iconResId);
    int incentiveAmount = WordsConfig.getInviteIncentiveAmount();
    // Only an amount of exactly 1 selects the singular name; every other value, including 0, uses
    // the plural, so 1 gives the singular and 3 gives the plural.
    boolean plural = true;
    if (incentiveAmount == 1) {
      plural = false;
    }
    // The description format receives the amount and then the name, so an amount of 3 fills it
    // with 3 and the plural name.
    String incentiveName = WordsConfig.getInviteIncentiveName(plural);
    ((TextView)view.findViewById(R.id.txt_fb_invites_incentive_popup_description)).setText(getHostContext().getString(R.string.fb_invites_incentive_popup_description_format, new Object[] { Integer.valueOf(incentiveAmount), incentiveName }));
    return view;
  }
}
